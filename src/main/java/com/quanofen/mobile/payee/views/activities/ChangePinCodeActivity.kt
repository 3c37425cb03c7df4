package com.quanofen.mobile.payee.views.activities

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.callbacks.ChangePinCodeActivityBase
import app.callbacks.ChangePinEnabledObserver
import app.callbacks.ChangePinStepObserver
import app.callbacks.EnrollmentObserver
import app.callbacks.PagerIndicatorListener
import app.callbacks.PinFlowObserver
import fr.ancv.beneficiaire.R.id as ViewIds
import androidx.lifecycle.viewModelScope
import app.payee.coroutines.PinStep
import app.payee.coroutines.validateNewPinCode
import app.payee.coroutines.validateOldPinCode
import app.ui.adapters.PinCodeChangePagerAdapter
import app.ui.dialog.Utils2
import com.quanofen.mobile.payee.viewModel.ChangePinViewModel
import com.quanofen.mobile.payee.viewModel.PinCodeViewModel
import com.quanofen.mobile.payee.views.customs.NoSwipeableViewPager
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.launch

/**
 * Activité d'écran dédiée au changement de code PIN.
 *
 * Cette activité gère l'intégralité du flux de changement de code PIN qui implique la validation de
 * l'ancien code, la saisie et la confirmation d'un nouveau code.
 *
 * Elle implémente les callbacks nécessaires pour le passage d'une étape à la suivante.
 *
 * Elle appelle nécessaire en fonction de l'étape les coroutines de changement de code PIN.
 */
class ChangePinCodeActivity : ChangePinCodeActivityBase() {

    //    region INJECTIONS
    /**
     * Propriété différée qui contient une instance du [ChangePinViewModel].
     */
    val changePinViewModel by viewModels<ChangePinViewModel>()

    /**
     * Propriété différée qui contient une instance du [PinCodeViewModel].
     */
    val pinCodeViewModel by viewModels<PinCodeViewModel>()
    //    endregion


    //    region UI FIELDS
    /**
     * Le [ViewPager] permet d'alterner entre les différentes étapes du changement de code pin.
     */
    lateinit var pager: NoSwipeableViewPager
    //    endregion


    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before any findViewById call below, or the pager lookup finds
        // nothing.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_pin_code)

        // On reset les données du clavier.
        // Typed digits and the masked (selected) flags are cleared together so the masked display
        // never shows entries left from an earlier use of these view models.
        pinCodeViewModel.clearSelection()
        pinCodeViewModel.typedDigits.clear()
        pinCodeViewModel.mutableValid.setValue(false)

        pager = findViewById(ViewIds.viewPager) // Récupération du ViewPager.
        pager.adapter = PinCodeChangePagerAdapter(supportFragmentManager) // Création de la séquence de fragments utile pour le changement
        // Tied to the number of steps so every step page stays in memory, even if a step is added
        // later.
        pager.offscreenPageLimit = PinStep.values().size // Les fragments sont cachés mais non détruits
        pager.addOnPageChangeListener(PagerIndicatorListener(this))


        changePinViewModel.pinStep.observe(this, PinFlowObserver(0, ChangePinStepObserver(this)));

        changePinViewModel.errorFlag.observe(this, EnrollmentObserver(0, ChangePinEnabledObserver(this)))

    }


    /**
     * Fonction appelé à la validation d'un code.
     */
    fun nextStep(view: View) {
        pinCodeViewModel.mutableValid.setValue(true)
        val viewModel = changePinViewModel

        val pin = pinCodeViewModel.typedDigits

        when (viewModel.pinStep.value) {
            PinStep.OLD_PIN -> {
                // Clearing first means a repeated validation replaces the stored PIN instead of
                // appending to it.
                viewModel.oldPinDigits.clear()
                viewModel.oldPinDigits.addAll(pin);

                // Online means the active network has a Wi-Fi, cellular, Ethernet or Bluetooth
                // transport. A null manager, no active network or null capabilities all count as
                // offline, as does any other transport.
                val connectivityManager = viewModel.getApplication<Application>().getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
                var connected = false
                if (connectivityManager != null) {
                    val network = connectivityManager.activeNetwork
                    if (network != null) {
                        val capabilities = connectivityManager.getNetworkCapabilities (network)
                        connected = capabilities != null && ( capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||  capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
                    }
                }

                // The old PIN is only checked when online; offline, the error is shown and the
                // step stays on OLD_PIN.
                if ( connected ) {
                    (viewModel.viewModelScope).launch {
                        viewModel.validateOldPinCode()
                    }
                } else {
                    viewModel.showNoNetworkError()
                }

            }
            PinStep.NEW_PIN -> {

                viewModel.newPinDigits.clear()
                viewModel.newPinDigits.addAll(pin);

                // The new PIN needs no check, so the flow moves straight to confirmation.
                viewModel.pinStepLive.setValue(PinStep.CONFIRM_PIN);
            }
            PinStep.CONFIRM_PIN -> {

                viewModel.confirmPinDigits.clear()
                viewModel.confirmPinDigits.addAll(pin)

                (viewModel.viewModelScope).launch {
                    viewModel.validateNewPinCode();
                }
            }
            else -> {
            }
        }
    }

    /**
     * Fonction appelée à l'annulation pour quitter l'écran.
     */
    fun closeActivity(view: View?) {
        // Leaving goes through onBackPressed, so any back handling applies here too.
        onBackPressed()
    }

    fun showCancelPopup(view: View?) {
        val message = resources.getString(R.string.change_pin_code_cancel_message)
        val title = resources.getString(R.string.change_pin_code_cancel_title)


        Utils2.showYesNoDialog(message, title, this) { yes ->
            closeActivity(null)
        }
    }
}
