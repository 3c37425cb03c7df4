/*
 * Turns the active user's beneficiary opt-ins into a BeneficiaryResult. getUserPreferences first
 * checks for a usable network transport. It then reads the active user's identifier from the
 * database and fetches opt-ins on the repository's dispatcher, making the wait last at least 300
 * ms. If the status is Ok, it sorts the opt-ins into SettingsItem entries. The other outcomes are
 * no user, no network, or an error carrying the backend status.
 */
package app.payee.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.payee.backend.BackendRepository
import app.payee.backend.beneficiaryOptIns
import app.payee.backend.DataBaseRepository
import timber.log.Timber
import com.quanofen.mobile.payee.data.repository.response.BeneficiaryOptInsStatus
import com.quanofen.mobile.payee.model.SettingsItem
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GetUserPreferenceUC(
    private val dbRepo: DataBaseRepository,
    private val optInRepo: BackendRepository
) {
    suspend fun getUserPreferences(context: Context): BeneficiaryResult {

        @Suppress("DEPRECATION")
        fun checkNetworkAvailable(): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val network = connectivityManager?.activeNetwork
            val networkCapabilities = if (connectivityManager != null && network != null)
                connectivityManager.getNetworkCapabilities(network) else null

            // network available
            return networkCapabilities != null && (
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    )
        }

        val enabled = checkNetworkAvailable()

        Timber.d("beneficiaryOptIns")
        val id = dbRepo.getActiveUser()?.identifier
        // The user check comes before the network check, so a missing user or identifier returns
        // NoUser even when offline.
        if (id == null) {
            return BeneficiaryResult.NoUser()
        }
        Timber.d("id %s", id)

        if (!enabled) {
            return BeneficiaryResult.NoNetwork()
        }

        // the call takes at least 300 ms
        val startMillis = Calendar.getInstance().timeInMillis
        // withContext runs the backend call on optInRepo.defaultDispatcher and resumes here with
        // its result.
        val result = withContext(optInRepo.defaultDispatcher) {
            // net call
            optInRepo.beneficiaryOptIns(id)
        }
        val delta = Calendar.getInstance().timeInMillis - startMillis
        // Pads the call to at least 300 ms, e.g. a 120 ms reply waits 180 ms more; delay
        // suspends without blocking the current thread.
        if (delta < 300) delay(300-delta)

        if (result.status == BeneficiaryOptInsStatus.Ok) {
            val list = mutableListOf<SettingsItem>()
            // A null optIns is skipped by the safe calls and leaves the list empty.
            result.optIns?.sortedWith(BeneficiaryOptInsComparator())?.forEach { optin ->
                list.add(SettingsItem(optin))
            }
            // An Ok reply with null or no opt-ins is still reported as Error, carrying the Ok
            // status.
            return if (list.isEmpty()) BeneficiaryResult.Error(result.status) else BeneficiaryResult.Success(list)
        } else if (result.status == BeneficiaryOptInsStatus.NetworkNeeded) {
            // A backend NetworkNeeded maps to the same NoNetwork result as the local check above.
            return BeneficiaryResult.NoNetwork()
        }

        // Every other status is handed back inside Error unchanged.
        return BeneficiaryResult.Error(result.status)
    }
}
