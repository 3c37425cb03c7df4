/*
 * Supplies one shared handler that turns a failed chunk-submit response into an exception;
 * ChunkedFeedbackSubmitter passes it to Calls.catchErrors for every chunk it builds.
 */
package feedback.submission;

import ub.errors.UbException;

import http.ServiceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure handler for chunk submits. It always throws UbException.UbServerException wrapping the
 * response.
 */
public final class ResponseFailureHandler extends Lambda implements Function1 {
    public static final ResponseFailureHandler instance = new ResponseFailureHandler();

    public ResponseFailureHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            ServiceResponse response = (ServiceResponse) o;
            Intrinsics.checkNotNullParameter(response, "response");
            throw new UbException.UbServerException(response);
        } catch (Throwable throwable) {
            // The server exception, or the null-check failure for a null response, reaches the
            // caller unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
