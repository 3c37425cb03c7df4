/*
 * Sends CreateExchangeParameters through the DebugApi built on the repository's secondary client.
 * It returns Ok with an empty message on success, or Error with a message holding the HTTP code
 * and the error body text.
 */
package app.payee.backend

import payee.api.DebugApi
import com.quanofen.mobile.payee.model.CreateExchangeParameters
import okhttp3.ResponseBody
import timber.log.Timber
class CreateExchangeCoroutine(private val repository: RepositoryDeps, private val parameters: CreateExchangeParameters) {
    suspend operator fun invoke(): Pair<ResponseCode, String> {
        val service = repository.secondary.create(DebugApi::class.java)

        var code = ResponseCode.Error
        var error = ""
        // There is no try/catch here, so a network or serialization exception propagates to the
        // caller.
        val response = service.createExchange(parameters)
        Timber.i("Response code => ${response.code()}")
        Timber.i("Response body => ${response.body()}")
        if (response.isSuccessful) {
            Timber.d("Success")
            code = ResponseCode.Ok
        } else {
            val errorBody: ResponseBody? = response.errorBody()
            // The body can only be read once
            val errorText = errorBody?.string()
            Timber.d("CREATE EXCHANGE - Error " + errorText)
            error = "Erreur ${response.code()}: $errorText"
        }
        return Pair(code, error)
    }
}
