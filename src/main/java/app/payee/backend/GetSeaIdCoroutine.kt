/*
 * Fetches a SEA id from the repository's SDK on the repository's dispatcher and hands the result
 * pair back to the caller. When the code in that pair is ERROR00, it first saves the id as a
 * preference.
 */
package app.payee.backend

import com.quanofen.mobile.payee.entity.PrefKeyEnum
import kotlinx.coroutines.withContext
import timber.log.Timber
class GetSeaIdCoroutine(private val repository: TaRepository) {
    suspend operator fun invoke(): Pair<TaResultCode, *> {
        // Like TaRepository's calls: an SDK that did not start throws instead of answering.
        val getSeaIdResult = withContext(repository.dispatcher) {
            // Only RuntimeException is caught. The fallback pair is ERROR99 with an empty string,
            // so the save step below is skipped.
            try { repository.sdk.retrieveSeaId() } catch (e: RuntimeException) {
                Timber.e(e, "retrieveSSEInfo failed"); Pair(TaResultCode.ERROR99, "")
            }
        }
        Timber.d("Result seaId=> %s", getSeaIdResult)
        if (getSeaIdResult.first == TaResultCode.ERROR00)
            repository.dbRepo.putPreference(
                PrefKeyEnum.SEA_ID,
                getSeaIdResult.second as String
            )
        return getSeaIdResult
    }
}
