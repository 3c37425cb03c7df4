package app.ext

import ai.FormType
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ShowPlayStoreFlow broadcasts the closing of a form and its entries on the main dispatcher.
 *
 * @property form is the [FormType] passed along with the close form broadcast.
 * @property feedbackResult is the [FeedbackResult] that represents the user feedback.
 * @property entries are the form entries to broadcast.
 */
internal class ShowPlayStoreFlow(
    private val form: FormType,
    private val feedbackResult: FeedbackResult,
    private val entries: String
) {

    /**
     * Switches to the main dispatcher only for the broadcasts. The caller resumes on its own
     * dispatcher once both have been sent.
     */
    internal suspend fun run() = withContext(Dispatchers.Main) {
        PlayStoreBroadcast(form, feedbackResult, entries).run()
    }

    internal class PlayStoreBroadcast(
        private val form: FormType,
        private val feedbackResult: FeedbackResult,
        private val entries: String
    ) {
        internal suspend fun run() {
            // The close-form broadcast is always sent before the entries broadcast, so receivers
            // see the form close first.
            Lorrovia.broadcastCloseForm(form, feedbackResult)
            Lorrovia.broadcastEntries(entries)
        }
    }
}
