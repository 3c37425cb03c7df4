/*
 * Click listener that closes the current screen in one of two ways, chosen by a kind code. Kind 0
 * pops the navigation back stack from an error fragment, and any other kind dismisses a dialog
 * fragment.
 */
package app.talviria;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.NavHostFragment;

import com.quanofen.mobile.payee.views.fragments.biometry.CheckPinCodeErrorFragment;
import com.quanofen.mobile.payee.views.fragments.connected.ForgotPinCodeDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 requires a CheckPinCodeErrorFragment and the default branch a
                // ForgotPinCodeDialogFragment; a mismatch throws ClassCastException on click.
                CheckPinCodeErrorFragment errorFragment = (CheckPinCodeErrorFragment) fragment;
                int errorDefault = CheckPinCodeErrorFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(errorFragment, "this$0");
                // Returns to the previous destination of this fragment's navigation controller;
                // the boolean result is ignored.
                NavHostFragment.findNavController(errorFragment).popBackStack();
                return;

            default:
                ForgotPinCodeDialogFragment dialogFragment = (ForgotPinCodeDialogFragment) fragment;
                int dialogDefault = ForgotPinCodeDialogFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
        }
    }

    public DismissClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
