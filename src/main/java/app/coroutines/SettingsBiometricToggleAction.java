/*
 * Zero-argument callback that starts, in the view model's coroutine scope, a coroutine running
 * EnableBiometryRoutine with the captured helper, view model and flag, then returns Unit without
 * waiting for it.
 */
package app.coroutines;

import androidx.lifecycle.ViewModelKt;
import app.ui.dialogs.BiometricHelper;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsBiometricToggleAction extends Lambda implements Function0 {
    public final SettingsViewModel viewModel;
    public final boolean enabled;
    public final BiometricHelper biometrics;

    @Override
    public final Object invoke() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this.viewModel);

        // launch returns at once; the routine runs under the default start policy and is cancelled
        // along with the view model's scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new EnableBiometryRoutine(biometrics, viewModel, enabled).execute(continuation));
        return Unit.INSTANCE;
    }

    public SettingsBiometricToggleAction(SettingsViewModel viewModel, BiometricHelper biometrics, boolean flag) {
        super(0);
        this.viewModel = viewModel;
        this.biometrics = biometrics;
        this.enabled = flag;
    }
}
