/*
 * Sends a user's newly chosen secret answers to the backend, and checks answers to unlock an
 * account. Both report the result through a success flag or an error string resource. Both map
 * question text back to an id through questions, which must be filled before either call.
 * sendSecretAnswers also gates on how many entries answers holds.
 */
package com.quanofen.mobile.payee.viewModel.connected

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import payee.api.SecretQuestion
import com.quanofen.mobile.payee.model.SecretQuestionDTO
import com.quanofen.mobile.payee.model.UnlockAnswersDTO
import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment
import fr.ancv.beneficiaire.R
import app.payee.backend.BackendRepository
import app.payee.backend.DataBaseRepository
import app.payee.backend.ResponseCode
import kotlinx.coroutines.delay
import app.payee.backend.UnlockAccountCoroutine
import app.payee.backend.UpdateSecretQuestionsCoroutine

class SecretQuestionsViewModel(
    application: Application,
    val dbRepo: DataBaseRepository,
    apiRepository: BackendRepository
): AndroidViewModel(application) {

    val apiRepository: BackendRepository = apiRepository

    var questions: List<SecretQuestionDTO> = emptyList()

    val questionTexts = MutableLiveData<List<String>>(emptyList())


    private val canSubmit = MutableLiveData<Boolean>(false)
    val canSubmitLive: MutableLiveData<Boolean> = canSubmit

    /**
     * Only its size is read here, compared with SecretsFormFragment.maxSelectableQuestions.
     */
    @JvmField val answers = arrayListOf<Int>()

    private val errorMessageRes = MutableLiveData<Int>()
    val errorMessageResLive: MutableLiveData<Int> = errorMessageRes

    private val successFlag = MutableLiveData<Boolean>()
    val successFlagLive: MutableLiveData<Boolean> = successFlag

    var answersValid: Boolean = false

    suspend fun sendSecretAnswers(answers: Map<String, String>) {
        val selectedCount = this.answers.size
        // The size of answers, not of the map argument, decides this; for example, with a maximum
        // of 3 and 2 entries, canSubmit becomes false and the not-enough error follows half a
        // second later.
        val hasEnoughAnswers = selectedCount == SecretsFormFragment.maxSelectableQuestions
        canSubmit.postValue(hasEnoughAnswers)

        if (!hasEnoughAnswers) {
            delay(500L)
            errorMessageRes.postValue(R.string.secrets_questions_error_notenough)
        } else {
            // Answers are trimmed before sending; a text with no matching question gives a null
            // questionId.
            val secrets = answers.entries.map { entry ->
                SecretQuestion(
                    questionId = findQuestionId(entry.key),
                    answer = entry.value.trim()
                )
            }

            // Only Ok sets the success flag.
            when (UpdateSecretQuestionsCoroutine(apiRepository, secrets)()) {
                ResponseCode.Ok -> successFlag.postValue(true)
                // HTTP 409 (conflict): the answers were already sent.
                ResponseCode.AlreadyPendingPaymentTransaction -> {
                    errorMessageRes.postValue(R.string.secrets_questions_error_already_send)
                }
                else -> errorMessageRes.postValue(R.string.secrets_questions_error_generic)
            }
        }
    }

    /**
     * A text missing from questions maps to 0L, and if two texts end on the same id, mapKeys keeps
     * the later entry's answer.
     */
    suspend fun unlockAnswers(secrets: Map<String, String>) {
        // recup IDs
        val secretAnswers = secrets.mapKeys { (text, _) ->
            findQuestionId(text) ?: 0L
        }
        // create DTO
        val unlockAnswersDTO = UnlockAnswersDTO(answersMap = secretAnswers)
        when (UnlockAccountCoroutine(apiRepository, unlockAnswersDTO)()) {
            ResponseCode.Ok -> successFlag.postValue(true)
            else -> errorMessageRes.postValue(R.string.secrets_questions_error_generic)
        }
    }

    /**
     * Exact text match against the first matching question, or null if none matches.
     */
    fun findQuestionId(text: String): Long? = questions.find { it.text == text }?.id

}
