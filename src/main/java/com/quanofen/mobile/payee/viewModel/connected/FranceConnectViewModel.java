/*
 * Holds the repositories and result LiveData for the FranceConnect login flow. The constructor
 * only stores its dependencies, and each LiveData is also exposed under a second name that refers
 * to the same object.
 */
package com.quanofen.mobile.payee.viewModel.connected;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.payee.backend.BackendRepository;
import app.payee.backend.DataBaseRepository;
import app.payee.backend.ResponseCode;
import app.payee.backend.TaRepository;
import app.payee.backend.TaRepositoryApi;
import app.payee.backend.TaOutcome;

import kotlin.Pair;

public final class FranceConnectViewModel extends ViewModel {
    /**
     * Starts false; FcConnectionActivity sets it from its "reset" extra (PIN reset through
     * FranceConnect).
     */
    public boolean isLoading;
    public final DataBaseRepository dbRepo;
    public final TaRepositoryApi loginRepository;
    public final BackendRepository userRepository;

    /**
     * Pairs a response code with a string; result is this same LiveData.
     */
    public final MutableLiveData<Pair<ResponseCode, String>> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Pair<ResponseCode, String>> result = resultLiveData;

    public final MutableLiveData<TaOutcome> stateLiveData = new MutableLiveData<>();
    public final MutableLiveData<TaOutcome> state = stateLiveData;

    /**
     * No value is set at creation, so observers receive nothing until the first post.
     */
    public final MutableLiveData<ResponseCode> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResponseCode> error = errorLiveData;

    /**
     * The concrete repositories are stored under their wider types, so TaRepository must be a
     * TaRepositoryApi.
     */
    public FranceConnectViewModel(DataBaseRepository dbRepo, TaRepository loginRepository, BackendRepository userRepository) {
        this.dbRepo = dbRepo;
        this.loginRepository = loginRepository;
        this.userRepository = userRepository;
    }
}
