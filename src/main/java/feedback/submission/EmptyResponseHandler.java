/*
 * A shared handler that accepts a chunk-submit response and ignores it, returning Unit; a null
 * response fails the check instead.
 */
package feedback.submission;

import http.ServiceResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyResponseHandler extends Lambda implements Function1 {
    public static final EmptyResponseHandler instance = new EmptyResponseHandler();

    public EmptyResponseHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((ServiceResponse) o, "it");
        return Unit.INSTANCE;
    }
}
