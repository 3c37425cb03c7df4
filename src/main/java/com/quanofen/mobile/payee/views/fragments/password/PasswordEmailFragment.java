/*
 * Shows the email step of the password flow by inflating fragment_password_email with data binding
 * and reacting to a PasswordViewModel obtained through the hosting activity. onCreateView empties
 * the view cache, inflates the layout and binds the view model. onViewCreated wraps
 * progressEmailPasswordButton in a MorphingButtonHelper, and onActivityCreated then attaches
 * observers for the network error, loading and password values. Each observer hands updates to an
 * action object built with this fragment. The view model is created lazily by suppliers that read
 * the activity's store, factory and creation extras, so other fragments doing the same in that
 * activity get the same instance.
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

import app.databinding.PasswordFieldBinding;

import app.ui.dialog.MorphingButtonHelper;

import app.callbacks.ConnectedObserver;
import app.callbacks.EnrollmentObserver;
import app.callbacks.LiveDataObserverDispatcher;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import dagger.hilt.android.AndroidEntryPoint;


import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.password.PasswordEmailErrorAction;
import app.password.PasswordEmailHintAction;
import app.password.PasswordEmailProgressAction;


import java.util.LinkedHashMap;

/**
 * A simple {@link Fragment} subclass.
 */
@AndroidEntryPoint
public final class PasswordEmailFragment extends Hilt_PasswordEmailFragment
{
   
   public static final int DEFAULT_VALUE = 0;

   /**
    * Builds the PasswordViewModel only on the first getValue call and returns that same instance
    * afterwards; because the suppliers call requireActivity, the first read must happen while the
    * fragment is attached.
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

   
   public PasswordEmailFragment() {
      viewCache = new LinkedHashMap<>();
      // The suppliers are passed in store, factory, extras order to match ViewModelLazy's
      // parameters; each keeps this fragment and reaches the activity only when invoked, since
      // none is attached during construction.
      viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PasswordViewModel.class), new PasswordEmailFragment.ViewModelStoreSupplier(this), new PasswordEmailFragment.ViewModelFactorySupplier(this), new PasswordEmailFragment.ViewModelOwnerSupplier(this));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState)
   {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Emptying the cache before inflating means findCachedView searches the new layout instead
      // of returning views from an earlier view of this fragment.
      viewCache.clear();

      // inflate the layout with this fragment
      PasswordFieldBinding passwordFieldBinding = (PasswordFieldBinding) DataBindingUtil.inflate(inflater,
            fr.ancv.beneficiaire.R.layout.fragment_password_email, container, false, null);
      // give the fragment view's life cycle to the binding
      passwordFieldBinding.setLifecycleOwner(getViewLifecycleOwner());
      // give the PasswordViewModel to the binding
      passwordFieldBinding.setViewModel(getViewModel());
      // refresh the bindings
      passwordFieldBinding.executePendingBindings();
      // return the fragment root view
      View root = passwordFieldBinding.getRoot();
      // The Kotlin null checks throw at once instead of handing a null root to the framework.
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

      // create the MorphingButtonHelper with the progressEmailPasswordButton view
      CircularProgressButton button = (CircularProgressButton) findCachedView(R.id.progressEmailPasswordButton);
      // findCachedView returns null when the id is absent from the layout, so this check fails
      // here rather than later inside the helper.
      Intrinsics.checkNotNullExpressionValue(button , "progressEmailPasswordButton");

      progressButtonBinder = new MorphingButtonHelper(activity, button );
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState)
   {
      // This runs after onViewCreated, so progressButtonBinder is already set when the observers
      // are attached; using the view lifecycle owner removes them when the view is destroyed.
      super.onActivityCreated(savedInstanceState);
      // observe ViewModel live Datas (network error, loading, state, ...)

      getViewModel().networkErrorState.observe(getViewLifecycleOwner(),
            new EnrollmentObserver(7, new PasswordEmailErrorAction(this)));

      getViewModel().loadingState.observe(getViewLifecycleOwner(),
            new LiveDataObserverDispatcher(7, new PasswordEmailProgressAction(this)));

      getViewModel().password.observe(getViewLifecycleOwner(),
            new ConnectedObserver(5, new PasswordEmailHintAction(this)));
   }

   /**
    * Returns the cached view for id, otherwise searches getView() and caches a hit. For example,
    * the first call with progressEmailPasswordButton runs findViewById and stores the button, and
    * a second call returns it without searching. A null root or an unknown id gives null and
    * caches nothing, so the next call searches again.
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
    * Supplies the activity's ViewModelStore, so the view model lives with the activity and not
    * with this fragment; super(0) gives the lambda an arity of zero.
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
    * Supplies the activity's default creation extras, the last input ViewModelLazy uses when it
    * builds the view model.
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
    * Supplies the activity's default factory, so the view model is created as the activity would
    * create it.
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
