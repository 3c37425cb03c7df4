/*
 * Retrofit calls on debug endpoints, each returning the raw Response.
 */
package api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Debug menu calls: test exchange, merchant transaction and unenrolment on the backend. */
interface AncvApi {
    /**
     * The body is typed Any, so it is serialized from whatever runtime object is passed.
     */
    @POST("debug/api/exchanges")
    suspend fun createExchange(@Body parameters: Any): Response<JsonObject>

    @POST("debug/api/transactions")
    suspend fun createTransaction(@Header("Authorization") authorization: String, @Body request: payee.api.TransactionCreateRequest): Response<JsonObject>

    /**
     * This is the only call here with a typed response, whose returnCode is read through code().
     */
    @POST("debug/api/unenrollment")
    suspend fun unenrollment(@Header("Authorization") authorization: String, @Body request: UnenrollmentRequest): Response<UnenrollmentResponse>
}
