/*
 * Drives the phone OTP step of endowment activation. The view is data-bound to an activity-scoped
 * EndowmentViewModel, and onViewCreated wires four observers, on step, activationStatus, otpStatus
 * and loading, then gives the continue button a click action. That action reads the current step
 * and launches a coroutine in the view model's scope. The coroutine either requests an OTP for the
 * current endowment item or validates the code held in phoneFlow. Outcomes reach the screen
 * through the observed LiveData, not through the click handler. morphToSendButton restyles the
 * progress button, and animateTransitions slides the OTP container in or out.
 */
package com.quanofen.mobile.payee.views.fragments.endowment;

import kotlin.coroutines.Continuation;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.callbacks.ConnectedObserver;
import app.callbacks.LiveDataObserverDispatcher;
import app.callbacks.ObserverDispatcher;

import app.databinding.EndowmentBinding3;


import app.payee.coroutines.AskOtpForEndowmentJob;
import app.payee.coroutines.ValidateEndowmentJob;

import app.ui.dialog.ClickActionAdapter;
import app.ui.dialog.DebouncedClickListener;
import app.ui.dialog.MorphingButtonHelper;

import com.quanofen.mobile.payee.model.EndowmentItem;
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import endowment.PhoneOtpActivationResultObserver;
import endowment.PhoneOtpProgressObserver;
import endowment.PhoneOtpResultObserver;
import endowment.PhoneOtpStateObserver;

import fr.ancv.beneficiaire.R;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PhoneOTPEndowmentFragment extends Hilt_PhoneOTPEndowmentFragment {
    public static final int STABILITY;
    /**
     * Created in onViewCreated and read by morphToSendButton, so that method must not run before
     * the view is created.
     */
    public MorphingButtonHelper morphingButtonUtils;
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

    public PhoneOTPEndowmentFragment() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Returns a cached view when present; otherwise it searches the current root and caches only
     * non-null results, so a missing id is searched again next time. It returns null when there is
     * no view.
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

    /**
     * Each call goes through viewModelLazy, which builds the model from the activity's store on
     * first use and returns that same instance afterwards.
     */
    public final EndowmentViewModel getViewModel() {
        return (EndowmentViewModel) viewModelLazy.getValue();
    }

    // Slides the container in when it should be shown and is hidden, otherwise slides it out and hides it.
    public final void animateTransitions() {
        // A null showOtp counts as false. With showOtp true and the container GONE, it loads
        // slide_in_right and sets VISIBLE. With showOtp true and the container already VISIBLE, or
        // with showOtp false, it loads slide_out_left and sets GONE.
        boolean transitionsVisible = Boolean.TRUE.equals(getViewModel().showOtp.getValue());
        int gone = View.GONE;
        boolean slideIn = transitionsVisible
                && ((LinearLayout) findCachedViewById(R.id.transitions_container)).getVisibility() == View.GONE;
        int animationRes = slideIn ? R.anim.slide_in_right : R.anim.slide_out_left;
        Animation animation = AnimationUtils.loadAnimation(getContext(), animationRes);
        int transitionsContainer = R.id.transitions_container;
        ((LinearLayout) findCachedViewById(transitionsContainer)).startAnimation(animation);
        View view = (LinearLayout) findCachedViewById(transitionsContainer);
        view.setVisibility(slideIn ? View.VISIBLE : gone);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EndowmentBinding3 binding = (EndowmentBinding3) DataBindingUtil.inflate(inflater,
                R.layout.fragment_endowment_phone_otp, container, false, null);
        // Lets bound LiveData values update the layout while this fragment's view is started.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references into the destroyed hierarchy so a recreated view does not receive stale
        // ones.
        viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The helper must exist before morphToSendButton runs on the next lines, since that method
        // reads the field.
        FragmentActivity activity = requireActivity();
        int continueButtonId = R.id.endowment_continue_button;
        CircularProgressButton button = (CircularProgressButton) findCachedViewById(continueButtonId);
        morphingButtonUtils = new MorphingButtonHelper(activity, button);
        // Restores the enabled send look on every view creation, before any observer delivers a
        // value.
        morphToSendButton(R.string.endowment_button_send);
        LiveData endowmentState = getViewModel().step;
        LifecycleOwner stateOwner = getViewLifecycleOwner();
        PhoneOtpStateObserver stateObserver = new PhoneOtpStateObserver(this);
        // All four observers use the view lifecycle owner, so they are removed with the view and
        // added afresh on each onViewCreated instead of piling up.
        endowmentState.observe(stateOwner, new ObserverDispatcher(7, stateObserver));
        LiveData activationResult = getViewModel().activationStatus;
        LifecycleOwner activationOwner = getViewLifecycleOwner();
        PhoneOtpActivationResultObserver activationObserver = new PhoneOtpActivationResultObserver(this);
        activationResult.observe(activationOwner, new LiveDataObserverDispatcher(5, activationObserver));
        LiveData otpResult = getViewModel().otpStatus;
        LifecycleOwner resultOwner = getViewLifecycleOwner();
        PhoneOtpResultObserver resultObserver = new PhoneOtpResultObserver(this);
        otpResult.observe(resultOwner, new ConnectedObserver(6, resultObserver));
        LiveData progress = getViewModel().loading;
        LifecycleOwner progressOwner = getViewLifecycleOwner();
        PhoneOtpProgressObserver progressObserver = new PhoneOtpProgressObserver(this);
        progress.observe(progressOwner, new ConnectedObserver(6, progressObserver));
        View continueButton = (CircularProgressButton) findCachedViewById(continueButtonId);
        // Depending on the current step, either asks an OTP for the endowment or validates the typed code.
        final class ContinueClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object clicked) {
                // The step is read at click time, so the same button performs whichever request
                // matches the current step.
                EndowmentViewModel model = PhoneOTPEndowmentFragment.this.getViewModel();
                EndowmentViewModel.ActivationStep step = (EndowmentViewModel.ActivationStep) model.step.getValue();
                // A null step matches neither branch, so the click does nothing. INIT asks the
                // server for an OTP; OTP sends the typed code for validation.
                if (step != EndowmentViewModel.ActivationStep.INIT) {
                    if (step == EndowmentViewModel.ActivationStep.OTP) {
                        // The code is taken from phoneFlow when the click happens; the coroutine
                        // runs in the view model's scope, so it is not cancelled if this view goes
                        // away first.
                        String code = model.phoneFlow.getValue();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ValidateEndowmentJob(model, code).run((Continuation) continuation));
                    }
                } else {
                    // currentItem is read from a static on EndowmentViewModel; with no item, or an
                    // item without an id, the INIT click does nothing.
                    EndowmentItem item = EndowmentViewModel.currentItem;
                    if (item != null) {
                        Number id = item.getId();
                        if (id != null) {
                            // getId yields a Number, which is converted to long for the job.
                            long endowmentId = id.longValue();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> new AskOtpForEndowmentJob(model, endowmentId).execute((Continuation) continuation));
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public ContinueClickAction() {
                super(1);
            }
        }
        ContinueClickAction action = new ContinueClickAction();
        ClickActionAdapter adapter = new ClickActionAdapter(action);
        // The Function1 is adapted by ClickActionAdapter and then wrapped by
        // DebouncedClickListener, so clicks reach invoke only through both wrappers.
        continueButton.setOnClickListener(new DebouncedClickListener(adapter));
    }

    /**
     * Re-enables the continue button and morphs it to a fixed orange button labelled with
     * endowment_button_send. Normal, pressed and stroke colours all use the same orange.
     */
    public final void morphToSendButton(final int resId) {
        ((CircularProgressButton) findCachedViewById(R.id.endowment_continue_button)).setEnabled(true);
        timber.log.Timber.Forest.d("morphConnectToTextBtn called");
        MorphingButtonHelper morphingButtonUtils = this.morphingButtonUtils;
        // Sizes use the system display density and are truncated by the int cast: at density 2.0,
        // 220 dp gives 440 px and 50 dp gives 100 px.
        int width = (int) (220 * Resources.getSystem().getDisplayMetrics().density);
        int height = (int) (50 * Resources.getSystem().getDisplayMetrics().density);
        int color = this.morphingButtonUtils.getColor(R.color.orange);
        int pressedColor = this.morphingButtonUtils.getColor(R.color.orange);
        int strokeColor = this.morphingButtonUtils.getColor(R.color.orange);
        morphingButtonUtils.morphToButton(width, height, color, pressedColor, strokeColor,
                this.morphingButtonUtils.getResourceString(R.string.endowment_button_send));
    }

    /**
     * Returns the activity's store, keeping the view model alive as long as the activity;
     * requireActivity throws if the fragment is not attached.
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
     * Supplies the activity's default factory, so the model is built as the activity itself would
     * build it.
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
     * Supplies the activity's creation extras to match the store and factory above.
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
