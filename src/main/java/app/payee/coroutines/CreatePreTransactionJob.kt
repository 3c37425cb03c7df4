/*
 * Creates a pre-payment for the active user with the given reference and amount, then reacts to
 * the returned pair in two passes. The first pass reads the response body. A success whose status
 * is terminal finishes the flow, and a new-amount response applies the remaining amount. The
 * second pass reads the response code. Ok clears the payment state and loads the created
 * transaction. An already-pending code, after a half-second delay, shows the in-progress error and
 * stops submitting. Every other code, including having no active user, marks a loading error.
 */
package app.payee.coroutines

import app.payee.backend.ResponseCode
import app.payee.backend.prePay
import android.app.Application
import kotlinx.coroutines.delay
import com.quanofen.mobile.payee.model.NewAmountPrePaymentResponse
import com.quanofen.mobile.payee.model.PrePaymentResponse
import com.quanofen.mobile.payee.model.SuccessPrePaymentResponse
import com.quanofen.mobile.payee.viewModel.PaymentViewModel
import navigation.PaymentStep
import fr.ancv.beneficiaire.R
import timber.log.Timber

class CreatePreTransactionJob(private val baseAmount: Double, private val viewModel: PaymentViewModel, private val reference: String){

    suspend fun execute(){
        Timber.d("createPreTransaction baseAmount %s", baseAmount)
        val pair = viewModel.dbRepository.getActiveUser()?.identifier?.let {
            viewModel.transactionRepository.prePay(it, reference, baseAmount)
        }

        // A null pair, from no active user or identifier, leaves both the body and the code null.
        when(val response: PrePaymentResponse? = pair?.second){
            is SuccessPrePaymentResponse -> {
                // AUTHORIZING, EXPIRED and USED map to TERMINATE and ABORTED maps to CANCEL. Any
                // other status yields null, so the success is not acted on in this pass.
                when(response.status) {
                    "AUTHORIZING", "EXPIRED", "USED" -> PaymentViewModel.PaymentStatus.TERMINATE
                    "ABORTED" -> PaymentViewModel.PaymentStatus.CANCEL
                    else -> null
                }?.also {
                    // This is only copied when a pre-transaction response is already stored.
                    viewModel.preTransactionResponse?.preTransaction?.state = response.status
                    viewModel.preAction.value = PaymentStep.FINISH
                    viewModel.status.value = it
                }
            }
            is NewAmountPrePaymentResponse -> viewModel.applyRemainingAmount(response)
            null -> { // nothing to do
            }
        }

        // The code is mapped to a label first, and the label drives the branching below.
        when(val code: ResponseCode? = pair?.first){
            ResponseCode.Ok -> "Ok"
            ResponseCode.AlreadyPendingPaymentTransaction -> "AlreadyPending"
            null -> "Null"
            else -> "Error"
        }.also {
            when(it){
                "Ok" -> {
                    // This relies on an Ok code arriving with a SuccessPrePaymentResponse body.
                    // Any other body makes the cast throw.
                    val transactionId = (pair!!.second as SuccessPrePaymentResponse).taTransactionId
                    viewModel.paymentRepository.clearState()
                    viewModel.selectedTransaction.value = null
                    // A null transaction id skips loading, but the state and selection have
                    // already been cleared.
                    transactionId?.let {taTransactionId -> viewModel.loadTransaction(taTransactionId) }
                } "AlreadyPending" -> {
                    delay(500L)
                    Timber.d("viewModel markPaymentAlreadyLoadingError")
                    viewModel.title.value = viewModel.getApplication<Application>().getString(R.string.recap_payment_title)
                    viewModel.description.value = viewModel.getApplication<Application>().getString(R.string.finish_prepayment_description_error_already_in_progress)
                    viewModel.finishFlow()
                    viewModel.status.value = PaymentViewModel.PaymentStatus.PAYMENT_ALREADY_IN_PROGRESS_ERROR
                    viewModel.submitting.value = false
                } else -> {
                    // A null pair from a missing user also lands here and is reported as a loading
                    // error.
                    delay(500L)
                    viewModel.markModificationAsLoadingError()
                }
            }
        }
    }
}
