/*
 * Runs the app-version check screen, bound through data binding to a VersionControlViewModel that
 * is created lazily on first access. onCreate takes the starting state from the launching intent,
 * pushes it into the view model, then observes the state and availability LiveData. A true
 * availability starts LoginActivity and finishes the task's activities. The install-or-retry
 * button either reruns the version-check coroutine (retry states) or opens the store listing.
 * findCachedView memoizes view lookups in viewCache.
 */
package com.quanofen.mobile.payee.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.databinding.VersionControlBaseBinding;

import app.payee.coroutines.AppVersionStateCoroutineKt;
import app.ui.dialog.MorphingButtonHelper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;
import com.quanofen.mobile.payee.viewModel.VersionControlViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import fr.ancv.beneficiaire.R;

import java.util.LinkedHashMap;


import timber.log.Timber;



import kotlin.jvm.internal.Reflection;

import app.callbacks.ActivityObserver;
import app.callbacks.HiltVersionControlActivity;
import app.callbacks.VersionControlStateHandler;

public final class VersionControlActivity extends HiltVersionControlActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Starts as ACTIVE, but onCreate replaces it whenever an intent is present, falling back to
     * INACTIVE when the STATE_INIT extra is missing.
     */
    public VersionControlViewModel.VersionState installState;
    /**
     * Maps boxed view ids to views found by findCachedView; only non-null results are stored, so
     * an id with no view is looked up again on every call.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public VersionControlBaseBinding binding;
    /**
     * The three lambdas run only when getValue is first called, so the store, factory and extras
     * are read after the activity is attached; later calls return the cached instance.
     */
    public final ViewModelLazy viewModelDelegate;

    public VersionControlActivity() {
        ViewModelLazy bindingModelDelegate = 
                new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(VersionControlViewModel.class),
                        () -> {
                            return this.getViewModelStore();
                        },
                        () -> {
                            return this.getDefaultViewModelProviderFactory();
                        },
                        () -> this.getDefaultViewModelCreationExtras()
                );
        this.viewModelDelegate = bindingModelDelegate;
        new FallbackFactoryProvider(this);
        Reflection.getOrCreateKotlinClass(LoginViewModel.class);
        new FallbackStoreProvider(this);
        new FallbackExtrasProvider(this);
        this.installState = VersionControlViewModel.VersionState.ACTIVE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");
        // Inflates the layout and returns its binding; the field is kept because the binding is
        // used again below to execute pending bindings and set its lifecycle owner.
        VersionControlBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_version_control);
        this.binding = binding;
        binding.setViewModel(getViewModel());
        if (getIntent() != null) {
            String stateName = getIntent().getStringExtra("STATE_INIT");
            if (stateName == null) {
                stateName = VersionControlViewModel.VersionState.INACTIVE.name();
            }
            // valueOf throws IllegalArgumentException if the extra holds a name that is not a
            // VersionState constant; with no extra, "INACTIVE" resolves to INACTIVE.
            installState = VersionControlViewModel.VersionState.valueOf(stateName);
        }
        // The state is set before the observer is registered; LiveData still delivers the latest
        // value to the observer once the activity is started.
        getViewModel().updateState(installState, false);
        this.binding.executePendingBindings();
        // With a lifecycle owner the binding follows LiveData used in the layout and stops when
        // the activity is destroyed.
        this.binding.setLifecycleOwner(this);
        LiveData state = getViewModel().state;
        VersionControlStateHandler callback = new VersionControlStateHandler(this);
        state.observe(this, new ActivityObserver(3, callback));
        // The check found the version usable online: go on to login.
        getViewModel().available.observe(this, available -> {
            // Boolean.TRUE.equals treats a null value as not available.
            if (Boolean.TRUE.equals(available)) {
                navigateToLogin();
            }
        });
    }

    public final View findCachedView(int id) {
        // The int id autoboxes to Integer, matching the keys stored by put below.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void onIgnoreClick(View v) {
        Timber.v("morphInstallOrRetryToProgressBtn called");
        // The ignore button morphs into a white and dark-blue progress spinner, but navigation
        // follows at once without waiting.
        CircularProgressButton button = (CircularProgressButton) findCachedView(R.id.button_ignore_version_control);
        new MorphingButtonHelper(this, button).showProgress(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.button_color_dark_blue));
        navigateToLogin();
    }

    public final void onInstallOrRetryBtnClick(View v) {
        Object state = getViewModel().state.getValue();

        // Only NO_INTERNET, ERROR and BACKEND_ERROR count as retry; any other state, including a
        // null LiveData value, takes the store branch.
        boolean isRetryState = CollectionsKt.contains(CollectionsKt.listOf(new VersionControlViewModel.VersionState[] {
            VersionControlViewModel.VersionState.NO_INTERNET, VersionControlViewModel.VersionState.ERROR,
            VersionControlViewModel.VersionState.BACKEND_ERROR
        }), state);
        if (isRetryState) {
            Timber.v("morphInstallOrRetryToProgressBtn called");
            CircularProgressButton button = (CircularProgressButton) findCachedView(R.id.button_install_or_retry_version_control);
            // The button becomes a progress spinner first; the check itself is posted to the main
            // looper 500 ms later and launched in the view model's scope, so it ends if the view
            // model is cleared.
            new MorphingButtonHelper(this, button).showProgress(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.button_color_dark_blue));
            // Runs the version check again.
            (new Handler(Looper.getMainLooper())).postDelayed(() -> BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> AppVersionStateCoroutineKt.appVersionState(getViewModel(), continuation)), 500L);
        } else {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=fr.ancv.beneficiaire&hl=fr");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // BROWSABLE lets a browser handle the link when no store app claims it.
            intent.addCategory("android.intent.category.BROWSABLE");

            // ActivityNotFoundException is thrown when no installed app handles the VIEW intent.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Timber.e(e);
                Toast.makeText(this, R.string.version_control_install_error, Toast.LENGTH_LONG).show();
            }
        }
    }

    public final VersionControlViewModel getViewModel() {
        // The cast is needed because ViewModelLazy holds its value as a plain object type.
        return (VersionControlViewModel) this.viewModelDelegate.getValue();
    }

    public final void navigateToLogin() {
        Intent intent = new Intent(getApplication(), LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the Application
        // context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BUNDLE_EXTRA_VERSION_CONTROL", true);
        getApplication().startActivity(intent);
        // finishAffinity closes this activity and those below it with the same affinity, so
        // pressing back from login does not return to the version check.
        finishAffinity();
    }

    /**
     * Both branches morph the same install-or-retry button to a 220x50 dp text button. isIcon
     * true means no icon, false icon 0; the helper draws no icon either way.
     */
    public final void morphToTextButton(int idText, boolean isIcon) {
        Timber.v("morphInstallOrRetryToTextBtn called");
        CircularProgressButton button;
        String text;
        Integer icon;
        int mask;
        if (isIcon) {
            button = (CircularProgressButton)
                            findCachedView(
                                R.id.button_install_or_retry_version_control);

            text = getResources().getString(
                    idText);
            icon = null;
            mask = 55;
        } else {
            button = (CircularProgressButton)
                            findCachedView(
                                    R.id.button_install_or_retry_version_control
                            );

            text = getResources().getString(
                    idText
            );
            icon = 0;
            mask = 23;
        }
        // the last argument marks which parameters keep their default values
        int color = ContextCompat.getColor(this, R.color.button_color_dark_blue);
        // Converts dp to pixels with the system density and truncates; at density 2.75 the width
        // is 605 px and the height 137.5, cut to 137.
        int width = (int) (220 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        int height = (int) (50 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        new MorphingButtonHelper(this, button).morphToButton(width, height, color, color, color, text);
    }
}
