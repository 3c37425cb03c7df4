/*
 * Shows the password-modify form bound to the activity-scoped PasswordViewModel and drives a
 * morphing progress button used as its submit control. onViewCreated builds a helper around that
 * button, morphs it into the validation button, and observes two LiveData. Any result emission
 * disables the button, and any loading emission morphs it back. Because onActivityCreated runs
 * after onViewCreated, the host PasswordModifyActivity then gets its own helper over the same
 * button and disables it, which overrides the enabled state set by the first morph.
 */
package com.quanofen.mobile.payee.views.fragments.password

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.quanofen.mobile.payee.viewModel.PasswordViewModel
import com.quanofen.mobile.payee.views.activities.PasswordModifyActivity
import com.dd.morphingbutton.impl.CircularProgressButton
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PasswordFormBaseBinding
import fr.ancv.beneficiaire.R
import fr.ancv.beneficiaire.R.id as ViewIds
import app.ui.dialog.MorphingButtonHelper

@AndroidEntryPoint
class PasswordModifyFragment : Hilt_PasswordModifyFragment() {
    // Cache of views to improve performance
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Same lookup-and-cache as elsewhere: null for a missing view or before the view exists, and
     * null is never cached.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }

    // ViewModels
    private val passwordViewModel: PasswordViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; morphConnectToTextButton reads it, so it must not run earlier.
     */
    lateinit var morphingButtonUtils: MorphingButtonHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<PasswordFormBaseBinding>(
            inflater, R.layout.fragment_password_modify, container, false, null
        ).apply {
            setViewModel(passwordViewModel)
            lifecycleOwner = viewLifecycleOwner
            // Applies bound values now rather than on the next frame, so the views hold view-model
            // data before onViewCreated reads them.
            executePendingBindings()
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This fragment has no onDestroyView, so the cache is emptied here to drop views from any
        // earlier hierarchy.
        viewCache.clear()
        val progressButton = findCachedView(ViewIds.progressModifyPasswordButton) as CircularProgressButton
        morphingButtonUtils = MorphingButtonHelper(requireActivity(), progressButton)
        morphConnectToTextButton(R.string.generic_button_validation)

        // The emitted value is ignored; every result emission disables the button.
        passwordViewModel.resultStateLive.observe(viewLifecycleOwner) {
            morphingButtonUtils.setButtonEnabled(false)
        }
        // Every loading emission, whatever its value, restores the enabled validation button.
        passwordViewModel.loadingState.observe(viewLifecycleOwner) {
            morphConnectToTextButton(R.string.generic_button_validation)
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Throws ClassCastException if the host is not a PasswordModifyActivity.
        val passwordModifyActivity = activity as PasswordModifyActivity
        passwordModifyActivity.morphingButtonUtils = MorphingButtonHelper(
            requireContext(),
            findCachedView(ViewIds.progressModifyPasswordButton) as CircularProgressButton
        )
        (activity as PasswordModifyActivity).morphingButtonUtils.setButtonEnabled(false)
    }

    fun morphConnectToTextButton(id: Int) {
        val progressButton = findCachedView(ViewIds.progressModifyPasswordButton) as CircularProgressButton
        progressButton.isEnabled = true
        timber.log.Timber.d("morphConnectToTextBtn called")

        // Sizes are dp converted with the system density, for example density 2.0 gives 440×100
        // px; the three colors are all orange.
        morphingButtonUtils.morphToButton(
            (220 * Resources.getSystem().displayMetrics.density).toInt(),
            (50 * Resources.getSystem().displayMetrics.density).toInt(),
            morphingButtonUtils.getColor(R.color.orange),
            morphingButtonUtils.getColor(R.color.orange),
            morphingButtonUtils.getColor(R.color.orange),
            morphingButtonUtils.getResourceString(R.string.generic_button_validation)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
