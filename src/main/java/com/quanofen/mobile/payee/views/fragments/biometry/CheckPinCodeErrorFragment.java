/*
 * Shows a failure message on its own screen with a retry button. The message comes from the
 * navigation arguments, and the loading animation is frozen on its end frame. The view is built in
 * onCreateView, which stores the binding. onViewCreated, which runs later, relies on that binding
 * to wire the retry button.
 */
package com.quanofen.mobile.payee.views.fragments.biometry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import app.databinding.LoadingButtonBinding;
import app.talviria.CheckPinCodeErrorFragmentArgs;
import app.talviria.DismissClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CheckPinCodeErrorFragment extends Fragment {
   public LoadingButtonBinding binding;
   /**
    * Resolves the typed arguments on its first getValue call only, so a missing argument bundle
    * surfaces when the message is first read in onCreateView, not at construction.
    */
   public final NavArgsLazy args$delegate;

   public CheckPinCodeErrorFragment() {
      // Navigation arguments are read lazily from the fragment's argument bundle.
      this.args$delegate = new NavArgsLazy(
         Reflection.getOrCreateKotlinClass(CheckPinCodeErrorFragmentArgs.class), (new Function0<Bundle>() {
            public final Bundle invoke() {
               Fragment fragment = CheckPinCodeErrorFragment.this;
               Bundle arguments = fragment.getArguments();
               if (arguments != null) {
                  return arguments;
               } else {
                  // Without a bundle there is no message to show, so failing here is preferable to
                  // displaying an empty screen.
                  throw new IllegalStateException("Fragment " + fragment + " has null arguments");
               }
            }
         }));
   }

   public static final int $stable = 0;
   public static final int DEFAULT_INT = 0;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Passing false leaves attaching the root to the fragment manager; the binding is kept in a
      // field so onViewCreated can reach the retry button.
      LoadingButtonBinding currentBinding = (LoadingButtonBinding)DataBindingUtil.inflate(inflater, fr.ancv.beneficiaire.R.layout.fragment_check_pin_code_error, container, false, null);
      this.binding = currentBinding;
      Intrinsics.checkNotNull(currentBinding);
      currentBinding.messageView.setText(((CheckPinCodeErrorFragmentArgs)this.args$delegate.getValue()).getMessage());
      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      // Jumping straight to the end frame shows the animation's final state without playing it.
      currentBinding.loadingAnimation.playEndFrame();
      ViewDataBinding rootBinding = this.binding;
      Intrinsics.checkNotNull(rootBinding);
      View root = rootBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      LoadingButtonBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      // Click handling for retry is delegated to DismissClickListener, which is given this
      // fragment.
      currentBinding.retryButton.setOnClickListener(new DismissClickListener(0, this));
   }
}
