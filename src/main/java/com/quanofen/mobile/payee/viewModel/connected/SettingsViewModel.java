/*
 * Drives the settings screen: opt-in consents, biometric login and biometric payment. The
 * constructor seeds the LiveData with an empty list, enabled, not loading, no message and no
 * error. It then starts the opt-in load on the view-model scope and reads the biometric states
 * synchronously from preferences and the repository. Actions launch coroutines that receive this
 * instance and report back through the same LiveData. Most fields are extra names for one
 * LiveData: loadingLiveData is also loading, notifications, mutableNotifications, mutableLogout
 * and logout, so a single flag covers loading, opt-in saves and biometric work.
 */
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

import com.quanofen.mobile.payee.data.repository.response.BeneficiaryOptInsStatus;

import app.coroutines.SettingsBeneficiaryOptInsCoroutineKt;
import app.coroutines.SettingsChangeCheckedCoroutineKt;
import app.coroutines.InitBiometryForPaymentRoutine;
import app.coroutines.UnregisterBiometricsCoroutineKt;
import app.ui.dialogs.BiometricHelper;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.payee.security.SecurePreferences;

import app.payee.session.GetUserPreferenceUC;

import androidx.lifecycle.ViewModelKt;

public final class SettingsViewModel extends AndroidViewModel {
    /**
     * Not set here, so it stays null until something assigns it.
     */
    public java.util.Map<String, String> biometricPreferences;
    public final LoginManager loginManager;
    public final DataBaseRepository dbRepo;
    public final BackendRepository userRepository;
    /**
     * The constructor's TaRepository is stored under this wider type; its biometric status seeds
     * biometricRegistered.
     */
    public final TaRepositoryApi settingsRepository;
    public final SecurePreferences securePreferences;
    public final GetUserPreferenceUC getUserPreferenceUC;

    public final MutableLiveData<BeneficiaryOptInsStatus> connectionStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<BeneficiaryOptInsStatus> connectionState = this.connectionStateLiveData;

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
     * Both opt-in values start as false, unlike the LiveData above, so the switches have a value
     * before any update arrives.
     */
    public final MutableLiveData<Boolean> emailOptInLiveData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> emailOptIn = this.emailOptInLiveData;

    public final MutableLiveData<Boolean> smsOptInLiveData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> smsOptIn = this.smsOptInLiveData;

    public final MutableLiveData<String> infoLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> info = this.infoLiveData;
    // Names the settings bindings read: the switches are disabled while the opt-ins load, the
    // preferences section shows its title (info) or a progress bar, and stays shown on error.
    public final MutableLiveData<Boolean> notifications = this.loadingLiveData;
    public final MutableLiveData<String> version = this.infoLiveData;
    public final MutableLiveData<Boolean> darkMode = this.errorLiveData;
    /** Raised while an opt-in change is sent (changeChecked). */
    public final MutableLiveData<Boolean> mutableNotifications = this.loadingLiveData;

    /** The session the biometric routines block on an ERROR96. */
    public final LoginManager session;
    /** Names the settings screen and the biometric routines read for the values above. */
    public final MutableLiveData<Boolean> mutableBiometric = this.biometricLoginLiveData;
    public final MutableLiveData<Boolean> biometric = this.biometricLogin;
    /**
     * An alias of enabled, which the constructor sets to true.
     */
    public final MutableLiveData<Boolean> biometricAvailable = this.enabled;
    /**
     * Going by the code, biometricEnabled is the payment-availability flag, while
     * mutablePaymentEnabled and paymentEnabled below are the registration state.
     */
    public final MutableLiveData<Boolean> biometricEnabled = this.biometricPaymentAvailable;
    public final MutableLiveData<Boolean> mutablePaymentEnabled = this.biometricRegisteredLiveData;
    public final MutableLiveData<Boolean> paymentEnabled = this.biometricRegistered;
    public final MutableLiveData<String> mutableMessage = this.messageLiveData;
    /** Raised while a biometric registration or removal runs. */
    public final MutableLiveData<Boolean> mutableLogout = this.loadingLiveData;
    public final MutableLiveData<Boolean> logout = this.loading;
    public final MutableLiveData<BeneficiaryOptInsStatus> user = this.connectionState;
    public final MutableLiveData<ResponseCode> mutableCivility = this.responseCodeLiveData;
    public final MutableLiveData<ResponseCode> civility = this.responseCode;
    /** Whether the data-protection section is unfolded; each click on it flips the value. */
    public final MutableLiveData<Boolean> mutableFranceConnect = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> franceConnect = this.mutableFranceConnect;
    /**
     * The prompt shown before the fingerprint is registered for payments; set by the screen,
     * which holds the activity it needs.
     */
    public BiometricHelper biometryPrompt;

    public SettingsViewModel(Context context, LoginManager loginManager, DataBaseRepository dbRepo, BackendRepository userRepository, TaRepository settingsRepository, SecurePreferences secureSharedPreferences, GetUserPreferenceUC getUserPreferenceUC) {
        super((Application) context);
        this.loginManager = loginManager;
        this.dbRepo = dbRepo;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
        this.securePreferences = secureSharedPreferences;
        this.getUserPreferenceUC = getUserPreferenceUC;
        this.session = loginManager;
        // setValue must run on the main thread, so this view model has to be constructed there;
        // observers see these seeds at once.
        this.items.setValue(new ArrayList<>());
        this.enabled.setValue(Boolean.TRUE);
        this.loading.setValue(Boolean.FALSE);
        this.message.setValue(null);
        this.error.setValue(Boolean.FALSE);
        // Launched after the seeds, so any values it writes are not overwritten by them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SettingsBeneficiaryOptInsCoroutineKt.beneficiaryOptIns(this, context, continuation));
        // Preferences are read through the SecurePreferences' own context, not the context passed
        // to the constructor.
        Context preferencesContext = secureSharedPreferences.context;
        // No biometric login state for a France Connect session
        if (preferencesContext.getSharedPreferences("shared_pref_ancv", Context.MODE_PRIVATE).getBoolean("shared_pref_is_france_connect_login", false)) {
            // getBoolean defaults to false, so a missing key counts as a session without
            // FranceConnect. For a FranceConnect session, null marks biometric login as not
            // applicable, which differs from false.
            this.biometricLogin.setValue(null);
        } else {
            Boolean biometricEnabled = secureSharedPreferences.getBiometricEnabled();
            // A null stored choice is shown as off.
            this.biometricLogin.setValue(biometricEnabled != null ? biometricEnabled : Boolean.FALSE);
        }
        // Also false when the key is absent.
        this.biometricPaymentAvailable.setValue(preferencesContext.getSharedPreferences("shared_pref_ancv", Context.MODE_PRIVATE).getBoolean("shared_pref_biometric_payment_available", false));
        // True only for ALREADY_REGISTERED; any other key state is shown as not registered.
        this.biometricRegistered.setValue(settingsRepository.getBiometricStatus() == BiometricKeyState.ALREADY_REGISTERED);
    }

    public final void setBiometricRegistered(boolean registered) {
        // postValue lets the biometric routines call this from a background thread; observers get
        // the value later on the main thread.
        this.biometricRegisteredLiveData.postValue(registered);
    }

    /** Name the biometric routines use for setBiometricRegistered. */
    public final void setBiometricEnabled(boolean registered) {
        setBiometricRegistered(registered);
    }

    /**
     * Stores the biometric login choice, then publishes it.
     */
    public final void setBiometry(boolean enabled) {
        // The choice is saved before it is published, and setValue means this must run on the main
        // thread.
        this.securePreferences.setBiometricEnabled(enabled);
        this.biometricLoginLiveData.setValue(enabled);
    }

    /** Sends the new consent of the opt-in row whose switch was turned (settings_item). */
    public final void changeChecked(SettingsItem item) {
        // Each call starts its own coroutine with the item and this instance, so switches turned
        // in quick succession can overlap.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SettingsChangeCheckedCoroutineKt.changeChecked(item, this, continuation));
    }

    /**
     * Registers the fingerprint for payments (after the prompt) or removes it.
     */
    public final void setPaymentBiometry(boolean enabled) {
        if (enabled) {
            // The prompt is read now, so the routine uses whatever the screen has set at call
            // time, which is null if it has not set one yet.
            BiometricHelper prompt = this.biometryPrompt;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new InitBiometryForPaymentRoutine(this, prompt).execute(continuation));
        } else {
            // Turning payment biometry off needs no prompt.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UnregisterBiometricsCoroutineKt.unregisterBiometricsCoroutine(this, continuation));
        }
    }
}
