package app.payee.backend

import timber.log.Timber as a_2
class RemoveUserCoroutine(private val repository: DataBaseRepository) {
    suspend operator fun invoke() {
        a_2.d("Remove last user logged")
        val user = repository.getActiveUser()
        a_2.d("Remove user $user")
        // With no active user, nothing is removed and no error is raised.
        if (user != null)
            repository.userBox.remove(user)
    }
}
