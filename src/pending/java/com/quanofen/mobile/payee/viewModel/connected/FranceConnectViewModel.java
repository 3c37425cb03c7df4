package com.quanofen.mobile.payee.viewModel.connected;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.payee.backend.BackendRepository;
import app.payee.backend.BackendRepository2;
import app.payee.backend.DataBaseRepository;
import app.payee.backend.ResponseCode;
import app.payee.backend.TaRepository;
import app.payee.backend.TaRepositoryApi;
import app.payee.backend.TaResult2;

import kotlin.Pair;

/**
 * Holds the result, state and error of a France Connect sign-in.
 */
public final class FranceConnectViewModel extends ViewModel {
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean isLoading;
    public final DataBaseRepository dbRepo;
    public final TaRepositoryApi loginRepository;
    public final BackendRepository2 userRepository;

    /**
     * Pairs a response code with a string; result is the same object.
     */
    public final MutableLiveData<Pair<ResponseCode, String>> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Pair<ResponseCode, String>> result = resultLiveData;

    public final MutableLiveData<TaResult2> stateLiveData = new MutableLiveData<>();
    public final MutableLiveData<TaResult2> state = stateLiveData;

    public final MutableLiveData<ResponseCode> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResponseCode> error = errorLiveData;

    /**
     * The concrete repositories are stored under their wider types, so TaRepository must be a
     * TaRepositoryApi and BackendRepository a BackendRepository2.
     */
    public FranceConnectViewModel(DataBaseRepository dbRepo, TaRepository loginRepository, BackendRepository userRepository) {
        this.dbRepo = dbRepo;
        this.loginRepository = loginRepository;
        this.userRepository = userRepository;
    }
}
