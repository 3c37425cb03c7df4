/*
 * Runs as a one-argument callback that receives a TelemetryRecorder and hands the stored
 * FragmentManager to the SDK's campaign manager. When the campaign manager is absent, it logs an
 * error and records an "errM" message and an "errC" code of "400" instead. Either way the callback
 * returns Unit and the recorder is stopped.
 */
package app.lorrovia.events;

import androidx.fragment.app.FragmentManager;

import campaign.CampaignManager;

import com.lorrovia.sdk.ubform.Logger;
import com.lorrovia.sdk.ubform.LorroviaInternal;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import telemetry.TelemetryData;
import telemetry.TelemetryRecorder;

public final class FragmentManagerBinder extends Lambda implements Function1 {
    public final LorroviaInternal internal;
    public final FragmentManager fragmentManager;

    public FragmentManagerBinder(LorroviaInternal lorroviaInternal, FragmentManager fragmentManager) {
        super(1);
        this.internal = lorroviaInternal;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke(Object o) {
        TelemetryRecorder recorder = (TelemetryRecorder) o;
        Intrinsics.checkNotNullParameter(recorder, "recorder");
        if (internal.getCampaignManager() == null) {
            Logger.Companion.logError("campaignManager not initialised due to invalid AppId");
            recorder.add(new TelemetryData.Field.Value<>("errM", "campaignManager not initialised due to invalid AppId"));
            recorder.add(new TelemetryData.Field.Value<>("errC", "400"));
        }
        // getCampaignManager() is read again, and this null check alone guards the assignment.
        CampaignManager campaignManager = internal.getCampaignManager();
        if (campaignManager != null) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            // The reference is weak, so the campaign manager does not keep the FragmentManager
            // reachable, and anything reading this field later may find it cleared.
            campaignManager.fragmentManager = new WeakReference<>(fragmentManager);
        }
        // The recorder is stopped on both paths, after any error fields have been added.
        recorder.stop();
        return Unit.INSTANCE;
    }
}
