/*
 * Converts a backend result code into the payment screen's outcome. ERROR00, ERROR93, ERROR97 and
 * ERROR92 delegate to view-model methods. Every other code posts a title, description and
 * PaymentStatus directly. For bad PIN, lock and generic errors, isFlowActive() selects between two
 * sets of texts. The codes ERROR96 and ERROR98 also lock the active user's account through
 * transactionRepository before LOCKED_ACCOUNT is posted.
 */
package app.payee.coroutines

import android.app.Application
import app.payee.backend.TaResultCode
import app.payee.backend.lockAccount
import com.quanofen.mobile.payee.viewModel.PaymentViewModel
import com.quanofen.mobile.payee.viewModel.PaymentViewModel.PaymentStatus
import fr.ancv.beneficiaire.R
import timber.log.Timber

/**
 * Maps a TaResultCode to title, description and status. Exchange payments get their own
 * wording for bad PIN, lock and generic errors.
 */
internal suspend fun PaymentViewModel.updatePaymentStatusForErrorTa(paymentStatus: TaResultCode) {
    // The code is logged before the branching, so every outcome, including the generic one, leaves
    // a trace.
    Timber.i("updatePaymentStatus : %s", paymentStatus)
    when (paymentStatus) {
        // Cas normal
        TaResultCode.ERROR00 -> {
            markPaymentAsSuccessful()
        }

        // ERROR93 posts no final status here. checkTransactionState() decides the outcome.
        TaResultCode.ERROR93 -> {
            checkTransactionState()
        }

        TaResultCode.ERROR97 -> {
            markPaymentAsAutomaticCancelled()
        }

        TaResultCode.ERROR14 -> {
            Timber.d("viewModel markPaymentAsBadPinCode")
            if (isFlowActive()) {
                title.postValue(getApplication<Application>().getString(R.string.payment_exchange_final_failed_label))
                description.postValue(getApplication<Application>().getString(R.string.payment_exchange_final_badpincode_label))
            } else {
                title.postValue(getApplication<Application>().getString(R.string.finish_payment_title_error))
                description.postValue(getApplication<Application>().getString(R.string.finish_payment_description_error_pin))
            }
            // BAD_PIN_CODE is posted whichever text set was chosen above.
            status.postValue(PaymentStatus.BAD_PIN_CODE)
        }

        TaResultCode.ERROR92 -> {
            markPinCodeAsExpired()
        }

        // ERROR50 and ERROR51 share the title and PAYMENT_MULTI_ERROR status and differ only in
        // description: exceed versus conflict.
        TaResultCode.ERROR50 -> {
            title.postValue(
                getApplication<Application>()
                    .getString(R.string.finish_payment_title_error))
            description.postValue(getApplication<Application>()
                .getString(R.string.finish_payment_error_exceed_label))
            status.postValue(PaymentStatus.PAYMENT_MULTI_ERROR)
        }

        TaResultCode.ERROR51 -> {
            title.postValue(
                getApplication<Application>()
                    .getString(R.string.finish_payment_title_error))
            description.postValue(getApplication<Application>()
                .getString(R.string.finish_payment_error_conflict_label))
            status.postValue(PaymentStatus.PAYMENT_MULTI_ERROR)
        }

        // Both codes are handled identically, and neither has its own wording.
        TaResultCode.ERROR98,
        TaResultCode.ERROR96 -> {
            Timber.d("viewModel markPaymentAsTooManyRetry")
            if (isFlowActive()) {
                title.postValue(getApplication<Application>().getString(R.string.payment_exchange_final_failed_label))
                description.postValue(getApplication<Application>().getString(R.string.payment_exchange_final_locked_label))
            } else {
                title.postValue(getApplication<Application>().getString(R.string.finish_payment_title_error))
                description.postValue(getApplication<Application>().getString(R.string.finish_payment_description_error_too_many_retry))
            }
            // The account is locked only when an active user with a non-null identifier exists.
            // LOCKED_ACCOUNT is still posted when there is none.
            dbRepository.getActiveUser()?.identifier?.let { transactionRepository.lockAccount(it) }
            status.postValue(PaymentStatus.LOCKED_ACCOUNT)
        }

        // Cas erreur générique
        else -> {
            // This branch catches every code not listed above, and ERROR_PAYMENT is its only
            // status.
            Timber.d("viewModel markPaymentAsErrorRetry")
            // When the flow is active, the exchange failure title is paired with the prepayment
            // generic description rather than the backend error text.
            if (isFlowActive()) {
                title.postValue(getApplication<Application>().getString(R.string.payment_exchange_final_failed_label))
                description.postValue(getApplication<Application>().getString(R.string.finish_prepayment_description_generic_error))
            } else {
                title.postValue(getApplication<Application>().getString(R.string.finish_payment_title_error))
                description.postValue(getApplication<Application>().getString(R.string.finish_payment_description_error_backend))
            }
            status.postValue(PaymentStatus.ERROR_PAYMENT)
        }
    }
}
