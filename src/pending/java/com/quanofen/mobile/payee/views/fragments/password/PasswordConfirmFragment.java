package com.quanofen.mobile.payee.views.fragments.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.g_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.n0_2;

import app.callbacks.LoginPasswordObserver;
import app.callbacks.ObserverDispatcher;
import app.callbacks.PinFlowObserver;
import app.components.ObserverCallbackAdapter;
import app.databinding.PasswordBinding;
import fr.ancv.beneficiaire.R;
import app.password.PasswordConfirmErrorAction;
import app.password.PasswordConfirmProgressAction;
import app.password.PasswordConfirmResubmitAction;
import app.password.PasswordConfirmSubmitAction;
import app.ui.dialog.MorphingButtonHelper;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import kotlin.jvm.internal.Reflection;

import viewmodels.FragmentViewModels;

import java.util.LinkedHashMap;

/**
 * The view model is built through a store pair and a factory, all reached from the host activity
 * via the three suppliers created in the constructor.
 */
public final class PasswordConfirmFragment extends Hilt_PasswordConfirmFragment {
    public static final int defaultIndex;
    /**
     * Views found by id are cached here and never evicted, so a cached view is returned even after
     * rootView changes.
     */
    public final LinkedHashMap viewCache;
    public final n0_2 viewModelDelegate;
    public MorphingButtonHelper progressButtonBinder;

    public final PasswordViewModel getViewModel() {
        return (PasswordViewModel)viewModelDelegate.getValue();
    }

    // Returns the cached view for the id, looking it up in the root view on first use.
    public final View findViewById(int i) {
        LinkedHashMap map = this.viewCache;
        View childAt = (View) map.get(Integer.valueOf(i));
        // Null lookups are not stored, and a null rootView yields null, so a miss is retried next
        // time.
        if (childAt == null) {
            View rootView = this.Z;
            if (rootView == null) {
                childAt = null;
            } else {
                childAt = rootView.findViewById(i);
                if (childAt != null) {
                    map.put(Integer.valueOf(i), childAt);
                }
            }
        }
        return childAt;
    }
    public PasswordConfirmFragment() {
        super();
        viewCache = new LinkedHashMap();
        ActivityViewModelStore activityViewModelStore = new ActivityViewModelStore(this);
        ParentViewModelStore parentViewModelStore = new ParentViewModelStore(this);
        n0_2 c;
        c = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PasswordViewModel.class), activityViewModelStore, parentViewModelStore, new ActivityViewModelFactory(this));
        viewModelDelegate = c;
    }

    @Override
    public final View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PasswordBinding binding = (PasswordBinding)g_2.c(inflater, fr.ancv.beneficiaire.R.layout.fragment_password_confirm, container, false, null);
        binding.n(this);
        binding.setPasswordViewModel(getViewModel());
        binding.c();
        View root = binding.d;
        return root;
    }

    @Override
    public final void a0(Bundle savedInstanceState) {
        X = true;
        // Each call registers four new observer objects with the owner from T(), so calling it
        // twice adds a second set rather than replacing the first.
        LiveData loadingState = getViewModel().loadingState;
        v0_2 loadingOwner = T();
        PasswordConfirmProgressAction action = new PasswordConfirmProgressAction(this);
        loadingState.e(loadingOwner, new LoginPasswordObserver(6, action));
        LiveData passwordResultState = getViewModel().passwordResultState;
        v0_2 resultOwner = T();
        PasswordConfirmErrorAction action2 = new PasswordConfirmErrorAction(this);
        passwordResultState.e(resultOwner, new ObserverCallbackAdapter(4, action2));
        LiveData oldPassword = getViewModel().oldPassword;
        v0_2 oldPasswordOwner = T();
        PasswordConfirmSubmitAction action3 = new PasswordConfirmSubmitAction(this);
        oldPassword.e(oldPasswordOwner, new ObserverDispatcher(8, action3));
        LiveData confirmPassword = getViewModel().confirmPassword;
        v0_2 confirmPasswordOwner = T();
        PasswordConfirmResubmitAction action4 = new PasswordConfirmResubmitAction(this);
        confirmPassword.e(confirmPasswordOwner, new PinFlowObserver(6, action4));
    }

    @Override
    public final void t0(View view, Bundle savedInstanceState) {
        FragmentActivity activity = x0();
        // If rootView is not set yet or the id is absent, findViewById returns null and the helper
        // gets a null button.
        CircularProgressButton progressConfirmPasswordButton = (CircularProgressButton) findViewById(R.id.progressConfirmPasswordButton);
        // Replaced on every call, dropping any helper built earlier.
        this.progressButtonBinder = new MorphingButtonHelper(activity, progressConfirmPasswordButton);
    }

    static {
        defaultIndex = 0;
    }
}
