package app.payee.backend

import api.TransactionApi
import com.google.gson.JsonObject
import com.quanofen.mobile.payee.common.data.network.datasource.TokenGrantType
import com.quanofen.mobile.payee.model.TaTokenType
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import timber.log.Timber

/** The token endpoint of a Keycloak realm, for the authorization code of a FranceConnect login. */
interface AuthorizationCodeService {
    @FormUrlEncoded
    @POST("auth/realms/{realm}/protocol/openid-connect/token")
    suspend fun token(
        @Path("realm") realm: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("code") code: String,
    ): Response<JsonObject>
}

/**
 * Exchanges the authorization code of the FranceConnect redirect for an access token of the
 * realm. Returns the response code and the access token ("" unless Ok). The state of the redirect
 * is not part of the exchange.
 */
suspend fun BackendRepository.authenticateWithCode(code: String, state: String, realm: String, clientId: String): Pair<ResponseCode, String> {
    Timber.d("Authorization code exchange, realm %s, state %s", realm, state)
    val client = getKeycloakClient() ?: return Pair(ResponseCode.Error, "")
    return try {
        val response = client.create(AuthorizationCodeService::class.java)
            .token(realm, clientId, TokenGrantType.FRANCECONNECT.type, code)
        logHttpResponseDetails(response)
        val responseCode = ResponseCode.fromHttpCode(response.code())
        val token = response.body()?.get("access_token")?.asString
        // The tokens are kept as a password login keeps them (the backend calls use them).
        if (responseCode == ResponseCode.Ok && token != null) handleKeycloakTokenResponse(response)
        if (responseCode == ResponseCode.Ok && token != null) Pair(responseCode, token) else Pair(ResponseCode.Error, "")
    } catch (e: Exception) {
        Timber.e(e)
        Pair(ResponseCode.Error, "")
    }
}

/**
 * Asks the backend for the TA token of a PIN reset, authorised by the access token of the
 * FranceConnect login. Returns the response code, trusted data and signature (both "" unless Ok).
 */
suspend fun BackendRepository.requestAuthToken(clientId: String, authorization: String): Triple<ResponseCode, String, String> {
    val client = getKeycloakClient() ?: return Triple(ResponseCode.Error, "", "")
    val seaId = databaseRepository.getPreferenceByKey("SEA_ID").value
    return try {
        val response = client.create(TransactionApi::class.java)
            .resetPin(clientId, "Bearer $authorization", seaId, TaTokenType.ENROLMENT)
        logHttpResponseDetails(response)
        val code = ResponseCode.fromHttpCode(response.code())
        if (code != ResponseCode.Ok) return Triple(code, "", "")
        val body = response.body() ?: return Triple(ResponseCode.Error, "", "")
        val trustedData = body.get("TRUSTED_DATA")?.asString ?: return Triple(ResponseCode.Error, "", "")
        val sign = body.get("SIGNATURE")?.asString ?: return Triple(ResponseCode.Error, trustedData, "")
        Triple(code, trustedData, sign)
    } catch (e: Exception) {
        Timber.e(e)
        Triple(ResponseCode.Error, "", "")
    }
}
