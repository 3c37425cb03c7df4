/*
 * Handles a click in one of two ways chosen by variant. With 0 it treats the fragment as a
 * BalanceFragment: when the payment banner is not shown, it hides the expired-balance banner and
 * sets paymentStarted on the ConnectedActivity. Any other variant treats the fragment as a
 * MyAccountFragment and opens a yes/no dialog about a locked account.
 */
package app.components

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import fr.ancv.beneficiaire.R.id as ViewIds
import app.fragments.FeedbackFragment
import app.ui.dialog.Utils2
import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment
import fr.ancv.beneficiaire.R

class BalanceClickListener2(private val fragment: FeedbackFragment, private val variant: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                val balanceFragment = this@BalanceClickListener2.fragment as BalanceFragment
                val bandeauPayment: ConstraintLayout =
                    balanceFragment.requireView().findViewById(ViewIds.bandeauPayment)

                // Acts only while bandeauPayment is hidden or gone. Once paymentStarted is set,
                // ExpirationBannerUpdater checks that flag first and stops showing the banner
                // again.
                if (bandeauPayment.visibility != View.VISIBLE) {
                    balanceFragment.requireView()
                        .findViewById<ConstraintLayout>(ViewIds.bannerExpriredBalance).run {
                            visibility = View.GONE
                        }
                    (balanceFragment.activity as ConnectedActivity).paymentStarted = true
                }
            }

            else -> {
                val fragment1 = fragment as MyAccountFragment
                val message = fragment1.resources.getString(R.string.alert_locked_account_message)
                val title = fragment1.resources.getString(R.string.alert_locked_account_title)
                // The title and message come from the locked-account strings. A
                // MyAccountRefreshAction built on the same fragment is handed to the dialog as its
                // action.
                Utils2.showYesNoDialog(
                    message,
                    title,
                    view.context,
                    MyAccountRefreshAction(fragment1)
                )
            }
        }
    }
}
