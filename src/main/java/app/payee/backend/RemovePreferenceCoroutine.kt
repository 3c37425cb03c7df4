/*
 * Looks up the stored preference for a PrefKeyEnum by its name and removes it from the preferences
 * box, returning whatever that removal returns.
 */
package app.payee.backend

import com.quanofen.mobile.payee.entity.PrefKeyEnum
import timber.log.Timber
class RemovePreferenceCoroutine(private val key: PrefKeyEnum, private val repository: DataBaseRepository) {
    suspend operator fun invoke(): Any? {
        Timber.d("Try to remove preference in database, key: %s", key.name)
        val preference = repository.getPreferenceByKey(key.name)
        return repository.preferencesBox.remove(preference)
    }
}
