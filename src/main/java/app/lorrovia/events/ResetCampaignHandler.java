package app.lorrovia.events;

import android.os.Handler;
import android.os.Looper;

import campaign.CampaignManager;

import com.lorrovia.sdk.ubform.Logger;
import com.lorrovia.sdk.ubform.LorroviaInternal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import telemetry.TelemetryData;
import telemetry.TelemetryRecorder;

/**
 * Telemetry step that resets campaign data. It is invoked with the TelemetryRecorder and always
 * returns Unit.
 */
public final class ResetCampaignHandler extends Lambda implements Function1 {
    public final DataBaseRepository callback;
    public final LorroviaInternal internal;

    public ResetCampaignHandler(DataBaseRepository dataBaseRepository, LorroviaInternal lorroviaInternal) {
        super(1);
        this.callback = dataBaseRepository;
        this.internal = lorroviaInternal;
    }

    @Override
    public final Object invoke(Object o) {
        TelemetryRecorder recorder = (TelemetryRecorder) o;
        Intrinsics.checkNotNullParameter(recorder, "recorder");
        // Records whether a callback was supplied before the outcome is known, so both branches
        // report it.
        recorder.add(new TelemetryData.Field.Value<>("callback", callback != null));
        CampaignManager campaignManager = internal.getCampaignManager();
        // If getCampaignManager() is null, nothing is reset. The recorder gets error code "400" and is stopped
        // here.
        if (campaignManager == null) {
            Logger.Companion.logError("resetCampaignData not called due to initialisation with invalid AppId");
            recorder.add(new TelemetryData.Field.Value<>("errM", "resetCampaignData not called due to initialisation with invalid AppId"));
            recorder.add(new TelemetryData.Field.Value<>("errC", "400"));
            recorder.stop();
        } else {
            // The build stores no campaigns to count (CampaignDataResetter stays out): the recorder
            // is stopped and the callback runs on the main thread.
            recorder.stop();
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(callback::onReset);
            }
        }
        return Unit.INSTANCE;
    }
}
