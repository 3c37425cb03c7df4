/*
 * Retrofit suspend calls that read and update a beneficiary's opt-ins and store its secret
 * answers. Each call returns the raw Response, so callers check the status themselves.
 */
package payee.api

import com.google.gson.JsonArray
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** Older opt-in and secret-question calls. */
interface BeneficiaryApi {
    @GET("usermanagement/api/beneficiaries/{id}/opt-ins")
    suspend fun getBeneficiaryOptIns(@Path("id") userId: String): Response<JsonArray>

    /**
     * Here the path id is a Long. The read above takes it as a String.
     */
    @PUT("usermanagement/api/beneficiaries/{id}/opt-ins")
    suspend fun updateBeneficiaryOptIn(@Path("id") beneficiaryId: Long, @Body request: BeneficiaryOptInRequest): Response<Void>

    @POST("usermanagement/api/beneficiary-secrets")
    suspend fun createBeneficiarySecret(@Body secretQuestionsRequest: SecretQuestionsRequest): Response<Void>
}
