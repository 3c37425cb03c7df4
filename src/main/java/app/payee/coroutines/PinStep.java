package app.payee.coroutines;

/**
 * Declares five PIN change steps in order, OLD_PIN first and FINISH last.
 */
public enum PinStep {
    OLD_PIN,
    NEW_PIN,
    CONFIRM_PIN,
    VALIDATION,
    FINISH
}
