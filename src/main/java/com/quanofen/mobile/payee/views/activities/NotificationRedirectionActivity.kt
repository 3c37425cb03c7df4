package com.quanofen.mobile.payee.views.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import app.callbacks.NotificationActivityBase
import app.databinding.NotificationRedirectionBinding
import app.login.NotificationController
import app.notify.CurrentPayment
import app.payee.coroutines.checkActiveUserConnected
import app.payee.coroutines.logout
import app.payee.coroutines.notificationChangeUserStateCoroutine

import com.quanofen.mobile.payee.MainApp
import com.quanofen.mobile.payee.services.ANCVFirebaseMessagingService
import com.quanofen.mobile.payee.viewModel.NotificationRedirectionViewModel

import fr.ancv.beneficiaire.R

class NotificationRedirectionActivity : NotificationActivityBase() {

    lateinit var transactionManager: NotificationController

    val viewModel: NotificationRedirectionViewModel by viewModels()

    /* * * Public methods * * */

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)

        // Collection runs only while the activity is started. Each emitted destination is opened
        // and this activity then finishes.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                // A payment for the signed-in user opens the payment screen; otherwise the user
                // signs in first, after a logout when another account is signed in.
                val destination = when (event) {
                    is NotificationRedirectionViewModel.RedirectionEvent.GoToPaymentEvent ->
                        Intent(this@NotificationRedirectionActivity, PaymentActivity::class.java)
                            .putExtra("NOTIFICATION_TRANSACTION_BUNDLE_ID", event.data)
                    is NotificationRedirectionViewModel.RedirectionEvent.GoToAuthentEvent -> {
                        if (event.doLogout) {
                            viewModel.logout()
                        }
                        Intent(this@NotificationRedirectionActivity, LoginActivity::class.java)
                    }
                    else -> null
                }
                if (destination != null) {
                    startActivity(destination)
                    finish()
                }
            }
        }

        // without a backend token the user state has to be restored
        if(MainApp.backendToken.isEmpty()) {
            lifecycleScope.launch { viewModel.notificationChangeUserStateCoroutine() }
        }

        val binding: NotificationRedirectionBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification_redirection)
        binding.viewModel = viewModel
        binding.executePendingBindings()

        // The extra must be a CurrentPayment; if it is missing, the cast throws. From
        // here on, intent names this payment data, not the activity's Intent.
        val intent = intent?.extras?.getSerializable("NOTIFICATION_TRANSACTION_BUNDLE_ID") as CurrentPayment

        // instantiate transaction manager with current payment
        transactionManager.pendingNotification = intent

        // The same transport check as in LoginActivity.openUrlInBrowser is used: transport
        // presence, not reachability.
        val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        var isConnected = false

        val network = cm?.activeNetwork
        if(cm != null && network != null) {
            val capabilities = cm.getNetworkCapabilities(network)
            if(capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                        )) {
                isConnected = true
            }
        }

        if(!isConnected) {
            val string: String =  resources.getString(R.string.generic_error_no_network)
            Toast.makeText(this, string, Toast.LENGTH_LONG).show()

            // When offline, the notification is posted again from the payment data under its
            // original id, and the activity closes.
            val data = intent.data
            ANCVFirebaseMessagingService.NotificationDisplay.showNotification( data,  applicationContext, intent.notificationId)
            finish()
        } else {

            // The notification's customer is checked against the signed-in user. With a null
            // customer nothing more happens, and the activity stays open unless an event comes.
            val role = intent.customerId
            if(role != null) {
                lifecycleScope.launch { viewModel.checkActiveUserConnected(role, intent) }
            }
        }

    }

    companion object {
        const val initialValue = 0
    }


}
