/*
 * Reads the TA status from the session store. When that status is an unhandled error, it also
 * picks the login step from the active user. A remembered user with a first name other than the
 * empty string is sent to REMEMBER_ME, with the username and formatted name prefilled. Any other
 * active user goes to PASSWORD, and no active user goes to LOGIN. Every status, whatever its type,
 * is then stored as the pending user key and published on userState.
 */
package app.payee.coroutines

import app.payee.backend.TaUnhandledError
import formatting.StringUtils
import com.quanofen.mobile.payee.viewModel.LoginViewModel
import timber.log.Timber

class CheckSdkJob(private val viewModel: LoginViewModel) {

    suspend fun execute(){
        val userStatus = viewModel.sessionStore.getTaStatus()

        // Only TaUnhandledError changes the login step. Other statuses just fall through to the
        // assignments below.
        when(userStatus){
            is TaUnhandledError -> {
                viewModel.dbRepository.getActiveUser()?.let { user ->
                    if(user.isRememberMe && user.firstName != ""){
                        viewModel.usernameField.set(user.identifier)
                        viewModel.displayName.set(user.firstName?.let { StringUtils.formatName(it) })
                        viewModel.setStep(LoginViewModel.LoginStep.REMEMBER_ME)
                        Timber.d("enrollment -> checkSDK -> UNHANDLED_ERROR -> go to remember_me")
                    } else {
                        viewModel.setStep(LoginViewModel.LoginStep.PASSWORD)
                        Timber.d("enrollment -> checkSDK -> UNHANDLED_ERROR -> go to password")
                    }
                } ?: run {
                    viewModel.setStep(LoginViewModel.LoginStep.LOGIN)
                    Timber.d("enrollment -> checkSDK -> UNHANDLED_ERROR -> go to password")
                }
            } else -> {
            }
        }

        // The id and code are joined with no separator, and a null verb id appears as the text
        // null in the template.
        viewModel.pendingUser = "${userStatus.verb?.id}${userStatus.ancvCode}"
        // This is published after any step change, so userState observers see the step already
        // chosen.
        viewModel.userState.value = userStatus
    }
}
