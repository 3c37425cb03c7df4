/*
 * Zero-argument callback that checks the biometric helper is not null, then launches
 * InitBiometryForPaymentRoutine in the view model's coroutine scope and returns Unit without
 * waiting.
 */
package app.coroutines;

import androidx.lifecycle.ViewModelKt;
import app.ui.dialogs.BiometricHelper;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsBiometricsAction extends Lambda implements Function0 {
    public final SettingsViewModel viewModel;
    public final BiometricHelper biometrics;

    @Override
    public final Object invoke() {
        // getClass acts only as a null check: a null view model throws here, before anything is
        // launched.
        this.viewModel.getClass();

        // A null helper throws from checkNotNullParameter, so the coroutine is never started with
        // one.
        Intrinsics.checkNotNullParameter(biometrics, "biometrics");

        CoroutineScope scope = ViewModelKt.getViewModelScope(this.viewModel);

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new InitBiometryForPaymentRoutine(viewModel, biometrics).execute(continuation));
        return Unit.INSTANCE;
    }

    public SettingsBiometricsAction(SettingsViewModel viewModel, BiometricHelper h) {
        super(0);
        this.viewModel = viewModel;
        this.biometrics = h;
    }
}
