/*
 * Reports which state the user's profiles are in, as a single TaResult. The stored user's uuid is
 * used to fetch hb and hs strings from the backend, taClient parses them into a status and a
 * payload, and that status is mapped to a result type. Parse statuses other than ERROR00 map to
 * dedicated error results; ERROR10 is retried and anything unlisted gives TaUnknownErrorResult.
 */
package com.quanofen.mobile.payee.data.repository

import ta.TaActiveProfileResult
import ta.TaError03Result
import ta.TaError16Result
import ta.TaLockedProfileResult
import ta.TaNoProfileResult
import ta.TaError96Result
import app.payee.backend.TaResult
import ta.TaRevokedProfileResult
import ta.TaUnknownErrorResult
import com.quanofen.mobile.payee.model.TaTokenType
import com.alremex.bfi.wta.protocol.common.SdkProfile
import timber.log.Timber

internal suspend fun TARepository.getProfile(): TaResult {
    // With no user or no uuid, profiles are parsed from empty hb and hs and the backend is not
    // called.
    val pairProfile = when (val user = preferencesStore.getUser()) {
        null -> taClient.parseProfiles(hb = "", hs = "")
        else -> user.uuid?.let { uuidUser ->
            val result = backendRepository.authenticate(uuidUser, TaTokenType.GET_PROFILES, null)
            // result.second and result.third are cast to String before parsing, so a null in
            // either throws instead of reaching parseProfiles.
            taClient.parseProfiles(hb = result.second as String, hs = result.third as String)
        } ?: taClient.parseProfiles(hb = "", hs = "")
    }
    Timber.i("Result getProfile=> %s", pairProfile)

    return when (pairProfile.first) {
        ErrorTA.ERROR00 -> {
            // On ERROR00 the second element carries the profile list.
            val profiles = pairProfile.second as List<SdkProfile>
            val activedProfile = profiles.filter { it.status == "ACTIVATED" }
            val lockedProfile = profiles.filter { it.status == "LOCKED" }
            val revokedProfile = profiles.filter { it.status == "REVOKED" }
            when {
                // Activated wins over locked, which wins over revoked: one ACTIVATED plus one
                // LOCKED profile yields TaActiveProfileResult, while an empty list or only other
                // statuses gives TaNoProfileResult.
                activedProfile.isNotEmpty() -> TaActiveProfileResult
                lockedProfile.isNotEmpty() -> TaLockedProfileResult(TaRequestType.MANAGE_PROFILES)
                revokedProfile.isNotEmpty() -> TaRevokedProfileResult(TaRequestType.MANAGE_PROFILES)
                else -> TaNoProfileResult
            }
        }

        // ERROR10 is handed to retryGetProfile instead of being returned directly.
        ErrorTA.ERROR10 -> retryGetProfile()
        ErrorTA.ERROR96 -> TaError96Result
        ErrorTA.ERROR16 -> TaError16Result(TaRequestType.MANAGE_PROFILES)
        ErrorTA.ERROR03 -> TaError03Result(TaRequestType.MANAGE_PROFILES)
        else -> TaUnknownErrorResult(TaRequestType.MANAGE_PROFILES)
    }
}
