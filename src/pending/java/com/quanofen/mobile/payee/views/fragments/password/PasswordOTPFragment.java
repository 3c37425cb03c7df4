package com.quanofen.mobile.payee.views.fragments.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.v0_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.n0_2;

import app.databinding.PasswordFieldsBinding;

import app.ui.dialog.MorphingButtonHelper;

import callbacks.ErrorStateObserver;
import callbacks.FieldValueObserver;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import dagger.hilt.android.AndroidEntryPoint;

import fragmentutil.FragmentExtensions;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.password.PasswordOtpErrorAction;
import app.password.PasswordOtpHintAction;
import app.password.PasswordOtpProgressAction;

import app.barcode.ScreenObserver;

import viewmodelutil.ViewModelLazies;

import java.util.LinkedHashMap;

/**
 * A simple {@link Fragment} subclass.
 */
@AndroidEntryPoint
public final class PasswordOTPFragment extends Hilt_PasswordOTPFragment
{
   
   public static final int DEFAULT_VALUE = 0;

   /**
    * Same shared PasswordViewModel as the email and finish fragments, resolved through
    * activityViewModelStore on first use.
    */
   public final n0_2 viewModelDelegate;

   /**
    * Used to manage the binding between the button view and his modifications
    */
   public MorphingButtonHelper progressButtonBinder;

   /**
    * Views already looked up, by id
    */
   public final LinkedHashMap viewCache;


    /**
     * The delegate is built here but resolves nothing until getValue, so no attached fragment is
     * needed yet.
     */
    public PasswordOTPFragment() {
        viewCache = new LinkedHashMap<>();
        viewModelDelegate = ViewModelLazies.createViewModelLazy(this,
                Reflection.a(PasswordViewModel.class),
                new PasswordOTPFragment.ViewModelStoreSupplier(this),
                new PasswordOTPFragment.ViewModelOwnerSupplier(this),
                new PasswordOTPFragment.ViewModelFactorySupplier(this));
    }

    @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState)
   {
       Intrinsics.checkNotNullParameter(inflater, "inflater");

      // inflate the layout with this fragment
      PasswordFieldsBinding passwordFieldsBinding = (PasswordFieldsBinding) DataBindingUtil.inflate(inflater,
            fr.ancv.beneficiaire.R.layout.fragment_password_otp, container, false, null);
      // give the fragment life cycle to the binding
      passwordFieldsBinding.setLifecycleOwner(this);
      // give the PasswordViewModel to the binding
      passwordFieldsBinding.setViewModel(getViewModel());
      // refresh the bindings
      passwordFieldsBinding.c();
      // return the fragment root view
      View d = passwordFieldsBinding.d;
      Intrinsics.checkNotNullExpressionValue(d, "binding.root");
      return d;
   }

   /**
    * The helper is built here because findCachedView finds nothing until the root view exists.
    * progressButtonBinder stays null before then.
    */
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState)
   {
      Intrinsics.checkNotNullParameter(view, "view");
      FragmentActivity activity = this.x0();

      // create the MorphingButtonHelper with the progressOTPPasswordButton view
      CircularProgressButton button = (CircularProgressButton) findCachedView(R.id.progressOTPPasswordButton);
      Intrinsics.checkNotNullExpressionValue(button , "progressOTPPasswordButton");

      progressButtonBinder = new MorphingButtonHelper(activity, button );
   }

   /**
    * LiveData gives each new observer its latest value, so an error or loading state left in the
    * shared view model can reach this screen as soon as it observes.
    */
   @Override
   public final void a0(Bundle savedInstanceState)
   {
      X = true;
       // PasswordFinishFragment checks this same dataErrorState for TooManyBadOtpAttempts, so an
       // error set while this screen is active decides the finish title.
       this.getViewModel().dataErrorState.observe(this.T(),
              new ErrorStateObserver(6, new PasswordOtpErrorAction(this)));

       this.getViewModel().loadingState.observe(this.T(),
              new ScreenObserver(8, new PasswordOtpProgressAction(this)));

       this.getViewModel().otp.observe(this.T(),
              new FieldValueObserver(7, new PasswordOtpHintAction(this)));
   }

   /**
    * Null when there is no root or no view with that id. Misses are not cached, so a later call
    * searches again.
    */
   public final View findCachedView(int id) {
      LinkedHashMap viewCache = this.viewCache;
      View view = (View) viewCache.get(id);
      if (view == null) {
         View root = Z;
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
      return (PasswordViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * super(0) marks a function of no arguments. invoke runs only when the delegate is first read.
    */
   public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
      public final Fragment fragment;

      @Override
      public final Object invoke() {
         return FragmentExtensions.activityViewModelStore(fragment, "requireActivity().viewModelStore");
      }

      public ViewModelStoreSupplier(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }
   }

   public static final class ViewModelOwnerSupplier extends Lambda implements Function0 {
      public final Fragment fragment;

      public ViewModelOwnerSupplier(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final Object invoke() {
         return fragment.x0().g();
      }
   }

   public static final class ViewModelFactorySupplier extends Lambda implements Function0 {
      public final Fragment fragment;

      @Override
      public final Object invoke() {
         return v0_2.e(fragment, "requireActivity().defaultViewModelProviderFactory");
      }

      public ViewModelFactorySupplier(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }
   }

}
