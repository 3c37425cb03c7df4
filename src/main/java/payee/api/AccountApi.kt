/*
 * Retrofit suspend calls on resources under acquisition/api, each taking an identifier for the
 * {id} path segment. Results come back wrapped in Response, so a non-2xx status does not throw and
 * the caller must check it.
 */
package payee.api

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quanofen.mobile.payee.model.UnlockAnswersDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/** Older account calls: devices, balance, pending transactions, lock/unlock, prompt date, abort/validate. */
interface AccountApi {
    @GET("acquisition/api/beneficiaries/{id}/devices")
    suspend fun getActivatedDevices(@Path("id") key: String): Response<JsonArray>

    /**
     * Bodies stay raw Gson trees; body() gives null on an error status.
     */
    @GET("acquisition/api/beneficiaries/{id}/balance")
    suspend fun balance(@Path("id") identifier: String?): Response<JsonObject?>

    @GET("acquisition/api/beneficiaries/{id}/pending-transactions")
    suspend fun pendingTransactions(@Path("id") username: String?): Response<JsonElement>

    @PUT("acquisition/api/beneficiaries/{id}/lock")
    suspend fun lockAccount(@Path("id") accountIdIso: String): Response<Void>

    /**
     * The unlock answers travel as the request body through the Retrofit instance's converter.
     */
    @PUT("acquisition/api/beneficiaries/{id}/unlock")
    suspend fun unlockAccount(@Path("id") userName: String, @Body dto: UnlockAnswersDTO): Response<Void>

    @PUT("acquisition/api/beneficiaries/{id}/last-prompt-date")
    suspend fun updateLastPromptDate(@Path("id") userId: String): Response<Void>

    /**
     * Transaction ids, not beneficiary ids, fill these two paths.
     */
    @PUT("acquisition/api/transactions/{id}/abort")
    suspend fun abortTransaction(@Path("id") transactionId: String): Response<Void>

    @PUT("acquisition/api/transactions/{id}/validate")
    suspend fun validateTransaction(@Path("id") transactionId: String): Response<Void>
}
