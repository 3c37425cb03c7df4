package app.talviria;

import android.content.Intent;
import android.view.View;

import androidx.compose.ui.platform.j1_2;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelKt;
import app.payee.coroutines.CheckPinCoroutine;
import app.ui.dialog.MorphingButtonHelper;

import com.quanofen.mobile.payee.viewModel.CheckPinCodeViewModel;
import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;
import com.quanofen.mobile.payee.views.activities.PasswordModifyActivity;
import com.quanofen.mobile.payee.views.fragments.biometry.CheckPinCodeFragment;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import kotlinsupport.Intrinsics;

import java.util.ArrayList;

import kotlinx.coroutines.g_2;

/**
 * Shared by two fragments. Kind 0 expects a CheckPinCodeFragment and any other value a
 * MyAccountFragment. A mismatch fails at the cast.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CheckPinCodeFragment pinFragment = (CheckPinCodeFragment) fragment;
                int pinDefault = CheckPinCodeFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(pinFragment, "this$0");
                MorphingButtonHelper morphingButtonHelper = pinFragment.morphingButtonUtils;
                // Throws the uninitialized-property exception when morphingButtonUtils was never
                // assigned, before any pin check is launched.
                if (morphingButtonHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }
                j1_2.A(morphingButtonHelper);
                CheckPinCodeViewModel checkPinCodeViewModel = (CheckPinCodeViewModel) pinFragment.viewModel.getValue();
                // The check below throws if the navigation arguments yield a null contextId.
                String contextId = ((CheckPinCodeFragmentArgs) pinFragment.args.getValue()).getContextId();
                Intrinsics.checkNotNullExpressionValue(contextId, "args.contextId");
                // The saved code list is handed on as is. A null list is rejected before the
                // coroutine starts.
                ArrayList<Integer> arrayList = pinFragment.getCodeEntry().savedCode;
                checkPinCodeViewModel.getClass();
                Intrinsics.checkNotNullParameter(arrayList, "codeSaved");
                // Launch the pin check in the view model's scope
                g_2.b(ViewModelKt.getViewModelScope(checkPinCodeViewModel), null, null, new CheckPinCoroutine(checkPinCodeViewModel, arrayList, contextId, null), 3);
                return;

            default:
                MyAccountFragment accountFragment = (MyAccountFragment) fragment;
                int accountDefault = MyAccountFragment.DEFAULT_CODE;
                accountFragment.getClass();
                // Starts PasswordModifyActivity from the clicked view's context, then clears
                // firstLoad on the connected view model.
                accountFragment.G0(new Intent(view.getContext(), PasswordModifyActivity.class));
                ((ConnectedViewModel) accountFragment.connectedViewModel.getValue()).firstLoad = false;
                return;
        }
    }

    public ActionClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
