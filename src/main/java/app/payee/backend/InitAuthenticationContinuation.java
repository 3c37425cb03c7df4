/*
 * Starts a fingerprint authentication for one transaction through the TA SDK, as a coroutine body
 * whose create and invoke copy the captured repository, activity, callback and transaction id onto
 * a fresh instance and execute it without suspending. invokeSuspend packs five keyed SdkRequest
 * entries, builds the biometric prompt texts from the client's context, hands the list to the SDK
 * wrapper's initAuthentication and maps the returned code to an outcome through
 * TaClient.errorFromCode.
 */
package app.payee.backend;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.common.BiometricPromptConfiguration;
import com.alremex.bfi.wta.protocol.common.SdkBiometricPromptConfigurationRequest;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkFingerprintRequest;
import com.alremex.bfi.wta.protocol.common.SdkFragmentActivityRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import fr.ancv.beneficiaire.R;

import java.util.ArrayList;

@DebugMetadata(c = "com.quanofen.mobile.payee.data.repository.TARepository$initAuthentication$2", f = "TARepository.kt", l = {}, m = "invokeSuspend")
public final class InitAuthenticationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final IFingerprintCallback callback;
    public final TaRepository repository;
    public final String transactionId;

    public InitAuthenticationContinuation(TaRepository repository, FragmentActivity activity, IFingerprintCallback callback, String transactionId, Continuation<? super InitAuthenticationContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.activity = activity;
        this.callback = callback;
        this.transactionId = transactionId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitAuthenticationContinuation(this.repository, this.activity, this.callback, this.transactionId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InitAuthenticationContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TaClient taClient = repository.getSdk();
        // Forces a NullPointerException right away if getSdk returned null, before any request is
        // built.
        taClient.getClass();
        // Activity and callback are checked before building, so a null fails here instead of
        // inside the SDK call.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Entries go into the list in a fixed order: type, transactionId, callbacks,
        // biometricPromptConfiguration, activity; each is identified by its key string.
        ArrayList requests = new ArrayList();
        SdkRequest typeRequest = new SdkDataRequest();
        typeRequest.setKey("type");
        // The type entry is fixed to "fingerprint"; no other value is sent from here.
        typeRequest.setValue("fingerprint");
        requests.add(typeRequest);
        SdkRequest transactionRequest = new SdkDataRequest();
        transactionRequest.setKey("transactionId");
        // The transaction id goes in unchanged; it is the only per-call value besides the callback
        // and the activity.
        transactionRequest.setValue(transactionId);
        requests.add(transactionRequest);
        SdkRequest sdkFingerprintRequest = new SdkFingerprintRequest();
        sdkFingerprintRequest.setKey("callbacks");
        sdkFingerprintRequest.setValue(callback);
        requests.add(sdkFingerprintRequest);
        BiometricPromptConfiguration biometricPromptConfiguration = new BiometricPromptConfiguration();
        // Prompt strings are read from the TaClient's context rather than from the activity passed
        // in.
        Context context = taClient.context;
        biometricPromptConfiguration.setTitle(context.getResources().getString(R.string.biometry_ask_for_payment_title));
        biometricPromptConfiguration.setDescription(context.getResources().getString(R.string.biometry_payment_dialog_description));
        // Title, description and negative-button label are all set before the configuration is
        // wrapped under its own key.
        biometricPromptConfiguration.setNegativeButton(context.getResources().getString(R.string.biometry_connection_cancel));
        SdkRequest sdkBiometricPromptConfigurationRequest = new SdkBiometricPromptConfigurationRequest();
        sdkBiometricPromptConfigurationRequest.setKey("biometricPromptConfiguration");
        sdkBiometricPromptConfigurationRequest.setValue(biometricPromptConfiguration);
        requests.add(sdkBiometricPromptConfigurationRequest);
        SdkRequest sdkFragmentActivityRequest = new SdkFragmentActivityRequest();
        sdkFragmentActivityRequest.setKey("activity");
        sdkFragmentActivityRequest.setValue(activity);
        requests.add(sdkFragmentActivityRequest);
        // Runs the SDK call directly on the coroutine's thread and keeps only the return code of
        // its response.
        String sdkReturnCode = taClient.wrapper.initAuthentication(requests).getSdkReturnCode();
        // A null return code fails here rather than being mapped to an outcome.
        Intrinsics.checkNotNullExpressionValue(sdkReturnCode, "returnCode");
        // Success and failure codes both travel through the same errorFromCode mapping, so the
        // caller always gets an outcome.
        return TaClient.errorFromCode(sdkReturnCode);
    }
}
