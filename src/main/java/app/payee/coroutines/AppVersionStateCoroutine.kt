/*
 * Runs the version check and publishes it. With internet, only the availability flag is set;
 * otherwise the status string becomes a VersionState. Every status except NO_INTERNET is stored as
 * the last known state.
 */
package app.payee.coroutines

import app.payee.session.VersionControlUC
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.quanofen.mobile.payee.viewModel.VersionControlViewModel

suspend fun appVersionState(viewModel: VersionControlViewModel) {
    val (status, internet) = VersionControlUC(
        viewModel.repository,
        viewModel.dbRepo,
        true,
    ).checkVersion()
    if (internet) viewModel.mutableAvailable.value = true else
        viewModel.updateState(VersionControlViewModel.VersionState.valueOf(status), true)

    if (status != VersionControlViewModel.VersionState.NO_INTERNET.name) {
        viewModel.dbRepo.putPreference(PrefKeyEnum.LAST_APP_VERSION_STATE, status)
    }
}
