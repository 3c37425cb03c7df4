/*
 * Declares four confirmation steps in order, INIT first and FINISH last.
 */
package app.payee.coroutines;

public enum ConfirmationStep {
    INIT,
    OTP,
    CONFIRMATION,
    FINISH
}
