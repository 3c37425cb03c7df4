/*
 * Loads the active user's endowments and binds the one with the lowest production year, using the
 * id to break ties, or binds null when there are none. It also publishes whether any endowment
 * exists and the user's prompt flag.
 */
package app.payee.coroutines

import app.payee.backend.EndowmentActivationCoroutine
import com.quanofen.mobile.payee.model.EndowmentItem
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel

open class RefreshEndowmentListJob(
    val viewModel: EndowmentViewModel,
) {
    open suspend fun run() {
        val user = viewModel.dataBaseRepository.getActiveUser()
        // With no active user, a null identifier is passed to the coroutine.
        var endowmentList = EndowmentActivationCoroutine(viewModel.repository, user?.identifier)()
        // mutableLoading is true only when at least one endowment was returned.
        viewModel.mutableLoading.value = endowmentList.size > 0
        if (endowmentList.size > 0) {
            endowmentList.sortWith(compareBy(EndowmentItem::productionYear, EndowmentItem::id))
            val item = endowmentList.first()
            viewModel.bindItem(item)
        } else {
            viewModel.bindItem(null)
        }
        viewModel.displayPromptLive.value = user?.isDisplayPrompt
    }
}
