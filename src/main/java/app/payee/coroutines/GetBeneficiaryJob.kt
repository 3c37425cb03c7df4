/*
 * Runs the view model's beneficiary check on a response code and string, then publishes the result
 * as loginResultState.
 */
package app.payee.coroutines

import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.viewModel.LoginViewModel

open class GetBeneficiaryJob(
    val viewModel: LoginViewModel,
    val input: Pair<ResponseCode, String>
) {
    open suspend fun run() {
        val result = viewModel.checkBeneficiary(input)
        viewModel.loginResultState.value = result
    }
}
