package com.quanofen.mobile.payee.views.fragments.qrcode;

import ac.a_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;
import androidx.lifecycle.n0_2;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import f6.PaymentStep;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import fr.ancv.beneficiaire.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.barcode.BarcodeResultListener;
import app.barcode.BarcodeScanTask;
import app.barcode.CameraController;

import kotlinx.coroutines.g_2;

import app.bridge.k0_2;
import app.bridge.q0_2;

import app.databinding.CameraPaymentBinding;

import app.barcode3.db_2;
import app.barcode3.kb_2;

import vj.Unit;

import w.u_2;

import z.f_2;

import app.payee.coroutines.FireNewPreTransactionJob;

/**
 * Camera QR scanner screen. It reports its results here, and only the first non-empty result is
 * acted on.
 */
public final class ReadQrCodeFragment extends Hilt_ReadQrCodeFragment implements BarcodeResultListener {
    public static final int INITIAL_VALUE = 0;
    public CameraPaymentBinding binding;
    public CameraController cameraController;
    public m_2 cameraPermissionResultLauncher;
    /**
     * Set by the first handled scan and never cleared here, so every later result is ignored while
     * this instance lives.
     */
    public boolean scanned;
    public final LinkedHashMap viewCache;
    public final n0_2 viewModel;

    public ReadQrCodeFragment() {
        this.viewCache = new LinkedHashMap<>();
        final Fragment fragment = this;
        // PaymentViewModel is resolved lazily from the host activity's store and factory, so this
        // fragment shares the instance with others in the same activity.
        this.viewModel = a_2.g(fragment, Reflection.getOrCreateKotlinClass(PaymentViewModel.class), new com.quanofen.mobile.payee.views.fragments.connected.ViewModelStoreSupplier(fragment), new com.quanofen.mobile.payee.views.fragments.connected.ActivityViewModelStoreSupplier(fragment), new com.quanofen.mobile.payee.views.fragments.connected.DefaultFactorySupplier(fragment));
    }

    /**
     * Never returns null. It throws if called before h0 has assigned the binding.
     */
    public final CameraPaymentBinding getBinding() {
        CameraPaymentBinding cameraPaymentBinding;
        if (this.binding != null) {
            cameraPaymentBinding = this.binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return cameraPaymentBinding;
    }

    @Override
    public final void t0(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int textDescription = R.id.textDescription;
        // looks the description view up once and keeps it in the view cache
        LinkedHashMap cache = this.viewCache;
        View textView = (View) cache.get(textDescription);
        // Only a found view is cached, so a missing view is looked up again on each call.
        if (textView == null) {
            View root = Z;
            if (root != null) {
                textView = root.findViewById(textDescription);
                if (textView != null) {
                    cache.put(textDescription, textView);
                }
            }
        }
        ((TextView) textView).sendAccessibilityEvent(8);
    }

    @Override
    public final View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CameraPaymentBinding binding = (CameraPaymentBinding) androidx.databinding.g_2.c(inflater, fr.ancv.beneficiaire.R.layout.fragment_read_qr_code, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            inf\u2026          false\n        )");
        // The field must be set before any getBinding call below, or they throw.
        this.binding = binding;
        CameraPaymentBinding binding2 = getBinding();
        binding2.n(this);
        getBinding().setViewModel((PaymentViewModel) this.viewModel.getValue());
        getBinding().c();
        String[] permissionsArray = CameraController.REQUIRED_PERMISSIONS;
        int length = permissionsArray.length;
        boolean hasAllPermissionsGranted = true;
        int index = 0;
        // Stops at the first permission whose check result is not 0. An empty permission list
        // counts as all granted.
        while (index < length) {
            if (!(f3.a_2.a(z0(), permissionsArray[index]) == 0)) {
                hasAllPermissionsGranted = false;
                break;
            }
            index++;
        }
        if (hasAllPermissionsGranted) {
            startCamera();
        } else {
            m_2 launcher = this.cameraPermissionResultLauncher;
            // The launcher is assigned in d0. If d0 has not run, this throws.
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraPermissionResultLauncher");
                throw null;
            }
            launcher.a("android.permission.CAMERA");
        }
        // The host must be an androidx.appcompat.app.AppCompatActivity or the cast fails. Each action bar call
        // is skipped when the host has no bar.
        androidx.appcompat.app.ActionBar titleBar = ((androidx.appcompat.app.AppCompatActivity) x0()).L();
        if (titleBar != null) {
            titleBar.v(R(fr.ancv.beneficiaire.R.string.qr_code_title));
        }

        androidx.appcompat.app.ActionBar homeBar = ((androidx.appcompat.app.AppCompatActivity) x0()).L();
        if (homeBar != null) {
            homeBar.o(true);
        }

        androidx.appcompat.app.ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity) x0()).L();
        if (actionBar != null) {
            actionBar.r();
        }
        View view = getBinding().d;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void i0() {
        this.X = true;
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            ExecutorService service = cameraController.cameraExecutor;
            if (service != null) {
                service.shutdown();
            }
        }
    }

    @Override
    public final void d0(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.d0(context);
        d.c_2 cameraPermissionContract = new d.c_2();
        this.cameraPermissionResultLauncher = (m_2) w0(new k0_2(4, this), cameraPermissionContract);
    }

    @Override
    public final void onBarcodesScanned(ArrayList<String> barcodeList) {
        // Only element 0 is used. The flag is raised before parsing, so even an unrecognised code
        // ends scanning.
        if (!barcodeList.isEmpty() && !this.scanned) {
            this.scanned = true;
            n0_2 lazyViewModel = this.viewModel;
            PaymentViewModel value = (PaymentViewModel) lazyViewModel.getValue();
            String urlFromExtract = barcodeList.get(0);
            value.getClass();
            Intrinsics.checkNotNullParameter(urlFromExtract, "urlFromExtract");

            Matcher matcher = Pattern.compile("http(s?)://.*?/pre-transactions/(.*)?/qr-code").matcher(urlFromExtract);
            String group = matcher.find() ? matcher.group(2) : null;

            // A recognised id starts a new pre-transaction job. Anything else marks the payment
            // pending and moves straight to FINISH.
            if (group != null) {
                PaymentViewModel value2 = (PaymentViewModel) lazyViewModel.getValue();
                value2.getClass();
                g_2.b(j9.a_2.F(value2), null, null, new FireNewPreTransactionJob(value2, group, null), 3);
            } else {
                PaymentViewModel value3 = (PaymentViewModel) lazyViewModel.getValue();
                value3.pending = true;
                value3.preAction.postValue(PaymentStep.FINISH);
                Unit unit = Unit.a;
            }
        }
    }

    public final void startCamera() {
        // The controller is built once and reused on later calls.
        if (this.cameraController == null) {
            Context context = z0();
            PreviewView viewFinder = getBinding().viewFinder;
            Intrinsics.checkNotNullExpressionValue(viewFinder, "binding.viewFinder");
            this.cameraController = new CameraController(this, context, this, viewFinder);
        }
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            ie.b_2 options = new ie.b_2(4352);
            me.b_2 scannerFactory = ge.g_2.c().a(me.b_2.class);
            scannerFactory.getClass();
            me.e_2 detector = (me.e_2) scannerFactory.a.c(options);
            Executor executor = (Executor) scannerFactory.b.a.get();
            db_2 logger = kb_2.x(!me.a_2.c() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
            BarcodeScannerImpl barcodeScannerImpl = new BarcodeScannerImpl(options, detector, executor, logger);
            Context context = cameraController.context;

            androidx.camera.lifecycle.e_2 defaultProvider = androidx.camera.lifecycle.e_2.f;
            context.getClass();
            androidx.camera.lifecycle.e_2 cameraProvider = androidx.camera.lifecycle.e_2.f;

            // the shared camera provider future is created once, under the provider's lock
            u2.b_2.d_2 providerFuture;
            synchronized (cameraProvider.a) {
                providerFuture = cameraProvider.b;
                if (providerFuture == null) {
                    u_2 cameraX = new u_2(context);
                    providerFuture = u2.b_2.a(new q0_2(cameraProvider, 1, cameraX));
                    cameraProvider.b = providerFuture;
                }
            }

            z.b_2 future = f_2.h(providerFuture, new androidx.camera.lifecycle.b_2(0, context), vb.a_2.d());
            // The executor is replaced on every call, and i0 shuts down whichever one is current.
            cameraController.cameraExecutor = Executors.newSingleThreadExecutor();
            future.a(new BarcodeScanTask(future, cameraController, barcodeScannerImpl), f3.a_2.b(cameraController.context));
        }
    }
}
