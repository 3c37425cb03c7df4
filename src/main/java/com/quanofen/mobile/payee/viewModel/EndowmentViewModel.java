/*
 * Holds the state of an endowment activation flow: the current step, loading and enabled flags,
 * OTP and activation statuses, and show flags for the OTP, activation and cancel views. It also
 * holds the beneficiary phone, financier and amount texts taken from an EndowmentItem. For a
 * non-null item, bindItem formats those texts and posts them. resetState hides the three views,
 * empties the phone flow and returns the step to INIT. The item is kept in a static field, so
 * every instance built later binds the last item given to any instance. Many public fields are
 * second names for one LiveData, so a write through one shows through all of them.
 */
package com.quanofen.mobile.payee.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.timer.ClassNames;

import com.quanofen.mobile.payee.model.BeneficiaryOrder;
import com.quanofen.mobile.payee.model.EndowmentItem;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.internal.Intrinsics;

import app.payee.backend.BackendRepository;
import app.payee.backend.DataBaseRepository;

import app.ui.dialog.Utils2;

import java.util.Arrays;
import java.util.regex.Pattern;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.quanofen.mobile.payee.data.repository.response.EndowmentActivationOtpStatus;
import com.quanofen.mobile.payee.data.repository.response.EndowmentOtpStatus;

import kotlin.text.StringsKt;

public final class EndowmentViewModel extends androidx.lifecycle.AndroidViewModel {

    public final BackendRepository repository;
    public final DataBaseRepository dataBaseRepository;
    public static EndowmentItem currentItem;
    /**
     * Steps of the activation flow. The constructor and resetState set INIT.
     */
    public enum ActivationStep { INIT, OTP, FINISH, CE, ERROR_FROM_OTP, ERROR_FROM_ACTIVATION, QUIT, CANCEL }

    public final MutableLiveData<Boolean> mutableLoading;
    public final MutableLiveData loading;
    /** The active user's display-prompt flag: true sends the home screen on to the endowment. */
    public final MutableLiveData<Boolean> displayPromptLive = new MutableLiveData<>();
    public final MutableLiveData navigation = displayPromptLive;
    public final MutableLiveData<ActivationStep> mutableStep;
    public final MutableLiveData step;
    public final MutableLiveData<Boolean> mutableEnabled;
    public final MutableLiveData enabled;
    public final MutableLiveData<EndowmentOtpStatus> mutableOtpStatus;
    public final MutableLiveData otpStatus;
    public final MutableLiveData<Boolean> mutableCanResend;
    public final MutableLiveData canResend;
    public final MutableLiveData<EndowmentActivationOtpStatus> mutableActivationStatus;
    public final MutableLiveData activationStatus;
    public final MutableLiveData<String> mutableBeneficiaryPhone;
    public final MutableLiveData<String> mutableFinancier;
    public final MutableLiveData financier;
    public final MutableLiveData<String> mutableAmount;
    public final MutableLiveData amount;
    public final MutableLiveData<String> mutableAmountLabel;
    public final MutableLiveData amountLabel;
    public long lastRequestTime;

    /**
     * A StateFlow that starts empty. A StateFlow only emits when the new value differs, so
     * resetting a phone that is already empty emits nothing.
     */
    public final MutableStateFlow<String> phoneFlow;

    public final MutableLiveData<Boolean> mutableShowOtp;
    public final MutableLiveData showOtp;
    public final MutableLiveData<Boolean> mutableShowActivation;
    public final MutableLiveData showActivation;
    public final MutableLiveData<Boolean> mutableShowCancel;
    public final MutableLiveData showCancel;

    /** Names the endowment jobs and bindings use for the values above. */
    public final MutableLiveData<EndowmentActivationOtpStatus> resultLive;
    public final MutableLiveData<Boolean> submitting;
    public final MutableLiveData<Boolean> busy;
    public final MutableLiveData currentStep;
    public final MutableLiveData<ActivationStep> stepLive;
    /** Whether the code error shows: raised for a badly formed code, dropped when a code is sent or asked again. */
    public final MutableLiveData<Boolean> errorShown = new MutableLiveData<>();
    /**
     * Three names for one LiveData, so setting the error through any of them is seen through the
     * others.
     */
    public final MutableLiveData<Boolean> otpErrorLive = errorShown;
    public final MutableLiveData<Boolean> errorVisible = errorShown;
    /** Whether the server refused the code for too many attempts. */
    public final MutableLiveData<Boolean> tooMuchAttempt = new MutableLiveData<>();
    public final MutableLiveData<Boolean> tooMuchAttemptLive = tooMuchAttempt;
    /** The "code not received" message flag: set when the user asks about the code (CE step),
     *  cleared with the error when the OTP is asked again. */
    public final MutableLiveData<Boolean> messageShown = new MutableLiveData<>();
    public final MutableLiveData<Boolean> messageCodeRequested = messageShown;
    /** Names the OTP screen's binding reads: the endowment's financier and amount, and the code
     *  input locked while the code is checked. */
    public final MutableLiveData title;
    public final MutableLiveData subtitle;
    public final MutableLiveData<Boolean> inputLocked;

    public final void resetState() {
        // The show flags are posted, so they reach observers on a later main-thread pass, while
        // phoneFlow and the step change at once. setValue on the step means resetState must run on
        // the main thread.
        this.mutableShowActivation.postValue(Boolean.FALSE);
        this.mutableShowCancel.postValue(Boolean.FALSE);
        this.mutableShowOtp.postValue(Boolean.FALSE);
        this.phoneFlow.setValue("");
        this.mutableStep.setValue(ActivationStep.INIT);
    }

    public final void bindItem(EndowmentItem item) {
        // The item is stored even when null. An instance built after a null bind then skips all
        // posting.
        currentItem = item;
        if (item != null) {
            String phone;
            BeneficiaryOrder beneficiaryOrder = item.getBeneficiaryOrder();
            if (beneficiaryOrder != null) {
                String orderPhone = beneficiaryOrder.getPhone();
                if (orderPhone != null) {
                    // Groups the digits two by two
                    Pattern compile = Pattern.compile("(..)");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                    String replaceAll = compile.matcher(orderPhone).replaceAll("$1 ");
                    Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                    String groupedPhone = StringsKt.trim(replaceAll).toString();
                    if (groupedPhone != null) {
                        phone = ClassNames.formatPhone(groupedPhone);
                    } else {
                        phone = null;
                    }
                } else {
                    phone = null;
                }
            } else {
                phone = null;
            }
            // A null phone is posted as an empty string.
            String shownPhone = phone == null ? "" : phone;
            this.mutableBeneficiaryPhone.postValue(shownPhone);

            Integer amount = item.getAmount();
            // Without an amount, "?? €" goes to the amount LiveData and the amount label is left
            // unchanged. With an amount, the formatted amount goes there and the label resource
            // goes to the amount label instead.
            String label = "?? €";
            MutableLiveData<String> target = this.mutableAmount;
            if (amount != null) {
                Utils2 utils2 = Utils2.INSTANCE;
                double intValue = item.getAmount().intValue();
                utils2.getClass();
                // The amount is in hundredths: 1250 becomes 12.5 and is shown as "12.50 €". The
                // decimal separator comes from the device's default locale, so it can also read
                // "12,50 €".
                String result = String.format("%.2f €", Arrays.copyOf(new Object[]{Double.valueOf(intValue / 100.0d)}, 1));
                Intrinsics.checkNotNullExpressionValue(result, "format(this, *args)");
                target.postValue(result);
                label = getApplication().getString(R.string.solde_dotation);
                target = this.mutableAmountLabel;
            }
            target.postValue(label);

            String financier = item.getFinancier();
            // A missing financier is posted as an empty string, like the phone.
            String shownFinancier = financier == null ? "" : financier;
            this.mutableFinancier.postValue(shownFinancier);
        }
    }

    public EndowmentViewModel(Application app, DataBaseRepository dbRepo, BackendRepository repo) {
        super(app);
        // Only dbRepo is null-checked; repo is stored as given.
        Intrinsics.checkNotNullParameter(dbRepo, "dataBaseRepository");
        this.repository = repo;
        this.dataBaseRepository = dbRepo;
        this.mutableLoading = new MutableLiveData<>();
        this.loading = mutableLoading;
        this.mutableStep = new MutableLiveData<>();
        this.step = mutableStep;
        this.mutableEnabled = new MutableLiveData<>();
        this.enabled = mutableEnabled;
        this.mutableOtpStatus = new MutableLiveData<>();
        this.otpStatus = mutableOtpStatus;
        this.mutableCanResend = new MutableLiveData<>();
        this.canResend = mutableCanResend;
        this.mutableActivationStatus = new MutableLiveData<>();
        this.activationStatus = mutableActivationStatus;
        this.mutableBeneficiaryPhone = new MutableLiveData<>();
        this.mutableFinancier = new MutableLiveData<>();
        this.financier = mutableFinancier;
        this.mutableAmount = new MutableLiveData<>();
        this.amount = mutableAmount;
        this.mutableAmountLabel = new MutableLiveData<>();
        this.amountLabel = mutableAmountLabel;
        this.phoneFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");

        this.mutableShowOtp = new MutableLiveData<>();
        this.showOtp = mutableShowOtp;
        this.mutableShowActivation = new MutableLiveData<>();
        this.showActivation = mutableShowActivation;
        this.mutableShowCancel = new MutableLiveData<>();
        this.showCancel = mutableShowCancel;
        // These aliases share the LiveData created above. submitting, busy and inputLocked are the
        // loading flag, title is the financier and subtitle is the amount, so inputLocked reads
        // true whenever loading does.
        this.resultLive = mutableActivationStatus;
        this.submitting = mutableLoading;
        this.busy = mutableLoading;
        this.currentStep = step;
        this.stepLive = mutableStep;
        this.title = financier;
        this.subtitle = amount;
        this.inputLocked = submitting;
        // The initial flags and step use setValue, so they are in place at once, before bindItem
        // posts its texts. This needs the main thread.
        this.showActivation.setValue(Boolean.FALSE);
        this.showCancel.setValue(Boolean.FALSE);
        this.showOtp.setValue(Boolean.FALSE);
        this.step.setValue(ActivationStep.INIT);
        // Runs last because it posts to LiveData fields assigned above. It rebinds the static
        // item, so a fresh instance shows the last bound endowment.
        bindItem(currentItem);
    }
}
