/*
 * Listener exposing a single no-argument hook, onModificationDone, returning nothing.
 */
package app.password;

public interface PasswordModifyCallback {
    void onModificationDone();
}
