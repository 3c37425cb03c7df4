/*
 * Maps HTTP status codes to app-level response codes. Each constant stores the codes given to its
 * constructor in a list. The two companion lookups test a fixed sequence of constants against
 * those lists and fall back to Error when none matches. Constants built without arguments hold an
 * empty list and are never matched by code; Error is reached only as the fallback.
 */
package app.payee.backend;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public enum ResponseCode {
    None,
    Ok(200, 201, 204),
    FailedRequest(401),
    ExpiredPassword(400),
    NetworkNeeded,
    Error,
    DeviceLocked,
    NoPermission,
    UserNotFound,
    MaxLoginAttempt,
    AlreadyPendingPaymentTransaction(409),
    PendingPaymentOtherUser,
    Error404(404),
    Error400(400),
    Error403(403),
    BadOldPassword(403, 640),
    PasswordOutOfDate(403, 641),
    SamePasswordAs5Last(403, 642),
    Error412(412),
    Error429(429),
    Error500(500),
    Error800(800),
    Error408(408),
    Error670(670),
    Error673(673),
    Error674(674);

    public static final Companion Companion = new Companion();
    /**
     * Filled once by the constructor. The getter hands out this same list, so anything added to it
     * through getCodeHttps changes what the lookups match.
     */
    private final ArrayList<Integer> codeHttps = new ArrayList<>();

    ResponseCode(int... codes) {
        Intrinsics.checkNotNullParameter(codes, "<this>");
        // Copies the varargs into a list sized to the argument count, so Ok gets [200, 201, 204]
        // and NetworkNeeded gets an empty list.
        ArrayList list = new ArrayList(codes.length);
        for (int i : codes) {
            list.add(i);
        }
        this.codeHttps.addAll(list);
    }

    public final ArrayList<Integer> getCodeHttps() {
        return this.codeHttps;
    }

    /** The Kotlin callers reach the mapping as ResponseCode.fromHttpCode. */
    public static ResponseCode fromHttpCode(int code) {
        return Companion.fromHttpCode(code);
    }

    public static final class Companion {
        public static ResponseCode fromHttpCode(int code) {
            ResponseCode responseCode;
            // The first tested constant whose codes contain the value wins. Both ExpiredPassword
            // and Error400 hold 400, but only Error400 is tested. A 403 gives Error403, never
            // BadOldPassword. Codes such as 500, 640 or 800 are not tested and end in Error.
            if (Ok.getCodeHttps().contains(code)) {
                responseCode = Ok;
            } else if (FailedRequest.getCodeHttps().contains(code)) {
                responseCode = FailedRequest;
            } else if (ResponseCode.AlreadyPendingPaymentTransaction.getCodeHttps().contains(code)) {
                responseCode = ResponseCode.AlreadyPendingPaymentTransaction;
            } else if (Error400.getCodeHttps().contains(code)) {
                responseCode = Error400;
            } else if (Error404.getCodeHttps().contains(code)) {
                responseCode = Error404;
            } else if (Error403.getCodeHttps().contains(code)) {
                responseCode = Error403;
            } else if (Error408.getCodeHttps().contains(code)) {
                responseCode = Error408;
            } else if (Error412.getCodeHttps().contains(code)) {
                responseCode = Error412;
            } else if (Error429.getCodeHttps().contains(code)) {
                responseCode = Error429;
            } else {
                responseCode = Error;
            }
            return responseCode;
        }

        public static ResponseCode fromHttpCodeStrict(int code) {
            ResponseCode responseCode;
            // Narrower than fromHttpCode: 409, 408, 412 and 429 all fall through to Error here,
            // while fromHttpCode turns 409 into AlreadyPendingPaymentTransaction.
            if (Ok.getCodeHttps().contains(code)) {
                responseCode = Ok;
            } else if (FailedRequest.getCodeHttps().contains(code) || Error400.getCodeHttps().contains(code)) {
                // a 400 is reported as a failed request here
                responseCode = FailedRequest;
            } else if (Error403.getCodeHttps().contains(code)) {
                responseCode = Error403;
            } else if (Error404.getCodeHttps().contains(code)) {
                responseCode = Error404;
            } else {
                responseCode = Error;
            }
            return responseCode;
        }
    }
}
