/*
 * Transaction states, matched by exact constant name when parsed with valueOf.
 */
package app.payee.backend;

public enum TaStatus {
    AUTH_DONE_KO,
    AUTH_DONE_OK,
    CANCELED,
    ERROR,
    SEA_TOKEN_LOCKED,
    TIMEOUT,
    WAIT_CREATED,
    WAIT_IN_PROGRESS
}
