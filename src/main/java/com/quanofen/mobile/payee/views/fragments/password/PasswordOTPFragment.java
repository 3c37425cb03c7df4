/*
 * Shows the one-time-code step of the password flow, bound to the PasswordViewModel obtained
 * through the hosting activity. onCreateView inflates fragment_password_otp and binds the view
 * model. onViewCreated empties the view cache and wraps progressOTPPasswordButton in a
 * MorphingButtonHelper. onActivityCreated then attaches observers for the data error, loading and
 * OTP values, each passing updates to an action object built with this fragment. The view model
 * comes from ViewModelLazy, whose suppliers read the activity's store, factory and creation extras
 * on first use, so fragments doing the same in that activity share one instance.
 */
package com.quanofen.mobile.payee.views.fragments.password;

import androidx.lifecycle.ViewModelLazy;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.PasswordFieldsBinding;

import app.ui.dialog.MorphingButtonHelper;

import app.callbacks.ActivityObserver;
import app.callbacks.ConnectedObserver;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import dagger.hilt.android.AndroidEntryPoint;


import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.password.PasswordOtpErrorAction;
import app.password.PasswordOtpHintAction;
import app.password.PasswordOtpProgressAction;

import app.barcode.ScreenObserver;


import java.util.LinkedHashMap;

/**
 * A simple {@link Fragment} subclass.
 */
@AndroidEntryPoint
public final class PasswordOTPFragment extends Hilt_PasswordOTPFragment
{
   
   public static final int DEFAULT_VALUE = 0;

   /**
    * Builds the PasswordViewModel on the first getValue call and returns that instance afterwards;
    * the suppliers call requireActivity, so the first read needs an attached fragment.
    */
   public final ViewModelLazy viewModelDelegate;

   /**
    * Used to manage the binding between the button view and his modifications
    */
   public MorphingButtonHelper progressButtonBinder;

   /**
    * Views already looked up, by id
    */
   public final LinkedHashMap viewCache;


    public PasswordOTPFragment() {
        viewCache = new LinkedHashMap<>();
        // Suppliers follow ViewModelLazy's store, factory, extras parameter order and keep this
        // fragment, so the activity is reached only when the view model is first read.
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PasswordViewModel.class),
                new PasswordOTPFragment.ViewModelStoreSupplier(this),
                new PasswordOTPFragment.ViewModelFactorySupplier(this),
                new PasswordOTPFragment.ViewModelOwnerSupplier(this));
    }

    @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState)
   {
       Intrinsics.checkNotNullParameter(inflater, "inflater");

      // inflate the layout with this fragment
      PasswordFieldsBinding passwordFieldsBinding = (PasswordFieldsBinding) DataBindingUtil.inflate(inflater,
            fr.ancv.beneficiaire.R.layout.fragment_password_otp, container, false, null);
      // give the fragment view's life cycle to the binding
      passwordFieldsBinding.setLifecycleOwner(getViewLifecycleOwner());
      // give the PasswordViewModel to the binding
      passwordFieldsBinding.setViewModel(getViewModel());
      // refresh the bindings
      passwordFieldsBinding.executePendingBindings();
      // return the fragment root view
      View root = passwordFieldsBinding.getRoot();
      // The Kotlin null checks throw at once instead of returning a null root to the framework.
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState)
   {
      Intrinsics.checkNotNullParameter(view, "view");
      // Throws if the fragment is not attached; the activity is the context MorphingButtonHelper
      // receives.
      FragmentActivity activity = this.requireActivity();

      // Emptying the cache before the button lookup makes findCachedView search this new view
      // instead of returning a view cached from an earlier one.
      viewCache.clear();
      // create the MorphingButtonHelper with the progressOTPPasswordButton view
      CircularProgressButton button = (CircularProgressButton) findCachedView(R.id.progressOTPPasswordButton);
      // A missing id makes findCachedView return null, and this check fails here instead of inside
      // the helper.
      Intrinsics.checkNotNullExpressionValue(button , "progressOTPPasswordButton");

      progressButtonBinder = new MorphingButtonHelper(activity, button );
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState)
   {
      // This runs after onViewCreated, so progressButtonBinder is already set. Each observer uses
      // the view lifecycle owner and is removed when the view is destroyed. This step watches
      // dataErrorState and getOtp(), where the email step watches networkErrorState and password.
      super.onActivityCreated(savedInstanceState);
       this.getViewModel().dataErrorState.observe(this.getViewLifecycleOwner(),
              new ConnectedObserver(6, new PasswordOtpErrorAction(this)));

       this.getViewModel().loadingState.observe(this.getViewLifecycleOwner(),
              new ScreenObserver(8, new PasswordOtpProgressAction(this)));

       this.getViewModel().getOtp().observe(this.getViewLifecycleOwner(),
              new ActivityObserver(7, new PasswordOtpHintAction(this)));
   }

   /**
    * Returns the cached view, otherwise searches getView() and caches a hit. For example, the
    * first lookup of progressOTPPasswordButton runs findViewById and stores it, and a repeat
    * lookup returns it directly. A null root or unknown id gives null and caches nothing.
    */
   public final View findCachedView(int id) {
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

   public final PasswordViewModel getViewModel() {
      // ViewModelLazy is used raw here, so its value is cast back to PasswordViewModel.
      return (PasswordViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * Supplies the activity's ViewModelStore, scoping the view model to the activity; super(0)
    * marks a zero-argument lambda.
    */
   public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
      public final Fragment fragment;

      @Override
      public final Object invoke() {
         return fragment.requireActivity().getViewModelStore();
      }

      public ViewModelStoreSupplier(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }
   }

   /**
    * Supplies the activity's default creation extras used when the view model is built.
    */
   public static final class ViewModelOwnerSupplier extends Lambda implements Function0 {
      public final Fragment fragment;

      public ViewModelOwnerSupplier(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final Object invoke() {
         return fragment.requireActivity().getDefaultViewModelCreationExtras();
      }
   }

   /**
    * Supplies the activity's default view model factory.
    */
   public static final class ViewModelFactorySupplier extends Lambda implements Function0 {
      public final Fragment fragment;

      @Override
      public final Object invoke() {
         return fragment.requireActivity().getDefaultViewModelProviderFactory();
      }

      public ViewModelFactorySupplier(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }
   }

}
