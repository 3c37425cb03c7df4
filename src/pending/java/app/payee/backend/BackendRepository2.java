/*
 * Declares backend operations as Kotlin suspend functions in their JVM form. Each call that ends
 * in a continuation returns either its value or the coroutine suspension marker, and in the second
 * case the value later reaches the caller through that continuation. Most results are a
 * ResponseCode alone, or a ResponseCode paired with a payload in a Pair or Triple, so a caller has
 * the code at hand before reading the rest. setupProfile and storeCredentials take no
 * continuation, so their result comes back directly from the call.
 */
package app.payee.backend;

import kotlin.coroutines.Continuation;
import app.coroutines.BalanceRetrieveContinuation;
import app.coroutines.SecretQuestionsUnlockContinuation;
import app.coroutines.SendSecretQuestionsContinuation;
import app.payee.coroutines.MarkCancelledContinuation;
import app.payee.coroutines.RetrievePendingTransactionContinuation;
import app.payee.coroutines.TransactionType;
import app.payee.coroutines.UpdatePasswordContinuation;
import app.payee.coroutines.ValidateTransactionBackendContinuation;
import app.payee.requests.LoginRequest;
import app.payee.results.AccountResult;
import app.payee.results.BalanceResult;
import app.payee.results.ConfigResult;
import app.payee.results.ProfileInfo;
import app.payee.results.ResultWrapper;
import app.payee.results.SettingsResult;
import app.payee.session.SessionCredentials;
import kotlin.Pair;
import kotlin.Triple;
import com.quanofen.mobile.payee.entity.User;
import com.quanofen.mobile.payee.model.EndowmentItem;
import com.quanofen.mobile.payee.model.PrePaymentResponse;
import com.quanofen.mobile.payee.model.PreTransactionResponseDTO;
import com.quanofen.mobile.payee.model.TaTokenType;
import com.quanofen.mobile.payee.model.UnlockAnswersDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;

public interface BackendRepository2 {
    Object submitOtp(String login, String otp, String callback, Continuation<? super ResponseCode> continuation);

    /**
     * Takes an UpdatePasswordContinuation rather than a generic one, so only that continuation
     * class can be passed to resume it.
     */
    Object registerPin(String login, String pin, String callback, UpdatePasswordContinuation continuation);

    /**
     * The raw Continuation leaves the result type unfixed by this signature.
     */
    Object searchTransactions(String login, Calendar startDate, Calendar endDate, int page, int pageSize, TransactionType[] types, Continuation continuation);

    /**
     * Resumes with a Pair whose first element is the ResponseCode and whose second is the User.
     */
    Object login(String url, LoginRequest request, String login, String password, Continuation<? super Pair<? extends ResponseCode, ? extends User>> continuation);

    Object changePassword(String token, String login2, String oldPassword, String newPassword, Continuation<? super ResponseCode> continuation);

    /**
     * Resumes with a Triple: the ResponseCode first, then two Strings in a fixed order that
     * callers must keep apart.
     */
    Object requestAuthToken(String login, String password, Continuation<? super Triple<? extends ResponseCode, String, String>> continuation);

    Object getAccountStatus(String login, String shopId, boolean cancel, Continuation<? super Pair<? extends ResponseCode, String>> continuation);

    /**
     * The amount is a double, so it carries binary floating-point rounding into the call.
     */
    Object prePay(String shopId, String transactionId, double amount, Continuation<? super Pair<? extends ResponseCode, ? extends PrePaymentResponse>> continuation);

    /**
     * Takes no continuation: whatever it returns is its whole result, with no later resumption.
     */
    Object setupProfile(String profileId, DeviceInfo deviceInfo);

    Object fetchConfig(Continuation<? super ConfigResult> continuation);

    Object fetchSettings(Continuation<? super SettingsResult> continuation);

    Object preTransaction(String transactionId, Continuation<? super Pair<? extends ResponseCode, PreTransactionResponseDTO>> continuation);


    Object deleteProfile(String profileId, Continuation<? super ResponseCode> continuation);

    Object unlockProfile(String profileId, Continuation<? super ResponseCode> continuation);

    Object getEndowments(String profileId, Continuation<? super LinkedList<EndowmentItem>> continuation);

    Object getBalance(String profileId, Continuation<? super BalanceResult> continuation);

    Object getAttemptCount(Continuation<? super Pair<? extends ResponseCode, Integer>> continuation);

    /**
     * A raw Continuation again, so the result type is not fixed here.
     */
    Object setCodeStatus(String code, int status, Continuation continuation);

    /**
     * Like the other methods that take a named continuation class, this one can be resumed only
     * through a SecretQuestionsUnlockContinuation.
     */
    Object submitUnlockAnswers(UnlockAnswersDTO body, SecretQuestionsUnlockContinuation continuation);

    Object getProfileInfo(String profileId, String scope, Continuation<? super ProfileInfo> continuation);

    Object getTransactionDetail(long transactionId, String timestamp, Continuation<? super ResultWrapper> continuation);

    /**
     * Takes no continuation, like setupProfile.
     */
    Object storeCredentials(SessionCredentials credentials);

    Object fetchDefaults(Continuation<? super ConfigResult> continuation);

    /**
     * The device hash goes with a MarkCancelledContinuation, the only continuation type this
     * method accepts.
     */
    Object bindDevice(String devHash, MarkCancelledContinuation continuation);

    Object findAccount(Long nClient, Continuation<? super AccountResult> continuation);

    Object syncItems(ArrayList items, SendSecretQuestionsContinuation continuation);

    Object updateProfile(String profileData, ValidateTransactionBackendContinuation continuation);

    Object logout(String callback, Continuation<? super ResponseCode> continuation);

    Object setBiometricEnabled(boolean enabled, Continuation<? super Boolean> continuation);

    Object confirmPayment(String shopId, String transactionId, String shopUrl, String pin, Continuation<? super Pair<? extends ResponseCode, String>> continuation);

    Object saveContext(String context, RetrievePendingTransactionContinuation continuation);

    /**
     * Like setCodeStatus, this takes a raw Continuation, so the result type is unfixed.
     */
    Object updateTransactionStatus(long transactionId, String reason, boolean silent, Continuation continuation);

    /**
     * Same Triple shape as requestAuthToken, with the token kind chosen by a TaTokenType.
     */
    Object requestTaToken(String login, TaTokenType typeValue, String callback, Continuation<? super Triple<? extends ResponseCode, String, String>> continuation);

    Object registerDevice(String callback, BalanceRetrieveContinuation continuation);

    /**
     * Here a VerifyCodeContinuation, named request, fills the continuation position.
     */
    Object verifyCode(String code, VerifyCodeContinuation request);
}
