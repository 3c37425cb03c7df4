/*
 * Turns a version-check result into the texts of a version screen. updateState stores the state
 * and the forced flag, then picks a button string resource and a label string resource for that
 * state and publishes both. available starts false, and each public LiveData aliases its mutable
 * field.
 */
package com.quanofen.mobile.payee.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.internal.Intrinsics;

import app.payee.backend.DataBaseRepository;
import app.payee.backend.BackendRepository;

import kotlin.Pair;

public final class VersionControlViewModel extends ViewModel {

    public final DataBaseRepository dbRepo;
    public final BackendRepository repository;

    public final MutableLiveData<VersionState> mutableState;
    public final MutableLiveData state;

    public final MutableLiveData<Boolean> mutableAvailable;
    public final MutableLiveData available;

    public final MutableLiveData<Integer> mutableButtonText;
    public final MutableLiveData buttonText;

    public final MutableLiveData<Integer> mutableLabelText;
    public final MutableLiveData labelText;

    /**
     * Stored by updateState for later readers; it does not change which texts are chosen.
     */
    public boolean isForced;

    public VersionControlViewModel(DataBaseRepository dbRepo, BackendRepository repo) {
        Intrinsics.checkNotNullParameter(dbRepo, "dbRepo");
        this.dbRepo = dbRepo;
        this.repository = repo;

        this.mutableState = new MutableLiveData<>();
        this.state = mutableState;

        this.mutableAvailable = new MutableLiveData<>();
        this.available = mutableAvailable;

        this.mutableButtonText = new MutableLiveData<>();
        this.buttonText = mutableButtonText;

        this.mutableLabelText = new MutableLiveData<>();
        this.labelText = mutableLabelText;

        // Published before any updateState call, so observers get false before any update.
        this.available.setValue(Boolean.FALSE);
    }



    public final void updateState(VersionState stateVersionControl, boolean isForced) {
        Intrinsics.checkNotNullParameter(stateVersionControl, "stateVersionControl");
        this.isForced = isForced;
        mutableState.setValue(stateVersionControl);

        // setValue is synchronous, so reading the value straight back returns the state just set.
        VersionState value = mutableState.getValue();
        if (value == null) return;
        Pair pair;
        // Each pair holds the button text, then the label text. DEPRECATED and INACTIVE get the
        // install button and the three error states get the retry button; for example, NO_INTERNET
        // gives the retry button with the no-internet label.
        switch (value) {
            case DEPRECATED:
                pair = new Pair( R.string.version_control_button_install, R.string.version_control_label_version_available);
                break;
            case INACTIVE:
                pair = new Pair( R.string.version_control_button_install, R.string.version_control_label_version_necessary);
                break;
            case ERROR:
                pair = new Pair( R.string.version_control_button_retry, R.string.generic_error_unhandled);
                break;
            case NO_INTERNET:
                pair = new Pair( R.string.version_control_button_retry, R.string.version_control_label_no_internet);
                break;
            case BACKEND_ERROR:
                pair = new Pair( R.string.version_control_button_retry, R.string.version_control_label_api_error);
                break;

            // ACTIVE and UNKNOWN leave the button and label texts as they were.
            default:
                return;
        }
        int btnText = ((Number) pair.getFirst()).intValue();
        int lblText = ((Number) pair.getSecond()).intValue();
        mutableButtonText.setValue(btnText);
        mutableLabelText.setValue(lblText);
    }

    /**
     * Only DEPRECATED, INACTIVE, ERROR, NO_INTERNET and BACKEND_ERROR set texts in updateState.
     */
    public enum VersionState { NO_INTERNET, ACTIVE, DEPRECATED, INACTIVE, UNKNOWN, BACKEND_ERROR, ERROR }
}
