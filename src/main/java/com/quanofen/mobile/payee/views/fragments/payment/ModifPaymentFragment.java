/*
 * Lets the user change the amount to pay. The screen binds the shared PaymentViewModel, turns the
 * continue button into an orange morphing button and watches the amount field. Each text change
 * runs updateRemains, which compares the parsed entry with the displayed total and, through
 * setRemainsVisible, grows or shrinks a remains container holding the difference. Height changes
 * go through animateRemainsHeight, which keeps the last hide animator so a later show can cut it
 * short. Error, status and minimum-amount LiveData are observed with handler objects bound to the
 * view lifecycle, and views are found through an id cache cleared at each onViewCreated.
 */
package com.quanofen.mobile.payee.views.fragments.payment;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.callbacks.ActivityObserver;
import app.callbacks.ConnectedObserver;
import app.callbacks.LiveDataObserverDispatcher;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import app.databinding.PaymentDetailsBinding;

import app.fragments.ScreenClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.payment.finish.HeightAnimatorListener;
import app.payment.finish.HideOnAnimationEndListener;
import app.payment.finish.ModifPaymentDescriptionBinder;
import app.payment.finish.ModifPaymentErrorHandler;
import app.payment.finish.PaymentStatusHandler;

import fr.ancv.beneficiaire.R;

import kotlin.text.StringsKt;

import app.ui.dialog.MorphingButtonHelper;

public final class ModifPaymentFragment extends Hilt_ModifPaymentFragment {
   public static final int NONE;
   /**
    * Created in onViewCreated around the continue button; null before the view exists.
    */
   public MorphingButtonHelper morphingButtonUtils;
   /**
    * Height of the remains container, used to animate it in and out.
    */
   public int remainsHeight;
   /** Views of the fragment's root, cached by id. */
   public final LinkedHashMap viewCache;
   public final ViewModelLazy viewModel;
   /**
    * Set only by hide animations, where extraDown is true; shows read it to decide whether to cut
    * a running hide short.
    */
   private ValueAnimator hideAnimator;

   public ModifPaymentFragment() {
      viewCache = new LinkedHashMap();
      // The view model is shared with the hosting activity.
      viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PaymentViewModel.class),
              new ModifPaymentFragment.ViewModelStoreProducer(this),
              new ModifPaymentFragment.ViewModelOwnerProducer(this),
              new ModifPaymentFragment.ViewModelFactoryProducer(this));
   }

   /**
    * The first call resolves the lazy view model and requires the fragment to be attached, since
    * the producers call requireActivity().
    */
   public final PaymentViewModel getViewModel() {
      return (PaymentViewModel)this.viewModel.getValue();
   }

   /**
    * Returns the cached view for id, otherwise searches the current root and caches a hit. It
    * returns null when there is no root or no match; such misses are not cached, so a later call
    * searches again.
    */
   public final View findCachedViewById(int id) {
      View view = (View)viewCache.get(id);
      if (view == null) {
         View root = this.getView();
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
    * Animates the container's height between the two pixel values over 200 ms with deceleration,
    * and HeightAnimatorListener receives each value for v. When extraDown is true, the animator is
    * stored as hideAnimator and given a HideOnAnimationEndListener.
    */
   public final void animateRemainsHeight(ConstraintLayout v, int fromHeight, int toHeight, boolean extraDown) {
      ValueAnimator va = ValueAnimator.ofInt(fromHeight, toHeight);
      va.setInterpolator(new DecelerateInterpolator());
      va.addUpdateListener(new HeightAnimatorListener(v));
      va.setInterpolator(new DecelerateInterpolator());
      va.setDuration(200L);
      va.start();
      if (extraDown) {
         this.hideAnimator = va;
         va.addListener(new HideOnAnimationEndListener(v));
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ActionBar actionBar = ((AppCompatActivity)this.requireActivity()).getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle(this.getString(fr.ancv.beneficiaire.R.string.payment_exchange_operation_title));
      }

      /*
               * Inflate the view and
               * obtain an instance of
               * the binding class.
               */
     PaymentDetailsBinding binding = (PaymentDetailsBinding)DataBindingUtil.inflate(inflater, fr.ancv.beneficiaire.R.layout.fragment_payment_modif, container, false, null);
      /*
               * Use the fragment as the
               * lifecycle owner so that the
               * binding receives LiveData
               * updates.
               */
      binding.setLifecycleOwner(getViewLifecycleOwner());
      /*
               * Assign the view model to a
               * property in the binding class.
               */
      binding.setViewModel(this.getViewModel());
      // Applies the bound values now, so the returned view already shows view-model data.
      binding.executePendingBindings();
      /*
               * Return the outermost view in
               * the XML Layout file
               */
      return binding.getRoot();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Drops views cached from any earlier view hierarchy of this fragment, so the lookups below
      // reach the new views.
      this.viewCache.clear();
      Context context = this.requireContext();
      int continueButton = R.id.continue_button;
      CircularProgressButton button = (CircularProgressButton)this.findCachedViewById(continueButton);
      MorphingButtonHelper helper = this.morphingButtonUtils = new MorphingButtonHelper(context, button);
      // Sizes are in dp, converted with the system density: at density 2.0, 220 x 50 dp gives 440
      // x 100 px.
      int fromWidth = (int)(220 * Resources.getSystem().getDisplayMetrics().density);
      int fromHeight = (int)(50 * Resources.getSystem().getDisplayMetrics().density);
      // All three color arguments use the same orange resource.
      int firstColor = this.morphingButtonUtils.getColor(fr.ancv.beneficiaire.R.color.orange);
      int secondColor = this.morphingButtonUtils.getColor(fr.ancv.beneficiaire.R.color.orange);
      int thirdColor = this.morphingButtonUtils.getColor(fr.ancv.beneficiaire.R.color.orange);
      helper.morphToButton(fromWidth, fromHeight, firstColor, secondColor, thirdColor,
              this.morphingButtonUtils.getResourceString(fr.ancv.beneficiaire.R.string.recap_payment_button_validate));
      int remainsContainer = R.id.remains_container;
      // Captures the container's layout height before hiding it, so setRemainsVisible can later
      // grow it from 0 back to this value.
      this.remainsHeight = ((ConstraintLayout)this.findCachedViewById(remainsContainer)).getLayoutParams().height;
      ((ConstraintLayout)this.findCachedViewById(remainsContainer)).setVisibility(View.GONE);
      LiveData errorAmount = this.getViewModel().getErrorAmountLive();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      ModifPaymentErrorHandler errorObserver = new ModifPaymentErrorHandler(this);
      // Each observer is tied to the view lifecycle owner, so LiveData stops delivering to it once
      // the view is destroyed; a recreated view registers fresh ones.
      errorAmount.observe(owner, new LiveDataObserverDispatcher(8, errorObserver));
      LiveData status = this.getViewModel().getStatusLive();
      LifecycleOwner statusOwner = this.getViewLifecycleOwner();
      PaymentStatusHandler statusObserver = new PaymentStatusHandler(this);
      status.observe(statusOwner, new ConnectedObserver(6, statusObserver));
      LiveData minimumAmount = this.getViewModel().getMinimumAmountLive();
      LifecycleOwner minimumOwner = this.getViewLifecycleOwner();
      ModifPaymentDescriptionBinder descriptionObserver = new ModifPaymentDescriptionBinder(this);
      minimumAmount.observe(minimumOwner, new ActivityObserver(9, descriptionObserver));
      ((CircularProgressButton)this.findCachedViewById(continueButton)).setOnClickListener(new ScreenClickListener(this, 3));
      ((EditText)this.findCachedViewById(R.id.amount_edittext)).addTextChangedListener(new TextWatcher() {

         // Recomputes the remains after each edit, reading the amount from the view model's
         // amountInput rather than from the Editable passed in.
         @Override
         public final void afterTextChanged(Editable s) {
            int none = ModifPaymentFragment.NONE;
            ModifPaymentFragment.this.updateRemains();
         }

         @Override
         public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public final void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      // Runs once at setup so the container, just set to GONE, matches the initial amount before
      // any edit.
      this.updateRemains();
   }

   /**
    * Shows the remaining amount when the entered amount is smaller than
    * the displayed amount, hides it otherwise.
    */
   public final void updateRemains() {
      // A null input leaves the container as it is. An empty input, an entry that doesn't parse as
      // a float, or a missing display value all reach the final hide. Example: display "50€" and
      // entry "30.5" give a total of 50.0, the remains text "19.50 €" and a shown container; an
      // entry of "60" hides it.
      String amount = this.getViewModel().getAmountInput().get();
      if (amount != null) {
         if (amount.length() > 0) {
            Unit result = null;
            Number amountNew;
            try {
               // toFloatOrNull screens the text first, so parseFloat normally doesn't throw; the
               // catch maps any failure to null as well.
               if (StringsKt.toFloatOrNull(amount) != null) {
                  amountNew = Float.parseFloat(amount);
               } else {
                  amountNew = null;
               }
            } catch (NumberFormatException e) {
               amountNew = null;
            }

            if (amountNew != null) {
               float amountValue = amountNew.floatValue();
               String amountDisplay = this.getViewModel().getAmountDisplayLive().getValue();
               if (amountDisplay != null) {
                  float total = Float.parseFloat(StringsKt.replace(amountDisplay, "€", "", false));
                  if (total > amountValue) {
                     MutableLiveData<String> remains = this.getViewModel().getReferenceSource();
                     String remainsText = String.format(Locale.US, "%.2f €",
                             Arrays.copyOf(new Object[]{Float.valueOf(total - amountValue)}, 1));
                     remains.setValue(remainsText);
                     this.setRemainsVisible(View.VISIBLE);
                  } else {
                     this.setRemainsVisible(View.GONE);
                  }
                  // Marks that a show-or-hide decision was made; it stays null when the entry or
                  // the displayed total is missing, which falls through to the hide below.
                  result = Unit.INSTANCE;
               }
            }

            if (result != null) {
               return;
            }
         }

         this.setRemainsVisible(View.GONE);
      }
   }

   /**
    * Shows the remains container for {@code View.VISIBLE}, hides it for any other value.
    */
   public final void setRemainsVisible(int visible) {
      if (visible == View.VISIBLE) {
         this.findCachedViewById(R.id.separator_1).setVisibility(View.VISIBLE);
         ConstraintLayout layout = (ConstraintLayout)this.findCachedViewById(R.id.remains_container);
         int realHeight = this.remainsHeight;
         // Shows animate from GONE, or from the current height while a hide is still running, so
         // repeated calls don't restart the grow. Hides always animate from remainsHeight down to 0.
         ValueAnimator hide = this.hideAnimator;
         // Listeners are removed before cancel(), because cancel() also fires onAnimationEnd,
         // which would otherwise reach HideOnAnimationEndListener while the container is being
         // shown again.
         if (hide != null && hide.isRunning()) {
            hide.removeAllListeners();
            hide.cancel();
            this.animateRemainsHeight(layout, layout.getHeight(), realHeight, false);
            layout.setVisibility(View.VISIBLE);
         } else if (layout.getVisibility() == View.GONE) {
            this.animateRemainsHeight(layout, 0, realHeight, false);
            layout.setVisibility(View.VISIBLE);
         }
      } else {
         ConstraintLayout layout = (ConstraintLayout)this.findCachedViewById(R.id.remains_container);
         // Each hide call starts a new animator and replaces hideAnimator, even when the container
         // is already GONE.
         this.animateRemainsHeight(layout, this.remainsHeight, 0, true);
         this.findCachedViewById(R.id.separator_1).setVisibility(View.GONE);
      }

   }

   /**
    * Supplies the activity's default CreationExtras used when the view model is first created.
    */
   public static final class ViewModelOwnerProducer extends Lambda implements Function0 {
      public final Fragment fragment;

      public ViewModelOwnerProducer(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final Object invoke() {
         return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      }
   }

   /**
    * Supplies the activity's ViewModelStore, which scopes the view model to the activity.
    */
   public static final class ViewModelStoreProducer extends Lambda implements Function0 {
      public final Fragment fragment;

      public ViewModelStoreProducer(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final Object invoke() {
         return this.fragment.requireActivity().getViewModelStore();
      }
   }

   /**
    * Supplies the activity's default factory used to build the view model.
    */
   public static final class ViewModelFactoryProducer extends Lambda implements Function0 {
      public final Fragment fragment;

      public ViewModelFactoryProducer(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final Object invoke() {
         return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      }
   }

   static {
      NONE = 0;
   }
}
