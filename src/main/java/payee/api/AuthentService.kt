/*
 * Form-encoded posts to one OpenID Connect token endpoint: passwordToken exchanges credentials for
 * tokens, and refresh sends whatever grant its caller names.
 */
package payee.api

import com.google.gson.JsonObject
import com.quanofen.mobile.payee.common.data.network.datasource.TokenGrantType
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Keycloak token endpoint of the beneficiary realm (form posts): password login and token refresh. */
interface AuthentService {
    /**
     * grant_type defaults to the password grant, so callers pass only username and password.
     */
    @FormUrlEncoded
    @POST("auth/realms/beneficiary/protocol/openid-connect/token")
    suspend fun passwordToken(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = TokenGrantType.PASSWORD.type,
    ): Response<JsonObject>

    @FormUrlEncoded
    @POST("auth/realms/beneficiary/protocol/openid-connect/token")
    suspend fun refresh(
        @Field("client_id") clientId: String?,
        @Field("grant_type") grantType: String,
        @Field("client_secret") clientSecret: String?,
        @Field("username") userName: String?,
        @Field("password") password: String?,
        @Field("refresh_token") refreshToken: String?,
        @Field("totp") totp: String?,
        @Field("code") code: String?,
    ): Response<JsonObject?>
}
