/*
 * Runs the employee activation flow in a full-screen activity. onCreate sets the window flags,
 * fetches a token only when a network is available, binds EndowmentViewModel to the layout, fills
 * a pager with the step fragments, resets the view model and then observes its step. The system
 * back button and the toolbar home item both open showCancelDialog. When the user confirms, it
 * clears the display flags and the phone value, then sets the step to CANCEL.
 */
package com.quanofen.mobile.payee.views.activities

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.callbacks.EndowmentStepHandler
import app.callbacks.HiltConnectedActivity
import app.callbacks.PinFlowObserver
import app.databinding.EndowmentBinding
import fr.ancv.beneficiaire.R.id as ViewIds
import app.ui.adapters.EndowmentPagerAdapter
import app.ui.dialog.Utils2
import com.quanofen.mobile.payee.MainApp
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel
import com.quanofen.mobile.payee.views.customs.NoSwipeableViewPager
import fr.ancv.beneficiaire.R

/**
 * L'activité d'opération d'activation du salarié.
 */
class EndowmentActivity : HiltConnectedActivity() {

    //    region VIEWMODEL INJECTIONS
    /**
     * Le viewModel qui prend en charge cette activité
     */
    val endowmentViewModel by viewModels<EndowmentViewModel>()
    //    endregion


    //    region UI FIELDS
    /**
     * Les différentes séquences / étapes de l'activation d'un salarié.
     */
    lateinit var pager: NoSwipeableViewPager
    //    endregion


    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is set, so this runs ahead of
        // super.onCreate and the data binding setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        super.onCreate(savedInstanceState)

        // connected becomes true only when the active network has capabilities with a Wi-Fi,
        // cellular, Ethernet or Bluetooth transport. A null manager, network or capabilities
        // leaves it false.
        var connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
        var connected = false
        if (connectivityManager != null) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities (network)
                connected = capabilities != null && ( capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||  capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            }
        }

        // Offline, the token fetch is skipped and nothing here retries it.
        if ( connected) {
            MainApp.CrashReporter.fetchFirebaseToken();
        }
        val binding: EndowmentBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_endowment
        )

        binding.endowmentViewModel = endowmentViewModel

        // Applies the view model binding at once rather than on the next frame.
        binding.executePendingBindings()

        setSupportActionBar(findViewById(ViewIds.toolbar_endowment))

        pager = findViewById(ViewIds.viewPager) // Récupération du ViewPager.
        pager.adapter = EndowmentPagerAdapter(supportFragmentManager);

        // The reset happens before the step observer is registered, so the observer starts from
        // the reset state.
        endowmentViewModel.resetState()

        endowmentViewModel.step.observe(this, PinFlowObserver(1, EndowmentStepHandler(this)));
    }


    fun showCancelDialog() {
        Utils2.showYesNoDialog (getString(R.string.endowment_cancel_alert), getString(R.string.endowment_popup_title), this) { confirmed ->
            if (confirmed == true) {
                val endowmentViewModel = endowmentViewModel

                // postValue schedules these three flags on the main thread. The setValue of CANCEL
                // below is delivered immediately, so observers see CANCEL before these flags
                // change.
                endowmentViewModel.mutableShowCancel.postValue(false);
                endowmentViewModel.mutableShowActivation.postValue(false);
                endowmentViewModel.mutableShowOtp.postValue(false);

                endowmentViewModel.phoneFlow.value = ""

                endowmentViewModel.mutableStep.setValue(EndowmentViewModel.ActivationStep.CANCEL)
            }
        }

    }

    /**
     * Back never leaves directly; it always goes through the confirmation dialog.
     */
    override fun onBackPressed() {
        showCancelDialog ()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                showCancelDialog ()
            }
        }

        // After home opens the dialog, the item is still passed on to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
