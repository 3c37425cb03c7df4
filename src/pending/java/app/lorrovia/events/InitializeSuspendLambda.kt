/*
 * Loads every stored unsent feedback entry from the manager's DAO and hands the entries to an
 * UnsentFeedbackCollector paired with EmptyCollector.
 */
package app.lorrovia.events

import com.lorrovia.sdk.ubform.LorroviaInternal
import feedback.submission.UnsentFeedbackCollector
import feedback.submission.UnsentFeedbackManager
import flow.EmptyCollector
import kotlinx.coroutines.CoroutineScope

internal class InitializeSuspendLambda(
    private val lorroviaInternal: LorroviaInternal,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Read through the delegate of the tenth delegated property of LorroviaInternal
        val unsentFeedbackManager = lorroviaInternal.l.e(LorroviaInternal.s[9]) as UnsentFeedbackManager
        // collect suspends this block until the DAO's flow completes, so invoke returns only after
        // that.
        unsentFeedbackManager.dao.getAll().collect(UnsentFeedbackCollector(EmptyCollector, unsentFeedbackManager))
    }
}
