/*
 * Chooses its behaviour by kind. Kind 0 runs target as a callback. Any other kind treats target as
 * a LoginActivity: it logs that the password expired, logs out through the activity's view model
 * and returns it to the login step.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;
import com.quanofen.mobile.payee.views.activities.LoginActivity;

public final class LoginDialogListener implements DialogInterface.OnClickListener {
    // Selects which click action runs
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0 nullablePositiveButton = (kotlin.jvm.functions.Function0) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nullablePositiveButton, "$callbackPositive");
                nullablePositiveButton.invoke();
                return;
            default:
                // A target of another type throws ClassCastException here.
                LoginActivity loginActivity = (LoginActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                timber.log.Timber.Forest.i("The password is expired");
                loginActivity.getViewModel().logout();
                loginActivity.getViewModel().setStep(LoginViewModel.LoginStep.LOGIN);
                return;
        }
    }

    public LoginDialogListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
