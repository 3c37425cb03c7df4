package com.quanofen.mobile.payee.views.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.callbacks.HiltConnectedBaseActivity
import app.coroutines.isUserConnectedCoroutine
import com.quanofen.mobile.payee.viewModel.connected.DeeplinkRedirectionViewModel
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.launch

/**
 * Entry of the app's links: opens the home screen when the active user is logged in, the login
 * screen otherwise ([DeeplinkRedirectionViewModel.deeplinkFlow]), then closes.
 */
class DeepLinkRedirectionActivity : HiltConnectedBaseActivity() {

    val viewModel by viewModels<DeeplinkRedirectionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deeplink_redirection)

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
