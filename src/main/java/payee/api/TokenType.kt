package payee.api

/** OpenID Connect grant types sent to the token endpoint. */
enum class TokenType(val type: String) {
    PASSWORD("password"),
    REFRESH("refresh_token"),
    AUTHORIZATION_CODE("authorization_code"),
}
