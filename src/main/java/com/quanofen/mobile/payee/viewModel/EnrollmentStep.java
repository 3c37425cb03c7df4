/*
 * Enrollment steps, from DESCRIBE and OTP through PIN entry to exits.
 */
package com.quanofen.mobile.payee.viewModel;

public enum EnrollmentStep {
  DESCRIBE, OTP_REQUEST, OTP_CONFIRM, CHECK_CURRENT_PIN, PIN_CODE_1, PIN_CODE_2, FINISH, GO_ACCOUNT, GO_BACK_LOGIN, RETRY
}
