/*
 * Three PIN actions: registering a PIN, activating, and notifying.
 */
package app.payee.backend;

public enum PinAction {
    REGISTER_PIN,
    ACTIVATE,
    NOTIFY
}
