/*
 * Shows the recap of the selected payment transaction: its HTML is rendered in a web view, and a
 * pin code form is bound through data binding to two view models scoped to the host activity.
 * onCreateView builds the binding. onViewCreated registers LiveData observers that reload the web
 * view and retitle the page. onResume may start a biometric authentication coroutine for the
 * selected transaction. The binding field is written in onCreateView and read by both observers,
 * so they rely on the view having been created first; the nested suppliers give the two
 * ViewModelLazy delegates the host activity's store, factory and creation extras.
 */
package com.quanofen.mobile.payee.views.fragments.payment;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Unit;

import app.payee.coroutines.PaymentBiometricAuthCoroutineKt;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;

import app.databinding.PinCodeBinding;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.List;

import timber.log.Timber;

import app.payee.backend.BiometricKeyState;
import app.payee.backend.TaResult;

import app.callbacks.FlowObserverOne;
import app.callbacks.ModuleObserver;

import app.payee.security.SecurePreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import kotlin.text.Charsets;
import kotlin.coroutines.Continuation;

import app.timer.SnackbarHelper;


public final class RecapPaymentFragment extends Hilt_RecapPaymentFragment {
    public static final int defaultFlag = 0;
    public PinCodeBinding binding;
    /**
     * Resolved lazily on the first getValue and taken from the host activity's store, so the same
     * PaymentViewModel instance is shared with the activity. The first read must happen while the
     * fragment is attached, because every supplier calls requireActivity.
     */
    public final ViewModelLazy paymentViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PaymentViewModel.class),
            new ViewModelStoreSupplier(this),
            new ViewModelFactorySupplier(this),
            new ActivityCreationExtrasSupplier(this));
    /**
     * Resolved the same activity-scoped way as the payment delegate, but for PinCodeViewModel. It
     * is read only once, when onCreateView hands it to the binding.
     */
    public final ViewModelLazy pinCodeViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PinCodeViewModel.class),
            new PinCodeViewModelStoreSupplier(this),
            new PinCodeViewModelFactorySupplier(this),
            new PinCodeActivityCreationExtrasSupplier(this));
    private final LinkedHashMap viewCache = new LinkedHashMap();

    public final PaymentViewModel getPaymentViewModel() {
        return (PaymentViewModel) paymentViewModelDelegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The cast requires the host to be an AppCompatActivity; the title is set only when that
        // activity has an action bar.
        AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
        ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.recap_payment_title));
        }
        // Inflated with attachToRoot false because the fragment manager adds the returned root
        // itself. The generated binding is cast to PinCodeBinding, so the layout's binding class
        // must be that type.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_recap, container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inf…          false\n        )");
        this.binding = (PinCodeBinding) inflate;
        // Uses the view lifecycle rather than the fragment's, so LiveData-backed binding
        // expressions stop updating once the view is destroyed, even if the fragment instance
        // lives on.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        PinCodeBinding pinCodeBinding2 = this.binding;
        // Every read of binding repeats this check. It throws UninitializedPropertyAccessException
        // rather than a NullPointerException when the field was never set.
        if (pinCodeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pinCodeBinding2.setViewModel(getPaymentViewModel());
        PinCodeBinding pinCodeBinding3 = this.binding;
        if (pinCodeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pinCodeBinding3.setPinCodeViewModel((PinCodeViewModel) pinCodeViewModelDelegate.getValue());

        PinCodeBinding pinCodeBinding4 = this.binding;
        if (pinCodeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Applies the bound view model values at once instead of on the next frame, so the
        // returned view is already filled in.
        pinCodeBinding4.executePendingBindings();
        PinCodeBinding pinCodeBinding5 = this.binding;
        if (pinCodeBinding5 != null) {
            return pinCodeBinding5.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The invalidated-key branch only informs the user and never starts biometric
        // authentication. The snackbar is skipped when the fragment is no longer attached to an
        // activity.
        if (getPaymentViewModel().getRegistrationState() == BiometricKeyState.KEY_INVALIDATED) {
            // The biometric key was invalidated: show the invalidation message
            FragmentActivity activity = getActivity();
            if (activity != null) {
                SnackbarHelper.showSnackbar(activity, getString(R.string.biometry_payment_invalidate_popup_message),
                        requireView());
            }
        } else {
            PaymentViewModel paymentViewModel = getPaymentViewModel();
            SecurePreferences securePreferences = paymentViewModel.getSecureSharedPreferences();
            // Both flags are read from the same private preference file. For example, available
            // true, enabled false and state ALREADY_REGISTERED give true; if enabled is true, or
            // the state is anything else, the result is false and nothing is launched.
            boolean sync = securePreferences.context.getSharedPreferences("shared_pref_ancv", Context.MODE_PRIVATE)
                    .getBoolean("shared_pref_biometric_payment_available", false)
                    && !securePreferences.context.getSharedPreferences("shared_pref_ancv", Context.MODE_PRIVATE)
                    .getBoolean("shared_pref_biometric_payment_enabled", false)
                    && paymentViewModel.getRegistrationState() == BiometricKeyState.ALREADY_REGISTERED;
            if (sync) {
                // Stays false when no transaction is selected or it has no factor list, so a
                // missing transaction quietly skips biometrics. With factors ["pin",
                // "fingerprint"] it becomes true; with ["pin"] it stays false.
                boolean hasFingerPrint = false;
                TaResult taResult = getPaymentViewModel().getSelectedTransaction().getValue();
                if (taResult != null) {
                    List<String> authFactors = taResult.authenticationFactors;
                    if (authFactors != null) {
                        hasFingerPrint = authFactors.contains("fingerprint");
                    }
                }
                if (hasFingerPrint) {
                    PaymentViewModel viewModel = getPaymentViewModel();
                    FragmentActivity activity = requireActivity();
                    TaResult transaction = getPaymentViewModel().getSelectedTransaction().getValue();
                    String transactionId = transaction != null ? transaction.transactionId : null;
                    // Launched in the view model's scope, so the coroutine is tied to the
                    // activity-scoped view model rather than to this fragment's view. onResume
                    // runs on every return to the foreground, so the launch repeats each time the
                    // conditions still hold. The transaction id is passed as null if the selected
                    // value is null on this second read.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> PaymentBiometricAuthCoroutineKt.paymentBiometricAuthCoroutine(viewModel, activity, transactionId, (Continuation) continuation));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LiveData<TaResult> selectedTransaction = getPaymentViewModel().getSelectedTransaction();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        /* Callback: load the transaction's HTML into the web view */
        final class TransactionCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // Runs for each new selected transaction; a null value leaves the web view showing
                // whatever it had before.
                TaResult taResult = (TaResult) o;
                if (taResult != null) {
                    RecapPaymentFragment fragment = RecapPaymentFragment.this;
                    Timber.d("setTransaction html %s", taResult.context);
                    String html = taResult.context;
                    byte[] bytes;
                    // A null HTML context becomes an empty byte array, which encodes to an empty
                    // string and loads a blank page.
                    if (html != null) {
                        bytes = html.getBytes(Charsets.UTF_8);
                    } else {
                        bytes = new byte[0];
                    }
                    // Passing the page to loadData as base64 means characters such as '#' or '%'
                    // in the HTML need no URL escaping. The declared charset has to match the
                    // UTF-8 used to produce the bytes.
                    String encoded = Base64.encodeToString(bytes, Base64.NO_PADDING);
                    PinCodeBinding pinCodeBinding = fragment.binding;
                    if (pinCodeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pinCodeBinding.webViewPrint.loadData(encoded, "text/html; charset=UTF-8", "base64");
                }
                return Unit.INSTANCE;
            }

            public TransactionCallback() {
                super(1);
            }
        }
        selectedTransaction.observe(viewLifecycleOwner,
                new ModuleObserver(7, new TransactionCallback()));
        LiveData<Boolean> linkedFlagLive = getPaymentViewModel().getLinkedFlagLive();
        viewLifecycleOwner = getViewLifecycleOwner();

        /* Callback: update the title of the pin code page and the confirm button */
        final class LinkedFlagCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // The emitted value is never read: any emission, whatever it holds, switches the
                // title to the exchange pin code title and relabels the submit button.
                RecapPaymentFragment fragment = RecapPaymentFragment.this;
                // Requires the host to be a PaymentActivity; any other host makes this cast throw
                // ClassCastException.
                ActionBar supportActionBar = ((PaymentActivity) fragment.requireActivity()).getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setTitle(fragment.getString(R.string.payment_exchange_pincode_title));
                }
                PinCodeBinding pinCodeBinding = fragment.binding;
                if (pinCodeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String confirmText = fragment.getString(R.string.payment_exchange_confirm);
                pinCodeBinding.submitButton.setText(confirmText);
                return Unit.INSTANCE;
            }

            public LinkedFlagCallback() {
                super(1);
            }
        }
        linkedFlagLive.observe(viewLifecycleOwner, new FlowObserverOne(7, new LinkedFlagCallback()));
    }

    /**
     * Returns the host activity's ViewModelStore, which is what makes the payment view model
     * activity-scoped. It is invoked only when the delegate is first read.
     */
    public static final class ViewModelStoreSupplier extends Lambda
            implements Function0 {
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
     * Returns the activity's default factory rather than the fragment's, to match the
     * activity-level store.
     */
    public static final class ViewModelFactorySupplier extends Lambda
            implements Function0 {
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

    /**
     * Returns the activity's default creation extras, not the fragment's, again matching the
     * activity-level store.
     */
    public static final class ActivityCreationExtrasSupplier extends Lambda
            implements Function0 {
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

    /**
     * Same activity store lookup as ViewModelStoreSupplier, used here for the pin code view model
     * delegate.
     */
    public static final class PinCodeViewModelStoreSupplier extends Lambda
            implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }

        public PinCodeViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Activity default factory for the pin code view model delegate.
     */
    public static final class PinCodeViewModelFactorySupplier extends Lambda
            implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public PinCodeViewModelFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Activity creation extras for the pin code view model delegate.
     */
    public static final class PinCodeActivityCreationExtrasSupplier extends Lambda
            implements Function0 {
        public final Fragment fragment;

        public PinCodeActivityCreationExtrasSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
