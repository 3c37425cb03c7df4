package handlers;

import request.RequestBuilder;
import session.RequestHandler;

/**
 * Stand-in for the secure-request preparation of the SDK's native library (not part of this build):
 * the handler only holds the request.
 */
public final class RequestPreparer {

    private RequestPreparer() {
    }

    public static RequestHandler prepare(RequestBuilder builder) {
        return new RequestHandler(builder);
    }
}
