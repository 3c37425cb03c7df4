package app.talviria;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.packageinfo.CoroutineScopeUtils;

import com.quanofen.mobile.payee.views.fragments.biometry.CheckPinCodeErrorFragment;
import com.quanofen.mobile.payee.views.fragments.connected.ForgotPinCodeDialogFragment;

import kotlinsupport.Intrinsics;

/**
 * Shared by two fragments. The kind value picks the branch, and fragment must match the type that
 * branch casts to, or onClick throws ClassCastException.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a CheckPinCodeErrorFragment. Any other value, including negatives, falls
        // to the ForgotPinCodeDialogFragment branch.
        switch (this.kind) {
            case 0:
                CheckPinCodeErrorFragment errorFragment = (CheckPinCodeErrorFragment) fragment;
                int errorDefault = CheckPinCodeErrorFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(errorFragment, "this$0");
                CoroutineScopeUtils.navController(errorFragment).h();
                return;

            default:
                ForgotPinCodeDialogFragment dialogFragment = (ForgotPinCodeDialogFragment) fragment;
                int dialogDefault = ForgotPinCodeDialogFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.H0(false, false);
                return;
        }
    }

    public DismissClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
