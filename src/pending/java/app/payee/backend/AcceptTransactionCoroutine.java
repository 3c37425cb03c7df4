/*
 * Runs a transaction acceptance as a suspendable block. invokeSuspend builds a one-entry request
 * list whose fingerprint entry holds the challenge string and passes it, with the contextId, to
 * the repository's TaClient.validateTransaction. It then logs the mapped TaResultCode and returns
 * it. The three fields are fixed at construction. create copies them into a new instance tied to a
 * fresh completion, and invoke chains create with invokeSuspend.
 */
package app.payee.backend;

import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.ArrayList;

import corelib.UnitValue;
import coroutines.SuspendContinuation;
import coroutinesupport.SuspendBlock;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

public final class AcceptTransactionCoroutine extends SuspendBlock implements Function2 {
    public final TARepository repository;
    public final String contextId;
    public final String challenge;

    public AcceptTransactionCoroutine(TARepository repository,
                                      String contextId, String challenge,
                                      SuspendContinuation<? super AcceptTransactionCoroutine> completion) {
        super(2, (SuspendContinuation) completion);
        this.repository = repository;
        this.contextId = contextId;
        this.challenge = challenge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // No step in this body suspends, and the result argument is never read.
        TaClient client = this.repository.sdk;
        String contextId = this.contextId;
        String challenge = this.challenge;
        AppLog.WRITER.log("début validateTransaction");
        // validateTransaction appends a contextId entry, so the SDK receives the fingerprint entry
        // first and the contextId entry second.
        ArrayList req = new ArrayList();
        SdkRequest<String> r = new SdkDataRequest();
        r.setKey("fingerprint");
        r.setValue(challenge);
        req.add(r);

        TaResultCode res = client.validateTransaction(contextId, req);
        AppLog.WRITER.log("Result accept => %s", res);
        return res;
    }

    /**
     * Ignores value: the new instance shares repository, contextId and challenge with this one but
     * reports to the given completion.
     */
    @Override
    public final SuspendContinuation<UnitValue> create(Object value, SuspendContinuation<?> completion) {
        return (SuspendContinuation<UnitValue>) (SuspendContinuation) new AcceptTransactionCoroutine(repository, contextId, challenge, (SuspendContinuation) completion);
    }

    /**
     * p2 must be a SuspendContinuation, and the new instance's invokeSuspend starts with
     * UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AcceptTransactionCoroutine) (Object) this.create(p1, (SuspendContinuation) p2)).invokeSuspend(UnitValue.INSTANCE);
    }
}
