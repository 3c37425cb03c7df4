/*
 * Keeps the database repository and a coroutine dispatcher. It exposes two bitmap LiveData pairs
 * and a text message, each public name aliasing its mutable field, plus a data-binding loading
 * flag. The LiveData start empty, so a view sees no bitmap or message until one is set.
 */
package com.quanofen.mobile.payee.viewModel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.payee.backend.DataBaseRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GenerateQRCodeViewModel extends AndroidViewModel {

    public final DataBaseRepository dbRepo;
    public final CoroutineDispatcher defaultDispatcher;

    public final MutableLiveData<Bitmap> mutableQrCode;
    public final MutableLiveData qrCode;
    public final MutableLiveData<Bitmap> mutableQrBitmap;
    public final MutableLiveData qrBitmap;
    /**
     * An ObservableBoolean rather than LiveData, so data-binding layouts update from it without a
     * lifecycle owner. It starts false.
     */
    public final ObservableBoolean loading;
    public final MutableLiveData<String> mutableMessage;
    public final MutableLiveData message;

    public GenerateQRCodeViewModel(DataBaseRepository dbRepo, Application app, CoroutineDispatcher defaultDispatcher) {
        super(app);
        Intrinsics.checkNotNullParameter(dbRepo, "dbRepo");
        // Both dbRepo and defaultDispatcher are checked, so a null for either makes construction
        // throw.
        Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        this.dbRepo = dbRepo;
        this.defaultDispatcher = defaultDispatcher;

        this.mutableQrCode = new MutableLiveData<>();
        this.qrCode = mutableQrCode;

        this.mutableQrBitmap = new MutableLiveData<>();
        this.qrBitmap = mutableQrBitmap;

        this.loading = new ObservableBoolean(false);

        this.mutableMessage = new MutableLiveData<>();
        this.message = mutableMessage;

    }
}
