/*
 * Applies the user's survey opt-in to FeedbackManager. invoke asks GetUserPreferenceUC for
 * preferences. On success, and only while FeedbackManager.active is true, it passes the first
 * SURVEYS item's activated flag to setEnabled. When no survey opt-in is found or the preferences
 * cannot be retrieved, it writes a reason into the shared feedbackResult holder and logs it.
 */
package app.payee.session

import android.content.Context
import app.notify.FeedbackManager
import timber.log.Timber
import com.quanofen.mobile.payee.model.OptinType
import kotlin.jvm.internal.Ref

class RetrieveFeedbackEnabledCoroutine(
    private val useCase: GetUserPreferenceUC,
    private val context: Context,
    private val feedbackResult: Ref.ObjectRef<String>
) {

    suspend operator fun invoke() {
        val result = useCase.getUserPreferences(context)
        when (result) {
            is BeneficiaryResult.Success -> {
                if (FeedbackManager.active) {
                    // find returns the first SURVEYS item, or null when none exists.
                    val optinSurveys = result.items.find { optin -> optin.type == OptinType.SURVEYS }
                    if (optinSurveys != null) {
                        FeedbackManager.setEnabled(optinSurveys.activated)
                        Timber.e("[GetFeedback] GetFeedback was activated ? ${optinSurveys.activated}")
                        // Returning here skips the not-activated log below.
                        return
                    } else {
                        feedbackResult.element = "No opt-in find for surveys"
                    }
                }
            }
            else -> {
                feedbackResult.element = "Unable to retrieve user preferences)"
            }
        }

        // Logged on every path but a found survey opt-in; when FeedbackManager is inactive,
        // element keeps whatever value it already held.
        Timber.e("[GetFeedback] GetFeedback was not activated (reason: ${feedbackResult.element})")
    }

}
