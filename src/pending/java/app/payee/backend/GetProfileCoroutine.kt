/*
 * Looks up the active user's profiles through the SDK and reduces the SDK's result code and
 * profile statuses to one TaOutcome. The SDK call needs a token from the remote service first,
 * since the token's parts become its arguments. A success code is judged by which statuses occur,
 * and other codes map to fixed outcomes.
 */
package app.payee.backend

import com.quanofen.mobile.payee.model.TaTokenType
import com.alremex.bfi.wta.protocol.common.SdkProfile
import timber.log.Timber
class GetProfileCoroutine(private val repository: TARepository) {
    suspend operator fun invoke(): TaOutcome {
        // The token's second and third parts are cast to String, and a non-String value throws
        // here. Without an active user no token is fetched and empty strings are passed.
        val getProfileResult = repository.userRepo.getActiveUser()?.identifier?.let { userName ->
            val pairUserNameDeviceId = repository.remote.getTaToken(
                userName,
                TaTokenType.GET_PROFILES,
                null
            )
            repository.sdk.getProfiles(
                pairUserNameDeviceId.second as String,
                pairUserNameDeviceId.third as String
            )
        } ?: repository.sdk.getProfiles("", "")
        Timber.d("Result getProfile=> %s", getProfileResult)

        // The first element must be a TaResultCode or the cast throws; codes without a branch
        // below fall to GetProfileTaError.
        return when (getProfileResult.first as TaResultCode) {
            TaResultCode.ERROR00 -> {
                val getProfileList = (getProfileResult.second as Iterable<SdkProfile>)
                // Status matching is exact and case-sensitive, so an empty list or profiles with
                // only other statuses end in TaEmptyResult.
                val profileListActivated = getProfileList.filter { it.status == "ACTIVATED" }
                val profileListLocked = getProfileList.filter { it.status == "LOCKED" }
                val profileListRevoked = getProfileList.filter { it.status == "REVOKED" }
                when {
                    // Branch order sets precedence: one ACTIVATED and one LOCKED profile give
                    // AbsentTaError.
                    profileListActivated.isNotEmpty() -> AbsentTaError

                    profileListLocked.isNotEmpty() -> LockedAccountTaError(TaVerb.MANAGE_PROFILES)

                    profileListRevoked.isNotEmpty() -> TaRevokedAccountResult(TaVerb.MANAGE_PROFILES)

                    else -> TaEmptyResult
                }
            }

            TaResultCode.ERROR03 -> DeviceAlreadyEnrolledError(TaVerb.MANAGE_PROFILES)

            // ERROR10 yields whatever repository.initTA() returns.
            TaResultCode.ERROR10 -> repository.initTA()

            TaResultCode.ERROR16 -> TaTooManyProfilesResult(TaVerb.MANAGE_PROFILES)

            TaResultCode.ERROR96 -> UnspecifiedTaError

            else -> GetProfileTaError(TaVerb.MANAGE_PROFILES)
        }
    }
}
