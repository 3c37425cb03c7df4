/*
 * Declares the repository operations around the TA SDK: enrollment, session, transactions,
 * contexts, payment and biometry. Methods returning Object with a trailing Continuation are Kotlin
 * suspend functions seen from Java, so each returns either its result or the coroutine suspension
 * marker. The methods without a Continuation are plain synchronous calls that read or reset state,
 * or set the listener.
 */
package app.payee.backend;

import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.high.client.IFingerprintCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public interface TaRepositoryApi {
    void clearState();

    Object checkTransaction(String transactionId, Continuation<? super TaResultCode> $completion);

    Object cancelTransaction(String transactionId, Continuation<? super TaResultCode> $completion);

    Object confirmContexts(ArrayList<Integer> status, Continuation<? super TaResultCode> $completion);

    Object deleteContexts(ArrayList<Integer> status, Continuation<? super TaResultCode> $completion);

    Object fetchContexts(ArrayList<Integer> status, Continuation<? super TaResultCode> $completion);

    Object updateTransactions(ArrayList<Integer> ids, String identifier, Continuation<? super TaResultCode> $completion);

    Object getTransactionsOrHome(Continuation<? super TaResultCode> $completion);

    /**
     * The raw Continuation leaves the result type of checkEnrollment undeclared, unlike most
     * methods here, which resolve to a TaResultCode.
     */
    Object checkEnrollment(Continuation $completion);

    Object syncState(Continuation<? super TaResultCode> $completion);

    Object registerDevice(String deviceName, Continuation<? super TaResultCode> $completion);

    Object resetAuthentication(Continuation<? super TaResultCode> $completion);

    /**
     * refreshSession and the getTa methods below resolve to a TaOutcome rather than a
     * TaResultCode.
     */
    Object refreshSession(Continuation<? super TaOutcome> $completion);

    Object getTaError(Continuation<? super TaOutcome> $completion);

    TaResult getLastResult();

    Object getTaResult(String transactionId, Continuation<? super TaOutcome> $completion);

    Object getTaStatus(Continuation<? super TaOutcome> $completion);

    Object clearCache(Continuation<? super Unit> $completion);

    Object submitPayment(String pin, String contextId, Continuation<? super TaResultCode> $completion);

    /**
     * As with checkEnrollment, the raw Continuation leaves the result type undeclared.
     */
    Object authenticatePayment(FragmentActivity fragActivity, IFingerprintCallback listener, String identifier, Continuation $completion);

    BiometricKeyState getBiometricStatus();

    String getIdentifier();

    Object checkBiometry(Continuation<? super TaResultCode> $completion);

    Object enableBiometry(Continuation<? super TaResultCode> $completion);

    Object loadBiometricPreferences(Continuation<? super java.util.Map<String, String>> $completion);

    void resetTransaction();

    /**
     * Resolves to a pair of a result code and a TaResult for the given context id.
     */
    Object getTransaction(String contextId, Continuation<? super kotlin.Pair<TaResultCode, TaResult>> $completion);

    Object getTransactionContext(String operationId, Continuation<? super java.util.Map<String, String>> $completion);

    void setListener(PinAction listener);
}
