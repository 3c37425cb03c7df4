/*
 * Retrofit suspend calls for TA tokens, enrolment, beneficiary data and acquisition transactions.
 * Each returns the raw Response so callers check the status. Calls typed Void parse no body, and
 * the beneficiary calls map straight to the Beneficiary DTO.
 */
package api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quanofen.mobile.payee.model.TaTokenType
import dto.Beneficiary
import dto.BeneficiaryRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Beneficiary account, enrolment and payment-transaction calls of the business backend. */
interface TransactionApi {
    /**
     * A null seaId is omitted from the query; clientId, tokenType and scope are always sent.
     */
    @GET("acquisition/api/ta-tokens")
    suspend fun getTaToken(
        @Query("clientId") clientId: String,
        @Query("seaId") seaId: String?,
        @Query("tokenType") tokenType: TaTokenType,
        @Query("scope") scope: String
    ): Response<JsonObject>

    /**
     * Unlike getTaToken, this call sends an Authorization header and has no scope.
     */
    @POST("acquisition/api/ta-tokens/reset-pin")
    suspend fun resetPin(
        @Query("clientId") clientId: String,
        @Header("Authorization") authorization: String,
        @Query("seaId") seaId: String?,
        @Query("tokenType") tokenType: TaTokenType
    ): Response<JsonObject>

    /**
     * A null input is omitted from the JSON under Gson's default settings.
     */
    @POST("acquisition/api/enrollments/otp")
    suspend fun requestEnrollmentOtp(@Body request: EnrollmentRequest): Response<Void>

    @PUT("acquisition/api/enrollments/{enrollmentId}/success")
    suspend fun enrollmentSuccess(@Path("enrollmentId") enrollmentId: String): Response<Void>

    @GET("acquisition/api/beneficiaries/{id}/devices")
    suspend fun getActivatedDevices(@Path("id") userId: String): Response<JsonArray>

    @GET("acquisition/api/beneficiaries/{id}/balance")
    suspend fun getBalance(@Path("id") accountId: String): Response<JsonObject>

    @GET("acquisition/api/beneficiaries/{id}/pending-transactions")
    suspend fun pending(@Path("id") userId: String): Response<JsonArray>

    @GET("acquisition/api/beneficiaries/{id}")
    suspend fun getBeneficiary(@Path("id") beneficiaryId: String): Response<Beneficiary>

    /**
     * Retrofit binds by annotation, not position, so putting the body before the path id is
     * harmless.
     */
    @PUT("acquisition/api/beneficiaries/{id}")
    suspend fun updateBeneficiaire(@Body request: BeneficiaryRequest, @Path("id") beneficiaryId: String): Response<Beneficiary>

    @PUT("acquisition/api/transactions/{id}/abort")
    suspend fun abort(@Path("id") transactionId: String): Response<Void>

    @PUT("acquisition/api/transactions/{id}/validate")
    suspend fun validateTransaction(@Path("id") transactionId: String): Response<Void>

    /**
     * The same path as AcquisitionService.adjustTransaction, but with a Long amount.
     */
    @PUT("acquisition/api/transactions/{id}/adjust")
    suspend fun adjust(@Path("id") transactionId: String, @Query("amount") amount: Long): Response<JsonObject>

    /**
     * The path has the literal "me" in place of an id, so no beneficiary id is passed.
     */
    @PUT("acquisition/api/beneficiaries/me/last-prompt-date")
    suspend fun updateLastPromptDate(@Query("date") date: String): Response<Void>
}
