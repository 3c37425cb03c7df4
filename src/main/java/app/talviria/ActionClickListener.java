/*
 * Click listener that picks one of two actions by a kind code fixed at construction. Kind 0 starts
 * a pin check from a pin fragment, and any other kind opens the password screen from an account
 * fragment. onClick casts the fragment without checking, so the fragment passed in must match the
 * kind.
 */
package app.talviria;

import kotlin.coroutines.Continuation;
import fr.ancv.beneficiaire.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelKt;
import app.payee.coroutines.CheckPinCoroutineKt;
import app.ui.dialog.MorphingButtonHelper;

import com.quanofen.mobile.payee.viewModel.CheckPinCodeViewModel;
import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;
import com.quanofen.mobile.payee.views.activities.PasswordModifyActivity;
import com.quanofen.mobile.payee.views.fragments.biometry.CheckPinCodeFragment;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;


public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onClick(View view) {
        // Only 0 is tested; every other value, negatives included, falls to the default branch.
        switch (this.kind) {
            case 0:
                CheckPinCodeFragment pinFragment = (CheckPinCodeFragment) fragment;
                int pinDefault = CheckPinCodeFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(pinFragment, "this$0");
                MorphingButtonHelper morphingButtonHelper = pinFragment.morphingButtonUtils;
                // An unset morphingButtonUtils throws here, before any progress is shown or any
                // check is launched.
                if (morphingButtonHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }
                // The button enters its progress state before the check is launched, using the
                // white and orange colour resources.
                morphingButtonHelper.showProgress(morphingButtonHelper.getColor(R.color.white), morphingButtonHelper.getColor(R.color.orange));
                CheckPinCodeViewModel checkPinCodeViewModel = (CheckPinCodeViewModel) pinFragment.checkPinViewModelLazy.getValue();
                // A null context id from the navigation arguments fails the not-null check on the
                // next line with an exception.
                String contextId = ((CheckPinCodeFragmentArgs) pinFragment.args$delegate.getValue()).getContextId();
                Intrinsics.checkNotNullExpressionValue(contextId, "args.contextId");
                // The digits are handed on as the same list object that the pin view model holds
                // in typedDigits.
                ArrayList<Integer> arrayList = pinFragment.getPinCodeViewModel().typedDigits;
                checkPinCodeViewModel.getClass();
                // The launch below returns at once; the check runs later inside the view model's
                // scope, which cancels it when that scope ends.
                Intrinsics.checkNotNullParameter(arrayList, "codeSaved");
                // Launch the pin check in the view model's scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(checkPinCodeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CheckPinCoroutineKt.checkPin(checkPinCodeViewModel, arrayList, contextId, (Continuation) continuation));
                return;

            default:
                MyAccountFragment accountFragment = (MyAccountFragment) fragment;
                int accountDefault = MyAccountFragment.DEFAULT_CODE;
                accountFragment.getClass();
                // This branch opens the password screen first and then clears firstLoad on the
                // connected view model.
                accountFragment.startActivity(new Intent(view.getContext(), PasswordModifyActivity.class));
                ((ConnectedViewModel) accountFragment.connectedViewModel$delegate.getValue()).firstLoad = false;
                return;
        }
    }

    public ActionClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
