/*
 * Drives the prepayment recap screen. It binds the layout to a PaymentViewModel, turns the
 * continue button into a morphing button, and shows a "remains" panel with the difference between
 * the view model's maximum amount and the amount typed. Each edit of the amount field calls
 * updateRemainsText. That method parses the input, writes the formatted remainder to the view
 * model's reference source, and chooses to show or hide the panel. setRemainsVisibility then runs
 * animateHeight, which keeps collapse animators in hideAnimator so that a later show can cancel
 * them. onViewCreated must run before applyRetryButtonState, since it creates morphingButtonUtils
 * and records remainsContainerHeight.
 */
package com.quanofen.mobile.payee.views.fragments.prepayment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.PaymentBinding2;

import app.ui.dialog.MorphingButtonHelper;

import app.callbacks.ClickDispatchListener;
import app.callbacks.EnrollmentObserver;
import app.callbacks.LiveDataObserverDispatcher;
import app.callbacks.PinFlowObserver;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import kotlin.Unit;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function0;


import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import payment.prepayment.AmountFieldStateChecker;
import app.payment.finish.HeightAnimatorListener;
import payment.prepayment.PaymentErrorObserver;
import payment.prepayment.RecapStatusObserver;
import payment.prepayment.VisibilityHideListener;

import kotlin.text.StringsKt;


public final class RecapPrePaymentFragment extends Hilt_RecapPrePaymentFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Wraps the continue button. It is created in onViewCreated, and reading it before then makes
     * the accessors below throw an uninitialized property exception.
     */
    public MorphingButtonHelper morphingButtonUtils;
    /**
     * Expanded height of the remains container, read from its layout params in onViewCreated.
     * Every expand animation runs toward this height and every collapse starts from it.
     */
    public int remainsContainerHeight;
    /**
     * The most recent collapse animation, kept so that a show request arriving while it runs can
     * cancel it.
     */
    private ValueAnimator hideAnimator;
    /**
     * Views keyed by resource id. It is cleared in onViewCreated so that entries from a destroyed
     * view are not reused.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    // The view model is shared with the hosting activity
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PaymentViewModel.class), new Function0() {
        @Override
        public Object invoke() {
            // Resolving the store through requireActivity makes the first access to the view model
            // throw if the fragment is not attached.
            return RecapPrePaymentFragment.this.requireActivity().getViewModelStore();
        }
    }, new Function0() {
        @Override
        public Object invoke() {
            return RecapPrePaymentFragment.this.requireActivity().getDefaultViewModelProviderFactory();
        }
    }, new Function0() {
        @Override
        public Object invoke() {
            return requireActivity().getDefaultViewModelCreationExtras();
        }
    });

    // Looks up a view of the fragment's layout once and caches it
    public final View getViewById(int id) {
        // Returns null when the fragment has no view or the id is absent from it. Callers in this
        // class dereference the result directly, so each id they use must exist in
        // fragment_prepayment_recap.
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View fragmentView = getView();
            if (fragmentView == null || (view = fragmentView.findViewById(id)) == null) {
                return null;
            }
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final PaymentViewModel getViewModel() {
        return (PaymentViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Morphs the continue button into an orange retry button with the same size as the validate
     * button set in onViewCreated. It throws if called before onViewCreated has created the
     * helper.
     */
    public static final void applyRetryButtonState(RecapPrePaymentFragment fragment) {
        MorphingButtonHelper morphingButtonHelper = fragment.morphingButtonUtils;
        MorphingButtonHelper morphingButtonHelper2 = null;
        if (morphingButtonHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
            morphingButtonHelper = null;
        }
        // 220 by 50 density-independent units are converted with the system display density, e.g.
        // a density of 2.0 gives 440 by 100 pixels.
        int width = (int) (220 * Resources.getSystem().getDisplayMetrics().density);
        int height = (int) (50 * Resources.getSystem().getDisplayMetrics().density);
        MorphingButtonHelper morphingButtonHelper3 = fragment.morphingButtonUtils;
        if (morphingButtonHelper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
            morphingButtonHelper3 = null;
        }
        // The normal, pressed and stroke colors are all the orange resource.
        int buttonColor = morphingButtonHelper3.getColor(R.color.orange);
        MorphingButtonHelper morphingButtonHelper4 = fragment.morphingButtonUtils;
        if (morphingButtonHelper4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
            morphingButtonHelper4 = null;
        }
        int pressedColor = morphingButtonHelper4.getColor(R.color.orange);
        MorphingButtonHelper morphingButtonHelper5 = fragment.morphingButtonUtils;
        if (morphingButtonHelper5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
            morphingButtonHelper5 = null;
        }
        int strokeColor = morphingButtonHelper5.getColor(R.color.orange);
        MorphingButtonHelper morphingButtonHelper6 = fragment.morphingButtonUtils;
        if (morphingButtonHelper6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
        } else {
            morphingButtonHelper2 = morphingButtonHelper6;
        }
        morphingButtonHelper.morphToButton(width, height, buttonColor, pressedColor, strokeColor, morphingButtonHelper2.getResourceString(R.string.generic_button_retry));
    }

    /**
     * Takes View.VISIBLE to show; any other value hides, and that value is also applied to the
     * separator.
     */
    public final void setRemainsVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            View separator = getViewById(R.id.separator_1);
            separator.setVisibility(visibility);
            ConstraintLayout remainsContainer = (ConstraintLayout) getViewById(R.id.remains_container);
            Intrinsics.checkNotNullExpressionValue(remainsContainer, "remains_container");
            int expandedHeight = this.remainsContainerHeight;
            ValueAnimator pending = this.hideAnimator;
            // A collapse is still running. Its listeners are removed before cancel because
            // ValueAnimator.cancel notifies listeners that the animation ended, which would run
            // the VisibilityHideListener attached in animateHeight.
            if (pending != null && pending.isRunning()) {
                pending.removeAllListeners();
                pending.removeAllUpdateListeners();
                pending.cancel();
                this.hideAnimator = null;
                // Expands from the height the collapse had reached, so the panel grows back
                // without first jumping to zero.
                animateHeight(remainsContainer, remainsContainer.getHeight(), expandedHeight, false);
                remainsContainer.setVisibility(View.VISIBLE);
                return;
            }
            // With the container hidden and no collapse pending, the expand starts from 0. If it
            // is already visible nothing happens, so repeated show calls while typing do not
            // restart the animation.
            if (!(remainsContainer.getVisibility() == View.VISIBLE)) {
                animateHeight(remainsContainer, 0, expandedHeight, false);
                remainsContainer.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // Hiding always starts from the stored expanded height, even when the container is already
        // collapsed or still expanding.
        ConstraintLayout remainsContainer = (ConstraintLayout) getViewById(R.id.remains_container);
        Intrinsics.checkNotNullExpressionValue(remainsContainer, "remains_container");
        animateHeight(remainsContainer, this.remainsContainerHeight, 0, true);
        View separator = getViewById(R.id.separator_1);
        // The separator takes the given value directly, e.g. View.GONE or View.INVISIBLE, while
        // the container itself is collapsed by animation.
        separator.setVisibility(visibility);
    }

    public final void updateRemainsText() {
        String input = getViewModel().getAmountInput().get();
        // A null or empty amount hides the panel without parsing.
        if (input == null || input.length() == 0) {
            setRemainsVisibility(View.GONE);
            return;
        }
        // The euro sign is stripped so that input such as "30€" parses as 30.
        String amountText = StringsKt.replace(input, "€", "", false);
        Unit unit = null;
        Number number;
        // Only parse the amount when it is a valid float literal
        try {
            if (StringsKt.toFloatOrNull(amountText) != null) {
                number = Float.parseFloat(amountText);
            } else {
                number = null;
            }
        } catch (NumberFormatException e) {
            number = null;
        }
        // Example: with a maximum of 100 and the input "30", the remainder is 70 and "70.00 €" is
        // stored and shown. When the amount reaches or exceeds the maximum, the panel is hidden.
        if (number != null) {
            float floatValue = number.floatValue();
            double maxAmount = getViewModel().getMaxAmount();
            double amount = floatValue;
            if (maxAmount > amount) {
                // Locale.US keeps the decimal separator a dot, so the string can match the "0.00
                // €" comparison below whatever the device locale.
                String remains = String.format(Locale.US, "%.2f €", Arrays.copyOf(new Object[]{Double.valueOf(maxAmount - amount)}, 1));
                Intrinsics.checkNotNullExpressionValue(remains, "format(locale, this, *args)");
                getViewModel().getReferenceSource().setValue(remains);
                // A positive remainder below half a cent rounds to "0.00 €" and is hidden too,
                // e.g. a maximum of 50 with the input "49.999".
                if (!Intrinsics.areEqual(getViewModel().getReferenceSource().getValue(), "0.00 €")) {
                    setRemainsVisibility(View.VISIBLE);
                } else {
                    setRemainsVisibility(View.GONE);
                }
            } else {
                setRemainsVisibility(View.GONE);
            }
            unit = Unit.INSTANCE;
        }
        // unit stays null only when parsing failed, e.g. for "12,5" or "abc", and the panel is
        // then hidden.
        if (unit == null) {
            setRemainsVisibility(View.GONE);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the returned root is attached by the
        // fragment machinery.
        PaymentBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prepayment_recap, container, false, null);
        // The view lifecycle owner makes the binding stop observing when the view is destroyed
        // rather than the fragment.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setPaymentViewModel(getViewModel());
        // Applies pending bindings now, so the layout already shows the view model's values when
        // it is returned.
        binding.executePendingBindings();
        // The cast requires the host to be an AppCompatActivity. The title is set only when that
        // activity has an action bar.
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.recap_payment_title));
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Cleared because the cache may still hold views from a previous view of this fragment.
        this.viewCache.clear();
        Context requireContext = requireContext();
        // The continue button must be a CircularProgressButton in the layout, since the helper
        // morphs it.
        CircularProgressButton circularProgressButton = (CircularProgressButton) getViewById(R.id.continue_button);
        Intrinsics.checkNotNullExpressionValue(circularProgressButton, "continue_button");
        this.morphingButtonUtils = new MorphingButtonHelper(requireContext, circularProgressButton);
        int width = (int) (220 * Resources.getSystem().getDisplayMetrics().density);
        int height = (int) (50 * Resources.getSystem().getDisplayMetrics().density);
        MorphingButtonHelper morphingButtonHelper = this.morphingButtonUtils;
        MorphingButtonHelper morphingButtonHelper2 = null;
        if (morphingButtonHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
            morphingButtonHelper = null;
        }
        int buttonColor = morphingButtonHelper.getColor(R.color.orange);
        MorphingButtonHelper morphingButtonHelper3 = this.morphingButtonUtils;
        if (morphingButtonHelper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
            morphingButtonHelper3 = null;
        }
        int pressedColor = morphingButtonHelper3.getColor(R.color.orange);
        MorphingButtonHelper morphingButtonHelper4 = this.morphingButtonUtils;
        if (morphingButtonHelper4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
            morphingButtonHelper4 = null;
        }
        int strokeColor = morphingButtonHelper4.getColor(R.color.orange);
        MorphingButtonHelper morphingButtonHelper5 = this.morphingButtonUtils;
        if (morphingButtonHelper5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
        } else {
            morphingButtonHelper2 = morphingButtonHelper5;
        }
        // The initial state is the validate button, 220 by 50 density-independent units, with
        // orange normal, pressed and stroke colors.
        morphingButtonHelper.morphToButton(width, height, buttonColor, pressedColor, strokeColor, morphingButtonHelper2.getResourceString(R.string.recap_payment_button_validate));
        ConstraintLayout remains_container = (ConstraintLayout) getViewById(R.id.remains_container);
        // The height is captured before the container is set GONE, so later expand animations have
        // a target even though the container is never shown at full size first.
        this.remainsContainerHeight = remains_container.getLayoutParams().height;
        ((ConstraintLayout) getViewById(R.id.remains_container)).setVisibility(View.GONE);
        // Observers use the view lifecycle owner, so they are removed with the view and registered
        // again on each onViewCreated.
        LiveData errorAmountLive = getViewModel().getErrorAmountLive();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        PaymentErrorObserver paymentErrorObserver = new PaymentErrorObserver(this);
        errorAmountLive.observe(viewLifecycleOwner, new PinFlowObserver(7, paymentErrorObserver));
        LiveData statusLive = getViewModel().getStatusLive();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        RecapStatusObserver recapStatusObserver = new RecapStatusObserver(this);
        statusLive.observe(viewLifecycleOwner2, new EnrollmentObserver(8, recapStatusObserver));
        LiveData continueFlagLive = getViewModel().getContinueFlagLive();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        AmountFieldStateChecker amountFieldStateChecker = new AmountFieldStateChecker(this);
        continueFlagLive.observe(viewLifecycleOwner3, new LiveDataObserverDispatcher(9, amountFieldStateChecker));
        View continueButton = getViewById(R.id.continue_button);
        continueButton.setOnClickListener(new ClickDispatchListener(3, this));
        EditText editText = (EditText) getViewById(R.id.amount_edittext);
        // Only afterTextChanged acts: it recomputes the remainder after every edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                int defaultValue = RecapPrePaymentFragment.DEFAULT_VALUE;
                RecapPrePaymentFragment.this.updateRemainsText();
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Runs once for the amount already held by the view model, because the watcher fires only
        // on later edits.
        updateRemainsText();
    }

    // Animates the container height; when hideAtEnd is set the container is hidden at the end
    public final void animateHeight(final ConstraintLayout constraintLayout, int fromHeight, int toHeight, final boolean hideAtEnd) {
        // Animates integer heights over 200 ms with deceleration, passing each value to
        // HeightAnimatorListener.
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new HeightAnimatorListener(constraintLayout));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200L);
        animator.start();
        // Only collapse animations get the hide listener and are remembered. setRemainsVisibility
        // can therefore cancel collapses, while expand animators are never stored.
        if (hideAtEnd) {
            animator.addListener(new VisibilityHideListener(constraintLayout));
            this.hideAnimator = animator;
        }
    }
}
