/*
 * Hosts the signed-in screens. A bottom navigation bar picks the fragment placed in the container,
 * and help, settings and terms sections can be pushed over it. The pay button toggles a payment
 * mode, and while it is on every tab shows the pre-payment fragment until resetPaymentState ends
 * it. ConnectedViewModel.firstLoad, paymentMode and pendingSection together decide what a back
 * press does and what reappears after payment. Three view models are created lazily, onCreate
 * binds their LiveData to callbacks, and event bus registration between onStart and onStop
 * refreshes pending transactions when a notification event arrives.
 */
package com.quanofen.mobile.payee.views.activities;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.coroutines.ConnectedLogoutCoroutineKt;
import app.coroutines.ConnectedSection;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.callbacks.ComponentActivityViewModelFactoryGetter;
import app.callbacks.ComponentActivityViewModelStoreGetter;
import app.callbacks.ComponentActivityRetainedGetter;
import app.callbacks.ComponentActivityViewModelFactoryProvider;
import app.callbacks.ComponentActivityViewModelStoreProvider;
import app.callbacks.ComponentActivityStateProvider;
import app.callbacks.DefaultViewModelFactoryProvider;
import app.callbacks.ViewModelStoreProvider;
import app.callbacks.DefaultFactoryProvider;
import app.callbacks.ConnectedObserver;
import app.callbacks.ContactDialogShower;
import app.callbacks.ActivityObserver;
import app.callbacks.ModuleObserver;
import app.callbacks.FlowObserverOne;
import app.callbacks.FlowObserverTwo;
import app.callbacks.FlowObserverThree;
import app.callbacks.ConnectedDismissListener;
import app.callbacks.CancelPaymentAnimationListener;
import app.callbacks.ConnectedLoadingToggle;
import app.callbacks.ConnectedPasswordPromptCallback;
import app.callbacks.HiltBaseActivity;
import app.callbacks.NetworkCheckHandler;
import app.callbacks.PartnerListPdfOpener;
import app.callbacks.EndowmentRedirectHandler;
import app.callbacks.ConnectedListCallback;
import app.callbacks.ConnectedLogoutCallback;
import app.callbacks.ContactDialogShowerImpl;

import com.quanofen.mobile.payee.MainApp;
import com.quanofen.mobile.payee.model.PendingTransactionDTO;
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;
import com.quanofen.mobile.payee.viewModel.connected.ConnectedWebViewViewModel;
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;
import com.quanofen.mobile.payee.views.fragments.connected.ConnectedWebViewFragment;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;
import com.quanofen.mobile.payee.views.fragments.connected.NavigationMoreFragment;
import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;
import com.quanofen.mobile.payee.views.fragments.prepayment.InitPrePaymentFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;

import app.fragments.FeedbackFragment;
import fr.ancv.beneficiaire.R;
import app.login.LoginManager;
import app.login.NotificationController;
import app.notify.NewNotificationEvent;
import app.payee.coroutines.ResetPendingLambda;
import app.payee.coroutines.PaymentPendingCoroutineKt;
import app.permissions.QrCodePermissions;
import app.ui.dialog.Utils2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;


import kotlin.Unit;

public final class ConnectedActivity extends HiltBaseActivity implements ContactDialogShower {
    public static final int INITIAL_INDEX = 0;
    public LoginManager loginManager;
    /**
     * In the shown code this is used only to cancel the notification when the badge count drops to
     * zero or below.
     */
    public NotificationController transactionManager;
    /**
     * Assigned in onCreate, and every method that reads it assumes onCreate has already run.
     */
    public BottomNavigationView bottomNavigation;
    public final ViewModelLazy connectedViewModelLazy;
    public final ViewModelLazy endowmentViewModelLazy;
    /**
     * showContactDialog forwards here, so the dialog logic lives in the delegate rather than in
     * this activity.
     */
    public final ContactDialogShower fragmentManagerDelegate;
    /**
     * While true, createFragmentForItem returns the pre-payment fragment for any tab, the pay
     * button acts as back, and a back press ends payment mode instead of switching screens.
     */
    public boolean paymentMode;
    public final ViewModelLazy paymentViewModelLazy;
    /**
     * The section last placed in the container by showSection, kept so resetPaymentState can
     * reopen it when payment mode ends. It is cleared when a tab is shown outside payment mode and
     * at the end of resetPaymentState.
     */
    public ConnectedSection pendingSection;
    public boolean comeFromEnrolment = false;
    public boolean comeFromLogin = false;
    /**
     * -1 matches none of the ids checked in createFragmentForItem, so a fresh start shows
     * BalanceFragment. The value survives recreation under the key "lastItemSelected".
     */
    public int selectedItemId = -1;
    public boolean paymentStarted = false;
    /**
     * Maps a view id to the view found for it, so findViewCached calls findViewById only on the
     * first successful lookup of each id.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();

    public ConnectedActivity() {
        this.fragmentManagerDelegate = new ContactDialogShowerImpl();
        // Each ViewModelLazy builds its view model on the first getValue, using the store, factory
        // and extras producers passed as the second to fourth arguments; later calls return the
        // same instance.
        this.connectedViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ConnectedViewModel.class), new ComponentActivityViewModelStoreGetter(this), new ComponentActivityViewModelFactoryGetter(this), new ComponentActivityRetainedGetter(this));
        this.endowmentViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EndowmentViewModel.class), new ComponentActivityViewModelStoreProvider(this), new ComponentActivityViewModelFactoryProvider(this), new ComponentActivityStateProvider(this));
        this.paymentViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PaymentViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new DefaultFactoryProvider(this));
    }

    /**
     * HELP, CGU, RGPD and SETTINGS replace the container with a fragment and push it on the back
     * stack. SEND_REPPORT opens the contact dialog and DEBUG starts DebugActivity; both leave the
     * container and pendingSection untouched. Any other section does nothing.
     */
    public final void showSection(ConnectedSection section) {
        FeedbackFragment newInstance;
        switch (section) {
            case HELP:
                newInstance = ConnectedWebViewFragment.Factory.newInstance(ConnectedWebViewViewModel.WebViewPage.HELP, false);
                break;
            case SETTINGS:
                newInstance = new SettingsFragment();
                break;
            case CGU:
                newInstance = ConnectedWebViewFragment.Factory.newInstance(ConnectedWebViewViewModel.WebViewPage.CGU, false);
                break;
            case RGPD:
                newInstance = ConnectedWebViewFragment.Factory.newInstance(ConnectedWebViewViewModel.WebViewPage.RGPD, false);
                break;
            case SEND_REPPORT:
                showContactDialog(getSupportFragmentManager());
                newInstance = null;
                break;
            case DEBUG:
                startActivity(new Intent(this, DebugActivity.class));
                newInstance = null;
                break;
            default:
                newInstance = null;
                break;
        }
        if (newInstance != null) {
            // Recorded only for sections that go into the container, so resetPaymentState can
            // reopen them.
            this.pendingSection = section;
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The container's own id, found through the view cache, is the target of the replace.
            int containerId = ((FrameLayout) findViewCached(R.id.container)).getId();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(containerId, newInstance, null);
            transaction.addToBackStack(null);
            transaction.commit();
            // With firstLoad false, the next back press returns to the selected tab instead of
            // offering logout.
            getConnectedViewModel().firstLoad = false;
        }
    }

    /**
     * Refreshes transaction observation, then replaces the container with the fragment for itemId.
     * Outside payment mode firstLoad becomes true, so back from a tab offers logout. In payment
     * mode it becomes false, so back ends payment mode instead.
     */
    public final void showFragmentForItem(int itemId) {
        getPaymentViewModel().observeTransactions();
        getConnectedViewModel().firstLoad = !this.paymentMode;
        // In payment mode pendingSection is kept, so resetPaymentState can bring the section back.
        // Outside it, the tab replaces the section and there is nothing left to reopen.
        if (!this.paymentMode) {
            this.pendingSection = null;
        }
        FeedbackFragment fragment = createFragmentForItem(itemId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        int containerId = ((FrameLayout) findViewCached(R.id.container)).getId();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Each call inflates a fresh badge and removes any earlier one first, so repeated calls never
     * stack badges. For example, count 3 while a badge shows 2 removes the child at index 2, then
     * adds a new badge reading "3". A count of 0 or less only removes the badge and cancels the
     * notification.
     */
    public final void updateNotificationBadge(int count) {
        if (count > 0) {
            BottomNavigationView navigation = this.bottomNavigation;
            String text = String.valueOf(count);
            ViewGroup itemView = (ViewGroup) navigation.findViewById(fr.ancv.beneficiaire.R.id.solde);
            // The badge, once added, is the third child of the item view
            if (itemView.getChildCount() >= 3) {
                itemView.removeViewAt(2);
            }
            ViewGroup badgeParent = (ViewGroup) navigation.findViewById(fr.ancv.beneficiaire.R.id.solde);
            // Inflated against the navigation view for its layout params but not attached there;
            // it is added to the item view below.
            View badge = LayoutInflater.from(this).inflate(fr.ancv.beneficiaire.R.layout.badge_payment, navigation, false);
            ((TextView) badge.findViewById(fr.ancv.beneficiaire.R.id.notificationsBadgeTextView)).setText(text);
            badgeParent.addView(badge);
        } else {
            ViewGroup itemView = (ViewGroup) this.bottomNavigation.findViewById(fr.ancv.beneficiaire.R.id.solde);
            if (itemView.getChildCount() >= 3) {
                itemView.removeViewAt(2);
            }
            this.transactionManager.cancelNotification();
        }
    }

    /**
     * Handles the pay button. In payment mode it behaves like back, which normally ends payment
     * mode through resetPaymentState. Otherwise it refuses to start while pending transactions
     * exist, showing a dialog that can only be closed with its button.
     */
    public final void fireClickPayment(View view) {
        if (this.paymentMode) {
            onBackPressed();
            return;
        }
        // getValue returns the last value set on the LiveData. Null, meaning nothing has been
        // loaded yet, is treated like an empty list, so payment can start.
        List<PendingTransactionDTO> pendingTransactions = getPaymentViewModel().getPendingTransactions().getValue();
        if (pendingTransactions != null && !pendingTransactions.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(fr.ancv.beneficiaire.R.string.prepayment_transaction_already_pending_description));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(fr.ancv.beneficiaire.R.string.generic_button_close), new ConnectedDismissListener());
            builder.create().show();
            return;
        }
        // Must be set before showFragmentForItem, so createFragmentForItem returns the pre-payment
        // fragment for the current tab and firstLoad ends up false.
        this.paymentMode = true;
        Animation loadAnimation = AnimationUtils.loadAnimation(this, fr.ancv.beneficiaire.R.anim.flip);
        // The listener gets true here and false in resetPaymentState; that flag is the only
        // difference between the two flip animations.
        loadAnimation.setAnimationListener(new CancelPaymentAnimationListener(this, true));
        ((ConstraintLayout) findViewCached(R.id.btnPay)).startAnimation(loadAnimation);
        this.bottomNavigation.getSelectedItemId();
        showFragmentForItem(this.bottomNavigation.getSelectedItemId());
    }

    /**
     * Leaves payment mode. paymentMode is cleared first, so the reload below picks the normal
     * fragment. With reloadContent, it reopens the section that was showing before payment or,
     * failing that, the selected tab. It then resets pending state in a coroutine, clears
     * pendingSection again (showSection had just set it) and plays the flip back.
     */
    public final void resetPaymentState(boolean reloadContent) {
        this.paymentMode = false;
        if (reloadContent) {
            ConnectedSection section = this.pendingSection;
            if (section != null) {
                showSection(section);
            } else {
                showFragmentForItem(this.bottomNavigation.getSelectedItemId());
            }
        }
        PaymentViewModel model = getPaymentViewModel();
        // Launched in the view model's scope, so it keeps running after this method returns and is
        // cancelled only when the view model is cleared.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPendingLambda(model, null));
        this.pendingSection = null;
        Animation loadAnimation = AnimationUtils.loadAnimation(this, fr.ancv.beneficiaire.R.anim.flip);
        loadAnimation.setAnimationListener(new CancelPaymentAnimationListener(this, false));
        ((ConstraintLayout) findViewCached(R.id.btnPay)).startAnimation(loadAnimation);
    }

    /**
     * Each ConnectedWebViewFragment among the current fragments may step its web view back, and
     * the first that does ends the handling. Otherwise the outcome follows the state: at top level
     * (firstLoad) it offers logout without opening the login screen, in payment mode it ends
     * payment mode, and from a section it returns to the selected tab.
     */
    @Override
    public final void onBackPressed() {
        Iterator<Fragment> iterator = getSupportFragmentManager().getFragments().iterator();
        boolean handled = false;
        while (true) {
            // Reset on every pass. handled becomes true only together with goBack and returns at
            // once, so the handled check has the same effect as canGoBack.
            boolean canGoBack = true;
            if (!iterator.hasNext()) {
                break;
            }
            Fragment next = iterator.next();
            if (next instanceof ConnectedWebViewFragment) {
                ConnectedWebViewFragment connectedWebViewFragment = (ConnectedWebViewFragment) next;
                // Let the web view go back unless it is already on its start page
                if (!connectedWebViewFragment.getShowBackButton() || !((WebView) connectedWebViewFragment.findCachedView(R.id.connected_webview)).canGoBack() || Intrinsics.areEqual(((WebView) connectedWebViewFragment.findCachedView(R.id.connected_webview)).getUrl(), connectedWebViewFragment.getViewModel().url.getValue())) {
                    canGoBack = false;
                }
                if (canGoBack) {
                    ((WebView) connectedWebViewFragment.findCachedView(R.id.connected_webview)).goBack();
                    handled = true;
                }
                if (handled) {
                    return;
                }
            }
        }
        if (getConnectedViewModel().firstLoad) {
            showLogoutDialog(false);
        } else if (this.paymentMode) {
            resetPaymentState(true);
        } else {
            showFragmentForItem(this.bottomNavigation.getSelectedItemId());
            // Marks top level again, so a second back press offers logout.
            getConnectedViewModel().firstLoad = true;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Window features must be requested before any content is added, so this call precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork;
        NetworkCapabilities networkCapabilities;
        // Connected means an active network exists whose capabilities include Wi-Fi, cellular,
        // Ethernet or Bluetooth transport. A missing service, network or capabilities object
        // yields false.
        boolean connected = connectivityManager != null && (activeNetwork = connectivityManager.getActiveNetwork()) != null
                && (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null
                && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        if (connected) {
            // The token fetch runs only when a network was found at creation time.
            MainApp.CrashReporter.fetchFirebaseToken();
        }
        setContentView(fr.ancv.beneficiaire.R.layout.activity_connected);
        // Comes after setContentView, because before it the lookup would return null and nothing
        // would be cached.
        setSupportActionBar((Toolbar) findViewCached(R.id.toolbar_connected));
        View findViewById = findViewById(fr.ancv.beneficiaire.R.id.navigationView);
        this.bottomNavigation = (BottomNavigationView) findViewById;
        if (getIntent() != null) {
            // Both flags default to false when the extras are absent.
            this.comeFromLogin = getIntent().getBooleanExtra("COME_FROM_LOGIN_ACTIVITY", false);
            this.comeFromEnrolment = getIntent().getBooleanExtra("COME_FROM_ENROLMENT_ACTIVITY", false);
        }
        if (bundle != null) {
            // After recreation this restores the tab. getInt returns 0 for a missing key, and 0
            // falls through to BalanceFragment.
            this.selectedItemId = bundle.getInt("lastItemSelected");
        }
        // Each observer is bound to this activity's lifecycle, so callbacks run only while it is
        // started, get the latest value on restart and are removed on destroy.
        getConnectedViewModel().loading.observe(this, new ConnectedObserver(0, new ConnectedLoadingToggle(this)));
        getConnectedViewModel().navigation.observe(this, new ActivityObserver(0, new NetworkCheckHandler(this)));
        getConnectedViewModel().menuItemClicked.observe(this, new ModuleObserver(0, new PartnerListPdfOpener(this)));
        // True when endowments wait for activation (RefreshEndowmentListJob): open or offer the endowment screen.
        ((EndowmentViewModel) this.endowmentViewModelLazy.getValue()).loading.observe(this, new FlowObserverOne(0, new EndowmentRedirectHandler(this)));
        // The user's password-change prompt flag, set by the same job (user.isDisplayPrompt).
        ((EndowmentViewModel) this.endowmentViewModelLazy.getValue()).navigation.observe(this, new ConnectedPasswordPromptCallback(this)::invoke);
        getPaymentViewModel().getPendingTransactionsLive().observe(this, new FlowObserverTwo(0, new ConnectedListCallback(this)));
        getConnectedViewModel().error.observe(this, new FlowObserverThree(0, new ConnectedLogoutCallback(this)));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Uses R.id.container directly and is not added to the back stack, so this fragment is the
        // base of the container. createFragmentForItem also stores the id in selectedItemId.
        transaction.replace(fr.ancv.beneficiaire.R.id.container, createFragmentForItem(this.selectedItemId), null);
        transaction.commit();
        // Attached after the first fragment is committed.
        // A tab selection shows its screen (createFragmentForItem records it as the selected tab).
        this.bottomNavigation.setOnItemSelectedListener(item -> {
            showFragmentForItem(item.getItemId());
            // Returning true tells the bar to show the item as selected.
            return true;
        });
    }

    /**
     * Checks only the first entry of QrCodePermissions.PERMISSIONS, since copyOf with length 1
     * keeps one element. When it is granted, the pending-payment coroutine starts. Otherwise the
     * full array is requested with request code 0, which onRequestPermissionsResult handles.
     */
    public final void onReadQRCodeClick(View view) {
        String[] permissions = QrCodePermissions.PERMISSIONS;
        boolean allGranted = true;
        String[] checkedPermissions = Arrays.copyOf(permissions, 1);
        for (String permission : checkedPermissions) {
            Integer minSdk = QrCodePermissions.MIN_SDK.get(permission);
            // Permissions unknown to the running SDK count as granted
            if (minSdk == null || Build.VERSION.SDK_INT >= minSdk.intValue()) {
                boolean granted;
                try {
                    // 0 is the granted result. An exception thrown by the check counts as a
                    // denial.
                    granted = PermissionChecker.checkSelfPermission(this, permission) == 0;
                } catch (RuntimeException e) {
                    granted = false;
                }
                if (!granted) {
                    allGranted = false;
                    break;
                }
            }
        }
        if (allGranted) {
            PaymentViewModel model = getPaymentViewModel();
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PaymentPendingCoroutineKt.paymentPendingCoroutine(model, continuation));
        } else {
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
    }

    /**
     * Handles only request code 0, the QR-code request. Empty results, which the platform returns
     * when a request is interrupted, count as a denial, as does any non-zero entry. On success it
     * starts the same coroutine as onReadQRCodeClick.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allGranted;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 0) {
            return;
        }
        int[] results = Arrays.copyOf(grantResults, grantResults.length);
        boolean showRationale = false;
        if (results.length == 0) {
            allGranted = false;
        } else {
            int length = results.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    allGranted = true;
                    break;
                } else {
                    if (results[index] != 0) {
                        allGranted = false;
                        break;
                    }
                    index++;
                }
            }
        }
        if (!allGranted) {
            for (String permission : Arrays.copyOf(QrCodePermissions.PERMISSIONS, 1)) {
                // After a denial this returns false when the user asked not to be asked again.
                // Only in that case is the toast shown; when a rationale could still be shown,
                // nothing is displayed.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    showRationale = true;
                    break;
                }
            }
            if (!showRationale) {
                Toast.makeText(this, getResources().getString(fr.ancv.beneficiaire.R.string.qr_code_camera_permission_always_refused), Toast.LENGTH_LONG).show();
            }
            return;
        }
        PaymentViewModel model = getPaymentViewModel();
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PaymentPendingCoroutineKt.paymentPendingCoroutine(model, continuation));
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Same key as onCreate and onSaveInstanceState. The platform calls this only with a
        // non-null saved bundle.
        this.selectedItemId = savedInstanceState.getInt("lastItemSelected");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts transaction observation each time the activity comes back to the foreground.
        getPaymentViewModel().observeTransactions();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("lastItemSelected", this.selectedItemId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so onNotificationEvent is delivered only while the
        // activity is started.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        // Unregistering a subscriber that was not registered only logs a warning.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Returns null for an id that is not in the current layout. Null is never cached, so later
     * calls try findViewById again. Entries are never removed in this class.
     */
    public final View findViewCached(int viewId) {
        View view = (View) viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                viewCache.put(Integer.valueOf(viewId), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final void showContactDialog(FragmentManager fragmentManager) {
        this.fragmentManagerDelegate.showContactDialog(fragmentManager);
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onNotificationEvent(NewNotificationEvent notificationEvent) {
        getPaymentViewModel().observeTransactions();
    }

    /**
     * Stores itemId in selectedItemId even in payment mode, so the tab comes back after
     * resetPaymentState and is saved on recreation. Payment mode overrides the tab. The ids
     * account, store and more map to their own screens, and any other id, including -1 and 0,
     * yields BalanceFragment.
     */
    public final FeedbackFragment createFragmentForItem(int itemId) {
        this.selectedItemId = itemId;
        if (this.paymentMode) {
            return new InitPrePaymentFragment();
        }
        if (itemId == fr.ancv.beneficiaire.R.id.account) {
            return new MyAccountFragment();
        }
        if (itemId == fr.ancv.beneficiaire.R.id.store) {
            return ConnectedWebViewFragment.Factory.newInstance(ConnectedWebViewViewModel.WebViewPage.STORE, true);
        }
        if (itemId == fr.ancv.beneficiaire.R.id.more) {
            return new NavigationMoreFragment();
        }
        return new BalanceFragment();
    }

    public final PaymentViewModel getPaymentViewModel() {
        return (PaymentViewModel) this.paymentViewModelLazy.getValue();
    }

    public final ConnectedViewModel getConnectedViewModel() {
        return (ConnectedViewModel) this.connectedViewModelLazy.getValue();
    }

    /**
     * Asks the user through a yes/no dialog. On confirmation it starts the logout coroutine in the
     * connected view model's scope and, if openLoginScreen is set, starts LoginActivity with the
     * logout cause "ManualLogout". finishAffinity then closes this activity and those below it
     * with the same affinity in the task.
     */
    public final void showLogoutDialog(final boolean openLoginScreen) {
        String description = getString(fr.ancv.beneficiaire.R.string.alert_logout_description);
        String title = getString(fr.ancv.beneficiaire.R.string.alert_logout_title);
        final class LogoutConfirmedCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object confirmed) {
                ConnectedActivity activity = ConnectedActivity.this;
                ConnectedViewModel model = activity.getConnectedViewModel();
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConnectedLogoutCoroutineKt.logout(model, continuation));
                if (openLoginScreen) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("BUNDLE_EXTRA_LOGOUT_CAUSES", "ManualLogout");
                    activity.startActivity(intent);
                }
                activity.finishAffinity();
                return Unit.INSTANCE;
            }

            public LogoutConfirmedCallback() {
                // Arity 1 matches Function1.
                super(1);
            }
        }
        Utils2.showYesNoDialog(description, title, this, new LogoutConfirmedCallback());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The toolbar's home/up button behaves like the back button; other items fall through to
        // super.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == fr.ancv.beneficiaire.R.id.debug_diseable_enrollment) {
            timber.log.Timber.Forest.d("d\u00e9senr\u00f4lement");
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
