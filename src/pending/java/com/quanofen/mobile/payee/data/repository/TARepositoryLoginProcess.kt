/*
 * Runs the login sequence after the client's SDK check. On ERROR00 it fetches the sea id, saves it
 * in preferences and then loads the profile, with each fetch running on the repository's
 * dispatcher. ERROR10 hands off to recoverLogin, while ERROR09, ERROR999 and any other code end in
 * results tagged CHECK_SDK.
 */
package com.quanofen.mobile.payee.data.repository

import Mc.a_2
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import kotlinx.coroutines.withContext
import ta.TaCheckSdkRequired
import ta.TaErrorResult
import app.payee.backend.TaResult
import ta.TaSeaIdRequired
import ta.TaUnsupportedResult

/**
 * Process de connexion.
 */
internal suspend fun TARepository.loginProcess(): TaResult {
    val result = client.checkSdk()
    a_2.a.j("Result loginProcess=> %s", result)
    return when (result) {
        ErrorTA.ERROR00 -> {
            withContext(dispatcher) {
                getSeaId()
            }.let { response ->
                if (response.first == ErrorTA.ERROR00) {
                    preferences.put(PrefKeyEnum.SEA_ID, response.second)
                    withContext(dispatcher) {
                        getProfile()
                    }
                } else {
                    TaSeaIdRequired(TaRequestType.GET_SEA_ID)
                }
            }
        }
        ErrorTA.ERROR10 -> {
            recoverLogin()
        }
        ErrorTA.ERROR09 -> {
            TaCheckSdkRequired(TaRequestType.CHECK_SDK)
        }
        ErrorTA.ERROR999 -> {
            TaUnsupportedResult(TaRequestType.CHECK_SDK)
        }
        else -> {
            TaErrorResult(result.codeError, TaRequestType.CHECK_SDK)
        }
    }
}
