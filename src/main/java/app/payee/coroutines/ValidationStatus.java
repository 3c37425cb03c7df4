package app.payee.coroutines;

/**
 * Single-constant enum whose one value is VALIDATED.
 */
public enum ValidationStatus {
    VALIDATED
}
