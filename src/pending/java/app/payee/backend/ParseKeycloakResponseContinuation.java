/*
 * Continuation for BackendRepository's token-response parsing. When resumed, it stores the
 * incoming value and re-enters handleKeycloakTokenResponse with itself.
 */
package app.payee.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.quanofen.mobile.payee.data.repository.BackendRepository", f = "BackendRepository.kt", l = {1471, 1474, 1480, 1489, 1496, 1506, 1513}, m = "parseKeycloackResponse")
public final class ParseKeycloakResponseContinuation extends ContinuationImpl {
    // The repository the resumed call belongs to, passed back as the first argument on re-entry.
    public final BackendRepository outer;
    public Object result;
    public String token;
    public Object suspendResult;
    public int label;
    public BackendRepository repository;

    public ParseKeycloakResponseContinuation(BackendRepository outer, Continuation<? super ParseKeycloakResponseContinuation> completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // Setting the sign bit of label marks a resumption, so the re-entered function continues
        // from its saved state instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        // Null goes in place of the function's middle argument; the value just received sits in
        // suspendResult.
        return BackendRepository.handleKeycloakTokenResponse(this.outer, null, this);
    }
}
