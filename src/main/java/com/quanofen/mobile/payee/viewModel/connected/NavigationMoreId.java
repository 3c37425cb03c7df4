/*
 * Names one of six entries, from SETTINGS to DEBUG, for navigation.
 */
package com.quanofen.mobile.payee.viewModel.connected;

public enum NavigationMoreId {
  SETTINGS, RGPD, HELP, SEND_REPPORT, CGU, DEBUG
}
