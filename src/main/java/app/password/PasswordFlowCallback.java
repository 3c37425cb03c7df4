/*
 * Listener with one no-argument hook, onPasswordSaved, returning nothing.
 */
package app.password;

public interface PasswordFlowCallback {
    void onPasswordSaved();
}
