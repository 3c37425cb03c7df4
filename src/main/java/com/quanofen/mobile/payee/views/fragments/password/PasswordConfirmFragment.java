/*
 * Shows the password confirmation screen, data-bound to a PasswordViewModel held in the host
 * activity's store. The constructor sets up a ViewModelLazy whose store, factory and creation
 * extras all come from requireActivity(). The view model is therefore created on the first
 * getViewModel() call, and other fragments asking that store for the same class get the same
 * instance. onCreateView inflates and binds the layout. onViewCreated resets the view cache and
 * wraps the confirm button in a MorphingButtonHelper. onActivityCreated then wires four view-model
 * LiveData sources to actions for the view's lifetime.
 */
package com.quanofen.mobile.payee.views.fragments.password;

import androidx.lifecycle.ViewModelLazy;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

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


import java.util.LinkedHashMap;

public final class PasswordConfirmFragment extends Hilt_PasswordConfirmFragment {
    public static final int defaultIndex;
    /**
     * Views found by id are cached here and cleared whenever a new view is created, so a cached view
     * belongs to the current rootView.
     */
    public final LinkedHashMap viewCache;
    /**
     * Resolves the view model on the first getValue and returns that same object afterwards.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Assigned in onViewCreated, so it is null until the view exists and refers to the latest view
     * afterwards.
     */
    public MorphingButtonHelper progressButtonBinder;

    /**
     * Must be called only while the fragment is attached, because the store and factory suppliers
     * call requireActivity().
     */
    public final PasswordViewModel getViewModel() {
        return (PasswordViewModel)viewModelDelegate.getValue();
    }

    // Returns the cached view for the id, looking it up in the root view on first use.
    public final View findViewById(int id) {
        // Views that are not found are never stored, so each miss searches the tree again.
        View childAt = (View) viewCache.get(Integer.valueOf(id));
        if (childAt == null) {
            View rootView = this.getView();
            // With no root, either before onCreateView returns or after the view is gone, this
            // returns null and caches nothing.
            if (rootView == null) {
                childAt = null;
            } else {
                childAt = rootView.findViewById(id);
                if (childAt != null) {
                    viewCache.put(Integer.valueOf(id), childAt);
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
        ViewModelLazy c;
        // Argument order is class, store supplier, factory supplier, then extras supplier; the
        // suppliers run only when the view model is first requested.
        c = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PasswordViewModel.class), activityViewModelStore, new ActivityViewModelFactory(this), parentViewModelStore);
        viewModelDelegate = c;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        PasswordBinding binding = (PasswordBinding)DataBindingUtil.inflate(inflater, fr.ancv.beneficiaire.R.layout.fragment_password_confirm, container, false, null);
        // The view's lifecycle owner, not the fragment, drives LiveData updates in the binding, so
        // they stop when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setPasswordViewModel(getViewModel());
        // Applies the pending bindings now, so the returned root already reflects the view model's
        // current values.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each call registers four new observer objects with the owner from getViewLifecycleOwner(), so calling it
        // twice adds a second set rather than replacing the first.
        LiveData loadingState = getViewModel().loadingState;
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        PasswordConfirmProgressAction action = new PasswordConfirmProgressAction(this);
        // LiveData drops each observer when its view lifecycle owner is destroyed, so no manual
        // removal is needed.
        loadingState.observe(loadingOwner, new LoginPasswordObserver(6, action));
        LiveData passwordResultState = getViewModel().passwordResultState;
        LifecycleOwner resultOwner = getViewLifecycleOwner();
        PasswordConfirmErrorAction action2 = new PasswordConfirmErrorAction(this);
        passwordResultState.observe(resultOwner, new ObserverCallbackAdapter(4, action2));
        LiveData oldPassword = getViewModel().getOldPassword();
        LifecycleOwner oldPasswordOwner = getViewLifecycleOwner();
        PasswordConfirmSubmitAction action3 = new PasswordConfirmSubmitAction(this);
        oldPassword.observe(oldPasswordOwner, new ObserverDispatcher(8, action3));
        LiveData confirmPassword = getViewModel().getConfirmPassword();
        LifecycleOwner confirmPasswordOwner = getViewLifecycleOwner();
        PasswordConfirmResubmitAction action4 = new PasswordConfirmResubmitAction(this);
        confirmPassword.observe(confirmPasswordOwner, new PinFlowObserver(6, action4));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        // Clearing first discards views from any previous view tree, so the lookup below searches
        // the new root.
        this.viewCache.clear();
        // The cast throws if the view with this id is some other type; a null lookup result passes
        // the cast and reaches the helper as null.
        CircularProgressButton progressConfirmPasswordButton = (CircularProgressButton) findViewById(R.id.progressConfirmPasswordButton);
        this.progressButtonBinder = new MorphingButtonHelper(activity, progressConfirmPasswordButton);
    }

    static {
        defaultIndex = 0;
    }
}
