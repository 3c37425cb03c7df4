/*
 * Enumerates result values, from authentication failure and shop errors through to OK.
 */
package app.payee.backend;

public enum AuthResult {
    AUTHENT_KO,
    TECHNICAL_ERROR,
    INVALID_SHOP,
    UNKNOWN_SHOP,
    NETWORK_NEEDED,
    OK
}
