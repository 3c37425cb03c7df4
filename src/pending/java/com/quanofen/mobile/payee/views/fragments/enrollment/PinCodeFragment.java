/*
 * PIN entry screen for enrollment, backed by a lazily created EnrollmentViewModel. onCreateView
 * reads the doTreatment flag, inflates the layout, requires each child view, builds PinCodeBinding
 * and hands the view model to the PIN component. onViewCreated applies the optional
 * hasForgottenPinCode and description arguments and wraps the continue button in a progress
 * helper. It then subscribes observers to loading state, PIN result, error message and navigation,
 * and wires the continue and close clicks. Q clears the binding, so everything that uses it is
 * valid only between onCreateView and Q.
 */
package com.quanofen.mobile.payee.views.fragments.enrollment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.I_2;

import base.BaseFragment;

import buttons.ProgressButtonHelper;

import com.quanofen.mobile.payee.views.animation.LoadingAnimation;
import com.quanofen.mobile.payee.views.pincode.PinCodeComponent;
import com.dd.morphingbutton.impl.CircularProgressButton;

import app.databinding.PinCodeBinding;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import lambdas.FragmentOwnerProducer;
import lambdas.ObserverAdapter;

import app.viewmodel.ViewModelInitializer;

import lazyvalues.LazyValue;

import pincodelisteners.PinCodeClickListener;
import pincodelisteners.PinCodeObserver;

import fr.ancv.beneficiaire.R;

import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel;

import viewutils.ButtonHelpers;
import viewutils.ViewFinder;

public final class PinCodeFragment extends BaseFragment {

  /**
   * Rebuilt by every setupFeedback call; wraps the continue button with its label set.
   */
  public ProgressButtonHelper feedbackHelper;
  /**
   * False when the arguments or the key are absent; it is set again on each onCreateView.
   */
  public boolean doTreatment;
  /**
   * Non-null from onCreateView until Q; reading it outside that span throws NullPointerException.
   */
  public PinCodeBinding binding;
  public final Object viewModel;

    public PinCodeFragment() {
        // NONE mode gives no synchronization, so the view model must first be read on a single
        // thread.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new FragmentOwnerProducer(21, this), 29));
    }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle args = this.f;
    this.doTreatment = args != null ? args.getBoolean("doTreatment") : false;
    View view = inflater.inflate(R.layout.fragment_enrollment_pin_code, container, false);
    // id always names the last child looked up, so the exception reports the first missing one;
    // bottom_view, fragment_pin_code_title, horizontal_guideline and top_view are checked for
    // presence but not kept in the binding.
    int id = R.id.bottom_view;
    if (ViewFinder.findChildViewById(view, id) != null) {
        id = R.id.close_btn;
        ImageView button;
        if ((button = (ImageView) ViewFinder.findChildViewById(view, id)) != null) {
            id = R.id.continue_button;
            CircularProgressButton continueButton = (CircularProgressButton) ViewFinder.findChildViewById(view, id);
            if (continueButton != null) {
                id = R.id.forgotpincode_label;
                TextView label;
                if ((label = (TextView) ViewFinder.findChildViewById(view, id)) != null) {
                    id = R.id.fragment_description;
                    TextView description;
                    if ((description = (TextView) ViewFinder.findChildViewById(view, id)) != null) {
                        id = R.id.fragment_pin_code_title;
                        TextView title;
                        if ((title = (TextView) ViewFinder.findChildViewById(view, id)) != null) {
                            id = R.id.horizontal_guideline;
                            Guideline guideline;
                            if ((guideline = (Guideline) ViewFinder.findChildViewById(view, id)) != null) {
                                id = R.id.loadingView;
                                LoadingAnimation loadingAnimation;
                                if ((loadingAnimation = (LoadingAnimation) ViewFinder.findChildViewById(view, id)) != null) {
                                    id = R.id.pinCodeComponent;
                                    PinCodeComponent pinCodeComponent;
                                    if ((pinCodeComponent = (PinCodeComponent) ViewFinder.findChildViewById(view, id)) != null) {
                                        id = R.id.top_view;
                                        if (ViewFinder.findChildViewById(view, id) != null) {
                                            ScrollView topView;
                                            this.binding = new PinCodeBinding((ScrollView) view, button, continueButton, label, description, loadingAnimation, pinCodeComponent, 3);
                                            // Calling getViewModel here creates the view model
                                            // during view creation if it does not exist yet.
                                            pinCodeComponent.setViewModel(this.getViewModel());
                                            topView = (ScrollView) this.binding.root;
                                            return topView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Reached only when a lookup returned null, and id is that lookup's id.
    String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    ((LoadingAnimation) this.binding.loadingView).hide();

    Bundle args = this.f;
    int descriptionRes = 0;
    // getBoolean gives false for a missing key, so only true makes the label visible (0 is
    // View.VISIBLE).
    if (args != null ? args.getBoolean("hasForgottenPinCode") : false) {
      ((TextView) this.binding.forgotPinCodeLabel).setVisibility(0);
    }

    args = this.f;
    if (args != null) {
      descriptionRes = args.getInt("description");
    }

    // getInt gives 0 for a missing key, so a positive resource id is needed to replace the
    // inflated description; for example, with no description argument the layout text stays.
    if (descriptionRes > 0) {
      String descriptionText = B().getString(descriptionRes);
      ((TextView) this.binding.description).setText(descriptionText);
    }

    // Must follow onCreateView because it reads binding.continueButton.
    this.setupFeedback();
    // Each subscription passes E() as owner, and the observers differ only by the index given to
    // PinCodeObserver, 0 to 3, one per view-model stream.
    I_2 loadingState = this.getViewModel().loadingState;
    v0_2 owner = this.E();
    PinCodeObserver loadingObserver = new PinCodeObserver(this, 0);
    loadingState.m(owner, new ObserverAdapter(21, loadingObserver));

    I_2 pinCodeResult = this.getViewModel().pinCodeResult;
    owner = this.E();
    PinCodeObserver resultObserver = new PinCodeObserver(this, 1);
    pinCodeResult.m(owner, new ObserverAdapter(21, resultObserver));

    I_2 errorMessage = this.getViewModel().errorMessage;
    owner = this.E();
    PinCodeObserver errorObserver = new PinCodeObserver(this, 2);
    errorMessage.m(owner, new ObserverAdapter(21, errorObserver));

    I_2 navigation = this.getViewModel().navigation;
    owner = this.E();
    PinCodeObserver navigationObserver = new PinCodeObserver(this, 3);
    navigation.m(owner, new ObserverAdapter(21, navigationObserver));

    CircularProgressButton continueButton = (CircularProgressButton) this.binding.continueButton;
    // The listener instances differ only by index: 0 on continue, 1 on close.
    PinCodeClickListener continueListener = new PinCodeClickListener(this, 0);
    continueButton.setOnClickListener(continueListener);

    ImageView closeButton = (ImageView) this.binding.closeButton;
    PinCodeClickListener closeListener = new PinCodeClickListener(this, 1);
    closeButton.setOnClickListener(closeListener);
  }

  @Override
  public final void Q() {
    // Marks the lifecycle callback as handled, as the superclass implementation does.
    this.F0 = true;
    // After this, binding is null until onCreateView runs again.
    this.binding = null;
  }

    /**
     * Returns the same instance on every call, created on the first.
     */
    public final EnrollmentViewModel getViewModel() {
    return (EnrollmentViewModel) ((LazyValue) this.viewModel).getValue();
  }

  /**
   * Replaces any earlier helper, so calling it twice leaves only the newest wrapper referenced;
   * the label is the generic continue string.
   */
  public final void setupFeedback() {
    Context context = this.f0();
    CircularProgressButton button = (CircularProgressButton) this.binding.continueButton;
    this.feedbackHelper = new ProgressButtonHelper(context, button);
    ButtonHelpers.setLabel(this.feedbackHelper, R.string.generic_button_continue);
  }
}
