/*
 * Cancels a transaction through the messaging service's pushSettings repository and does nothing
 * at all when the id is null.
 */
package app.notify

import timber.log.Timber
import com.quanofen.mobile.payee.services.ANCVFirebaseMessagingService

internal class NotifyTaJob(private val taId: String?, private val service: ANCVFirebaseMessagingService) {

    suspend fun cancelTa() {
        taId?.let { id ->
            val taRepository = service.pushSettings
            // A missing repository is only logged, so the cancellation is dropped.
            if (taRepository != null) {
                taRepository.cancelTransaction(id)
            } else {
                Timber.e("taManager non initialisé")
            }
        }
    }
}
