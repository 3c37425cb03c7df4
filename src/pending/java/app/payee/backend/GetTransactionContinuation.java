/*
 * Fetches the SDK contexts for one transaction and turns them into a TaResult, as a coroutine body
 * that create and invoke run without suspending. invokeSuspend sends a single transactionId
 * request to the wrapper's getContexts; any return code other than "00" only sets the outcome. On
 * "00" it walks every SdkContext, filling the result's context, ids, type, outcome, factors and
 * the status, minimumAmount and paymentAuthorizationId metadata, then copies each positionCVD data
 * value into the client's shared keyboard field.
 */
package app.payee.backend;

import android.util.Base64;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkContext;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.quanofen.mobile.payee.data.repository.TARepository$getTransaction$2", f = "TARepository.kt", l = {}, m = "invokeSuspend")
public final class GetTransactionContinuation extends SuspendLambda implements Function2 {
    public final String identifier;
    public final TARepository repository;

    public GetTransactionContinuation(TARepository repository, String identifier, Continuation<? super GetTransactionContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.identifier = identifier;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetTransactionContinuation(this.repository, this.identifier, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GetTransactionContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TaClient taClient = repository.sdk;
        // Fails with a NullPointerException here if the repository's sdk field is null.
        taClient.getClass();
        String transactionId = identifier;
        // The identifier is rejected when null before any request is sent, and it is the only
        // input to the query.
        Intrinsics.checkNotNullParameter(transactionId, "identifier");
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.a("début getTransaction");
        TaResult taResult = new TaResult();
        ArrayList requests = new ArrayList();
        SdkRequest sdkDataRequest = new SdkDataRequest();
        sdkDataRequest.setKey("transactionId");
        sdkDataRequest.setValue(transactionId);
        requests.add(sdkDataRequest);
        SdkCommonResponse contexts = taClient.wrapper.getContexts(requests);
        logger.e("TA getContexts return code : %s Label : %s", contexts.getSdkReturnCode(), contexts.getSdkReturnLabel());
        String sdkReturnCode = contexts.getSdkReturnCode();
        // Any code but "00" maps straight to an outcome and returns a TaResult whose other fields
        // keep their defaults, including the empty factor list.
        if (!Intrinsics.areEqual("00", sdkReturnCode)) {
            Intrinsics.checkNotNullExpressionValue(sdkReturnCode, "rc");
            taResult.outcome = TaClient.errorFromCode(sdkReturnCode);
        } else {
            List<String> sdkAuthenticationFactorList = contexts.getSdkAuthenticationFactorList();
            Iterable<SdkContext> sdkContextList = contexts.getSdkContextList();
            if (sdkContextList != null) {
                // Every context overwrites the same TaResult, so with several contexts the last
                // one decides context, ids, type and paymentAuthorizationId, while status and
                // minimumAmount keep an earlier value when a later context lacks them.
                for (SdkContext sdkContext : sdkContextList) {
                    // The context payload is Base64 text decoded with flag 0, the DEFAULT mode,
                    // and the bytes are turned back into a String.
                    byte[] decode = Base64.decode(sdkContext.getContext(), 0);
                    Intrinsics.checkNotNullExpressionValue(decode, "decode(sc.context, Base64.DEFAULT)");
                    taResult.context = new String(decode, qk.a_2.b);
                    taResult.contextId = sdkContext.getContextId();
                    taResult.transactionId = sdkContext.getTransactionId();
                    sdkContext.getTransactionDate();
                    taResult.transactionType = sdkContext.getTransactionType();
                    Intrinsics.checkNotNullExpressionValue(sdkReturnCode, "rc");
                    // In this branch the code equals "00", so every context gets the same outcome
                    // that errorFromCode gives for it.
                    taResult.outcome = TaClient.errorFromCode(sdkReturnCode);
                    // A null factor list from the response fails here instead of leaving the
                    // default empty list.
                    Intrinsics.checkNotNullExpressionValue(sdkAuthenticationFactorList, "factorList");
                    taResult.authenticationFactors = sdkAuthenticationFactorList;
                    Iterable sdkMetaContextList = sdkContext.getSdkMetaContextList();
                    Intrinsics.checkNotNullExpressionValue(sdkMetaContextList, "sc.sdkMetaContextList");
                    Iterator it = sdkMetaContextList.iterator();
                    // Keeps the "status" entry only when exactly one entry has that key
                    Object statusMatch = null;
                    boolean statusFound = false;
                    // Trace for keys [status, amount, status]: the first status is kept, the
                    // second reaches the reset below, so statusMatch ends null; with [amount] the
                    // iterator runs out with nothing found and also falls to null.
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (!Intrinsics.areEqual(((SdkMetaContext) next).getKey(), "status")) {
                                continue;
                            }
                            if (!statusFound) {
                                statusMatch = next;
                                statusFound = true;
                                continue;
                            }
                        } else if (statusFound) {
                            break;
                        }
                        // Reached on a second match or on running out without any match, clearing
                        // the result.
                        statusMatch = null;
                        break;
                    }
                    SdkMetaContext statusContext = (SdkMetaContext) statusMatch;
                    Iterable minimumAmountList = sdkContext.getSdkMetaContextList();
                    Intrinsics.checkNotNullExpressionValue(minimumAmountList, "sc.sdkMetaContextList");
                    Iterator it2 = minimumAmountList.iterator();
                    // Keeps the "minimumAmount" entry only when exactly one entry has that key
                    Object minimumAmountMatch = null;
                    boolean minimumAmountFound = false;
                    while (true) {
                        if (it2.hasNext()) {
                            Object next = it2.next();
                            if (!Intrinsics.areEqual(((SdkMetaContext) next).getKey(), "minimumAmount")) {
                                continue;
                            }
                            if (!minimumAmountFound) {
                                minimumAmountFound = true;
                                minimumAmountMatch = next;
                                continue;
                            }
                        } else if (minimumAmountFound) {
                            break;
                        }
                        minimumAmountMatch = null;
                        break;
                    }
                    SdkMetaContext minimumAmountContext = (SdkMetaContext) minimumAmountMatch;
                    if (minimumAmountContext != null) {
                        // Integer.valueOf throws NumberFormatException when the value is not a
                        // plain decimal integer, e.g. "12.50"; "1250" gives 1250.
                        taResult.minimumAmount = Integer.valueOf(minimumAmountContext.getValue());
                    }
                    // A status entry whose value is null is ignored, leaving any earlier status in
                    // place.
                    if ((statusContext != null ? statusContext.getValue() : null) != null) {
                        String statusValue = statusContext.getValue();
                        Intrinsics.checkNotNullExpressionValue(statusValue, "status.value");
                        // valueOf needs the exact constant name, so "WAIT_CREATED" maps but
                        // "wait_created" or an unknown name throws IllegalArgumentException.
                        taResult.status = TaStatus.valueOf(statusValue);
                    }
                    Iterable authorizationList = sdkContext.getSdkMetaContextList();
                    Intrinsics.checkNotNullExpressionValue(authorizationList, "sc.sdkMetaContextList");
                    Iterator it3 = authorizationList.iterator();
                    Object authorizationMatch;
                    // Unlike status and minimumAmount, this takes the first paymentAuthorizationId
                    // entry even when the key repeats, and yields null when none exists.
                    do {
                        if (!it3.hasNext()) {
                            authorizationMatch = null;
                            break;
                        }
                        authorizationMatch = it3.next();
                    } while (!Intrinsics.areEqual(((SdkMetaContext) authorizationMatch).getKey(), "paymentAuthorizationId"));
                    SdkMetaContext authorizationContext = (SdkMetaContext) authorizationMatch;
                    taResult.paymentAuthorizationId = authorizationContext != null ? authorizationContext.getValue() : null;
                }
            }
            // Data responses are read whenever the code is "00", even if the context list was
            // null.
            Iterable<SdkDataResponse> sdkDataResponseList = contexts.getSdkDataResponseList();
            if (sdkDataResponseList != null) {
                ArrayList positionResponses = new ArrayList();
                for (Object response : sdkDataResponseList) {
                    // Filtering on the positionCVD key first keeps other data responses from
                    // reaching the keyboard field.
                    if (Intrinsics.areEqual("positionCVD", ((SdkDataResponse) response).getKey())) {
                        positionResponses.add(response);
                    }
                }
                Iterator it4 = positionResponses.iterator();
                // Each match overwrites taClient.keyboard in turn, so with several positionCVD
                // entries the last one stays; with none, keyboard keeps its previous value.
                while (it4.hasNext()) {
                    taClient.keyboard = ((SdkDataResponse) it4.next()).getValue();
                }
            }
        }
        // The single TaResult created at the start is returned on every path.
        return taResult;
    }
}
