/*
 * Dispatches a click by variant. It either opens FcConnectionActivity in reset mode from a PIN
 * dialog and closes the dialog, tells the EnrollmentActivity that the enrollment description is
 * done, or forwards the click to a wrapped listener.
 */
package app.components

import android.content.Intent
import android.view.View
import com.quanofen.mobile.payee.views.activities.EnrollmentActivity
import com.quanofen.mobile.payee.views.activities.FcConnectionActivity
import com.quanofen.mobile.payee.views.fragments.connected.ForgotPinCodeDialogFragment
import com.quanofen.mobile.payee.views.fragments.enrollment.DescribeEnrollmentFragment

/**
 * The variant decides both the action and the type of `object`: 0 needs a
 * ForgotPinCodeDialogFragment, 1 a DescribeEnrollmentFragment, anything else a View.OnClickListener.
 */
class ForgotPinOrEnrollClickListener(private val variant: Int, private val `object`: Any) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (this.variant) {
            0 -> {
                val fragment1 = this@ForgotPinOrEnrollClickListener.`object`
                    as ForgotPinCodeDialogFragment
                // requireContext is read before dismiss, while the dialog fragment is still
                // attached; it throws if the fragment is detached.
                val activityIntent =
                    Intent(fragment1.requireContext(), FcConnectionActivity::class.java)
                // The "reset" extra is set to true for the started activity to read.
                activityIntent.putExtra("reset", true)
                fragment1.startActivity(activityIntent)
                fragment1.dismiss()
            }

            // The fragment's activity is cast to EnrollmentActivity, so any other host throws
            // ClassCastException.
            1 -> {
                val fragment2 =
                    this@ForgotPinOrEnrollClickListener.`object` as DescribeEnrollmentFragment
                (fragment2.activity as EnrollmentActivity).onDescribeEnrollmentDone()
            }

            else -> {
                (this@ForgotPinOrEnrollClickListener.`object` as View.OnClickListener).onClick(v)
            }
        }
    }
}
