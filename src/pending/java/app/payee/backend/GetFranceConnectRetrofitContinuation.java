/*
 * Holds the suspended state of BackendRepository.getFranceConnectRetrofit: label records where it
 * stopped, result the value it is resumed with, and cachedRepository a repository kept across
 * resumptions.
 */
package app.payee.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.quanofen.mobile.payee.data.repository.BackendRepository", f = "BackendRepository.kt", l = {313, 317}, m = "getFranceConnectRetrofit")
public final class GetFranceConnectRetrofitContinuation extends ContinuationImpl {
    public BackendRepository cachedRepository;
    public Object result;
    public final BackendRepository repository;
    public int label;

    public GetFranceConnectRetrofitContinuation(BackendRepository backendRepository, Continuation<? super GetFranceConnectRetrofitContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = backendRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering getFranceConnectRetrofit with this same
        // object, the Kotlin coroutine convention for marking a continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return BackendRepository.getFranceConnectRetrofit(this.repository, this);
    }
}
