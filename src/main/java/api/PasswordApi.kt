package api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

/** Password change of the signed-in beneficiary; 403 with ErrorBody.code 640/641/642 on a refused password. */
interface PasswordApi {
    @PUT("usermanagement/api/password")
    suspend fun modify(@Header("Authorization") token: String, @Body request: PasswordRequestBuilder): Response<Void>
}
