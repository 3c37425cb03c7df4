package com.quanofen.mobile.payee.viewModel.connected;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.login.LoginManager;

import app.payee.backend.BackendRepository;
import app.payee.backend.BiometricKeyState;
import app.payee.backend.DataBaseRepository;
import app.payee.backend.ResponseCode;
import app.payee.backend.TaRepository;
import app.payee.backend.TaRepositoryApi;
import app.payee.backend.TaResult;

import com.quanofen.mobile.payee.model.SettingsItem;

import com.quanofen.mobile.payee.entity.ActiveUserConnectedEnum;

import app.coroutines.SettingsBeneficiaryOptInsCoroutineKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.payee.security.SecurePreferences;

import app.payee.session.GetUserPreferenceUC;

import androidx.lifecycle.ViewModelKt;

/**
 * Settings screen state: opt-ins, biometric login and payment flags, and the settings item list.
 */
public final class SettingsViewModel extends AndroidViewModel {
    public TaResult biometricPreferences;
    public final LoginManager loginManager;
    public final DataBaseRepository dbRepo;
    public final BackendRepository userRepository;
    public final TaRepositoryApi settingsRepository;
    public final SecurePreferences securePreferences;
    public final GetUserPreferenceUC getUserPreferenceUC;

    public final MutableLiveData<ActiveUserConnectedEnum> connectionStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<ActiveUserConnectedEnum> connectionState = this.connectionStateLiveData;

    public final MutableLiveData<ResponseCode> responseCodeLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResponseCode> responseCode = this.responseCodeLiveData;

    public final MutableLiveData<List<SettingsItem>> itemsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<SettingsItem>> items = this.itemsLiveData;

    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = this.loadingLiveData;

    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> error = this.errorLiveData;

    public final MutableLiveData<Boolean> enabledLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enabled = this.enabledLiveData;

    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> message = this.messageLiveData;

    public final MutableLiveData<Boolean> biometricLoginLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> biometricLogin = this.biometricLoginLiveData;

    public final MutableLiveData<Boolean> biometricPaymentAvailable = new MutableLiveData<>();

    public final MutableLiveData<Boolean> biometricRegisteredLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> biometricRegistered = this.biometricRegisteredLiveData;

    /**
     * Both opt-ins start false until the opt-in coroutine supplies real values.
     */
    public final MutableLiveData<Boolean> emailOptInLiveData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> emailOptIn = this.emailOptInLiveData;

    public final MutableLiveData<Boolean> smsOptInLiveData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> smsOptIn = this.smsOptInLiveData;

    public final MutableLiveData<String> infoLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> info = this.infoLiveData;

    public SettingsViewModel(Context context, LoginManager loginManager, DataBaseRepository dbRepo, BackendRepository userRepository, TaRepository settingsRepository, SecurePreferences secureSharedPreferences, GetUserPreferenceUC getUserPreferenceUC) {
        super((Application) context);
        this.loginManager = loginManager;
        this.dbRepo = dbRepo;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
        this.securePreferences = secureSharedPreferences;
        this.getUserPreferenceUC = getUserPreferenceUC;
        // Starts with an empty list, enabled, not loading, no message and no error.
        this.items.setValue(new ArrayList<>());
        this.enabled.setValue(Boolean.TRUE);
        this.loading.setValue(Boolean.FALSE);
        this.message.setValue(null);
        this.error.setValue(Boolean.FALSE);
        // Launched before the biometric fields below are set.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SettingsBeneficiaryOptInsCoroutineKt.beneficiaryOptIns(this, context, continuation));
        Context preferencesContext = secureSharedPreferences.context;
        // No biometric login state for a France Connect session
        if (preferencesContext.getSharedPreferences("shared_pref_ancv", 0).getBoolean("shared_pref_is_france_connect_login", false)) {
            this.biometricLogin.setValue(null);
        } else {
            // An unset biometric preference is shown as false.
            Boolean biometricEnabled = secureSharedPreferences.getBiometricEnabled();
            this.biometricLogin.setValue(biometricEnabled != null ? biometricEnabled : Boolean.FALSE);
        }
        // Shown as false when the key has never been written.
        this.biometricPaymentAvailable.setValue(preferencesContext.getSharedPreferences("shared_pref_ancv", 0).getBoolean("shared_pref_biometric_payment_available", false));
        // True only for ALREADY_REGISTERED; every other key state shows as not registered.
        this.biometricRegistered.setValue(settingsRepository.getBiometricStatus() == BiometricKeyState.ALREADY_REGISTERED);
    }

    /**
     * Lets callers update the registered flag after registering or removing the key.
     */
    public final void setBiometricRegistered(boolean registered) {
        this.biometricRegisteredLiveData.postValue(registered);
    }
}
