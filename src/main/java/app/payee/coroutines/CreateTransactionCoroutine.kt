/*
 * Creates a transaction for the active user from one template. Its keywords fix currency €,
 * exponent 2, the given amount, order id 1234 and a point-of-sale name. An Ok response posts
 * loading, and any other code posts the returned message.
 */
package app.payee.coroutines

import payee.api.TransactionCreateRequest
import payee.api.TransactionMetadata
import payee.api.TransactionTemplate
import payee.api.TransactionTemplateKeyword
import app.payee.backend.CreateTransactionCoroutine
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.viewModel.DebugViewModel

suspend fun createTransaction(viewModel: DebugViewModel, amount: Int) {
    val userIdentifier = viewModel.dataBaseRepository.getActiveUser()?.identifier ?: ""
    // The active user is read a second time here, and a missing user or mail gives an empty
    // string.
    val userMail = viewModel.dataBaseRepository.getActiveUser()?.mail ?: ""
    val template = TransactionTemplate()
    // The amount is sent as its decimal text under the AMOUNT keyword.
    template.keywords = arrayOf(
        TransactionTemplateKeyword("CURRENCY", "€"),
        TransactionTemplateKeyword("EXPONENT", "2"),
        TransactionTemplateKeyword("AMOUNT", amount.toString()),
        TransactionTemplateKeyword("ORDER_ID", "1234"),
        TransactionTemplateKeyword("POINT_OF_SALE_NAME", "Kremlin"),
    )
    val request = TransactionCreateRequest(
        userIdentifier,
        arrayOf(template),
        TransactionMetadata(userMail,
            1
        ),
        1278,
    )

    // Invoking the instance runs the request and returns a pair of response code and message,
    // which the branch below reads.
    val result = CreateTransactionCoroutine(viewModel.repository, request)()
    if (result.first == ResponseCode.Ok) {
        viewModel.mutableLoading.postValue(true)
    } else {
        viewModel.mutableMessage.postValue(result.second)
    }
}
