/*
 * Ordered steps of a PIN change, from OLD_PIN to FINISH.
 */
package com.quanofen.mobile.payee.viewModel;

public enum ChangePinStep {
    OLD_PIN, NEW_PIN, CONFIRM_PIN, VALIDATION, FINISH
}
