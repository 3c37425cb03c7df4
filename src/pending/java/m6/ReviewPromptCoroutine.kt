/*
 * Sets the review popup's state flag and reveals its ComposeView for a debug fragment.
 * repeatOnLifecycle reruns that block on every return to STARTED, so invoke stays suspended until
 * the view lifecycle is destroyed.
 */
package m6

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import fr.ancv.beneficiaire.R.id as ViewIds
import com.quanofen.mobile.payee.views.fragments.debug.DebugListParamsFragment

// Shows the review popup each time the fragment's view reaches STARTED
class ReviewPromptCoroutine(
    private val fragment: DebugListParamsFragment
) {
    suspend fun invoke() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.reviewPopupState.value = true
            (fragment.findViewByIdCached(ViewIds.review_popup) as ComposeView).visibility = View.VISIBLE
        }
    }
}
