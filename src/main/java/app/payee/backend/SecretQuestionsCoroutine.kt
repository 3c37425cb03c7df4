/*
 * Reads the user-management secret questions: the full list a user picks from, the ones the active
 * user chose, and how many a user defines. The two list reads share readQuestions, which receives
 * the request to make as a lambda. That keeps the client lookup, logging, parsing and error
 * mapping in one place. Every failure, from a missing client to a thrown exception, collapses to
 * Error with no data.
 */
package app.payee.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.quanofen.mobile.payee.model.SecretQuestionDTO
import config.ConfigStatus
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import timber.log.Timber

/** The secret-question reads of the user management service. */
interface SecretQuestionsApi {
    @GET("usermanagement/api/public/secrets")
    suspend fun getSecretQuestions(): Response<JsonArray>

    @GET("usermanagement/api/beneficiary-secrets")
    suspend fun getUserSecrets(@Query("id") beneficiaryId: String): Response<JsonArray>

    @GET("usermanagement/api/beneficiary-secrets/max-defined-secrets-param")
    suspend fun getMaxSecrets(): Response<JsonElement>
}

/** The questions of a secret-questions request and its status (data only when Ok). */
class SecretQuestionsResult(val status: ConfigStatus, val data: List<SecretQuestionDTO>? = null)

/**
 * Data is returned only when the mapped code is Ok and the body is present. Each array element is
 * parsed on its own into a question.
 */
private suspend fun BackendRepository.readQuestions(call: suspend (SecretQuestionsApi) -> Response<JsonArray>): SecretQuestionsResult {
    val client = getBackendClient() ?: return SecretQuestionsResult(ConfigStatus.Error)
    return try {
        val response = call(client.create(SecretQuestionsApi::class.java))
        logHttpResponseDetails(response)
        val body = response.body()
        if (ResponseCode.fromHttpCode(response.code()) == ResponseCode.Ok && body != null) {
            val gson = com.google.gson.Gson()
            SecretQuestionsResult(ConfigStatus.Ok, body.map { gson.fromJson(it, SecretQuestionDTO::class.java) })
        } else {
            SecretQuestionsResult(ConfigStatus.Error)
        }
    } catch (e: Exception) {
        Timber.e(e)
        SecretQuestionsResult(ConfigStatus.Error)
    }
}

/** The secret questions the active user chose (the ones to answer to unlock the account). */
suspend fun BackendRepository.fetchDefaults(): SecretQuestionsResult {
    // With no active user, nothing is requested and the result is Error.
    val userId = databaseRepository.getActiveUser()?.identifier ?: return SecretQuestionsResult(ConfigStatus.Error)
    return readQuestions { it.getUserSecrets(userId) }
}

/** All the secret questions a user can choose from. */
suspend fun BackendRepository.fetchConfig(): SecretQuestionsResult = readQuestions { it.getSecretQuestions() }

/** How many secret questions a user defines. */
suspend fun BackendRepository.getAttemptCount(): Pair<ResponseCode, Int> {
    val client = getBackendClient() ?: return Pair(ResponseCode.Error, 0)
    return try {
        val response = client.create(SecretQuestionsApi::class.java).getMaxSecrets()
        logHttpResponseDetails(response)
        val code = ResponseCode.fromHttpCode(response.code())
        // asInt throws on a body that is not a number, which ends in Error through the catch. The
        // Error paths also report 0, so callers must check the code to tell a real count of 0 from
        // a failure.
        val count = response.body()?.asInt
        if (code == ResponseCode.Ok && count != null) Pair(code, count) else Pair(ResponseCode.Error, 0)
    } catch (e: Exception) {
        Timber.e(e)
        Pair(ResponseCode.Error, 0)
    }
}
