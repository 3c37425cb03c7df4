/*
 * Shows the QR code screen under its own toolbar and reacts to the payment view model's
 * invalid-account state. PaymentViewModel is resolved lazily from this activity's store. onCreate
 * observes its invalid-account LiveData through a QRCodeLoginCallback built with this activity.
 * The toolbar home button is routed to onBackPressed.
 */
package com.quanofen.mobile.payee.views.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.callbacks.HiltQRCodeBaseActivity;
import app.callbacks.ObserverDispatcher;
import app.callbacks.QRCodeLoginCallback;
import app.login.LoginManager;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.google.android.gms.common.annotation.KeepName;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;

@KeepName
public final class QRCodeActivity extends HiltQRCodeBaseActivity {
    /**
     * Creates PaymentViewModel only on the first getPaymentViewModel call, from this activity's
     * store, default factory and creation extras.
     */
    public final ViewModelLazy viewModelLazy;
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Null lookups are not cached, so an id that is absent from the layout is searched again on
     * every call.
     */
    private View getCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public QRCodeActivity() {
        super();

        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PaymentViewModel.class), () -> {
            ViewModelStore store = getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            return store;
        }, () -> {
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;
        }, () -> {
            return getDefaultViewModelCreationExtras();
        });
    }

    public LoginManager loginManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, as window
        // features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        setSupportActionBar((Toolbar) getCachedView(R.id.toolbar_qr_code));
        // The observer is bound to this activity's lifecycle, so the callback fires only while the
        // activity is at least started.
        LiveData invalidAccount = this.getPaymentViewModel().getInvalidAccountLive();
        QRCodeLoginCallback callback = new QRCodeLoginCallback(this);
        invalidAccount.observe(this, new ObserverDispatcher(2, callback));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private PaymentViewModel getPaymentViewModel() {
        return (PaymentViewModel)viewModelLazy.getValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Home goes through onBackPressed so it behaves like the system back action. The
        // superclass result is still returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
