/*
 * Retrofit read of a transaction's state, parsed as a JsonElement, so non-object bodies parse too.
 */
package api

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** State of a payment transaction: { "state": ".." }. */
interface StateApi {
    @GET("payment/api/transactions/{id}/state")
    suspend fun getState(@Path("id") transactionId: String): Response<JsonElement>
}
