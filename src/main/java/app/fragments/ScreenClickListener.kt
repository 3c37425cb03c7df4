/*
 * Handles a click for one of four screens, choosing the action by the integer flag given at
 * construction. Flag 0 advances the PIN step in whichever enrollment or PIN-change activity hosts
 * the fragment, and 1 opens the operation history screen. Flag 2 leaves the account edit form, and
 * any other value asks the payment activity to modify the payment. The fragment passed in must be
 * the type that matches the flag, because each branch casts it and a mismatch throws
 * ClassCastException.
 */
package app.fragments

import android.content.Intent
import android.view.View
import com.quanofen.mobile.payee.views.activities.ChangePinCodeActivity
import com.quanofen.mobile.payee.views.activities.EnrollmentActivity
import com.quanofen.mobile.payee.views.activities.OperationHistoryActivity
import com.quanofen.mobile.payee.views.activities.PaymentActivity
import com.quanofen.mobile.payee.views.fragments.PinCodeFragment
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment
import com.quanofen.mobile.payee.views.fragments.payment.ModifPaymentFragment

class ScreenClickListener(private val screen:FeedbackFragment,private val redirectedFlag: Int):View.OnClickListener {
    override fun onClick(view: View) {

        when(redirectedFlag){
            0 -> {
                val screen = (screen as PinCodeFragment)
                // Any other host activity matches neither branch, so the click does nothing.
                when (screen.activity) {
                    is EnrollmentActivity -> (screen.activity as EnrollmentActivity).nextStep(
                        view
                    )
                    is ChangePinCodeActivity -> (screen.activity as ChangePinCodeActivity).nextStep(
                        view
                    )
                }
            }

            1 -> {
                val screen = (screen as BalanceFragment)
                // The intent is built from the clicked view's context, but the activity is started
                // through the fragment.
                screen.startActivity(Intent(view.context, OperationHistoryActivity::class.java))
            }

            2 -> {
                val screen = (screen as MyAccountFragment)
                // Closing the edit form: edit mode and both error flags off, the stored user shown again.
                screen.myAccountViewModel.showPhoneSection.set(false)
                screen.myAccountViewModel.resetEditing()
                screen.myAccountViewModel.loadUser()
                screen.myAccountViewModel.isSaving.set(false)
            }

            else -> {
                // The as? cast below yields null for any other host activity, so the click then
                // does nothing.
                val screen = (screen as ModifPaymentFragment)
                (screen.requireActivity() as? PaymentActivity)?.modifyPayment(view)
            }
        }
    }
}
