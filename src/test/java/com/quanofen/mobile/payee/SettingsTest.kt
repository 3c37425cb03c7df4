package com.quanofen.mobile.payee

import android.view.ViewGroup
import androidx.core.view.children
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.payee.backend.ResponseCode
import app.coroutines.ConnectedSection
import com.quanofen.mobile.payee.SignedIn.await
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel
import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment
import fr.ancv.beneficiaire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The settings screen, opened from home as ConnectedActivity.showSection(SETTINGS) does, after a password login. */
@RunWith(ProvidersFirstRunner::class)
class SettingsTest {
    companion object {
        const val EMAIL = "ines@mail.example"

        @BeforeClass
        @JvmStatic
        fun startBackend() = SignedIn.startBackend(EMAIL)
    }

    /** A new settings screen, as the More tab's settings row opens it. */
    private fun settings(home: ConnectedActivity): SettingsFragment {
        val shown = { home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull() }
        val before = shown()
        home.showSection(ConnectedSection.SETTINGS)
        assertTrue(await { shown().let { it != null && it !== before && it.view != null } })
        return shown()!!
    }

    /** The switch of the row showing label, once the opt-ins have loaded. */
    private fun optInSwitch(screen: SettingsFragment, label: String): SwitchCompat {
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerview_preferences)
        assertTrue(await { list.childCount == 5 })
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { SignedIn.texts(it).contains(label) }
        return (row as ViewGroup).children.filterIsInstance<SwitchCompat>().first()
    }

    @Test
    fun aSwitchedOptInIsSavedAndShownOnTheNextVisit() {
        val home = SignedIn.home(EMAIL)
        val screen = settings(home)
        val surveys = optInSwitch(screen, "Satisfaction surveys")
        assertFalse(surveys.isChecked)
        surveys.performClick()
        // The backend's answer, then the row shows the new state.
        assertTrue(await { ViewModelProvider(screen)[SettingsViewModel::class.java].civility.value == ResponseCode.Ok })
        assertTrue(surveys.isEnabled && surveys.isChecked)

        // Reopened: the backend gives it back as consented.
        val again = settings(home)
        assertTrue(optInSwitch(again, "Satisfaction surveys").isChecked)
        assertFalse(optInSwitch(again, "News and advice by SMS").isChecked)
    }

    @Test
    fun whenTheSdkCannotTellTheFingerprintIsShownAsNotRegistered() {
        // The SDK does not start here: its isAFAvailable fails, and the screen still opens.
        val screen = settings(SignedIn.home(EMAIL))
        val model = ViewModelProvider(screen)[SettingsViewModel::class.java]
        assertEquals(false, model.paymentEnabled.value)
        assertFalse(screen.requireView().findViewById<SwitchCompat>(R.id.switch_payment_biometry_checkbox).isChecked)
    }
}
