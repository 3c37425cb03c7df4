/*
 * Removes the active user from the user box; when there is no active user it only logs and removes
 * nothing.
 */
package app.payee.backend

import timber.log.Timber
class RemoveUserCoroutine(private val repository: DataBaseRepository) {
    suspend operator fun invoke() {
        Timber.d("Remove last user logged")
        val user = repository.getActiveUser()
        Timber.d("Remove user $user")
        if (user != null)
            repository.userBox.remove(user)
    }
}
