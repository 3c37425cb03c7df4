/*
 * Loads a paged list of operations between optional start and end dates. reloadFirstPage clears
 * the shown list and the loaded items, resets page to 0 and launches a first-page load, while
 * loadNextOperation launches the next page. Both go through fetchOperations$default, which starts
 * a RetrieveOperationCoroutine in the view model's scope. The isLoading flag is checked and set
 * under the instance lock, and while it is true both methods return without loading.
 */
package com.quanofen.mobile.payee.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quanofen.mobile.payee.entity.User;
import com.quanofen.mobile.payee.model.OperationItem;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.payee.backend.DataBaseRepository;
import app.payee.backend.BackendRepository;
import app.payee.backend.ResponseCode;

import app.payee.coroutines.RetrieveOperationCoroutine;
import app.payee.coroutines.TransactionType;

import timber.log.Timber;

import kotlin.Unit;

public final class OperationViewModel extends AndroidViewModel {

    public final DataBaseRepository dbRepo;
    public final BackendRepository repository;
    public final int pageSize = 25;
    public final MutableLiveData<List<OperationItem>> mutableOperations;
    public final MutableLiveData operations;
    public final MutableLiveData<Boolean> mutableError;
    public final MutableLiveData error;
    public Calendar startDate;
    public Calendar endDate;
    public TransactionType filter;
    /**
     * Both reload methods set this to true under the lock just before launching. While it is true
     * they return at once without clearing or loading anything.
     */
    public boolean isLoading;
    public int page;
    public final ArrayList<OperationItem> loadedItems;
    public final MutableLiveData<ResponseCode> mutableState;
    public final MutableLiveData state;
    public User user;

    /**
     * Bits of defaultsMask mark defaulted arguments: 1 start date, 2 end date, 4 page size, 8 flag, 16 text.
     * For example, 28 = 4 + 8 + 16 keeps both dates and uses pageSize, false and null.
     */
    public static void fetchOperations$default(OperationViewModel operationViewModel, Calendar startDate, Calendar endDate, int pageSize, boolean nextPage, String filter, int defaultsMask) {
        // With mask 20 (4 + 16), as loadNextOperation passes, start and end stay as given, size
        // becomes pageSize 25, loadNext stays true and the text filter is null.
        Calendar start = (defaultsMask & 1) != 0 ? null : startDate;
        Calendar end = (defaultsMask & 2) != 0 ? null : endDate;
        int size = (defaultsMask & 4) != 0 ? operationViewModel.pageSize : pageSize;
        boolean loadNext = (defaultsMask & 8) != 0 ? false : nextPage;
        String stateFilter = (defaultsMask & 16) != 0 ? null : filter;
        operationViewModel.getClass();
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared. The
        // caller returns straight after launching and does not wait for results.
        BuildersKt.launch(ViewModelKt.getViewModelScope(operationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RetrieveOperationCoroutine(operationViewModel, loadNext, start, end, size, stateFilter).run(scope, continuation));
    }

    public OperationViewModel(Application app, DataBaseRepository dbRepo, BackendRepository repo) {
        super(app);
        Intrinsics.checkNotNullParameter(dbRepo, "dbRepo");
        this.dbRepo = dbRepo;
        this.repository = repo;
        this.mutableOperations = new MutableLiveData<>();
        this.operations = mutableOperations;
        this.mutableError = new MutableLiveData<>();
        this.error = mutableError;
        this.filter = TransactionType.ALL;
        this.loadedItems = new ArrayList<>();
        this.mutableState = new MutableLiveData<>();
        this.state = mutableState;
        MutableLiveData<String> mutableActionLog = new MutableLiveData<>();
        // Gives observers an empty list before any load. setValue needs the main thread, so the
        // view model must be built there.
        this.mutableOperations.setValue(new ArrayList());


        mutableActionLog.setValue("init");
        this.error.setValue(Boolean.FALSE);
    }

    public final void reloadFirstPage() {
        // The check and the set of isLoading happen under one lock, so two calls racing from
        // different threads cannot both start a load.
        synchronized (this) {
            TransactionType filter = this.filter;
            if (isLoading) {
                StringBuilder sb = new StringBuilder("[LOCK OPERATION FIRST][");
                sb.append(filter);
                sb.append("]  Operation in progress,cancel it");
                Timber.i(sb.toString());

                return;
            }
            Timber.i("[LOCK OPERATION FIRST][" + filter + "]  launch operation loading");
            isLoading = true;
            Unit unit = Unit.INSTANCE;
        }
        StringBuilder sb2 = new StringBuilder("[DEMO ");
        sb2.append(this.filter.name());
        sb2.append(' ');
        sb2.append(this);
        sb2.append("]Load first operation clear");
        Timber.i(sb2.toString());
        // The list held by the LiveData is emptied in place. This clear does not notify observers
        // by itself.
        List<OperationItem> currentItems = mutableOperations.getValue();
        if (currentItems != null) {
            currentItems.clear();
        }
        loadedItems.clear();
        page = 0;
        StringBuilder sb3 = new StringBuilder("[DEMO ");
        sb3.append(this.filter.name());
        sb3.append(' ');
        sb3.append(this);
        sb3.append("] Get first Operation");
        Timber.d(sb3.toString());

        // The zero page size is ignored because mask 28 sets the page-size bit, so pageSize 25 is
        // used.
        fetchOperations$default(this, startDate, endDate, 0, false, null, 28);
    }

    /**
     * Loads the next page for the current filter and dates, unless a load is already running.
     */
    public final void loadNextOperation() {
        // Same guard as reloadFirstPage, but nothing is cleared, so the loaded items and page are
        // kept for the next page.
        synchronized (this) {
            if (isLoading) {
                Timber.i("[LOCK OPERATION MORE][" + filter + "] Operation in progress,cancel it");
                return;
            }
            Timber.i("[LOCK OPERATION MORE][" + filter + "]  launch operation loading");
            isLoading = true;
        }
        Timber.d("[DEMO " + filter.name() + ' ' + this + "] Get more result");
        // Mask 20 keeps both dates and asks for the next page with the default page size.
        fetchOperations$default(this, startDate, endDate, 0, true, null, 20);
    }
}
