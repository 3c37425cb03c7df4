/*
 * Shows the beneficiary identifier as text, as a QR code and as a bar code. onViewCreated
 * registers three observers on GenerateQRCodeViewModel and launches LoadBeneficiaryIdCoroutine in
 * the view model scope. When the message LiveData emits a non-null identifier, two coroutines are
 * launched to generate the codes, and the bitmaps arrive through qrCode and qrBitmap. Each bitmap
 * observer sets its image and calls showQrContent, which reveals the content and hides the
 * progress bar only once both bitmaps exist, so the order in which they arrive does not matter.
 */
package com.quanofen.mobile.payee.views.fragments.qrcode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.databinding.QrCodeBinding;

import app.callbacks.ActivityObserver;
import app.callbacks.ConnectedObserver;
import app.callbacks.ModuleObserver;

import com.quanofen.mobile.payee.viewModel.GenerateQRCodeViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.payee.coroutines.LoadBeneficiaryIdCoroutine;

import androidx.lifecycle.viewmodel.CreationExtras;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function0;


import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;
import app.payee.coroutines.GenerateBarCodeCoroutine;
import app.payee.coroutines.GenerateQRCodeCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModelKt;


public final class GenerateQRCodeFragment extends Hilt_GenerateQRCodeFragment {
    public static final int INITIAL_STATE = 0;
    /**
     * Views keyed by id; cleared in onCreateView because a new view is inflated there.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Built in the constructor with this fragment as the ViewModelStoreOwner.
     */
    public final ViewModelLazy viewModelLazy;

    // Looks up a view of the fragment's layout once and caches it
    public final View getViewById(int id) {
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View fragmentView = getView();
            // Returns null without a view or for an absent id. The callers here dereference the
            // result directly.
            if (fragmentView == null || (view = fragmentView.findViewById(id)) == null) {
                return null;
            }
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final GenerateQRCodeViewModel getViewModel() {
        return (GenerateQRCodeViewModel) this.viewModelLazy.getValue();
    }

    public static final void showQrContent(GenerateQRCodeFragment generateQRCodeFragment) {
        // Until both bitmaps are set, this returns without changes, so the progress bar stays up
        // after only one of them has arrived.
        if (generateQRCodeFragment.getViewModel().qrBitmap.getValue() == null || generateQRCodeFragment.getViewModel().qrCode.getValue() == null) {
            return;
        }
        View qrCode = generateQRCodeFragment.getViewById(R.id.qrcode);
        qrCode.setVisibility(View.VISIBLE);
        View logo = generateQRCodeFragment.getViewById(R.id.logo);
        logo.setVisibility(View.VISIBLE);
        View barcode = generateQRCodeFragment.getViewById(R.id.barcode);
        barcode.setVisibility(View.VISIBLE);
        View eye = generateQRCodeFragment.getViewById(R.id.eye);
        eye.setVisibility(View.VISIBLE);
        View infoText = generateQRCodeFragment.getViewById(R.id.info_text);
        infoText.setVisibility(View.VISIBLE);
        View idText = generateQRCodeFragment.getViewById(R.id.id_text);
        idText.setVisibility(View.VISIBLE);
        View progressBar = generateQRCodeFragment.getViewById(R.id.progressBarQrCode);
        progressBar.setVisibility(View.GONE);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A fresh view is about to be inflated, so views cached from a previous one are dropped.
        this.viewCache.clear();
        QrCodeBinding binding = (QrCodeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_generate_qr_code, container, false, null);
        binding.setQrCodeViewModel(getViewModel());
        // Lets binding expressions in the layout follow the view model's LiveData for as long as
        // the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LiveData messageLive = getViewModel().message;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 messageCallback = message -> {
            // The message is the beneficiary identifier: it is shown and encoded as a QR code
            // and as a bar code.
            String identifier = (String) message;
            ((TextView) getViewById(R.id.id_text)).setText(identifier);
            // A null message leaves the identifier text empty and starts no generation.
            if (identifier != null) {
                GenerateQRCodeViewModel codeModel = getViewModel();
                // Both coroutines run in the view model scope rather than the view's, each
                // receiving the view model and the identifier.
                BuildersKt.launch(ViewModelKt.getViewModelScope(codeModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new GenerateQRCodeCoroutine(codeModel, identifier, 400).run((Continuation) continuation));
                BuildersKt.launch(ViewModelKt.getViewModelScope(codeModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new GenerateBarCodeCoroutine(codeModel, identifier, 800, 200).run((Continuation) continuation));
            }
            return Unit.INSTANCE;
        };
        // Observers follow the view lifecycle. When the view is recreated and they are registered
        // again, LiveData redelivers the latest identifier, so both codes are generated again.
        messageLive.observe(viewLifecycleOwner, new ConnectedObserver(7, messageCallback));
        LiveData qrBitmapLive = getViewModel().qrBitmap;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Function1 qrBitmapCallback = bitmap -> {
            // qrBitmap is the bar code image.
            ((ImageView) getViewById(R.id.barcode)).setImageBitmap((Bitmap) bitmap);
            // The bar code may arrive before or after the QR code; showQrContent waits for both.
            showQrContent(this);
            return Unit.INSTANCE;
        };
        qrBitmapLive.observe(viewLifecycleOwner2, new ActivityObserver(10, qrBitmapCallback));
        LiveData qrCodeLive = getViewModel().qrCode;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Function1 qrCodeCallback = bitmap -> {
            ((ImageView) getViewById(R.id.qrcode)).setImageBitmap((Bitmap) bitmap);
            showQrContent(this);
            return Unit.INSTANCE;
        };
        qrCodeLive.observe(viewLifecycleOwner3, new ModuleObserver(8, qrCodeCallback));
        View infoText = getViewById(R.id.info_text);
        // Sends a focused accessibility event for the info text so that accessibility services can
        // announce it when the screen opens.
        infoText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        GenerateQRCodeViewModel model = getViewModel();
        // Launched after all observers are registered, in the view model scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadBeneficiaryIdCoroutine(model).run((Continuation) continuation));
    }

    public GenerateQRCodeFragment() {
        // The view model is scoped to this fragment, which serves as its owner
        final Function0 ownerProducer = new Function0() {
            @Override
            public Object invoke() {
                return GenerateQRCodeFragment.this;
            }
        };
        // The owner is resolved on the first view model access, not during construction.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GenerateQRCodeViewModel.class), new Function0() {
            @Override
            public Object invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwner;
                // Falls back to this fragment's own default factory when the owner provides none.
                // Here the owner is this fragment, so the factory wrapped by
                // Hilt_GenerateQRCodeFragment is used.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                ViewModelProvider.Factory factory;
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = GenerateQRCodeFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                CreationExtras creationExtras = null;
                HasDefaultViewModelProviderFactory factoryOwner;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                // Empty creation extras are used when the owner supplies none.
                return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
            }
        });
    }
}
