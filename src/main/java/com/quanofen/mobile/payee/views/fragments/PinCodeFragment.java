/*
 * Hosts the PIN entry screen on an activity-scoped PinCodeViewModel: onCreateView reads the
 * treatment flag and binds the layout to the view model, then onViewCreated fills the text from
 * the arguments, prepares the continue button and observes four view-model streams that drive
 * keyboard visibility, completion, button enabling and button visibility. Factory builds instances
 * with their argument bundle.
 */
package com.quanofen.mobile.payee.views.fragments;

import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.ui.dialog.MorphingButtonHelper;

import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;
import com.dd.morphingbutton.impl.CircularProgressButton;

import app.databinding.PinCodeBinding3;

import fr.ancv.beneficiaire.R;

import app.fragments.PinCodeCompleteHandler;
import app.fragments.PinCodeVisibilityHandler;
import app.fragments.ScreenClickListener;

import java.util.LinkedHashMap;

import app.callbacks.ActivityObserver;
import app.callbacks.ConnectedObserver;
import app.callbacks.ObserverDispatcher;
import kotlin.Unit;




public final class PinCodeFragment extends Hilt_PinCodeFragment {
    /**
     * Fallback description resource, used only when the arguments carry no positive description
     * id; zero means none.
     */
    public int descriptionResId;
    public boolean doTreatment;
    /**
     * Created in setupContinueButton, which onViewCreated calls before registering the error
     * observer that uses it.
     */
    public MorphingButtonHelper progressButtonHelper;
    /**
     * Scoped to the activity's store, so every fragment requesting PinCodeViewModel from the same
     * activity gets this same instance.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PinCodeViewModel.class), new ActivityViewModelStoreProvider(this),
            new DefaultViewModelFactoryProvider(this), new OwnerViewModelStoreProvider(this));
    /**
     * Maps view ids to found views; cleared in onCreateView so views of a destroyed layout aren't
     * handed back.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public static final int FLAG_NONE = 0;

    static {
        new Factory();
    }

    public final PinCodeViewModel getViewModel() {
        return (PinCodeViewModel) viewModelDelegate.getValue();
    }

    /**
     * Checks the cache, else searches the current root and caches a hit; with no view or no match
     * it returns null without caching, so a later call retries.
     */
    public final View findViewCached(final int viewId) {
        View cached = (View) viewCache.get(viewId);
        if (cached == null) {
            View view = getView();
            if (view != null) {
                cached = view.findViewById(viewId);
                if (cached != null) {
                    viewCache.put(viewId, cached);
                }
            }
        }

        return cached;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        viewCache.clear();
        Bundle args = getArguments();
        this.doTreatment = args != null ? args.getBoolean("DO_TREATMENT") : false;
        // The view lifecycle owner lets the layout's LiveData bindings stop when the view is
        // destroyed; executePendingBindings applies values now rather than at the next frame.
        PinCodeBinding3 binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_enrollment_pin_code, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((LoadingAnimation) findViewCached(R.id.loadingView)).restart();
        Bundle args = getArguments();
        boolean hasForgottenPinCode = args != null ? args.getBoolean("hasForgottenPinCOde") : false;
        if (hasForgottenPinCode) {
            ((TextView) findViewCached(R.id.forgotpincode_label)).setVisibility(View.VISIBLE);
        }

        Bundle args2 = getArguments();
        // The argument wins over the field: description 0 with descriptionResId set uses the
        // field, and both 0 leave the layout's own text unchanged.
        int descriptionResIds = args2 != null ? args2.getInt("description") : 0;
        if (descriptionResIds > 0) {
            ((TextView) findViewCached(R.id.fragment_description)).setText(getResources().getString(descriptionResIds));
        } else if (descriptionResId > 0) {
            ((TextView) findViewCached(R.id.fragment_description)).setText(getResources().getString(descriptionResId));
        }

        // Must come before the error observer is registered, because that callback dereferences
        // progressButtonHelper.
        setupContinueButton();
        LiveData keyboardReady = getViewModel().keyboardReady;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observers bound to the view lifecycle are removed when the view is destroyed, so a
        // recreated view doesn't stack duplicate observers.
        keyboardReady.observe(viewLifecycleOwner, new ObserverDispatcher(3, new PinCodeVisibilityHandler(this)));
        LiveData valid = getViewModel().valid;
        viewLifecycleOwner = getViewLifecycleOwner();
        valid.observe(viewLifecycleOwner, new ConnectedObserver(2, new PinCodeCompleteHandler(this)));

        LiveData error = getViewModel().error;
        viewLifecycleOwner = getViewLifecycleOwner();
        error.observe(viewLifecycleOwner, new ConnectedObserver(2, complete -> {
            // The error flag is raised once the six digits are typed: only then can the code be sent.
            progressButtonHelper.setButtonEnabled(Boolean.TRUE.equals(complete));
            return Unit.INSTANCE;
        }));
        LiveData typed = getViewModel().mutableTyped;
        viewLifecycleOwner = getViewLifecycleOwner();
        typed.observe(viewLifecycleOwner, new ActivityObserver(4, typedCount -> {
            // The continue button shows from the first typed digit on.
            findViewCached(R.id.continue_button).setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }));
        CircularProgressButton continueButton = (CircularProgressButton) findViewCached(R.id.continue_button);
        continueButton.setOnClickListener(new ScreenClickListener(this, 0));
    }

    /**
     * Needs an attached context and a created view, since requireContext throws otherwise and the
     * button comes from findViewCached.
     */
    public final void setupContinueButton() {
        Context context = this.requireContext();
        CircularProgressButton button = (CircularProgressButton) findViewCached(R.id.continue_button);
        progressButtonHelper = new MorphingButtonHelper(context, button);
        progressButtonHelper.morphToOrangeButton(R.string.generic_button_continue);
    }

    public static final class Factory {
        /**
         * For example newInstance(true, 1) stores DO_TREATMENT false, while newInstance(true, 0)
         * keeps it true.
         */
        public static PinCodeFragment newInstance(boolean doTreatment, int flags) {
            // Bit 0 of flags set means doTreatment was left at its default, false.
            boolean treatment = (flags & 1) != 0 ? false : doTreatment;
            PinCodeFragment fragment = new PinCodeFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("DO_TREATMENT", treatment);
            // Only these two keys are written, so the description and forgotten-code values read
            // in onViewCreated fall back to 0 and false.
            bundle.putBoolean("IS_ENROLLMENT", false);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
