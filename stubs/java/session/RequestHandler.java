package session;

import request.RequestBuilder;

/**
 * Stand-in for the secure-request handler of the SDK's native library (not part of this build).
 * It holds the request it was prepared from.
 */
public final class RequestHandler {

    public final RequestBuilder builder;

    public RequestHandler(RequestBuilder builder) {
        this.builder = builder;
    }

    public static void initialize() {
    }
}
