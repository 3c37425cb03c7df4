package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.LoginViewModel

/**
 * Resolve payment pending user from DB and set username field if available.
 */
suspend fun LoginViewModel.loginSetPaymentUserCoroutine() {
    val payment = transactionManager.pendingNotification
    // Without a current payment or its uid, the username field stays unchanged.
    if (payment != null) {
        val uid = payment.userId
        if (uid != null) {
            var user = dbRepository.getUserByUID(uid)
            usernameField.set(user.identifier)
        }
    }
}
