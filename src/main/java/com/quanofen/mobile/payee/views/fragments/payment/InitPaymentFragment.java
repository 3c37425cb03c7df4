/*
 * Shows the initial payment screen. It sets the action bar title and inflates a data-bound layout
 * tied to a PaymentViewModel taken from the activity's store. Once the view exists, it restarts a
 * LoadingAnimation found in that layout. The view model is resolved lazily through three producer
 * classes, each reading from requireActivity(), so it can only be read while the fragment is
 * attached. Views looked up by id are kept in viewCache, which onDestroyView empties so a
 * recreated view is searched afresh.
 */
package com.quanofen.mobile.payee.views.fragments.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

import app.databinding.AbstractPaymentBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;

import fr.ancv.beneficiaire.R;

public final class InitPaymentFragment extends androidx.fragment.app.Fragment {
   /** Views of the fragment's root, cached by id. */
   public final LinkedHashMap viewCache;
   /**
    * Resolved on the first getValue(). Its store, creation extras and factory all come from the
    * activity, so fragments using these producers on the same activity get the same
    * PaymentViewModel instance.
    */
   public final ViewModelLazy viewModel;

   public InitPaymentFragment() {
      viewCache = new LinkedHashMap();
      // The view model is shared with the hosting activity.
      viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PaymentViewModel.class),
              new InitPaymentFragment.ViewModelStoreProducer(this),
              new InitPaymentFragment.ViewModelOwnerProducer(this),
              new InitPaymentFragment.ViewModelFactoryProducer(this));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The cast requires the host to be a PaymentActivity; a missing action bar is tolerated.
      ActionBar actionBar = ((PaymentActivity)this.requireActivity()).getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle(this.getString(fr.ancv.beneficiaire.R.string.payment_exchange_operation_title));
      }

      /*
               * Inflate the view and
               * obtain an instance of
               * the binding class.
               */
      AbstractPaymentBinding binding = (AbstractPaymentBinding)DataBindingUtil.inflate(inflater, fr.ancv.beneficiaire.R.layout.fragment_payment_init, container, false, null);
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
      binding.setViewModel((PaymentViewModel)this.viewModel.getValue());
      // Applies the bound values now instead of on the next frame, so the returned view already
      // shows view-model data.
      binding.executePendingBindings();
      /*
               * Return the outermost view in
               * the XML Layout file
               */
      return binding.getRoot();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      int loadingPaymentView = R.id.loadingPaymentView;
      // The id is boxed to an Integer key; on a miss the root view is searched, and only a
      // non-null result is cached.
      View loadingView = (View)viewCache.get(loadingPaymentView);
      if (loadingView == null) {
         View root = this.getView();
         if (root != null) {
            loadingView = root.findViewById(loadingPaymentView);
            if (loadingView != null) {
               viewCache.put(loadingPaymentView, loadingView);
            }
         }
      }
      ((LoadingAnimation)loadingView).restart();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops references to the destroyed views so the next onViewCreated searches the new root.
      this.viewCache.clear();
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
}
