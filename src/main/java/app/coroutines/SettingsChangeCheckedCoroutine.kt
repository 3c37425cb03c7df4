package app.coroutines

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.notify.FeedbackManager
import app.payee.backend.ResponseCode
import app.payee.backend.UpdateBeneficiaryOptInsCoroutine
import com.quanofen.mobile.payee.model.OptinType
import com.quanofen.mobile.payee.model.SettingsItem
import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel
import java.util.Calendar
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Fonction suspendue chargée de modifier la préférence d’un utilisateur pour un `OptIn` donné.
 */
suspend fun changeChecked(item: SettingsItem, viewModel: SettingsViewModel) {
    Timber.d(
        "Change setting Item ${item.label} -> ${!item.activated}"
    )

    // With no active user or identifier, nothing changes and no response code is published.
    val user = viewModel.dbRepo.getActiveUser()
        ?: return

    val identifier = user.identifier
        ?: return

    /**
     * Vérification de la disponibilité du réseau :
     * - Wi-Fi
     * - Données mobiles
     * - Ethernet
     * - Bluetooth tethering
     */
    val app = viewModel.getApplication<Application>()
    val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val activeNetwork = connectivityManager?.activeNetwork
    val networkCapabilities = if (connectivityManager != null && activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
    // A network with none of these transports counts as unavailable.
    val networkAvailable = networkCapabilities != null && (
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    )

    if (!networkAvailable) {
        // Pas de réseau => on ne change pas le switch, mais on notifie l’UI via un ResponseCode particulier
        item.activated = item.activated
        viewModel.mutableCivility.value = ResponseCode.NetworkNeeded
        return
    }

    // Activation de l’état de chargement
    viewModel.mutableNotifications.value = true
    // Loading flags are set only after the network check, so the early return never leaves them
    // on.
    item.updateInProgress = true

    val startTime = Calendar.getInstance().timeInMillis

    // The inverse of the current value is sent (the first flag; the second stays false), and
    // item.activated flips only on Ok.
    val rep: ResponseCode? =
		UpdateBeneficiaryOptInsCoroutine(viewModel.userRepository, identifier, !item.activated, false, item.idOptin)()

    /**
     * Maintien d’un délai minimal de 500 ms.
     */
    val elapsed = Calendar.getInstance().timeInMillis - startTime
    if (elapsed < 500L) {
        // This suspends the coroutine. For example, a call that takes 120 ms waits for 380 ms
        // more.
        delay(500L - elapsed)
    }

    when (rep) {
        ResponseCode.Ok -> {
            item.activated = !item.activated

            // Uses the new state, after the toggle.
            if (item.type == OptinType.SURVEYS) {
                FeedbackManager.setEnabled(item.activated)
            }
        }

        else -> {
            // Sinon, le switch garde son état
            item.activated = item.activated
        }
    }

    // A null response publishes no code, but loading is still cleared below.
    rep?.let {
        viewModel.mutableCivility.value = it
    }

    // Mise à jour de l’interface : fin de chargement
    viewModel.mutableNotifications.value = false
    item.updateInProgress = false
}
