/*
 * Shows the final screen of the PIN change flow and drives it from the activity-scoped
 * ChangePinViewModel. onCreateView inflates the data-bound layout and binds the view model to it.
 * onActivityCreated then routes the view model's state LiveData to PinStateHandler and puts the
 * views in their starting state. Views are found through a per-view cache that onDestroyView
 * empties.
 */
package com.quanofen.mobile.payee.views.fragments.changepin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.ChangePinBinding;

import com.quanofen.mobile.payee.viewModel.ChangePinViewModel;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

import fr.ancv.beneficiaire.R;


import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.callbacks.FlowObserverTwo;

import app.changepin.PinStateHandler;


public final class FinishChangePinFragment extends Hilt_FinishChangePinFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The store, factory and creation extras all come from the activity, so fragments of the same
     * activity that ask for ChangePinViewModel get one shared instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChangePinViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this), new OwnerViewModelStoreProvider(this));

    public ChangePinBinding binding;

    // Views already looked up in the fragment's root view, keyed by id
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns null before onCreateView or after the view is destroyed. Only hits are cached, so a
     * missing id is looked up again on each call.
     */
    public final View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /**
     * Needs the view to exist. A null lookup makes the casts below throw NullPointerException.
     */
    public final void resetViews() {
        // Sets the starting state: close button hidden, loading animation restarted, finish button
        // gone.
        this.setCloseButtonVisible(false);
        ((LoadingAnimation) findCachedViewById(R.id.loadingEnrollmentView)).restart();
        ((Button) findCachedViewById(R.id.finish_button)).setVisibility(View.GONE);
    }

    public final void setCloseButtonVisible(boolean isVisible) {
        ((ImageView) findCachedViewById(R.id.close_btn)).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ChangePinViewModel) this.viewModel.getValue()).getState().observe(this.getViewLifecycleOwner(), new FlowObserverTwo(3, new PinStateHandler(this)));
        this.resetViews();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = (ChangePinBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_change_pin_finish, container,  false, null);
        ChangePinBinding currentBinding = this.binding;
        if (currentBinding != null) {
            // Without a lifecycle owner, LiveData expressions in the layout would not refresh when
            // their values change.
            currentBinding.setLifecycleOwner(this.getViewLifecycleOwner());
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.setChangePinViewModel((ChangePinViewModel) this.viewModel.getValue());
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            // Applies the bindings now, so the view is returned already filled instead of waiting
            // for the next frame.
            currentBinding.executePendingBindings();
        }

        currentBinding = this.binding;
        // If inflation gave no binding, the fragment has no view, and findCachedViewById then
        // returns null.
        return currentBinding != null ? currentBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a new view after recreation does not get Views from the destroyed
        // hierarchy.
        viewCache.clear();
    }
}
