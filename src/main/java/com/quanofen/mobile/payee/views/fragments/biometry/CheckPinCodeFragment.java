/*
 * Collects a PIN, submits it through the confirm button and reacts to the verification state. Both
 * view models are taken from the activity's ViewModelStore, so the PIN entered and the
 * verification state are shared with anything else in that activity. onCreateView binds the PIN
 * component and prepares the morphing button, and onViewCreated then observes the state. The
 * Loading instance finishes the activity with RESULT_OK. Empty and NotOk restore the button,
 * navigate to the error screen with a message, clear the PIN and post Idle, and any other state is
 * ignored.
 */
package com.quanofen.mobile.payee.views.fragments.biometry;


import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import app.callbacks.FlowObserverOne;
import app.databinding.PinCodeBinding2;
import androidx.navigation.fragment.NavHostFragment;
import app.payee.coroutines.ApiResult;
import app.talviria.ActionClickListener;
import app.talviria.CheckPinCodeFragmentArgs;
import app.talviria.HiltBaseFragment;
import app.ui.dialog.MorphingButtonHelper;

import com.quanofen.mobile.payee.viewModel.CheckPinCodeViewModel;
import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class CheckPinCodeFragment extends HiltBaseFragment {
   public final NavArgsLazy args$delegate;
   public PinCodeBinding2 binding;
   /**
    * Nothing is created until first access, and access needs the fragment attached because
    * requireActivity throws otherwise; one instance per activity is reused across its fragments.
    */
   public final ViewModelLazy pinViewModelLazy;
   public final ViewModelLazy checkPinViewModelLazy;
   /**
    * Assigned in onCreateView; the state observer needs it and throws an uninitialized-property
    * error if a failure state arrives before the view exists.
    */
   public MorphingButtonHelper morphingButtonUtils;

   public CheckPinCodeFragment() {
      this.args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CheckPinCodeFragmentArgs.class), (new Function0<Bundle>() {
         public final Bundle invoke() {
            Fragment fragment = CheckPinCodeFragment.this;
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
               return arguments;
            } else {
               throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
         }
      }));
      // Both view models are shared with the hosting activity.
      this.pinViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PinCodeViewModel.class),
         new Function0<ViewModelStore>() {
            public final ViewModelStore invoke() {
               ViewModelStore store = CheckPinCodeFragment.this.requireActivity().getViewModelStore();
               Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
               return store;
            }
         },
         new Function0<ViewModelProvider.Factory>() {
            public final ViewModelProvider.Factory invoke() {
               ViewModelProvider.Factory factory = CheckPinCodeFragment.this.requireActivity().getDefaultViewModelProviderFactory();
               Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
               return factory;
            }
         },
         new Function0<CreationExtras>() {
            public final CreationExtras invoke() {
               // Uses the activity's creation extras so the instance is built the same way as if
               // the activity had requested it directly.
               return CheckPinCodeFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
         });
      this.checkPinViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CheckPinCodeViewModel.class),
         new Function0<ViewModelStore>() {
            public final ViewModelStore invoke() {
               ViewModelStore store = CheckPinCodeFragment.this.requireActivity().getViewModelStore();
               Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
               return store;
            }
         },
         new Function0<ViewModelProvider.Factory>() {
            public final ViewModelProvider.Factory invoke() {
               ViewModelProvider.Factory factory = CheckPinCodeFragment.this.requireActivity().getDefaultViewModelProviderFactory();
               Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
               return factory;
            }
         },
         new Function0<CreationExtras>() {
            public final CreationExtras invoke() {
               return CheckPinCodeFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
         });
   }

   public static final int $stable = 0;
   public static final int DEFAULT_INT = 0;

   /**
    * Lazily fetches the activity-scoped PIN model, so repeated calls return the same instance.
    */
   public final PinCodeViewModel getPinCodeViewModel() {
      return (PinCodeViewModel)this.pinViewModelLazy.getValue();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      PinCodeBinding2 currentBinding = (PinCodeBinding2)DataBindingUtil.inflate(inflater, fr.ancv.beneficiaire.R.layout.fragment_check_pin_code, container, false, null);
      this.binding = currentBinding;
      Intrinsics.checkNotNull(currentBinding);
      // Digits typed in the component go into the shared PIN model, which is why a failure later
      // calls clearSelection on that same model.
      currentBinding.pinCodeComponent.setPinCodeViewModel(this.getPinCodeViewModel());
      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      // Confirm clicks are handled by ActionClickListener, given this fragment.
      currentBinding.confirmButton.setOnClickListener(new ActionClickListener(0, this));
      FragmentActivity activity = this.requireActivity();
      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      CircularProgressButton button = currentBinding.confirmButton;
      Intrinsics.checkNotNullExpressionValue(button, "binding.continueButton");
      // The helper wraps the confirm button, and morphing it to the orange style with the continue
      // label sets its starting look; the same call restores it after a failure.
      this.morphingButtonUtils = new MorphingButtonHelper(activity, button);
      this.morphingButtonUtils.morphToOrangeButton(fr.ancv.beneficiaire.R.string.biometry_confirm_pincode_continue_action);
      ViewDataBinding rootBinding = this.binding;
      Intrinsics.checkNotNull(rootBinding);
      View root = rootBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Observing with the view lifecycle owner stops updates when the view is destroyed and
      // avoids stacking observers when the view is recreated.
      LiveData stateLiveData = ((CheckPinCodeViewModel)this.checkPinViewModelLazy.getValue()).state;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // Closes the activity on success, otherwise opens the error screen with a message.
      stateLiveData.observe(owner, new FlowObserverOne(3, (new Function1<ApiResult, Unit>() {
         public final Unit invoke(ApiResult state) {
            String message;
            // Loading and Empty are singletons, so equality identifies them, while NotOk carries
            // data and is matched by type.
            if (Intrinsics.areEqual(state, ApiResult.Loading.INSTANCE)) {
               CheckPinCodeFragment fragment = CheckPinCodeFragment.this;
               // The caller of the activity receives RESULT_OK before the activity closes.
               fragment.requireActivity().setResult(Activity.RESULT_OK);
               fragment.requireActivity().finish();
            } else {
               CheckPinCodeFragment fragment = CheckPinCodeFragment.this;
               // Empty gives a generic wrong-PIN message with no code.
               if (Intrinsics.areEqual(state, ApiResult.Empty.INSTANCE)) {
                  MorphingButtonHelper helper = fragment.morphingButtonUtils;
                  if (helper != null) {
                     helper.morphToOrangeButton(fr.ancv.beneficiaire.R.string.biometry_confirm_pincode_continue_action);
                     message = fragment.getString(fr.ancv.beneficiaire.R.string.finish_payment_description_error_pin);
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                     throw null;
                  }
               } else if (state instanceof ApiResult.NotOk) {
                  MorphingButtonHelper helper = fragment.morphingButtonUtils;
                  if (helper != null) {
                     helper.morphToOrangeButton(fr.ancv.beneficiaire.R.string.biometry_confirm_pincode_continue_action);
                     message = fragment.getString(
                        fr.ancv.beneficiaire.R.string.biometry_payment_validation_error_with_code,
                        new Object[]{((ApiResult.NotOk)state).errorCode}
                     );
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                     throw null;
                  }
               } else {
                  // Idle and any other state leave the screen untouched, which is also why the
                  // Idle posted after a failure triggers nothing.
                  return Unit.INSTANCE;
               }

               HashMap<String, Object> arguments = new HashMap<>();
               // The error screen requires a non-null message, so a null is rejected before
               // navigating.
               if (message == null) {
                  throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
               }
               arguments.put("message", message);
               NavController controller = NavHostFragment.findNavController(fragment);
               Bundle bundle = new Bundle();
               if (arguments.containsKey("message")) {
                  // The message travels in the bundle under the key "message", the key the error
                  // screen reads its argument from.
                  bundle.putString("message", (String)arguments.get("message"));
               }
               controller.navigate(fr.ancv.beneficiaire.R.id.action_checkPinCodeFragment_to_checkPinCodeErrorFragment, bundle, null);
               // Clearing the shared PIN makes the user enter it again on returning from the error
               // screen.
               fragment.getPinCodeViewModel().clearSelection();
               ((CheckPinCodeViewModel)fragment.checkPinViewModelLazy.getValue()).mutableState.postValue(ApiResult.Idle.INSTANCE);
            }

            return Unit.INSTANCE;
         }
      })));
   }
}
