/*
 * Shows a camera preview that scans QR and Aztec codes and turns the first scanned URL into a
 * payment step. onAttach registers the camera permission launcher. onCreateView inflates and binds
 * the layout, then either starts the camera or asks for the permission, and a grant starts the
 * camera later. startCamera builds a CameraController bound to the preview and hands the camera
 * provider future to a BarcodeScanTask, whose results arrive in onBarcodesScanned. The controller
 * and its executor live across these calls and are shut down in onDestroyView and onDestroy. The
 * payment view model is shared through a lazy holder resolved on first getValue.
 */
package com.quanofen.mobile.payee.views.fragments.qrcode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;

import navigation.PaymentStep;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import fr.ancv.beneficiaire.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.barcode.BarcodeResultListener;
import app.barcode.BarcodeScanTask;
import app.barcode.CameraController;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.databinding.CameraPaymentBinding;

import app.payee.coroutines.FireNewPreTransactionJob;

public final class ReadQrCodeFragment extends Hilt_ReadQrCodeFragment implements BarcodeResultListener {
    public static final int INITIAL_VALUE = 0;
    public CameraPaymentBinding binding;
    public CameraController cameraController;
    public ActivityResultLauncher<String> cameraPermissionResultLauncher;
    /**
     * Set by the first handled scan; once it is true, onBarcodesScanned ignores further results.
     */
    public boolean scanned;
    /**
     * Maps view ids to looked-up views. It is cleared in onDestroyView because those views belong
     * to the destroyed view tree.
     */
    public final LinkedHashMap viewCache;
    public final Lazy viewModel;

    public ReadQrCodeFragment() {
        this.viewCache = new LinkedHashMap<>();
        final Fragment fragment = this;
        // The view model is not created here; the lazy holder resolves it on the first call to
        // getValue, using the three suppliers.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PaymentViewModel.class), new com.quanofen.mobile.payee.views.fragments.connected.ViewModelStoreSupplier(fragment), new com.quanofen.mobile.payee.views.fragments.connected.ActivityViewModelStoreSupplier(fragment), new com.quanofen.mobile.payee.views.fragments.connected.DefaultFactorySupplier(fragment));
    }

    /**
     * Never returns null. It throws if called before onCreateView has assigned the binding.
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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int textDescription = R.id.textDescription;
        // looks the description view up once and keeps it in the view cache
        View textView = (View) viewCache.get(textDescription);
        if (textView == null) {
            View root = getView();
            if (root != null) {
                textView = root.findViewById(textDescription);
                if (textView != null) {
                    viewCache.put(textDescription, textView);
                }
            }
        }
        ((TextView) textView).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CameraPaymentBinding binding = (CameraPaymentBinding) DataBindingUtil.inflate(inflater, fr.ancv.beneficiaire.R.layout.fragment_read_qr_code, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            inf\u2026          false\n        )");
        this.binding = binding;
        CameraPaymentBinding binding2 = getBinding();
        binding2.setLifecycleOwner(getViewLifecycleOwner());
        getBinding().setViewModel((PaymentViewModel) this.viewModel.getValue());
        getBinding().executePendingBindings();
        String[] permissionsArray = CameraController.REQUIRED_PERMISSIONS;
        int length = permissionsArray.length;
        boolean hasAllPermissionsGranted = true;
        int index = 0;
        // checkSelfPermission returns 0 for a granted permission. The loop stops at the first
        // permission that is not granted.
        while (index < length) {
            if (!(ContextCompat.checkSelfPermission(requireContext(), permissionsArray[index]) == 0)) {
                hasAllPermissionsGranted = false;
                break;
            }
            index++;
        }
        if (hasAllPermissionsGranted) {
            startCamera();
        } else {
            ActivityResultLauncher<String> launcher = this.cameraPermissionResultLauncher;
            // The launcher is assigned in onAttach. If onAttach has not run, this throws.
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraPermissionResultLauncher");
                throw null;
            }
            // Only the camera permission is requested, whatever else REQUIRED_PERMISSIONS lists.
            launcher.launch("android.permission.CAMERA");
        }
        // The host must be an androidx.appcompat.app.AppCompatActivity or the cast fails. Each action bar call
        // is skipped when the host has no bar.
        androidx.appcompat.app.ActionBar titleBar = ((androidx.appcompat.app.AppCompatActivity) requireActivity()).getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(getString(fr.ancv.beneficiaire.R.string.qr_code_title));
        }

        androidx.appcompat.app.ActionBar homeBar = ((androidx.appcompat.app.AppCompatActivity) requireActivity()).getSupportActionBar();
        if (homeBar != null) {
            homeBar.setDisplayHomeAsUpEnabled(true);
        }

        androidx.appcompat.app.ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        View view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            ExecutorService service = cameraController.cameraExecutor;
            if (service != null) {
                // Only acts when onDestroyView has not already shut the executor down and cleared
                // the controller.
                service.shutdown();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            ExecutorService service = cameraController.cameraExecutor;
            if (service != null) {
                service.shutdown();
            }
            // Clearing the controller makes the next startCamera build a new one bound to the new
            // view's preview.
            this.cameraController = null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        ActivityResultContracts.RequestPermission cameraPermissionContract = new ActivityResultContracts.RequestPermission();
        // Once the camera is allowed, the camera starts.
        this.cameraPermissionResultLauncher = registerForActivityResult(cameraPermissionContract, granted -> {
            if (granted) {
                startCamera();
            }
        });
    }

    @Override
    public final void onBarcodesScanned(ArrayList<String> barcodeList) {
        // Only the first barcode of the first non-empty list is used.
        if (!barcodeList.isEmpty() && !this.scanned) {
            this.scanned = true;
            PaymentViewModel value = (PaymentViewModel) viewModel.getValue();
            String urlFromExtract = barcodeList.get(0);
            value.getClass();
            Intrinsics.checkNotNullParameter(urlFromExtract, "urlFromExtract");

            Matcher matcher = Pattern.compile("http(s?)://.*?/pre-transactions/(.*)?/qr-code").matcher(urlFromExtract);
            String group = matcher.find() ? matcher.group(2) : null;

            if (group != null) {
                PaymentViewModel value2 = (PaymentViewModel) viewModel.getValue();
                value2.getClass();
                // Runs the pre-transaction job for the extracted id in the view model's coroutine
                // scope, so the job is tied to the view model rather than to this fragment.
                BuildersKt.launch(ViewModelKt.getViewModelScope(value2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FireNewPreTransactionJob(value2, group).run(continuation));
            } else {
                PaymentViewModel value3 = (PaymentViewModel) viewModel.getValue();
                // A URL without a pre-transaction id marks the payment pending and posts FINISH as
                // the next step.
                value3.setPending(true);
                value3.getPreAction().postValue(PaymentStep.FINISH);
            }
        }
    }

    public final void startCamera() {
        // The controller is built once per view and reused on later calls.
        if (this.cameraController == null) {
            Context context = requireContext();
            PreviewView viewFinder = getBinding().previewView;
            Intrinsics.checkNotNullExpressionValue(viewFinder, "binding.viewFinder");
            this.cameraController = new CameraController(this, context, this, viewFinder);
        }
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            // The scanner accepts only QR and Aztec codes.
            BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC).build();
            BarcodeScanner barcodeScannerImpl = BarcodeScanning.getClient(options);

            ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(cameraController.context);
            // The executor is replaced on every call, and onDestroy shuts down whichever one is current.
            cameraController.cameraExecutor = Executors.newSingleThreadExecutor();
            // ProcessCameraProvider.getInstance completes asynchronously. The scan task runs on
            // the main thread once the provider is ready.
            future.addListener(new BarcodeScanTask(future, cameraController, barcodeScannerImpl), ContextCompat.getMainExecutor(cameraController.context));
        }
    }
}
