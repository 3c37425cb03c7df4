/*
 * A fullscreen password screen whose pages come from a pager adapter over the fragment manager,
 * with a data-bound PasswordViewModel and an observer on its stepLive. On creation it checks for
 * an active network with Wi-Fi, cellular, ethernet or Bluetooth transport, and only then reads
 * MainApp.sessionKey and asks the crash reporter to fetch a token. The back key and both close
 * handlers end in logoutWithDialog. That method can ask first, and on a yes resets the inputs,
 * opens LoginActivity and finishes.
 */
package com.quanofen.mobile.payee.views.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.callbacks.LoginPasswordObserver
import app.callbacks.PasswordActivityBase
import app.callbacks.PasswordStepObserver
import app.databinding.PasswordBinding2
import fr.ancv.beneficiaire.R.id as ViewIds
import app.payee.coroutines.ConfirmationStep
import app.ui.adapters.PasswordPagerAdapter
import app.ui.dialog.Utils2
import com.quanofen.mobile.payee.MainApp
import com.quanofen.mobile.payee.viewModel.PasswordViewModel
import com.quanofen.mobile.payee.views.customs.NoSwipeableViewPager
import fr.ancv.beneficiaire.R

class PasswordActivity : PasswordActivityBase() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    lateinit var pager: NoSwipeableViewPager

    val viewModel: PasswordViewModel by viewModels()

    /**
     * super is not called, so back never closes the activity by itself: at the FINISH step it does
     * nothing, and at any other step it asks before leaving.
     */
    override fun onBackPressed() {
        if (viewModel.confirmationStep.value != ConfirmationStep.FINISH) {
            logoutWithDialog(
                true
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Window features must be requested before setContentView, which is why this comes before
        // the data binding below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val connectManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        // Online when the active network goes over Wi-Fi, cellular, ethernet or Bluetooth
        var hasNetwork: Boolean = connectManager?.let { cm: ConnectivityManager ->
            cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }?.let { cap: NetworkCapabilities ->
                cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        cap.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            }
        } ?: false
        // hasNetwork is false when there is no manager, no active network or no capabilities.
        if (hasNetwork) {
            MainApp.sessionKey
            MainApp.CrashReporter.fetchFirebaseToken()
        }
        val dataBinding =
            DataBindingUtil.setContentView<PasswordBinding2>(this, R.layout.activity_password)
        dataBinding.setViewModel(this.viewModel)
        // Applies the view-model bindings now instead of on the next frame.
        dataBinding.executePendingBindings()
        // pager is lateinit and only set here; reading it before onCreate throws.
        pager = findViewById<NoSwipeableViewPager>(ViewIds.viewPager).also {
            it.adapter = PasswordPagerAdapter(supportFragmentManager)
        }
        viewModel.stepLive.observe(
            this,
            LoginPasswordObserver(2, PasswordStepObserver(this))
        )
    }

    fun logoutWithDialog(
        withDialog: Boolean
    ) {
        // Receives the confirmation answer: only true resets the inputs and leaves for
        // LoginActivity, while false keeps the user on this screen.
        val anonymousClass = { flag: Boolean ->
            if (flag) {
                viewModel.resetInputs()
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
            Unit
        }
        if (withDialog) {
            val string = getString(R.string.password_cancel)
            // Returns at once; the callback runs only once the dialog has an answer.
            Utils2.showYesNoDialog(string, "", this, anonymousClass)
            return
        }
        // Without a dialog the same exit runs immediately, as if confirmed.
        anonymousClass(true)
    }

    fun closePassword(view: View) {
        logoutWithDialog(true)
    }

    fun closePasswordWithoutDialog(view: View) {
        logoutWithDialog(false)
    }
}
