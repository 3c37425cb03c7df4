/*
 * Status values for a PIN change: progress, success or error kinds.
 */
package com.quanofen.mobile.payee.viewModel;

public enum ChangePinStatus {
  PROGRESS, SUCCESS, ERROR_PIN_CODE, ERROR, TA_CANCEL
}
