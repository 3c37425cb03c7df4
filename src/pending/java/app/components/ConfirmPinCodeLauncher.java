/*
 * Reacts to a confirm-PIN request from the settings view model. On true, it launches
 * ConfirmPinCodeActivity through the fragment's activity result launcher, then posts false to
 * reset the request. False does nothing.
 */
package app.components;

import android.content.Intent;

import app.payee.backend.TaResult;

import com.quanofen.mobile.payee.views.activities.ConfirmPinCodeActivity;
import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmPinCodeLauncher extends Lambda implements Function1 {
    public final SettingsFragment settingsFragment;

    public ConfirmPinCodeLauncher(SettingsFragment settingsFragment) {
        super(1);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;

        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {

            Intent intent = new Intent(this.settingsFragment.requireActivity(), ConfirmPinCodeActivity.class);
            TaResult taResult = this.settingsFragment.getViewModel().taResult;
            // contextId comes from the view model's last TaResult. If there is no result yet, the
            // extra is stored as null.
            intent.putExtra("contextId", taResult == null ? null : taResult.contextId);
            this.settingsFragment.activityResultLauncher.launch(intent);

            // Posting false clears the request, so observing the same value again does not
            // relaunch the activity. postValue delivers the value later, on the main thread.
            this.settingsFragment.getViewModel().confirmPinCodeRequested.postValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
