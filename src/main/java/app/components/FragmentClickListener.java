/*
 * Click handler with three behaviors chosen by action: 0 opens OperationHistoryActivity from a
 * BalanceFragment, 1 dismisses the fragment as a DialogFragment, and any other value ends account
 * editing on a MyAccountFragment. The edit branch resets the editing state, reads the phone and
 * ville fields, and then launches finishEditCoroutine in the view model's scope. The save is
 * therefore tied to the view model's lifetime rather than the fragment's.
 */
package app.components;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel;
import com.quanofen.mobile.payee.views.activities.OperationHistoryActivity;
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import app.coroutines.FinishEditCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int action;

    /**
     * The argument order here is action, then fragment, the reverse of the sibling listeners.
     */
    public FragmentClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Fragment balanceFragment = (BalanceFragment) fragment;
                balanceFragment.startActivity(new Intent(view.getContext(), OperationHistoryActivity.class));
                break;
            }
            case 1:
                ((androidx.fragment.app.DialogFragment) fragment).dismiss();
                break;
            default: {
                MyAccountFragment accountFragment = (MyAccountFragment) fragment;
                MyAccountViewModel viewModel = accountFragment.getMyAccountViewModel();
                // Saves the edited account values only while in edit mode
                if (viewModel.showPhoneSection.get()) {
                    viewModel.resetEditing();
                    // Both values are read after resetEditing and captured as locals, so the
                    // coroutine receives them as they were at the click.
                    String firstInput = viewModel.phone.get();
                    String secondInput = viewModel.ville.get();
                    // EmptyCoroutineContext keeps the scope's own dispatcher, and
                    // CoroutineStart.DEFAULT schedules the coroutine right away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, (scope, continuation) -> FinishEditCoroutineKt.finishEditCoroutine(viewModel, firstInput, secondInput, continuation));
                }
                break;
            }
        }
    }
}
