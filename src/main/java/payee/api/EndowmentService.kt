package payee.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Older endowment calls: getEndowments = endowments waiting for activation, requestOtp = OTP request. */
interface EndowmentService {
    @GET("acquisition/api/beneficiaries/{id}/endowments")
    suspend fun getEndowments(@Path("id") id: String): Response<JsonArray>

    @POST("acquisition/api/otp")
    suspend fun requestOtp(@Body requestBody: JsonObject): Response<JsonObject>
}
