package api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Endowments waiting for activation, the OTP sent for one, and its activation with that OTP. */
interface EndowmentApi {
    @GET("acquisition/api/beneficiaries/{id}/endowments")
    suspend fun getEndowments(@Path("id") userId: String): Response<JsonArray>

    @POST("acquisition/api/otp")
    suspend fun requestOtp(@Body request: JsonObject): Response<JsonObject>

    @PUT("acquisition/api/endowments/{id}/activate")
    suspend fun activate(@Path("id") endowmentId: Long, @Query("otp") otp: String): Response<JsonObject>
}
