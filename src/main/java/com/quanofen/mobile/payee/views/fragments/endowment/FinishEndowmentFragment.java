/*
 * Shows the final endowment screen. onCreateView inflates a data-bound layout and binds it to an
 * EndowmentViewModel taken from the activity's ViewModelStore, and onActivityCreated then observes
 * that model's step through a FinishEndowmentStateObserver. The three nested suppliers give the
 * ViewModelLazy the activity's store, factory and creation extras. The model is therefore created
 * only on the first getValue and is shared with the activity rather than owned by this fragment.
 * findCachedViewById memoises views by id until onDestroyView empties the cache, and WhenMappings
 * turns constants of the two OTP status enums into small switch indices.
 */
package com.quanofen.mobile.payee.views.fragments.endowment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.components.ObserverCallbackAdapter;

import app.databinding.EndowmentBinding2;

import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;

import endowment.FinishEndowmentStateObserver;

import com.quanofen.mobile.payee.data.repository.response.EndowmentOtpStatus;
import com.quanofen.mobile.payee.data.repository.response.EndowmentActivationOtpStatus;

import fr.ancv.beneficiaire.R;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FinishEndowmentFragment extends Hilt_FinishEndowmentFragment {
    public static final int STABILITY;
    /**
     * Keyed by view id. Cleared when the fragment's view is destroyed.
     */
    public final LinkedHashMap viewCache;
    // Shared with the activity, so every endowment screen uses the same view model.
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EndowmentViewModel.class),
            new ActivityViewModelStoreSupplier(this), new ActivityViewModelFactorySupplier(this),
            new ActivityCreationExtrasSupplier(this));

    static {
        STABILITY = 0;
    }

    public FinishEndowmentFragment() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    /**
     * A cache hit returns at once. A miss searches the current root view and stores only non-null
     * results, so an id absent now is searched again on the next call. It returns null while the
     * fragment has no view.
     */
    public final View findCachedViewById(int id) {
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so the view lifecycle owner used below
        // already exists; observing with it drops the observer when the view is destroyed rather
        // than when the fragment is.
        LiveData endowmentState = ((EndowmentViewModel) viewModelLazy.getValue()).step;
        LifecycleOwner owner = getViewLifecycleOwner();
        FinishEndowmentStateObserver observer = new FinishEndowmentStateObserver(this);
        endowmentState.observe(owner, new ObserverCallbackAdapter(3, observer));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EndowmentBinding2 binding = (EndowmentBinding2) DataBindingUtil.inflate(inflater,
                R.layout.fragment_endowment_finish, container, false, null);
        // Lets bound LiveData values update the layout while this fragment's view is started.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Both this binding and onActivityCreated call getValue, and each gets the same
        // activity-scoped instance.
        binding.setViewModel((EndowmentViewModel) viewModelLazy.getValue());
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing stops a recreated view from
        // being served stale references.
        viewCache.clear();
    }

    /**
     * Each index array is sized by its enum's constant count and filled by ordinal. For example,
     * TooMuchOtp maps to 2 in the first array and OtpExpired to 3 in the second. Any constant not
     * listed keeps 0. If a listed constant is missing at run time, the resulting NoSuchFieldError
     * is swallowed and its slot also stays 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;
        public static final int[] $EnumSwitchMapping$1;

        static {
            int[] requestErrors = new int[EndowmentOtpStatus.values().length];
            try {
                requestErrors[EndowmentOtpStatus.EndowmentAlreadyActivated.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                requestErrors[EndowmentOtpStatus.TooMuchOtp.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = requestErrors;
            int[] validationErrors = new int[EndowmentActivationOtpStatus.values().length];
            try {
                validationErrors[EndowmentActivationOtpStatus.EndowmentAlreadyActivated.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                validationErrors[EndowmentActivationOtpStatus.TooMuchAttempt.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                validationErrors[EndowmentActivationOtpStatus.OtpExpired.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$1 = validationErrors;
        }
    }

    /**
     * Returns the activity's store, so the view model lives as long as the activity;
     * requireActivity throws if this runs while the fragment is not attached.
     */
    public static final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }

        public ActivityViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Supplies the activity's default factory, so the model is built exactly as when the activity
     * asks for it itself.
     */
    public static final class ActivityViewModelFactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public ActivityViewModelFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Supplies the activity's creation extras, matching the store and factory above.
     */
    public static final class ActivityCreationExtrasSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityCreationExtrasSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
