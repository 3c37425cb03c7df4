/*
 * Holds the database and repository dependencies and four LiveData pairs: a user list, a demo-mode
 * flag, a loading flag and a message. Each public name refers to the same object as its mutable
 * field. Every pair starts with no value, so observers receive nothing until something sets one.
 */
package com.quanofen.mobile.payee.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quanofen.mobile.payee.entity.User;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.payee.backend.DataBaseRepository;
import app.payee.backend.RepositoryDeps;

public final class DebugViewModel extends AndroidViewModel {

  public final DataBaseRepository dataBaseRepository;
  public final RepositoryDeps repository;

  public final MutableLiveData<List<User>> mutableUsers;
  public final MutableLiveData users;

  public final MutableLiveData<Boolean> mutableDemoMode;
  public final MutableLiveData demoMode;

  public final MutableLiveData<Boolean> mutableLoading;
  public final MutableLiveData loading;

  public final MutableLiveData<String> mutableMessage;
  public final MutableLiveData message;

  public DebugViewModel(Application app, DataBaseRepository dbRepo, RepositoryDeps repo) {
    super(app);
    // Throws when dbRepo is null, while repo is stored without a check.
    Intrinsics.checkNotNullParameter(dbRepo, "dataBaseRepository");
    this.dataBaseRepository = dbRepo;
    this.repository = repo;


    this.mutableUsers = new MutableLiveData<>();
    this.users = mutableUsers;

    this.mutableDemoMode = new MutableLiveData<>();
    this.demoMode = mutableDemoMode;

    this.mutableLoading = new MutableLiveData<>();
    this.loading = mutableLoading;

    this.mutableMessage = new MutableLiveData<>();
    this.message = mutableMessage;

  }
}
