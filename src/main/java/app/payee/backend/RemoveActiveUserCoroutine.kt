/*
 * Deletes the stored active-user identifier preference, and leaves the store untouched when its
 * value is empty.
 */
package app.payee.backend

import com.quanofen.mobile.payee.entity.PrefKeyEnum

suspend fun DataBaseRepository.removeActiveUser() {
    timber.log.Timber.d("Remove active user identifier")
    val activeIdentifier = getPreferenceByKey(PrefKeyEnum.ACTIVE_USER_IDENTIFIER.toString())
    if (activeIdentifier.value.isNotEmpty()) {
        preferencesBox.remove(activeIdentifier)
    }
}
