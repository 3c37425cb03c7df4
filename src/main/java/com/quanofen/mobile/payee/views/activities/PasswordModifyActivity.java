/*
 * Runs the password change screen: a full-screen, data-bound layout with the form fragment placed
 * in its container. onCreate binds the lazily created PasswordViewModel, then observes its result
 * state and its new, old and confirm password values, each through its own handler built with this
 * activity. While the close icon is shown, back and the toolbar home button ask for confirmation
 * through a yes/no dialog. closePassword resets the view model and finishes without asking.
 * isAnyFieldBlank reports whether any of the three values is null or blank, and the static
 * overload exposes it to other classes.
 */
package com.quanofen.mobile.payee.views.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.callbacks.EnrollmentObserver;
import app.callbacks.LiveDataObserverDispatcher;
import app.callbacks.ObserverDispatcher;
import app.callbacks.PasswordModifyActivityBase;
import app.callbacks.PasswordModifyInputListener;
import app.callbacks.PasswordModifyResultHandler;
import app.callbacks.PasswordModifyStatusHandler;
import app.callbacks.PasswordModifyTextHandler;
import app.callbacks.PasswordModifyTextListener;
import app.callbacks.PinFlowObserver;
import app.ui.dialog.MorphingButtonHelper;
import app.ui.dialog.Utils2;

import com.quanofen.mobile.payee.MainApp;
import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.quanofen.mobile.payee.views.fragments.password.PasswordModifyFragment;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.databinding.PasswordCoordinatorBinding;

import kotlin.text.StringsKt;

import java.util.LinkedHashMap;

public final class PasswordModifyActivity extends PasswordModifyActivityBase {
    /**
     * Set by showCloseIcon. While true, onBackPressed does nothing at all.
     */
    public boolean closeIconHidden;
    public MorphingButtonHelper morphingButtonUtils;
    /**
     * Resolves PasswordViewModel on the first getValue from this activity's ViewModelStore and
     * default factory. Later reads return the same instance while that store lives.
     */
    public final ViewModelLazy viewModelLazy;
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Same lookup cache as the other activities: null results are not stored and are searched
     * again on the next call.
     */
    public final View getCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public PasswordModifyActivity() {
        super();

        // The three lambdas run only when the view model is first requested, so the store, factory
        // and creation extras are read after construction rather than during it.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PasswordViewModel.class),
                () -> {
                    ViewModelStore store = getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return store;
                },
                () -> {
                    ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                    return factory;
                },
                () -> {
                    return getDefaultViewModelCreationExtras();
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title request and the fullscreen flags are set before super.onCreate and before
        // any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        String sessionKey = null;

        // The device counts as online only with an active network reporting Wi-Fi, cellular,
        // Bluetooth or Ethernet. Only then are MainApp.sessionKey read and fetchFirebaseToken
        // called; offline, both are skipped.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isOnline = false;

        if (cm != null) {
            Network networkInfo = cm.getActiveNetwork();
            if (networkInfo != null) {
                NetworkCapabilities activeNetwork = cm.getNetworkCapabilities(networkInfo);
                isOnline = activeNetwork != null && (
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                );
            }

        }

        if (isOnline) {
            sessionKey = MainApp.sessionKey;
            MainApp.CrashReporter.fetchFirebaseToken();
        }

        // DataBindingUtil inflates the layout and makes it the content view.
        // executePendingBindings evaluates the view model bindings immediately instead of waiting
        // for the next frame.
        PasswordCoordinatorBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_password);
        binding.setViewModel(getViewModel());
        binding.executePendingBindings();
        setSupportActionBar((Toolbar) getCachedView(R.id.toolbar_modify_password));


        // replace removes any fragment already in the container before adding a new
        // PasswordModifyFragment, so a recreated activity ends up with only one. The commit is
        // applied asynchronously.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.container, new PasswordModifyFragment(), null);
        transaction.commit();
        // Shown from the start, so closeIconHidden begins false and back presses ask for
        // confirmation.
        showCloseIcon(true);

        // Each observer is tied to this activity's lifecycle, so its handler runs only while the
        // activity is at least started and is removed on destroy.
        LiveData resultState = getViewModel().resultStateLive;
        PasswordModifyStatusHandler statusHandler = new PasswordModifyStatusHandler(this);
        resultState.observe(this, new ObserverDispatcher(1, statusHandler));

        LiveData<String> newPasswordLive = getViewModel().newPassword;
        PasswordModifyTextHandler textHandler = new PasswordModifyTextHandler(this);
        newPasswordLive.observe(this, new PinFlowObserver(2, textHandler));

        LiveData<String> oldPasswordLive = getViewModel().oldPassword;
        PasswordModifyInputListener inputListener = new PasswordModifyInputListener(this);
        oldPasswordLive.observe(this, new EnrollmentObserver(2, inputListener));

        LiveData<String> confirmPasswordLive = getViewModel().confirmPassword;
        PasswordModifyTextListener textListener = new PasswordModifyTextListener(this);
        confirmPasswordLive.observe(this, new LiveDataObserverDispatcher(1, textListener));
    }



    /**
     * Sets or clears the toolbar navigation icon and stores the opposite in closeIconHidden.
     * Passing false removes the icon and makes onBackPressed ignore back presses.
     */
    public final void showCloseIcon(boolean show) {
        ((Toolbar) getCachedView(R.id.toolbar_modify_password)).setNavigationIcon(show ? androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_close_native) : null);
        this.closeIconHidden = !show;
    }

    /**
     * Checks the new, old and confirm values in that order and stops at the first blank one,
     * treating null as empty. Example: new is "abc" and old is "  ", so the method returns true
     * without reading confirm.
     */
    private boolean isAnyFieldBlank() {
        String newPassword = this.getViewModel().newPassword.getValue();
        String oldPassword;
        String confirmPassword;
        String confirmText = "";
        if (StringsKt.isBlank(newPassword == null ? "" : newPassword)) {
            return true;
        }
        oldPassword = this.getViewModel().oldPassword.getValue();
        if (StringsKt.isBlank(oldPassword == null ? "" : oldPassword)) {
            return true;
        }
        confirmPassword = this.getViewModel().confirmPassword.getValue();
        if (confirmPassword != null) {
            confirmText = confirmPassword;
        }
        return StringsKt.isBlank(confirmText);
    }

    public final void closePassword(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        getViewModel().initialize();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!this.closeIconHidden) {
            Utils2.INSTANCE.showYesNoDialog(getString(R.string.password_modify_cancel), "", this, new PasswordModifyResultHandler(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Home shows the same confirmation as back, whatever closeIconHidden holds, and then still
        // falls through to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            Utils2.INSTANCE.showYesNoDialog(getString(R.string.password_modify_cancel), "", this, new PasswordModifyResultHandler(this));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The first call creates the view model through viewModelLazy, and later calls return that
     * same instance.
     */
    public final PasswordViewModel getViewModel() {
        return (PasswordViewModel)viewModelLazy.getValue();
    }

    /**
     * Static form of the private check, so code outside this class can call it with an activity
     * instance.
     */
    public static final boolean isAnyFieldBlank(PasswordModifyActivity passwordModifyActivity) {
        return passwordModifyActivity.isAnyFieldBlank();
    }
}
