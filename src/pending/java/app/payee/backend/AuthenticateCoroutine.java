/*
 * Sends the trusted token and its signature through the client's wrapper with pushActivationData
 * and turns the returned SDK code into an authentication result object. invokeSuspend first writes
 * the pair onto the repository's shared TaClient. It then reads the pair back from that client to
 * build three key/value requests, so the values sent are the ones just stored. The response code
 * is converted by TaClient.errorFromCode and switched on, and each result object is tagged with
 * TaVerb.AUTHENTICATE. create builds a new instance with the same repository, token and signature,
 * and invoke runs invokeSuspend on it directly, with no suspension point in the body.
 */
package app.payee.backend;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import corelib.UnitValue;
import coroutines.SuspendContinuation;
import coroutinesupport.SuspendBlock;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

/**
 * Pushes the trusted token pair for authentication and maps the answer to a result object.
 */
public final class AuthenticateCoroutine extends SuspendBlock implements Function2 {
    /**
     * Repository whose sdk client both stores the token pair and performs the push.
     */
    public final TARepository repository;
    public final String trustedToken;
    public final String trustedTokenSign;

    public AuthenticateCoroutine(TARepository repository,
                                 String trustedToken, String trustedTokenSign,
                                 SuspendContinuation<? super AuthenticateCoroutine> completion) {
        super(2, (SuspendContinuation) completion);
        this.repository = repository;
        this.trustedToken = trustedToken;
        this.trustedTokenSign = trustedTokenSign;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TARepository repo = this.repository;
        // The same repo.sdk client is fetched twice; both the token and the signature end up on
        // that one shared object.
        TaClient tokenClient = repo.sdk;
        // The pair is stored on the shared client before the request is built, so later calls on
        // that client see these values.
        tokenClient.trustedToken = this.trustedToken;
        TaClient client = repo.sdk;
        client.trustedTokenSign = this.trustedTokenSign;

        AppLog.WRITER.log("début authenticate");
        // The requests go in a fixed order: type SEND_TOKEN, then TRUSTED_TOKEN, then
        // TRUSTED_TOKEN_SIGN.
        ArrayList requests = new ArrayList();
        SdkRequest<String> typeRequest = new SdkDataRequest();
        typeRequest.setKey("type");
        typeRequest.setValue("SEND_TOKEN");
        SdkRequest<String> tokenRequest = new SdkDataRequest();
        tokenRequest.setKey("TRUSTED_TOKEN");
        // The token and signature values come from the client fields set above, not from this
        // instance's fields.
        String token = client.trustedToken;
        tokenRequest.setValue(token);
        SdkRequest<String> signRequest = new SdkDataRequest();
        signRequest.setKey("TRUSTED_TOKEN_SIGN");
        String tokenSign = client.trustedTokenSign;
        signRequest.setValue(tokenSign);
        requests.add(typeRequest);
        requests.add(tokenRequest);
        requests.add(signRequest);

        // The wrapper receives the three requests as one list, and the response's return code and
        // label are logged before the result is derived.
        SdkCommonResponse scr = client.wrapper.pushActivationData(requests);
        AppLog.WRITER.logDetail("TA pushActivationData(authenticate) return code : %s Label : %s", scr.getSdkReturnCode(), scr.getSdkReturnLabel());

        List<SdkDataResponse> nbTerminal = scr.getSdkDataResponseList();
        // A null or empty response list skips the scan, and the returned object below depends only
        // on the return code.
        if (!(nbTerminal == null || nbTerminal.isEmpty())) {
            for (SdkDataResponse sdr : nbTerminal) {
                if (Objects.equals("nbTerminal", sdr.getKey())) {
                    // the terminal count is read but not used
                    sdr.getValue();
                }
            }
        }

        // The SDK return code is mapped to a TaResultCode value, which the switch below turns into
        // a result object.
        TaResultCode resultCode = TaClient.errorFromCode(scr.getSdkReturnCode());

        AppLog.WRITER.log("Result authentication TA=> %s", resultCode);
        // Only ERROR00, 02, 03 and 96 get a dedicated result. Every other code, including ERROR99
        // for unknown codes, becomes UnhandledTaError with a null code.
        switch (resultCode) {
            // A code of ERROR00 yields the shared DefaultTaError singleton rather than a new
            // object.
            case ERROR00:
                return DefaultTaError.INSTANCE;
            case ERROR02:
                return new DeviceAlreadyEnrolledError(TaVerb.AUTHENTICATE);
            case ERROR03:
                return new TaTooManyDevicesResult(TaVerb.AUTHENTICATE);
            case ERROR96:
                return new LockedAccountTaError(TaVerb.AUTHENTICATE);
            default:
                return new UnhandledTaError(null, TaVerb.AUTHENTICATE);
        }
    }

    @Override
    public final SuspendContinuation<UnitValue> create(Object value, SuspendContinuation<?> completion) {
        // The value argument is ignored; only the completion is passed on to the new instance.
        return (SuspendContinuation<UnitValue>) (SuspendContinuation) new AuthenticateCoroutine(repository, trustedToken, trustedTokenSign, (SuspendContinuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The argument given to invokeSuspend is UnitValue.INSTANCE, which the body does not read.
        return ((AuthenticateCoroutine) (Object) this.create(p1, (SuspendContinuation) p2)).invokeSuspend(UnitValue.INSTANCE);
    }
}
