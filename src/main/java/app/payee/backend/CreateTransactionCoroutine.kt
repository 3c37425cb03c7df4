/*
 * Posts a TransactionCreateRequest through the DebugApi built on the repository's primary client.
 * It returns Ok with an empty string on a successful reply, or Error with the HTTP code and the
 * error body text.
 */
package app.payee.backend

import payee.api.DebugApi
import payee.api.TransactionCreateRequest
import okhttp3.ResponseBody
import timber.log.Timber
class CreateTransactionCoroutine(private val repository: RepositoryDeps, private val transaction: TransactionCreateRequest) {
    suspend operator fun invoke(): Pair<ResponseCode, String> {
        val service = repository.primary.create(DebugApi::class.java)
        var code = ResponseCode.Error
        var error = ""
        val response = service.createTransaction("", transaction)
        if (response.isSuccessful) {
            Timber.d("Success")
            code = ResponseCode.Ok
        } else {
            val errorBody: ResponseBody? = response.errorBody()
            // The body can only be read once
            val errorText = errorBody?.string()
            Timber.d("CREATE TRANSACTION - Error " + errorText)
            // With no error body the template prints the literal null, for example "Erreur 500:
            // null".
            error = "Erreur ${response.code()}: $errorText"
        }
        return Pair(code, error)
    }
}
