/*
 * Validates the edited mail and phone of the active account after removing spaces, then either
 * flags a problem or saves. A bad email sets viewModifIsEditing, and a bad phone sets isSaving. If
 * both values differ from the stored user, a confirmation dialog is shown. Otherwise the section
 * and loading flags are set and the beneficiary update starts.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import app.ui.dialog.Utils2
import com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun finishEditCoroutine(viewModel: MyAccountViewModel, phone: String?, mail: String?) {
    // Without an active user there is nothing to compare against, so the edit is dropped silently.
    val user = viewModel.dbRepo.getActiveUser() ?: return
    var isValid = false

    // An empty or null mail or phone leaves isValid false, so the function returns without setting
    // any flag.
    if (!mail.isNullOrEmpty()) {
        val trimmedMail = mail.replace(" ", "")
        if (!phone.isNullOrEmpty()) {
            val trimmedPhone = phone.replace(" ", "")
            if (!Utils2.isValidEmail(trimmedMail)) {
                viewModel.viewModifIsEditing.set(true)
            } else if (trimmedPhone.isEmpty() || !trimmedPhone.matches(Utils2.PHONE_PATTERN)) {
                viewModel.isSaving.set(true)
            } else {
                // A confirmation dialog is shown only when both phone and mail differ from the stored user
                if (trimmedPhone != user.phone && trimmedMail != user.mail) {
                    viewModel.dialogIsVisible.value = true
                } else {
                    isValid = true
                }
            }
        }
    }

    if (!isValid) return

    viewModel.showEmailSection.set(true)
    viewModel.isLoading.value = true

    // The update is launched only after this two-second suspension, and resetEditing then runs
    // without waiting for it.
    delay(2000)
    viewModel.viewModelScope.launch {
        viewModel.updateBeneficiary()
    }

    viewModel.resetEditing()
}
