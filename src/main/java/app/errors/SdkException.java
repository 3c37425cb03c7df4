/*
 * Checked base exception for the SDK, passing all four standard Exception constructor forms
 * straight through.
 */
package app.errors;

public class SdkException extends Exception {
    public SdkException() {
    }

    public SdkException(String str) {
        super(str);
    }

    public SdkException(String str, Throwable th) {
        super(str, th);
    }

    public SdkException(Throwable th) {
        super(th);
    }
}
