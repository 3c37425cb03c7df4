/*
 * Retrofit suspend calls that adjust an acquisition transaction and request an enrolment TA token,
 * each returning the raw Response so callers check the status.
 */
package api

import com.google.gson.JsonObject
import com.quanofen.mobile.payee.model.TaTokenType
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Older form of the adjust and enrolment-token calls. */
interface AcquisitionService {
    /**
     * The amount here is an Int, while TransactionApi.adjust sends a Long to the same path.
     */
    @PUT("acquisition/api/transactions/{id}/adjust")
    suspend fun adjustTransaction(@Path("id") transactionId: String, @Query("amount") amount: Int): Response<JsonObject>

    /**
     * Retrofit omits a null seaId from the query.
     */
    @POST("acquisition/api/enrollments/{transactionId}/ta-token")
    suspend fun enrol(
        @Path("transactionId") transactionId: String,
        @Header("Authorization") authorization: String,
        @Query("seaId") seaId: String?,
        @Query("tokenType") tokenType: TaTokenType
    ): Response<JsonObject>
}
