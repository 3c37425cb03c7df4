/*
 * Loads one pre-transaction by id into the PaymentViewModel and turns it into the state of the
 * payment confirmation screen. run clears pending, shows the loading step, fetches the response
 * and stores it. It stops with FINISH if the state is ABORTED (also setting CANCEL) or anything
 * other than CREATED. Otherwise it derives the minimum amount, the balance and the maximum amount,
 * dividing cent values by 100. It then picks texts and a default input from tspdMode "001" or
 * "002" and ends on CONFIRMATION, adding error texts when neither mode filled the input and the
 * balance is not zero.
 */
package app.payee.coroutines

import android.app.Application
import navigation.PaymentStep
import app.payee.backend.fetchPreTransaction
import com.quanofen.mobile.payee.model.PreTransactionState
import com.quanofen.mobile.payee.viewModel.PaymentViewModel
import fr.ancv.beneficiaire.R
import java.util.Locale
import kotlin.math.min

open class FireNewPreTransactionJob(
    val viewModel: PaymentViewModel,
    val transactionId: String
) {
    open suspend fun run() {
        viewModel.pending = false
        viewModel.preAction.setValue(PaymentStep.LOADING_TRANSACTION)
        val result = viewModel.transactionRepository.fetchPreTransaction(transactionId)
        // Only the second element of the fetch result is kept, and it replaces any earlier
        // response before the state checks below run.
        viewModel.preTransactionResponse = result.second

        val preTransactionState = viewModel.getPreTransactionState()
        if (preTransactionState == PreTransactionState.ABORTED) {
            viewModel.preAction.setValue(PaymentStep.FINISH)
            viewModel.status.setValue(PaymentViewModel.PaymentStatus.CANCEL)
            return
        }

        val preTransactionState1 = viewModel.getPreTransactionState()
        if (preTransactionState1 != PreTransactionState.CREATED) {
            viewModel.preAction.setValue(PaymentStep.FINISH)
            return
        }

        // In pre-payment mode the value comes from the response; in other modes it is copied from
        // minimumAmountLive.
        var minAmount: Long?

        // In pre-payment mode the minimum amount is derived from the pre-transaction response
        minAmount = if (viewModel.mode.value === PaymentViewModel.PaymentMode.PRE_PAYMENT) {
            val minimumAmount = viewModel.preTransactionResponse?.minimumAmount
            if (minimumAmount == null) {
                0L
            } else {
                val amount =
                    viewModel.preTransactionResponse?.preTransaction?.order?.amount?.total
                if (amount == null) {
                    null
                }
                else {
                    // Example: a total of 15.0 with minimumAmount 15 sets continueFlag and keeps
                    // 15 unchanged. Otherwise minimumAmount 1500 becomes 1500 / 100.0 = 15.
                    if (amount < 20.0 && amount == minimumAmount.toDouble()) {
                        viewModel.continueFlag.setValue(true)
                        amount.toLong()
                    } else {
                        viewModel.continueFlag.setValue(false)
                        (minimumAmount / 100.0).toLong()
                    }
                }
            }
        } else {
            viewModel.minimumAmountLive.value
        }
        viewModel.minimumAmount.setValue(minAmount ?: 0L)

        val amountRes = viewModel.preTransactionResponse?.preTransaction?.order?.amount
        val total: Double? = amountRes?.total
        // Without an order total, balance, maxAmount and their texts keep whatever values the view
        // model already held.
        if (total != null) {
            var availableBalance = viewModel.preTransactionResponse?.availableBalance ?: 0.0
            availableBalance /= 100.0
            viewModel.balance = availableBalance
            viewModel.balanceText.setValue(java.lang.String.format(" %.2f €", availableBalance))
            val remainingAmount = amountRes.remainingAmount
            // remainingAmount is preferred over total. For example, remaining 4000 with total 6000
            // gives a maxAmount of 40.0.
            var maxAmount = (remainingAmount ?: total) / 100.0
            viewModel.maxAmount = maxAmount
            viewModel.amountDisplay.setValue(java.lang.String.format(Locale.US, " %.2f €", maxAmount))
        }

        viewModel.transactionId = viewModel.preTransactionResponse?.preTransaction?.id
        viewModel.merchantText.setValue(viewModel.preTransactionResponse?.preTransaction?.merchant?.pointOfSaleName ?: "")
        viewModel.dateText.setValue(viewModel.getApplication<Application>().getString(R.string.prepayment_non_ajustable_description))

        val tspdMode = viewModel.preTransactionResponse?.preTransaction?.paymentMethod?.tspdMode
        var err = true

        when(tspdMode) {
            "001" -> {
                val prepayment = viewModel.preTransactionResponse?.displayAdjustmentScreen
                // A null displayAdjustmentScreen skips this block and leaves err true.
                prepayment?.let { p ->
                    val maxAmount = viewModel.maxAmount
                    val availableBalance = viewModel.balance?: 0.0
                    // The default input is capped by the balance. For example, a maximum of 40.0
                    // and a balance of 25.5 give 25.5.
                    val defaultAmount = min(maxAmount, availableBalance)
                    viewModel.stateFlag.setValue(p)
                    viewModel.payerName.setValue(viewModel.getApplication<Application>().getString(R.string.modif_payment_title))
                    val dateTextRes: Int
                    val formatString: String

                    if (p) {
                        dateTextRes = R.string.modif_payment_description
                        // The adjustable screen gets a bare number such as "25.50"; both other
                        // cases append " €".
                        formatString = "%.2f"
                    } else {
                        val isEqual = viewModel.maxAmount == viewModel.minimumAmountLive.value?.toDouble()

                        if (isEqual) {
                            dateTextRes = R.string.prepayment_non_ajustable_description
                            formatString = " %.2f €"
                        } else {
                            dateTextRes = R.string.modif_payment_description_use_balance
                            formatString = " %.2f €"
                        }
                    }

                    val dystext = viewModel.dateText
                    val message = viewModel.getApplication<Application>().getString(dateTextRes)
                    dystext?.setValue(message)

                    // Locale.US forces a dot as the decimal separator.
                    val amountInputText = String.format(Locale.US, formatString, defaultAmount)
                    viewModel.amountInput.set(amountInputText)

                    err = false
                }
            }
            "002" -> {
                // Locale.FRANCE uses a comma, so 40.0 becomes " 40,00 €". This mode shows
                // maxAmount without capping it by the balance.
                val amount = java.lang.String.format(Locale.FRANCE, " %.2f €", viewModel.maxAmount)
                viewModel.amountInput.set(amount)
                viewModel.payerName.setValue(viewModel.getApplication<Application>().getString(R.string.prepayment_non_ajustable_title))
                err = false
            }
        }

        // CONFIRMATION is reached even when err is still true, so the error texts below are shown
        // on that step.
        viewModel.preAction.setValue(PaymentStep.CONFIRMATION)

        val balance = viewModel.balance
        // A balance of exactly zero sets modified and takes precedence over the error texts.
        if (balance != null && balance == 0.0) {
            viewModel.modified.setValue(true)
        }
        else if (err) {
            viewModel.dateText.setValue(viewModel.getApplication<Application>().getString(R.string.finish_prepayment_title_error))
            viewModel.payerName.setValue(viewModel.getApplication<Application>().getString(R.string.generic_error_unhandled))
        }
    }
}
