package app.payee.coroutines

import android.app.Application
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ui.dialog.Utils2
import com.quanofen.mobile.payee.viewModel.PasswordViewModel

/**
 * Modifies the user's password by validating input fields and handling network availability.
 *
 * The password modification process includes:
 * - Checking network connectivity before attempting to update the password.
 * - Validating old and new passwords against format requirements.
 * - Ensuring the new password and its confirmation match.
 * - Verifying the old password format.
 * - Submitting the new password if all checks pass.
 *
 * The result of the operation is posted to the [resultState] LiveData as a [PasswordChangeStatus].
 *
 * @see PasswordChangeStatus for possible status values.
 */
suspend fun PasswordViewModel.modifyPassword() {
        // The order of checks decides which status is reported: network first, then the old
        // password, then the match, then strength.
        val connectivityManager = getApplication<Application>().getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
        val network = connectivityManager?.activeNetwork
        val capabilities = network?.let { connectivityManager?.getNetworkCapabilities(it) }
        // A missing manager, network or capabilities object counts as no network; only these four
        // transports count.
        val isNetworkAvailable = capabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        } ?: false
        if (!isNetworkAvailable) {
            resultState.value = PasswordChangeStatus.NETWORK_NEEDED
            return
        }

        val oldPwd = oldPassword.value
        val newPwd = newPassword.value
        val confirmPwd = confirmPassword.value

        // Null or empty old passwords are rejected before the pattern runs.
        if (oldPwd.isNullOrEmpty() || !Utils2.PASSWORD_PATTERN.matches(oldPwd)) {
            resultState.value = PasswordChangeStatus.OLD_PASSWORD_KO
            return
        }
        // A mismatch is reported before either format check, even when both values are weak.
        if (newPwd != confirmPwd) {
            resultState.value = PasswordChangeStatus.PASSWORD_NOT_SAME
            return
        }
        if (!Utils2.isStrongPassword(newPwd)) {
            resultState.value = PasswordChangeStatus.NEW_PASSWORD_FORMAT_INVALID
            return
        }
        if (!Utils2.isStrongPassword(confirmPwd)) {
            resultState.value = PasswordChangeStatus.NEW_PASSWORD_CONFIRMATION_FORMAT_INVALID
            return
        }

        val username = dbRepository.getActiveUser()?.identifier
        // Without an active user nothing is submitted and the generic ERROR status is posted.
        if (username != null) {
            submitNewPassword(username)
        } else {
            resultState.value = PasswordChangeStatus.ERROR
        }

}
