/*
 * Keeps the login manager and repository it is built with and exposes an ApiResult LiveData. state
 * is the same object as mutableState, so anything set on one is seen through the other. A null
 * loginManager makes the constructor throw, while repo is stored without a check.
 */
package com.quanofen.mobile.payee.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.payee.backend.TaRepositoryApi;
import app.payee.backend.TaRepository;

import app.login.LoginManager;

import app.payee.coroutines.ApiResult;

public final class CheckPinCodeViewModel extends ViewModel {

  public final LoginManager loginManager;
  public final TaRepositoryApi pinRepository;

  public final MutableLiveData<ApiResult> mutableState;
  public final MutableLiveData state;

  public CheckPinCodeViewModel(LoginManager loginManager, TaRepository repo) {
    super();
    Intrinsics.checkNotNullParameter(loginManager, "loginManager");
    this.loginManager = loginManager;
    this.pinRepository = repo;
    mutableState = new MutableLiveData<>();
    state = mutableState;
  }
}
