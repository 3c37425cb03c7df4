package payee.api

import api.PasswordRequestBuilder
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** Password change by user id, and the reset with contactEmail + otpValue (resetPassword). */
interface PasswordService {
    @PUT("usermanagement/api/beneficiaries/{id}/password")
    suspend fun modifyPassword(@Path("id") userId: String, @Body request: PasswordRequestBuilder): Response<Any>

    @POST("usermanagement/api/public/password/reset")
    suspend fun resetPassword(@Body requestBody: Map<String, String>): Response<JsonObject>
}
