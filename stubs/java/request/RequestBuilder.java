package request;

/**
 * Stand-in for the secure-request description of the SDK's native library (not part of this build);
 * nothing in this build builds one.
 */
public class RequestBuilder {
}
