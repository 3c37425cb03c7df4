/*
 * Retrofit reads of an account's operations, paged by offset and limit, and of one pre-transaction
 * by its reference.
 */
package api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Operation history and pre-transaction lookup. somDate is the end of the period, ebeDate its start. */
interface PaymentApi {
    /**
     * Every nullable query parameter passed as null is omitted by Retrofit, so period and filters
     * are optional.
     */
    @GET("payment/api/accounts/{accountId}/operations")
    suspend fun getOperations(
        @Path("accountId") accountId: String,
        @Query("somDate") somDate: String?,
        @Query("ebeDate") ebeDate: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("ebeOpCat") ebeOpCat: String?,
        @Query("ebeAreas") ebeAreas: String?
    ): Response<JsonArray>

    @GET("payment/api/pre-transactions/{reference}")
    suspend fun getPreTransaction(@Path("reference") reference: String): Response<JsonObject>
}
