/*
 * Runs a sign-in inside a WebView and passes the authorization code it returns to
 * FranceConnectViewModel. onCreate stores the "reset" extra in the view model's isLoading flag,
 * picks the title and attaches the result, state and error handlers. It then clears cookies before
 * anything is loaded. setupWebView builds the authorization URL from that flag, and page
 * navigations are checked by handleLoginRedirect. That handler catches the "/loginsuccess"
 * redirect, launches the code exchange in the view model's scope and swaps the page for the
 * loading animation. The same flag decides whether the up button closes the screen at once or asks
 * first.
 */
package com.quanofen.mobile.payee.views.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.callbacks.DialogDismissListener;
import app.callbacks.FcConnectionCloseListener;
import app.callbacks.FcConnectionResultHandler;
import app.callbacks.FcConnectionStateHandler;
import app.callbacks.FcConnectionValueCallback;
import app.callbacks.FcErrorHandler;
import app.callbacks.FlowObserverThree;

import com.quanofen.mobile.payee.viewModel.connected.FranceConnectViewModel;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

import app.coroutines.AuthenticateWithCodeCoroutineKt;

import app.databinding.ScreenBinding3;

import fr.ancv.beneficiaire.R;


import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import timber.log.Timber;

import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModelKt;

public final class FcConnectionActivity extends Hilt_FcConnectionActivity {

    /**
     * Resolves FranceConnectViewModel from this activity's ViewModelStore through the three
     * provider classes below. Nothing is created until the first getValue call.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Maps boxed view ids to views for the life of this activity instance. Entries are never
     * removed, which is consistent only because the content view is set once, in onCreate.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * The process-wide CookieManager singleton is shared by every WebView in the app, so the
     * removal started in onCreate reaches their cookies too.
     */
    public final CookieManager cookieManager = CookieManager.getInstance();

    // Looks up a view by id once and keeps it in viewCache.
    public final View findViewCached(int viewId) {
        // An id that findViewById cannot resolve is not stored and the method returns null. Such
        // an id is searched for again on each call.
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

    public final FranceConnectViewModel getViewModel() {
        // The instance lives in the ViewModelStore and so survives configuration changes. onCreate
        // rewrites isLoading only when the intent has extras.
        return (FranceConnectViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Hides the loading animation, shows the WebView, installs the redirect interceptor and loads
     * the authorization URL. It must run after getViewModel().isLoading is set, because the realm is
     * read from that flag.
     */
    public final void setupWebView() {
        ((LoadingAnimation) findViewCached(R.id.resetpincode_loadingView)).setVisibility(View.GONE);
        ((WebView) findViewCached(R.id.resetpincode_webview)).setVisibility(View.VISIBLE);
        ((WebView) findViewCached(R.id.resetpincode_webview)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findViewCached(R.id.resetpincode_webview)).setWebViewClient(new WebViewClient() {
            // This request-based callback is used on newer platform levels. Both overrides hand a
            // Uri to the same static handler, so all levels follow one rule.
            @Override // android.webkit.WebViewClient
            public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                // A null request falls back to the default, which returns false and lets the
                // WebView load the page itself.
                if (webResourceRequest == null) {
                    return super.shouldOverrideUrlLoading(view, webResourceRequest);
                }
                Uri url = webResourceRequest.getUrl();
                Intrinsics.checkNotNullExpressionValue(url, "it.url");
                return FcConnectionActivity.shouldOverrideUrlLoading$handleLoginRedirect(FcConnectionActivity.this, url);
            }

            // This older callback receives the URL as text. The text is parsed into a Uri so the
            // handler always receives the same type.
            @Override // android.webkit.WebViewClient
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                Uri uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                return FcConnectionActivity.shouldOverrideUrlLoading$handleLoginRedirect(FcConnectionActivity.this, uri);
            }

        });
        // The realm placed in the authorization URL depends on the flag read from the "reset" extra.
        String realm = getViewModel().isLoading ? "franceconnect" : "beneficiary";
        ((WebView) findViewCached(R.id.resetpincode_webview)).loadUrl("https://auth.connect.example/auth/realms/%royaume/protocol/openid-connect/auth?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=https://connect.example/loginsuccess&kc_idp_hint=france_connect&scope=openid".replace("%royaume", realm)
                // The identity server of the settings (as the token requests use it).
                .replace("https://auth.connect.example/", System.getProperty("identity.url", "https://auth.connect.example/")));
        Timber.d("FRANCE CONNECT URL: " + ((WebView) findViewCached(R.id.resetpincode_webview)).getUrl());
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        // Holds the toolbar title, which is chosen below from whether the launching intent carried
        // extras.
        String title;
        // The feature request must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Data binding inflates the layout and makes it the content view. Only after this can
        // findViewCached find the toolbar, WebView and animation.
        ScreenBinding3 screenBinding3 = (ScreenBinding3) DataBindingUtil.setContentView(this, R.layout.activity_resetpincode);
        screenBinding3.executePendingBindings();
        String defaultTitle = getString(R.string.franceconnect_connection_title);
        Intrinsics.checkNotNullExpressionValue(defaultTitle, "getString(R.string.franceconnect_connection_title)");
        Bundle extras = getIntent().getExtras();
        // Any extras bundle selects the reset title, even when "reset" is missing or false. With
        // no extras, the default title is used and isLoading keeps its current value.
        if (extras != null) {
            FranceConnectViewModel viewModel = getViewModel();
            // getBoolean returns false for a missing key, so an intent carrying other extras
            // leaves the flag false.
            viewModel.isLoading = extras.getBoolean("reset");
            title = getString(R.string.reset_pincode_screenTitle);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.reset_pincode_screenTitle)");
        } else {
            title = defaultTitle;
        }
        // The layout's toolbar becomes the action bar that receives the up arrow and the title
        // below.
        setSupportActionBar((Toolbar) findViewCached(R.id.toolbar_resetpincode));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar titleActionBar = getSupportActionBar();
        if (titleActionBar != null) {
            titleActionBar.setTitle(title);
        }
        ((LoadingAnimation) findViewCached(R.id.resetpincode_loadingView)).restart();
        // The handlers are attached before any page is loaded, so they are already in place when
        // handleLoginRedirect starts a code exchange. Each one is built with this activity so it
        // can act on the screen.
        getViewModel().result.observe(this, new FlowObserverThree(1, new FcConnectionResultHandler(this)));
        getViewModel().state.observe(this, new FcConnectionStateHandler(this)::invoke);
        getViewModel().error.observe(this, new FcErrorHandler(this)::invoke);
        // Cookie removal runs asynchronously and reports to the callback, which then calls
        // setupWebView, so the sign-in page never loads with an earlier session's cookies.
        this.cookieManager.removeAllCookies(new FcConnectionValueCallback(this));
    }

    /**
     * The start-up cookie removal succeeded: the removal is written to storage so the sign-in
     * page starts without an earlier session.
     */
    public final void onValueConfirmed() {
        Timber.d("FRANCE CONNECT cookies removed");
        this.cookieManager.flush();
    }

    /**
     * The cookies were removed after the backend refused the account (403): the sign-in ends and
     * the screen closes.
     */
    public final void finishConnection() {
        finish();
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // With loading false the activity is finished. Otherwise the exit dialog is built and
        // shown, and its OK button goes to FcConnectionCloseListener.
        if (item.getItemId() == android.R.id.home) {
            // isLoading holds the reset extra. A reset flow asks for confirmation before leaving,
            // and an ordinary sign-in closes directly.
            if (!getViewModel().isLoading) {
                finish();
                return super.onOptionsItemSelected(item);
            }
            AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(this);
            String message = getString(R.string.reset_pincode_franceConnect_exit);
            alertDialog$Builder.setMessage(message);
            // Because the dialog is not cancelable, neither a tap outside it nor the back key
            // closes it. Only its two buttons do.
            alertDialog$Builder.setCancelable(false);
            alertDialog$Builder.setPositiveButton(getResources().getString(R.string.generic_ok), new FcConnectionCloseListener(this));
            alertDialog$Builder.setNegativeButton(getResources().getString(R.string.generic_button_cancel), new DialogDismissListener());
            alertDialog$Builder.create().show();
        }
        return super.onOptionsItemSelected(item);
    }

    public FcConnectionActivity() {

        super();
        final FcConnectionActivity fcConnectionActivity = this;
        // Each provider captures this activity and is invoked only when the view model is first
        // requested, after the activity is attached.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FranceConnectViewModel.class), new ViewModelStoreProvider(fcConnectionActivity), new DefaultFactoryProvider(fcConnectionActivity), new ExtrasProvider(fcConnectionActivity));
    }

    /**
     * Returns the activity's default factory. For this class that is the factory produced by the
     * Hilt base class's override, which is how the view model gets its dependencies.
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
     * Returns the store that keeps the view model across configuration changes.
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
     * Returns the activity's default creation extras, which include the intent's extras as default
     * arguments for the factory.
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

    /**
     * Returning true stops the WebView from loading uri itself. Any URL that contains
     * "/loginsuccess" switches the screen to the loading state, even without a "code" parameter,
     * and in that case no code exchange starts.
     */
    public static final boolean shouldOverrideUrlLoading$handleLoginRedirect(FcConnectionActivity fcConnectionActivity, Uri uri) {
        String url = uri.toString();
        Intrinsics.checkNotNullExpressionValue(url, "url.toString()");
        // This is a plain substring test on the full URL text. A URL without the text returns
        // false, and the WebView loads it normally.
        if (url.contains("/loginsuccess")) {
            String queryParameter = uri.getQueryParameter("code");
            // getQueryParameter returns the decoded value. A redirect without a code parameter
            // skips the exchange but still switches to the loading state below.
            if (queryParameter != null) {
                Timber.d("FRANCE CONNECT CODE received");
                String fullUrl = uri.toString();
                Intrinsics.checkNotNullExpressionValue(fullUrl, "url.toString()");
                FranceConnectViewModel viewModel = fcConnectionActivity.getViewModel();
                String[] separators = {"?"};
                // Element 0 of the split on "?" is sent with the code to
                // authenticateWithCodeCoroutine as the redirect URL.
                List parts = StringsKt.split(fullUrl, separators, false, 0);
                // Example: for the text "<base>/loginsuccess?code=abc&state=x", queryParameter is
                // "abc" and element 0 is "<base>/loginsuccess". Because a code was found, "?" is
                // present, so the split always yields at least two parts here.
                String redirectUrl = (String) parts.get(0);
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(redirectUrl, "redirectURL");
                // launch returns at once, so the screen switches to loading before the exchange
                // ends. The coroutine belongs to the view model's scope, so it outlives a
                // recreated activity and stops only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> AuthenticateWithCodeCoroutineKt.authenticateWithCodeCoroutine(viewModel, queryParameter, redirectUrl, continuation));
            }
            ActionBar actionBar = fcConnectionActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(fcConnectionActivity.getString(R.string.reset_pincode_loading_title));
            }
            ((TextView) fcConnectionActivity.findViewCached(R.id.resetpincode_label)).setText(fcConnectionActivity.getString(R.string.reset_pincode_loading_label));
            ((WebView) fcConnectionActivity.findViewCached(R.id.resetpincode_webview)).setVisibility(View.GONE);
            ((LoadingAnimation) fcConnectionActivity.findViewCached(R.id.resetpincode_loadingView)).setVisibility(View.VISIBLE);
            ((WebView) fcConnectionActivity.findViewCached(R.id.resetpincode_webview)).loadUrl("about:blank");
            return true;
        }
        return false;
    }
}
