/*
 * Supplies the account screen. The constructor hides the dialog and starts a coroutine that
 * retrieves the user, and populate turns a User into display values. Names are formatted and
 * joined, the birth date becomes a long French date, and the phone number is formatted for the
 * device's country. Each result is posted to LiveData or set on the observable fields bound to the
 * edit form. Many fields are aliases of one LiveData or observable, so writing one updates all of
 * its names; resetEditing closes both edit modes and the dialog.
 */
package com.quanofen.mobile.payee.viewModel.connected;

import android.app.Application;
import android.content.Context;
import android.telephony.PhoneNumberUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.payee.backend.BackendRepository;
import app.payee.backend.DataBaseRepository;
import app.payee.backend.ResponseCode;

import com.quanofen.mobile.payee.entity.User;

import app.coroutines.RetrieveUserCoroutineKt;

import fr.ancv.beneficiaire.R;

import app.timer.ClassNames;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.quanofen.mobile.payee.entity.Civility;

import formatting.StringUtils;

import androidx.lifecycle.ViewModelKt;

public final class MyAccountViewModel extends AndroidViewModel {
    public final DataBaseRepository dbRepo;
    public final BackendRepository userRepository;
    public final MutableLiveData<String> civilityLabel = new MutableLiveData<>();
    public final MutableLiveData<String> dateLabel = new MutableLiveData<>();
    public final MutableLiveData<String> fullName = new MutableLiveData<>();
    public final MutableLiveData<String> identifier = new MutableLiveData<>();
    public final MutableLiveData<String> formattedPhone = new MutableLiveData<>();
    public final MutableLiveData<String> mail = new MutableLiveData<>();
    public final MutableLiveData<String> token = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final ObservableBoolean showEmailSection = new ObservableBoolean();
    public final ObservableBoolean showPhoneSection = new ObservableBoolean();
    public final ObservableBoolean viewDetailIsEditing = new ObservableBoolean();
    public final ObservableBoolean viewModifIsEditing = new ObservableBoolean();
    public final MutableLiveData<Boolean> dialogIsVisible = new MutableLiveData<>();
    /** Raised when the edited phone number is rejected on saving (resetEditing clears it). */
    public final ObservableBoolean isSaving = this.viewDetailIsEditing;
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> ville = new ObservableField<>();
    public final ObservableField<String> zip = new ObservableField<>();
    /**
     * Starts empty; populate overwrites it with the civility text.
     */
    public String phoneTmpStore = "";

    public final MutableLiveData<Boolean> saveVisibleLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveVisible = this.saveVisibleLiveData;

    public final MutableLiveData<ResponseCode> civilityLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResponseCode> civility = this.civilityLiveData;

    public final MutableLiveData<ResponseCode> civilityResourceLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResponseCode> civilityResource = this.civilityResourceLiveData;

    public final MutableLiveData<String> civilityLabelData = this.civilityLabel;
    public final MutableLiveData<String> dateLabelData = this.dateLabel;
    public final MutableLiveData<String> fullNameData = this.fullName;
    public final MutableLiveData<String> formattedPhoneData = this.formattedPhone;
    public final MutableLiveData<String> mailData = this.mail;
    public final MutableLiveData<Boolean> isLoadingData = this.isLoading;
    // Names the account screen's binding reads: the user's details shown, the editable phone,
    // and the e-mail error (the edit mode it reads is showPhoneSection).
    public final MutableLiveData<String> titleLiveData = this.civilityLabel;
    public final MutableLiveData<String> errorLiveData = this.fullName;
    public final MutableLiveData<String> subtitleLiveData = this.dateLabel;
    public final MutableLiveData<String> hintLiveData = this.mail;
    public final ObservableField<String> firstNameObservable = this.phone;
    public final ObservableBoolean isEditing = this.viewModifIsEditing;

    /**
     * Throws any Throwable, checked or not, without declaring it, through an unchecked cast to the
     * generic type. The RuntimeException return type only exists so that callers can write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Uses postValue for LiveData so it can run off the main thread, while the ObservableField
     * sets take effect immediately.
     */
    public static final void populate(MyAccountViewModel model, User user) {
        Object[] nameParts = new Object[2];
        String firstName = user.getFirstName();
        // A null first name stays null here, and %s then prints it as "null".
        nameParts[0] = firstName != null ? StringUtils.formatName(firstName) : null;
        String lastName = user.getLastName();
        String formattedLastName;
        // A null last name, or a null result from formatName, becomes the literal NULL, so a user
        // with no last name shows as the formatted first name followed by " NULL".
        if (lastName == null || (formattedLastName = StringUtils.formatName(lastName)) == null) {
            formattedLastName = "NULL";
        }
        nameParts[1] = formattedLastName;
        String fullName = String.format("%s %s", Arrays.copyOf(nameParts, 2));
        model.civilityLabel.postValue(model.getCivilityText(user.getCivility()));
        model.phoneTmpStore = model.getCivilityText(user.getCivility());
        model.dateLabel.postValue(formatDate(user.getBirthDate()));
        // The raw birth-date string goes to the form field, while dateLabel receives the long
        // form.
        model.zip.set(user.getBirthDate());
        model.fullName.postValue(fullName);
        model.identifier.postValue(user.getIdentifier());
        model.phone.set(user.getPhone());
        MutableLiveData<String> mutableLiveData = model.formattedPhone;
        // A null phone becomes an empty string before formatting. When
        // PhoneNumberUtils.formatNumber cannot format the input it returns null, and the raw
        // string is kept instead, then trimmed and normalized.
        String phone = user.getPhone() != null ? user.getPhone() : "";
        String formatNumber = PhoneNumberUtils.formatNumber(phone, Locale.getDefault().getCountry());
        if (formatNumber == null) formatNumber = phone;
        mutableLiveData.postValue(ClassNames.normalize(StringsKt.trim(formatNumber).toString()));
        model.mail.postValue(user.getMail());
        model.ville.set(user.getMail());
        model.token.postValue(user.getToken());
        // Whether the secret questions are answered decides save visibility.
        model.saveVisibleLiveData.postValue(user.isSecretsAnswered());
    }

    public MyAccountViewModel(Context context, DataBaseRepository dbRepo, BackendRepository userRepository) {
        // The cast requires the passed context to be the Application itself; an activity context
        // would throw ClassCastException.
        super((Application) context);
        this.dbRepo = dbRepo;
        this.userRepository = userRepository;
        this.dialogIsVisible.postValue(Boolean.FALSE);
        // The user load starts as soon as the view model exists, so no caller needs to trigger it.
        loadUser();
    }

    // Converts "dd-MM-yyyy" into a long French date, "-" when missing
    public static String formatDate(String date) {
        // Any failure, including a ParseException from text that does not match dd-MM-yyyy, is
        // passed unchanged to the caller through rethrow, even though no checked exception is
        // declared.
        try {
            if (date != null) {
                // Both formats are built on each call rather than shared; for example "05-03-1990"
                // becomes "05 mars 1990".
                DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.FRENCH);
                DateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMMM yyyy", Locale.FRENCH);
                // SimpleDateFormat is lenient by default, so an out-of-range value such as
                // "32-01-2000" rolls over to "01 février 2000" instead of failing.
                Date parse = simpleDateFormat.parse(date);
                if (parse != null) {
                    return simpleDateFormat2.format(parse);
                }
            }
            return "-";
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Because isSaving aliases viewDetailIsEditing, this also clears the rejected-phone flag.
     */
    public final void resetEditing() {
        this.viewModifIsEditing.set(false);
        this.viewDetailIsEditing.set(false);
        this.dialogIsVisible.postValue(Boolean.FALSE);
    }

    public final String getCivilityText(Civility loginRequest) {
        // A null civility falls back to the my_account_civility_null string resource.
        return getApplication().getString(loginRequest != null ? loginRequest.getFullNameRid() : R.string.my_account_civility_null);
    }

    public final void loadUser() {
        // Runs on the view-model scope, so the retrieval is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RetrieveUserCoroutineKt.retrieveUserCoroutine(this, continuation));
    }
}
