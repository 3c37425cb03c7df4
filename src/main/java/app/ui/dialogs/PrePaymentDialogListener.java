/*
 * Kind 0 runs target as a callback; BiometricHelper uses it this way for the positive button. Any
 * other kind treats target as the pre-payment fragment, cancels the dialog and finishes the
 * fragment's host activity.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import com.quanofen.mobile.payee.views.fragments.prepayment.InitPrePaymentFragment;

public final class PrePaymentDialogListener implements DialogInterface.OnClickListener {
    // Selects which click action runs
    public final int kind;
    public final Object target;

    public PrePaymentDialogListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0 nullablePositiveButton = (kotlin.jvm.functions.Function0) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nullablePositiveButton, "$callbackPositive");
                nullablePositiveButton.invoke();
                return;
            default:
                InitPrePaymentFragment initPrePaymentFragment = (InitPrePaymentFragment) this.target;
                dialogInterface.cancel();
                // requireActivity throws if the fragment is no longer attached when the click
                // arrives.
                initPrePaymentFragment.requireActivity().finish();
                return;
        }
    }
}
