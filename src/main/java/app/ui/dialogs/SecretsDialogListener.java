/*
 * Picks one of three click actions by kind. Kind 0 runs target as a callback. Kind 1 handles a
 * payment in progress for another user: it starts the payment-user coroutine in the view model
 * scope, then logs out and returns to the login step. Any other kind leaves the secrets form: it
 * starts the login screen and finishes the form.
 */
package app.ui.dialogs;

import android.content.DialogInterface;
import android.content.Intent;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;
import com.quanofen.mobile.payee.views.activities.LoginActivity;
import com.quanofen.mobile.payee.views.activities.SecretsFormActivity;

import app.payee.coroutines.LoginSetPaymentUserCoroutineKt;

public final class SecretsDialogListener implements DialogInterface.OnClickListener {
    // Selects which click action runs
    public final int kind;
    public final Object target;

    public SecretsDialogListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0 nullableNegativeButton = (kotlin.jvm.functions.Function0) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nullableNegativeButton, "$callbackNegative");
                nullableNegativeButton.invoke();
                return;
            case 1:
                // Only kind exactly 1 reaches this path; any value other than 0 or 1 falls to the
                // default branch and needs a SecretsFormActivity target.
                LoginActivity loginActivity = (LoginActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                timber.log.Timber.Forest.i("Payment in progress for other user , choose to continue and logout");
                LoginViewModel model = loginActivity.getViewModel();
                // loginSetPaymentUserCoroutine is started with the view model before the logout
                // and the step change on the next lines.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoginSetPaymentUserCoroutineKt.loginSetPaymentUserCoroutine(model, continuation));
                loginActivity.getViewModel().logout();
                loginActivity.getViewModel().setStep(LoginViewModel.LoginStep.LOGIN);
                return;
            default:
                SecretsFormActivity secretsFormActivity = (SecretsFormActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secretsFormActivity, "this$0");
                // The login activity is started before the form finishes, so the task goes from
                // the form straight to the login screen.
                secretsFormActivity.startActivity(new Intent(secretsFormActivity, LoginActivity.class));
                secretsFormActivity.finish();
                return;
        }
    }
}
