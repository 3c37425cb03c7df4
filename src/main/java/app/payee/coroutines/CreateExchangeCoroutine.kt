/*
 * Builds an exchange request for the active user with a random reference between 0 and 100000000,
 * the given amount, and the currency id as the only production year. It then posts loading on Ok
 * or the returned message otherwise.
 */
package app.payee.coroutines

import app.payee.backend.CreateExchangeCoroutine
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.model.Amount
import com.quanofen.mobile.payee.model.CreateExchangeParameters
import com.quanofen.mobile.payee.viewModel.DebugViewModel

suspend fun createExchange(viewModel: DebugViewModel, amountValue: Int, currencyId: Int) {
    // With no active user the identifier falls back to an empty string.
    val userIdentifier = viewModel.dataBaseRepository.getActiveUser()?.identifier ?: ""
    val request = CreateExchangeParameters(
        (0..100000000).random().toString(),
        userIdentifier,
        Amount(amountValue),
        productionYears = arrayOf<Int?>(currencyId),
    )

    val result = CreateExchangeCoroutine(viewModel.repository, request)()
    if (result.first == ResponseCode.Ok) {
        viewModel.mutableLoading.postValue(true)
    } else {
        viewModel.mutableMessage.postValue(result.second)
    }
}
