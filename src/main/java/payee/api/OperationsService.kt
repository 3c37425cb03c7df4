/*
 * Retrofit suspend calls for an account's paged operation history and for a single transaction's
 * state. Both hand back raw Gson trees for callers to read.
 */
package payee.api

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Older form of the operation history and transaction state calls. */
interface OperationsService {
    /**
     * Retrofit leaves a null query value out of the URL, so the dates and filters are optional.
     * offset and limit are always sent.
     */
    @GET("payment/api/accounts/{accountId}/operations")
    suspend fun getOperations(
        @Path("accountId") accountIdIso: String,
        @Query("somDate") somDate: String?,
        @Query("ebeDate") ebeDate: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("ebeOpCat") ebeOpCat: String?,
        @Query("ebeAreas") ebeAreas: String?
    ): Response<JsonArray>

    /**
     * JsonElement lets the body be an object, an array or a primitive.
     */
    @GET("payment/api/transactions/{id}/state")
    suspend fun getTransactionState(@Path("id") transactionId: String): Response<JsonElement>
}
