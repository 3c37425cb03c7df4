/*
 * Shows the in-app review popup on a finish-payment fragment, then restarts the review campaign by
 * storing the current time and zeroing the connection count in preferences.
 */
package app.payment.finish

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import com.quanofen.mobile.payee.R
import com.quanofen.mobile.payee.views.fragments.payment.FinishPaymentFragment

class ReviewPromptCoroutine(private val fragment: FinishPaymentFragment) {

    suspend fun execute() {
        fragment.showReviewPrompt.value = true
        (fragment.findCachedViewById(R.id.review_popup) as ComposeView).visibility = View.VISIBLE
        val goodTime = System.currentTimeMillis()
        // Restart the in-app review campaign from now
        fragment.viewModel.securePreferences.preferences.edit {
            putLong("shared_pref_inappreview_last_campaign_date", goodTime)
        }
        // Written in its own edit block, so the count reset is applied separately from the date
        // write.
        fragment.viewModel.securePreferences.preferences.edit {
            putInt("shared_pref_inappreview_connection_count", 0)
        }
    }
}
