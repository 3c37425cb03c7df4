/*
 * Turns the backend's version reply into a pair of the version text and a flag for showing the
 * version screen. checkVersion maps the response code to the reply's text or a VersionState name.
 * ACTIVE and UNKNOWN show no screen, and DEPRECATED shows it at most once per calendar day via a
 * stored date preference. Every other value shows it. invertResult flips the flag before it is
 * returned.
 */
package app.payee.session

import app.payee.backend.BackendRepository
import app.payee.backend.DataBaseRepository
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.quanofen.mobile.payee.viewModel.VersionControlViewModel.VersionState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VersionControlUC(
    private val backendRepo: BackendRepository,
    private val dbRepo: DataBaseRepository,
    private val invertResult: Boolean
) {
    suspend fun checkVersion(): Pair<String, Boolean> {
        return backendRepo.getVersion().let { res ->

            when (res.first) {
                // Ok passes the payload through as text; a payload equal to a state name such as
                // DEPRECATED takes that branch below, and a null payload becomes "null".
                ResponseCode.Ok -> "${res.second}"
                ResponseCode.Error404 -> VersionState.UNKNOWN.name
                ResponseCode.Error500 -> VersionState.BACKEND_ERROR.name
                ResponseCode.Error -> VersionState.ERROR.name
                ResponseCode.NetworkNeeded -> VersionState.NO_INTERNET.name
                else -> ""
            }

        }.let { version ->

            val showVersionScreen: Boolean

            // Error404 maps to UNKNOWN, so a missing version reply shows no screen.
            if (version == VersionState.ACTIVE.name || version == VersionState.UNKNOWN.name) {
                showVersionScreen = false
            } else 
            // if it's deprecated, we display only once/day the deprecated screen
            if (version == VersionState.DEPRECATED.name) {
                val pref = dbRepo.getPreferenceByKey(PrefKeyEnum.LAST_DATE_DEPRECATED_SCREEN_OPENED.name)
                // The yyyy-MM-dd string in the device's default time zone makes the compare match
                // only the same calendar day.
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH).format(Calendar.getInstance().time)
                // The first DEPRECATED reply of a day stores today and shows the screen; later
                // replies that day return false.
                showVersionScreen = if (pref.value == today)
                    false
                else {
                    dbRepo.putPreference(PrefKeyEnum.LAST_DATE_DEPRECATED_SCREEN_OPENED, today)
                    true
                }
            } else {
                showVersionScreen = true
            }

            // For example, ACTIVE gives false, which is returned as true when invertResult is set.
            val validation = if(invertResult) !showVersionScreen else showVersionScreen

            Pair(version, validation)
        }
    }
}
