package com.quanofen.mobile.payee.views.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.callbacks.HiltConnectedBaseActivity
import app.coroutines.isUserConnectedCoroutine
import app.login.NotificationController
import com.quanofen.mobile.payee.viewModel.connected.DeeplinkRedirectionViewModel
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.launch

/**
 * Entry of the app's links: opens the home screen when the active user is logged in, the login
 * screen otherwise ([DeeplinkRedirectionViewModel.deeplinkFlow]), then closes. A merchant's
 * QR-code link (.../pre-transactions/{reference}/qr-code) leaves its reference as the notification
 * tag, which the login's route hands to the pre-payment (PaymentActivity, COME_FROM_DEEPLINK).
 */
class DeepLinkRedirectionActivity : HiltConnectedBaseActivity() {

    val viewModel by viewModels<DeeplinkRedirectionViewModel>()

    lateinit var transactionManager: NotificationController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deeplink_redirection)
        intent?.dataString?.let { Regex("http(s?)://.*?/pre-transactions/(.*)?/qr-code").find(it) }?.let {
            transactionManager.notificationTag = it.groupValues[2]
        }

        lifecycleScope.launch {
            viewModel.deeplinkFlow.collect { target ->
                val screen = when (target) {
                    DeeplinkRedirectionViewModel.DeeplinkTarget.Home.INSTANCE -> ConnectedActivity::class.java
                    else -> LoginActivity::class.java
                }
                startActivity(Intent(this@DeepLinkRedirectionActivity, screen))
                finish()
            }
        }
        viewModel.viewModelScope.launch { isUserConnectedCoroutine(viewModel) }
    }
}
