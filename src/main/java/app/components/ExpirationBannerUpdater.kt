/*
 * Callback that fills and shows a BalanceFragment's expired-balance banner from an
 * ExchangeExpiration. It does nothing once the ConnectedActivity has paymentStarted set. Otherwise
 * it picks an info line from the end date, writes a description with millesime, begin date and
 * balance, and then makes the banner visible.
 */
package app.components

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import fr.ancv.beneficiaire.R.id as ViewIds
import app.ui.dialog.Utils2
import com.quanofen.mobile.payee.model.ExchangeExpiration
import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment
import fr.ancv.beneficiaire.R
import java.util.Date

class ExpirationBannerUpdater(private val fragment: BalanceFragment) :
    (ExchangeExpiration) -> Unit {

    override fun invoke(exchangeExpiration: ExchangeExpiration) {
        val activity = fragment.activity as ConnectedActivity
        if (!activity.paymentStarted) {
            val date = exchangeExpiration.endDate
            // A future end date selects the exchange message with that date. A null or past date
            // selects the association message.
            val tmpDescr = if (date?.after(Date()) == true) {
                fragment.getString(R.string.banner_expiration_exchange, Utils2.formatDateFrench(Utils2.INSTANCE, date))
            } else {
                fragment.getString(R.string.banner_expiration_association)
            }
            val descr = tmpDescr ?: fragment.getString(R.string.banner_expiration_association)
            // The balance is divided by 100 before formatting, so 12345 gives "123.45", with the
            // default locale's decimal separator. A null solde gives "null".
            val valueDescr: Double? = exchangeExpiration.solde
            fragment.requireView().findViewById<TextView>(ViewIds.bannerExpirationDescr).text =
                fragment.getString(
                    R.string.banner_expiration_descr,
                    exchangeExpiration.millesime,
                    Utils2.formatDateFrench(Utils2.INSTANCE, exchangeExpiration.beginDate),
                    String.format("%.2f", (valueDescr?.let { it / 100 }))
                )
            fragment.requireView().findViewById<TextView>(ViewIds.bannerExpirationDescrInfo)
                .text = descr
            fragment.requireView().findViewById<ConstraintLayout>(ViewIds.bannerExpriredBalance).run {
                visibility = View.VISIBLE
            }
        }
    }
}
