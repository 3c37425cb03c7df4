package endowment

import com.google.gson.JsonObject
import com.quanofen.mobile.payee.data.repository.response.EndowmentOtpStatus
import retrofit2.Response

/**
 * The outcome of an endowment OTP request (EndowmentOtpCoroutine): its status and, when the
 * request went through, the time it was sent (the view model keeps it as lastRequestTime).
 */
class AccountResult(val status: EndowmentOtpStatus, val value: Long?) {

    /** Without a response: an Ok status (empty reply) is dated now, any other has no time. */
    constructor(status: EndowmentOtpStatus) :
        this(status, if (status == EndowmentOtpStatus.Ok) System.currentTimeMillis() else null)

    /** From the backend's reply: 2xx Ok, 404 unknown endowment, 429 too many OTPs, else Error. */
    constructor(response: Response<JsonObject>) : this(
        when {
            response.isSuccessful -> EndowmentOtpStatus.Ok
            response.code() == 404 -> EndowmentOtpStatus.UnknownEndowment
            response.code() == 429 -> EndowmentOtpStatus.TooMuchOtp
            else -> EndowmentOtpStatus.Error
        },
        if (response.isSuccessful) response.raw().sentRequestAtMillis else null,
    )
}
