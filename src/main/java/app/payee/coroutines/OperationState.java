package app.payee.coroutines;

/**
 * Declares five operation states: PROGRESS, SUCCESS, two error kinds and TA_CANCEL.
 */
public enum OperationState {
    PROGRESS,
    SUCCESS,
    ERROR_PIN_CODE,
    ERROR,
    TA_CANCEL
}
