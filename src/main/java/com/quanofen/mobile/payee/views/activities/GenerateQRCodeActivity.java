/*
 * Hosts the QR code screen. It binds GenerateQRCodeViewModel to the layout, makes the layout's
 * toolbar the action bar and places a GenerateQRCodeFragment in the container. The view model
 * comes from a ViewModelLazy whose providers supply this activity's store, its default factory and
 * its creation extras. The toolbar's up arrow goes to the back handling.
 */
package com.quanofen.mobile.payee.views.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.callbacks.HiltGenerateQRCodeBaseActivity;

import com.quanofen.mobile.payee.viewModel.GenerateQRCodeViewModel;
import com.quanofen.mobile.payee.views.fragments.qrcode.GenerateQRCodeFragment;

import app.databinding.GenerateQrCodeBinding;

import fr.ancv.beneficiaire.R;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GenerateQRCodeActivity extends HiltGenerateQRCodeBaseActivity {

    /**
     * The view model is resolved on the first getValue call, in onCreate, and lives in the
     * activity's ViewModelStore across configuration changes.
     */
    public final ViewModelLazy viewModelLazy;

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        // This must come before setContentView, which the data binding call below performs, or the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        GenerateQrCodeBinding generateQrCodeBinding = (GenerateQrCodeBinding) DataBindingUtil.setContentView(this, R.layout.activity_generate_qr_code);
        // The view model is set before executePendingBindings, so the first forced binding pass
        // already reads its values.
        generateQrCodeBinding.setGenerateQrCodeViewModel((GenerateQRCodeViewModel) this.viewModelLazy.getValue());
        generateQrCodeBinding.executePendingBindings();
        setSupportActionBar(generateQrCodeBinding.toolbar);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // This runs on every onCreate, so after a recreation the fragment restored by the
        // FragmentManager is replaced by a new one. The null argument means no tag.
        transaction.replace(R.id.container, new GenerateQRCodeFragment(), null);
        // commit is asynchronous, so the fragment is attached on a later pass of the main thread.
        transaction.commit();
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow behaves like the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public GenerateQRCodeActivity() {
        new LinkedHashMap<>();
        final GenerateQRCodeActivity generateQRCodeActivity = this;
        // Only wires the providers. None of them is invoked until the view model is first
        // requested.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GenerateQRCodeViewModel.class), new ViewModelStoreProvider(generateQRCodeActivity), new DefaultFactoryProvider(generateQRCodeActivity), new ExtrasProvider(generateQRCodeActivity));
    }

    /**
     * Returns the activity's default factory, which creates the view model when the store has
     * none.
     */
    public static final class DefaultFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public DefaultFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Returns the store that holds the view model.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Returns the default creation extras passed to the factory.
     */
    public static final class ExtrasProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ExtrasProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
