/*
 * Listener with one no-argument hook, onEmailValidated, returning nothing.
 */
package app.password;

public interface PasswordEmailCallback {
    void onEmailValidated();
}
