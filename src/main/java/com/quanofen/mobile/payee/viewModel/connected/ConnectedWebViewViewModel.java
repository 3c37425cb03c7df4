/*
 * Holds the URL and the loading flag for the in-app web view, plus which page is shown. The URL
 * starts empty and is filled by a coroutine that receives this instance.
 */
package com.quanofen.mobile.payee.viewModel.connected;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutines.ConnectedUrlContinuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConnectedWebViewViewModel extends ViewModel {
    public final Context context;

    public final MutableLiveData<String> urlLiveData = new MutableLiveData<>();
    /**
     * url and mutableUrl both name the same LiveData, so a write through any of the three names
     * reaches every observer.
     */
    public final MutableLiveData<String> url = urlLiveData;
    public final MutableLiveData<String> mutableUrl = urlLiveData;

    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = loadingLiveData;
    public final MutableLiveData<Boolean> mutableLoading = loadingLiveData;
    public WebViewPage currentPage = WebViewPage.NONE;

    public enum WebViewPage {
        RGPD,
        NONE,
        STORE,
        HELP,
        CGU
    }

    public ConnectedWebViewViewModel(Context context) {
        this.context = context;
        // setValue must run on the main thread, so this view model has to be created there;
        // observers see the empty URL at once.
        this.url.setValue("");
    }

    /**
     * Publishes the store page URL into mutableUrl.
     */
    public final void fetchStoreUrl() {
        // Runs on the view-model scope, so the fetch is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectedUrlContinuation(this, null));
    }
}
