/*
 * Zero-argument callback that launches unregisterBiometricsCoroutine for the captured view model
 * in that view model's own coroutine scope and returns Unit straight away.
 */
package app.coroutines;

import androidx.lifecycle.ViewModelKt;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsLaunchAction extends Lambda implements Function0 {
    public final SettingsViewModel viewModel;

    @Override
    public final Object invoke() {
        // getClass serves as a null check, throwing for a null view model before the scope is
        // looked up.
        this.viewModel.getClass();
        CoroutineScope scope = ViewModelKt.getViewModelScope(this.viewModel);

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> UnregisterBiometricsCoroutineKt.unregisterBiometricsCoroutine(viewModel, continuation));
        return Unit.INSTANCE;
    }

    public SettingsLaunchAction(SettingsViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
