/*
 * Retrofit calls to read and update a beneficiary's opt-ins, to list support categories and to
 * send a support request.
 */
package api

import com.google.gson.JsonArray
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** Opt-ins of a beneficiary and the support form. */
interface BeneficiaryOptInApi {
    /**
     * The same path takes a String id for the read and a Long for the update.
     */
    @GET("usermanagement/api/beneficiaries/{id}/opt-ins")
    suspend fun getOptIns(@Path("id") customerId: String): Response<JsonArray>

    /**
     * Void means only the status matters; no body is parsed.
     */
    @PUT("usermanagement/api/beneficiaries/{id}/opt-ins")
    suspend fun updateOptIn(@Path("id") beneficiaryKey: Long, @Body request: OptInRequest): Response<Void>

    @GET("usermanagement/api/support/categories")
    suspend fun getSupportCategories(): Response<JsonArray>

    @POST("usermanagement/api/support/requests")
    suspend fun sendSupportRequest(@Body request: SupportRequest): Response<Void>
}
