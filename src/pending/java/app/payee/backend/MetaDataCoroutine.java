/*
 * Asks the client's wrapper for the contexts matching a transactionId and flattens the metadata of
 * every returned context into one map of key to value. The request list holds a single entry whose
 * key is transactionId. The iteration walks the context list in order and then each context's
 * metadata list, so the map's order is the order in which keys first appear. create and invoke
 * follow the same pattern as the other blocks: a new instance with the same repository and
 * transactionId runs the body directly.
 */
package app.payee.backend;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkContext;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import corelib.UnitValue;
import coroutines.SuspendContinuation;
import coroutinesupport.SuspendBlock;
import kotlin.jvm.functions.Function2;

/**
 * Collects the metadata of the contexts matching transactionId into an insertion-ordered map.
 */
public final class MetaDataCoroutine extends SuspendBlock implements Function2 {
    public final TARepository repository;
    public final String transactionId;

    public MetaDataCoroutine(TARepository repository,
                             String transactionId,
                             SuspendContinuation<? super MetaDataCoroutine> completion) {
        super(2, (SuspendContinuation) completion);
        this.repository = repository;
        this.transactionId = transactionId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TaClient client = this.repository.sdk;
        String transactionId = this.transactionId;
        // LinkedHashMap keeps first-insertion order; for example, context A with x=1, y=2 followed
        // by context B with x=3 yields {x=3, y=2}.
        Map<String, String> metaData = new LinkedHashMap<>();
        ArrayList requests = new ArrayList();
        SdkRequest<String> request = new SdkDataRequest();
        request.setKey("transactionId");
        request.setValue(transactionId);
        requests.add(request);
        // The response is fetched once, and its context list getter is called again inside the
        // null check.
        SdkCommonResponse contexts = client.wrapper.getContexts(requests);
        // With no context list the result is an empty map.
        if (contexts.getSdkContextList() != null) {
            List<SdkContext> contextList = contexts.getSdkContextList();
            for (SdkContext context : contextList) {
                List<SdkMetaContext> metaContexts = context.getSdkMetaContextList();
                for (SdkMetaContext metaContext : metaContexts) {
                    String value = metaContext.getValue();
                    // Entries with a null value are skipped, and a repeated key overwrites the
                    // earlier value while keeping its position.
                    if (value != null) {
                        String key = metaContext.getKey();
                        metaData.put(key, value);
                    }
                }
            }
        }
        return metaData;
    }

    @Override
    public final SuspendContinuation<UnitValue> create(Object value, SuspendContinuation<?> completion) {
        // The value argument is ignored, and the new instance shares this repository and
        // transactionId.
        return (SuspendContinuation<UnitValue>) (SuspendContinuation) new MetaDataCoroutine(this.repository, this.transactionId, (SuspendContinuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invokeSuspend is given UnitValue.INSTANCE, which the body does not read, and it returns
        // the filled map.
        return ((MetaDataCoroutine) (Object) this.create(p1, (SuspendContinuation) p2)).invokeSuspend(UnitValue.INSTANCE);
    }
}
