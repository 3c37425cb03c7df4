/*
 * Handles the identifier typed on the login screen and picks the next login step. When the
 * identifier differs from the active user's, the stored password and biometric flag are cleared
 * first. A valid email, or a number whose last digit passes a Luhn check, then moves the view
 * model to the PASSWORD step with that identifier as the display name. Anything else only sets the
 * busy state and leaves the step unchanged.
 */
package app.payee.coroutines

import app.ui.dialog.Utils2
import com.quanofen.mobile.payee.viewModel.LoginViewModel

class CheckEmailJob(private val viewModel: LoginViewModel, private val email: String?) {

    suspend fun execute(){
        // With no active user the left side is null, so credentials are cleared unless the email
        // is also null.
        if(viewModel.dbRepository.getActiveUser()?.identifier != email){
            viewModel.securePreferences.setPassword(null)
            viewModel.securePreferences.setBiometricEnabled(null)
        }
        if(Utils2.isValidEmail(email)) {

            viewModel.setFranceConnectLogin(false)
            viewModel.displayName.set(email.toString())
            viewModel.setStep(LoginViewModel.LoginStep.PASSWORD)

        } else {
           val isValidPassword = isValidPDC(email)

            when(isValidPassword){
                true -> {
                    viewModel.setFranceConnectLogin(false)
                    viewModel.displayName.set(email.toString())
                    viewModel.setStep(LoginViewModel.LoginStep.PASSWORD)
                } else -> {
                        // Rejected input does not change the step, so the user stays on the
                        // current screen.
                        viewModel.busyState.setValue(true)
                }
            }
        }
    }

    // Numeric identifier whose last digit is a Luhn check digit over the preceding digits
    private fun isValidPDC(value: String?): Boolean {
        // Empty input fails here because toLongOrNull returns null for it. A single digit has an
        // empty body and passes only when it is 0.
        if (value == null || value.toLongOrNull() == null) {
            return false
        }
        val checkDigit = value[value.length - 1]
        val body = value.substring(0, value.length - 1)
        val length = body.length
        val digits = IntArray(length)
        for (i in 0 until body.length) {
            digits[i] = Character.getNumericValue(body[i])
        }
        // Doubles every second digit, starting from the rightmost body digit, and subtracts 9 when
        // the result has two digits. For example, 79927398713 has body 7992739871, which becomes
        // 7,9,9,4,7,6,9,7,7,2 and sums to 67.
        var index = length - 1
        while (index >= 0) {
            var doubled = digits[index] + digits[index]
            digits[index] = doubled
            if (doubled >= 10) {
                doubled -= 9
                digits[index] = doubled
            }
            index -= 2
        }
        var sum = 0
        for (i in 0 until length) {
            sum += digits[i]
        }
        // The last digit of sum*9 equals (10 - sum mod 10) mod 10, which is the Luhn check digit.
        // For example, 67*9 = 603 gives 3, matching the 3 in 79927398713.
        val product = "" + sum * 9
        val lastDigit = product.substring(product.length - 1)
        return checkDigit == lastDigit[0]
    }
}
