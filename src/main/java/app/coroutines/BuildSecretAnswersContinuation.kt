/*
 * Sends the answers through unlockAnswers when answersValid is set, otherwise through
 * sendSecretAnswers.
 */
package app.coroutines

import com.quanofen.mobile.payee.viewModel.connected.SecretQuestionsViewModel

suspend fun SecretQuestionsViewModel.buildSecretAnswers(answers: Map<String, String>) {
        if (answersValid) {
            unlockAnswers(answers)
        } else {
            sendSecretAnswers(answers)
        }

}
