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

import app.databinding.PasswordFieldBinding;

import app.ui.dialog.MorphingButtonHelper;

import app.callbacks.ConnectedObserver;
import app.callbacks.EnrollmentObserver;
import app.callbacks.LiveDataObserverDispatcher;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import dagger.hilt.android.AndroidEntryPoint;

import fragmentutil.FragmentExtensions;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.password.PasswordEmailErrorAction;
import app.password.PasswordEmailHintAction;
import app.password.PasswordEmailProgressAction;

import viewmodelutil.ViewModelLazies;

import java.util.LinkedHashMap;

/**
 * A simple {@link Fragment} subclass.
 */
@AndroidEntryPoint
public final class PasswordEmailFragment extends Hilt_PasswordEmailFragment
{
   
   public static final int DEFAULT_VALUE = 0;

   /**
    * Resolved lazily. The store comes from activityViewModelStore, so every password fragment
    * built with these suppliers gets the same PasswordViewModel and sees the state the others set.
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

   
   public PasswordEmailFragment() {
      viewCache = new LinkedHashMap<>();
      // Only the delegate is built here. Nothing is looked up until the first getValue, so the
      // constructor can run before the fragment is attached.
      viewModelDelegate = ViewModelLazies.createViewModelLazy(this, Reflection.a(PasswordViewModel.class), new PasswordEmailFragment.ViewModelStoreSupplier(this), new PasswordEmailFragment.ViewModelOwnerSupplier(this), new PasswordEmailFragment.ViewModelFactorySupplier(this));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState)
   {
      Intrinsics.checkNotNullParameter(inflater, "inflater");

      // inflate the layout with this fragment
      PasswordFieldBinding passwordFieldBinding = (PasswordFieldBinding) DataBindingUtil.inflate(inflater,
            fr.ancv.beneficiaire.R.layout.fragment_password_email, container, false, null);
      // give the fragment life cycle to the binding
      passwordFieldBinding.setLifecycleOwner(this);
      // give the PasswordViewModel to the binding
      passwordFieldBinding.setViewModel(getViewModel());
      // refresh the bindings
      passwordFieldBinding.c();
      // return the fragment root view
      View d = passwordFieldBinding.d;
      Intrinsics.checkNotNullExpressionValue(d, "binding.root");
      return d;
   }

   /**
    * findCachedView finds nothing before the root view exists, so the button helper is built here,
    * after onCreateView has returned the root.
    */
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState)
   {
      Intrinsics.checkNotNullParameter(view, "view");
      FragmentActivity activity = this.x0();

      // create the MorphingButtonHelper with the progressEmailPasswordButton view
      CircularProgressButton button = (CircularProgressButton) findCachedView(R.id.progressEmailPasswordButton);
      Intrinsics.checkNotNullExpressionValue(button , "progressEmailPasswordButton");

      // Assigned only here, so progressButtonBinder stays null until the view is created.
      progressButtonBinder = new MorphingButtonHelper(activity, button );
   }

   /**
    * The view model is shared, and LiveData hands each new observer its latest value, so a value
    * set on an earlier screen can reach these actions at once.
    */
   @Override
   public final void a0(Bundle savedInstanceState)
   {
      X = true;
      // observe ViewModel live Datas (network error, loading, state, ...)

      getViewModel().networkErrorState.observe(T(),
            new EnrollmentObserver(7, new PasswordEmailErrorAction(this)));

      getViewModel().loadingState.observe(T(),
            new LiveDataObserverDispatcher(7, new PasswordEmailProgressAction(this)));

      getViewModel().password.observe(T(),
            new ConnectedObserver(5, new PasswordEmailHintAction(this)));
   }

   /**
    * Returns null when there is no root or the id is absent from it. Misses are not cached, so a
    * later call searches again; hits are kept for reuse.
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
    * super(0) declares a function of no arguments. The lazy delegate calls invoke only on first
    * access.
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
