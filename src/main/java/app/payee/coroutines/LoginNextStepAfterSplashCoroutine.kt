/*
 * Chooses the step after the splash screen. When offline, it loads the user straight away and
 * clears the offline flag. Otherwise a version check decides whether to post pending info or load
 * the user.
 */
package app.payee.coroutines

import com.quanofen.mobile.payee.entity.PrefKeyEnum
import app.payee.session.VersionControlUC
import com.quanofen.mobile.payee.viewModel.LoginViewModel
import com.quanofen.mobile.payee.viewModel.VersionControlViewModel

/**
 * After splash, version check then loadUser(biometryChecked) or loadUser when offline.
 */
suspend fun LoginViewModel.loginNextStepAfterSplashCoroutine(biometryChecked: Boolean) {
    if (offlineMode) {
        loadUser(biometryChecked)
        // Cleared after use, so the next call runs the version check.
        offlineMode = false
        return
    }
    val versionControl = VersionControlUC(beneficiaryRepository, dbRepository, false)
    val (updateResult, useUpdateResult) = versionControl.checkVersion()
    if (useUpdateResult) {
        pendingInfo.postValue(updateResult)
    } else {
        loadUser(biometryChecked)
    }
    // A NO_INTERNET result is not stored, so the last state saved while online is kept.
    if (updateResult != VersionControlViewModel.VersionState.NO_INTERNET.name) {
        dbRepository.putPreference(PrefKeyEnum.LAST_APP_VERSION_STATE, updateResult)
    }
}
