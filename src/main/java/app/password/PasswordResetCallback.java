/*
 * Listener exposing a single no-argument hook, onPasswordReset, returning nothing.
 */
package app.password;

public interface PasswordResetCallback {
    void onPasswordReset();
}
