/*
 * Re-initialises through initTA only when the SDK state check returns ERROR00. Any other code
 * becomes an UnhandledTaError tagged CHECK_SDK.
 */
package app.payee.backend

/**
 * Perform a checkState processed, then initTA.
 */
suspend fun TARepository.resetMPin(): Any? {
    val result = sdk.checkState()
    when (result) {
        TaResultCode.ERROR00 -> {
            return initTA()
        }

        else -> return UnhandledTaError(code = result.codeError, TaVerb.CHECK_SDK)
    }
}
