/*
 * Loads the secret questions into a SecretQuestionsViewModel. answersValid chooses between
 * fetchDefaults and fetchConfig; an Ok status also refreshes the shared maxSelectableQuestions
 * limit from getAttemptCount before the questions and their texts are stored.
 */
package app.coroutines

import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.viewModel.connected.SecretQuestionsViewModel
import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment
import config.ConfigStatus
import app.payee.backend.fetchConfig
import app.payee.backend.fetchDefaults
import app.payee.backend.getAttemptCount
import timber.log.Timber

suspend fun SecretQuestionsViewModel.initSecrets() {
            val configResult = if (answersValid) {
                this.apiRepository.fetchDefaults()
            } else {
                this.apiRepository.fetchConfig()
            }
            when (configResult.status) {
                ConfigStatus.Ok -> {
                    val response = this.apiRepository.getAttemptCount()
                    // If the attempt count fails, the previous limit stays, but the questions are
                    // still stored.
                    if (response.first == ResponseCode.Ok) {
                        SecretsFormFragment.maxSelectableQuestions = response.second
                    }
                }

                // Error is logged; any other non-Ok status returns without logging, so the earlier
                // questions stay in place.
                ConfigStatus.Error -> {
                    Timber.e("${configResult.status} during update the secrets")
                    return
                }

                else -> return
            }

    // Null data becomes an empty list, which clears both questions and questionTexts.
    val questions = configResult.data?.toMutableList() ?: emptyList()
    this.questions = questions
    this.questionTexts.value = questions.map { message -> message.text }
}
