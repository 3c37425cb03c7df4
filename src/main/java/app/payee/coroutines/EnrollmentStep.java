/*
 * Declares ten enrollment step constants in order, DESCRIBE first and RETRY last.
 */
package app.payee.coroutines;

public enum EnrollmentStep {
    DESCRIBE,
    OTP_REQUEST,
    OTP_CONFIRM,
    CHECK_CURRENT_PIN,
    PIN_CODE_1,
    PIN_CODE_2,
    FINISH,
    GO_ACCOUNT,
    GO_BACK_LOGIN,
    RETRY
}
