package com.quanofen.mobile.payee.views.fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.callbacks.ActivityObserver
import app.databinding.PaymentButtonsBinding
import app.payment.finish.PaymentStatusObserver
import com.quanofen.mobile.payee.viewModel.PaymentViewModel
import fr.ancv.beneficiaire.R

/**
 * Last step of both payment graphs (finishPaymentFragment2): the result the payment view model
 * holds. The binding shows its title and description and sends the button's click on for the
 * status; PaymentStatusObserver sets the animation, the button's word and the up arrow for it.
 */
class FinishPaymentFragment : Fragment() {

    /** The view model of the payment activity, shared by every step. */
    val viewModel: PaymentViewModel by activityViewModels()

    private val viewCache = HashMap<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: PaymentButtonsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_finish, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPaymentViewModel(viewModel)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.statusLive.observe(viewLifecycleOwner, ActivityObserver(2, PaymentStatusObserver(this)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /** The view with this id in the screen, kept once found. */
    fun findCachedView(id: Int): View = viewCache.getOrPut(id) { requireView().findViewById(id) }

    /** The toolbar's up arrow (back to the payment), offered only where the status lets the user leave. */
    fun setActionBarEnabled(enabled: Boolean) {
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    /**
     * After a successful payment the in-app review is offered in review_popup, a Compose sheet
     * (app/payment/finish, left out of the build with Compose): the screen stays as it is.
     */
    fun showReviewIfEligible() {
    }
}
