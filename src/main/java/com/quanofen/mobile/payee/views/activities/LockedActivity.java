/*
 * Shows a locked-account screen, or a locked-device screen when the launching intent carries
 * isDeviceBlocked, and decides where the user goes next. goToNextStep weighs LockedViewModel's
 * unlockable flag and state against deviceBlocked to choose between the unlock secrets form and
 * login. The form's answer returns through onActivityResult under request code 10101. The back
 * key, goBackToLogin and the login branch of goToNextStep all start LoginActivity and then call
 * finishAffinity.
 */
package com.quanofen.mobile.payee.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.callbacks.HiltAppCompatActivity;
import app.callbacks.LockedStateObserver;
import app.callbacks.ObserverDispatcher;

import com.quanofen.mobile.payee.viewModel.LockedViewModel;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

import fr.ancv.beneficiaire.R;


import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.quanofen.mobile.payee.entity.AccountStatus;

import app.timer.SnackbarHelper;

public final class LockedActivity extends HiltAppCompatActivity {

    public final ViewModelLazy viewModelLazy;
    /**
     * Set only in onCreate, from the presence of the isDeviceBlocked extra. It also decides which
     * layout is shown.
     */
    public boolean deviceBlocked;
    /**
     * Filled only after the final setContentView, because the first lookup happens later in
     * onCreate.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * A public method with a single View parameter is the signature an XML onClick handler needs.
     */
    public final void goBackToLogin(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        startActivity(new Intent(this, LoginActivity.class));
        // Closes this activity and those below it in the task that share its affinity, so login
        // becomes the root instead of stacking on the locked flow.
        finishAffinity();
    }

    public final void goToNextStep(View view) {
        // Example: unlockable true, state BLOCKED and deviceBlocked false open the form. Change
        // any one of these and the user goes to login.
        LockedViewModel value = (LockedViewModel) this.viewModelLazy.getValue();
        // The secrets form is offered only for a blocked account on a device that is not itself blocked.
        if (!(value.getUnlockable() && value.getState().getValue() == AccountStatus.BLOCKED) || this.deviceBlocked) {
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
        } else {
            Intent intent = new Intent(this, SecretsFormActivity.class);
            intent.putExtra("IS_UNLOCKED_FORM", true);
            // The request code is the one onActivityResult checks.
            startActivityForResult(intent, 10101);
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locked);
        Bundle extras = getIntent().getExtras();
        // Any non-null value counts, so an extra set to false still marks the device as blocked.
        if (extras != null && extras.get("isDeviceBlocked") != null) {
            this.deviceBlocked = true;
            // Replaces the first layout, so the lookups below resolve against the device-locked
            // layout, which must also contain blockedIcon.
            setContentView(R.layout.activity_device_locked);
        }
        ((LoadingAnimation) findViewCached(R.id.blockedIcon)).playEndFrame();
        ((LockedViewModel) this.viewModelLazy.getValue()).getState().observe(this, new ObserverDispatcher(0, new LockedStateObserver(this)));
    }

    // Looks up a view by id once and keeps it in viewCache.
    public final View findViewCached(int viewId) {
        // A missing id is not cached and yields null, so it is searched for again on the next
        // call.
        Integer key = Integer.valueOf(viewId);
        View view = (View) viewCache.get(key);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                viewCache.put(key, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The failure alert is shown when the form answers 10101, its refused-unlock result
        // (SecretsResultMessageHandler); a success or a form left with back answers otherwise.
        if (requestCode == 10101 && resultCode == 10101) {
            String message = getResources().getString(R.string.secrets_questions_unlocked_failed);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(message)");
            SnackbarHelper.showSnackbar(this, message, this, R.string.generic_button_close);
        }
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        startActivity(new Intent(this, LoginActivity.class));
        finishAffinity();
    }

    public LockedActivity() {

        super();
        final LockedActivity lockedActivity = this;
        // Only wires the lazy view model. The providers are invoked on first access, in onCreate.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LockedViewModel.class), new ViewModelStoreProvider(lockedActivity), new DefaultFactoryProvider(lockedActivity), new ExtrasProvider(lockedActivity));
    }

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
