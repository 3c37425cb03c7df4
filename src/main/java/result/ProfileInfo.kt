package result

import com.google.gson.JsonObject
import errors.DataError
import retrofit2.Response

/**
 * Outcome of the password-reset OTP check (ResetPasswordCoroutine): the DataError the OTP step
 * switches on and the response body. A 2xx answer is Ok, 400 a refused OTP, 429 too many
 * attempts; anything else, or no answer at all, is Error.
 */
class ProfileInfo(val status: DataError, val body: JsonObject? = null) {
    constructor(response: Response<JsonObject>) : this(
        when {
            response.isSuccessful -> DataError.Ok
            response.code() == 400 -> DataError.BadOtp
            response.code() == 429 -> DataError.TooManyBadOtpAttempts
            else -> DataError.Error
        },
        response.body()
    )
}
