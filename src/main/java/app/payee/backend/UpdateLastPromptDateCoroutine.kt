/*
 * Clears the active user's prompt flag locally, then asks the account API to update the last
 * prompt date for the given user id and maps the HTTP status to a ResponseCode.
 */
package app.payee.backend

import payee.api.AccountApi
import timber.log.Timber
class UpdateLastPromptDateCoroutine(
    private val repository: BackendRepository,
    private val userId: String,
) {
    suspend operator fun invoke(): ResponseCode {
        Timber.d("Start updateLastPromptDate")

        // Because the client check comes first, a missing client leaves the stored user untouched.
        val client = repository.getBackendClient() ?: return ResponseCode.Error

        val activeUser = repository.databaseRepository.getActiveUser()
        // The flag is saved before the request. It therefore stays false even when the call later
        // fails or throws.
        activeUser?.isDisplayPrompt = false
        activeUser?.let { repository.databaseRepository.putUser(it) }

        try {
            val api = client.create(AccountApi::class.java)
            val response = api.updateLastPromptDate(userId = userId)
            Timber.d("LockAccount --> BackEnd response : ${response.code()}")
            return ResponseCode.fromHttpCode(response.code())
        } catch (e: Exception) {
            Timber.e(e)
            return ResponseCode.Error
        }
    }
}
