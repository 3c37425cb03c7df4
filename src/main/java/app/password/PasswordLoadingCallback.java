/*
 * One-method listener whose onOtpRequested hook takes and returns nothing.
 */
package app.password;

public interface PasswordLoadingCallback {
    void onOtpRequested();
}
