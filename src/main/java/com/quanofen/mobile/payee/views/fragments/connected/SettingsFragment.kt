/*
 * Builds the settings screen by binding a fragment-scoped SettingsViewModel and the
 * activity-shared ConnectedViewModel into the layout, then wires two switches, biometry and
 * payment biometry, to the view model in both directions. LiveData observers push state into the
 * switches. The switch listeners send a user change back only when it differs from the current
 * LiveData value, so a state set by an observer does not loop back as a new request. Views are
 * looked up through a per-fragment cache, which onDestroyView empties so a recreated view never
 * gets views from the old hierarchy.
 */
package com.quanofen.mobile.payee.views.fragments.connected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricManager
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel
import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel
import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ConnectedBaseBinding
import fr.ancv.beneficiaire.R
import fr.ancv.beneficiaire.R.id as ViewIds

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    // Cache of views to improve performance
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Returns the cached view, or finds it in the current view and caches it. It gives null before
     * onCreateView or for an absent id, and a null result is not cached, so a later call tries the
     * lookup again.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }

    // ViewModels
    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * lateinit: reading this before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appCompatDelegate: AppCompatDelegate

    /** The spinner dialog ProgressDialogToggle shows while a change runs. */
    @JvmField
    var progressDialog: androidx.appcompat.app.AppCompatDialog? = null

    /**
     * Scoped to the host activity, so every fragment of that activity shares this instance, unlike
     * settingsViewModel, which lives and dies with this fragment.
     */
    private val connectedViewModel: ConnectedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<ConnectedBaseBinding>(
            inflater, R.layout.fragment_settings, container, false, null
        ).apply {
            setSettingsViewModel(settingsViewModel)
            setConnectedViewModel(connectedViewModel)
            // Binding to the view lifecycle makes LiveData-backed layout expressions update while
            // the view exists and stop when it is destroyed.
            lifecycleOwner = viewLifecycleOwner

            // Configure toolbar
            (activity as ConnectedActivity).supportActionBar?.apply {
                // The cast above throws ClassCastException if the host is not a ConnectedActivity;
                // with no action bar the whole block is skipped.
                title = getString(R.string.other_menu_settings)
                setDisplayHomeAsUpEnabled(true)
                show()
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Check if device is eligible for fingerprint/face authentication
        val biometryGroup = findCachedView(ViewIds.biometry_setting_group) as Group
        val biometricManager = BiometricManager.from(requireActivity())
        val canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        // Only BIOMETRIC_ERROR_NO_HARDWARE hides the section; other results such as nothing
        // enrolled keep it visible.
        if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
            biometryGroup.visibility = View.GONE
        } else {
            biometryGroup.visibility = View.VISIBLE
        }

        // An observer with an empty body still makes this LiveData active for the view's
        // lifecycle. A refused opt-in change is toasted; the list shows once it has rows.
        settingsViewModel.user.observe(viewLifecycleOwner) { }
        settingsViewModel.civility.observe(viewLifecycleOwner) { app.components.SettingsSetErrorHandler(this).invoke(it) }
        settingsViewModel.items.observe(viewLifecycleOwner) { app.components.SettingsPreferencesVisibilityHandler(this).invoke(it) }

        // Observe biometry state
        settingsViewModel.biometric.observe(viewLifecycleOwner) { enabled ->
            (findCachedView(ViewIds.switch_biometry_enabled) as SwitchCompat).isChecked = enabled
        }
        settingsViewModel.biometricAvailable.observe(viewLifecycleOwner) { eligible ->
            findCachedView(ViewIds.switch_biometry_enabled)?.isEnabled = eligible
        }
        // Disabling also unchecks the payment switch, which fires its listener: with
        // paymentEnabled true, false != true, so setPaymentBiometry(false) is requested.
        settingsViewModel.biometricEnabled.observe(viewLifecycleOwner) { enabled ->
            val paymentSwitch = findCachedView(ViewIds.switch_payment_biometry_checkbox) as SwitchCompat
            paymentSwitch.isEnabled = enabled
            if (!enabled) {
                paymentSwitch.isChecked = false
            }
        }

        // Observe payment enabled state
        settingsViewModel.paymentEnabled.observe(viewLifecycleOwner) { enabled ->
            (findCachedView(ViewIds.switch_payment_biometry_checkbox) as SwitchCompat).isChecked = enabled
        }

        // The payment registration asks for the fingerprint through this activity's prompt first.
        settingsViewModel.biometryPrompt = app.ui.dialogs.BiometricHelper(requireActivity())
        // A spinner while a change runs; the routines' messages (their failures) in a snackbar.
        settingsViewModel.logout.observe(viewLifecycleOwner) { app.components.ProgressDialogToggle(this).invoke(it) }
        settingsViewModel.message.observe(viewLifecycleOwner) { app.components.BiometricMessageDisplayer(this).invoke(it) }

        (findCachedView(ViewIds.switch_biometry_enabled) as SwitchCompat).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != settingsViewModel.biometric.value) {
                // When the biometric observer sets isChecked to the value already held, the two
                // are equal and nothing is sent; a null value never equals isChecked, so any
                // toggle is then sent.
                settingsViewModel.setBiometry(isChecked)
            }
        }

        (findCachedView(ViewIds.switch_payment_biometry_checkbox) as SwitchCompat).setOnCheckedChangeListener { _, isChecked ->
            val isEnabled = settingsViewModel.paymentEnabled.value
            // Same guard as the biometry switch: it drops echoes from the paymentEnabled observer,
            // and a null value lets any toggle through.
            if (isChecked != isEnabled) {
                // Both branches pass isChecked through unchanged.
                when (isChecked) {
                    true -> settingsViewModel.setPaymentBiometry(true)
                    else -> settingsViewModel.setPaymentBiometry(false)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the next onCreateView/onViewCreated cycle resolves views from the
        // new hierarchy.
        viewCache.clear()
    }

    /**
     * Registered during property initialization, before the fragment is created, as the Activity
     * Result API requires; the empty callback ignores any result.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
