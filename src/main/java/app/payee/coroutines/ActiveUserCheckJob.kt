/*
 * Reads the connection state for the notification's user on the repository's default dispatcher,
 * then sends one redirection event on the view model's channel. It sends the payment screen when
 * that user is the active one and authentication otherwise, with true if another user is connected
 * and false if none is.
 */
package app.payee.coroutines

import app.notify.CurrentPayment
import com.quanofen.mobile.payee.viewModel.NotificationRedirectionViewModel
import com.quanofen.mobile.payee.viewModel.NotificationRedirectionViewModel.RedirectionEvent
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.quanofen.mobile.payee.entity.ActiveUserConnectedEnum

suspend fun NotificationRedirectionViewModel.checkActiveUserConnected(userUid:String,notification: CurrentPayment) {
    // The lookup runs inside withContext, so this suspends until the state returns; the events
    // below are sent back on the caller's context.
    val connectionState = withContext(dbRepository.defaultDispatcher) {
        dbRepository.checkActiveUserConnected(userUid)
    }

    when (connectionState) {
        ActiveUserConnectedEnum.ACTIVE_USER_CONNECTED -> {
            // le compte connecté est le bon pour l'utilisateur de la notification payload
            Timber.i("User connected is the user for payment notification")
            eventChannel.send(
                RedirectionEvent.GoToPaymentEvent(
                    notification
                )
            )
        }

        ActiveUserConnectedEnum.USER_CONNECTED -> {
            // un autre utilisateur est connecté, on redirige vers l'authent
            Timber.i("User connected is not user for payment notification")
            eventChannel.send(
                RedirectionEvent.GoToAuthentEvent(true)
            )
        }

        ActiveUserConnectedEnum.USER_NOT_CONNECTED -> {
            // Aucun utilisateur connecté, on redirige vers l'écran d'authent
            Timber.i("User is not connected")
            eventChannel.send(
                RedirectionEvent.GoToAuthentEvent(false)
            )
        }
    }
}
