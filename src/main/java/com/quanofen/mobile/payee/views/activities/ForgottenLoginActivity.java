/*
 * Shows the forgotten-password web page in a WebView that starts from an emptied state. History,
 * form data, cache and cookies are all cleared before the page is loaded, with JavaScript and DOM
 * storage enabled for it.
 */
package com.quanofen.mobile.payee.views.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks.InjectableActivity;

import fr.ancv.beneficiaire.R;


import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ForgottenLoginActivity extends InjectableActivity {

    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override // android.app.Activity
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotten_login);
        ((WebView) findViewCached(R.id.webView)).clearHistory();
        ((WebView) findViewCached(R.id.webView)).clearFormData();
        ((WebView) findViewCached(R.id.webView)).clearCache(true);
        // Both removals start asynchronously and pass no callback, so nothing waits for them to
        // finish.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().removeSessionCookies(null);
        ((WebView) findViewCached(R.id.webView)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findViewCached(R.id.webView)).getSettings().setDomStorageEnabled(true);
        ((WebView) findViewCached(R.id.webView)).loadUrl("https://connect.example/mot-de-passe-perdu");
        ((WebView) findViewCached(R.id.webView)).setWebViewClient(new PlainWebViewClient());
    }

    /**
     * A public method with a single View parameter is the signature an XML onClick handler needs.
     */
    public final void backClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        finish();
    }

    // Looks up a view by id once and keeps it in viewCache.
    public final View findViewCached(int viewId) {
        // An id that is not found is not cached and yields null, so a later lookup searches for it
        // again.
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

    public final class PlainWebViewClient extends WebViewClient {
    }
}
