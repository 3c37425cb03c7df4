package api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** Pays a merchant's pre-transaction from the beneficiary's account. */
interface PreTransactionApi {
    @POST("payment/api/accounts/{accountId}/pre-transactions")
    suspend fun create(@Path("accountId") accountId: String, @Body request: TransactionBuilder): Response<JsonObject>
}
