/*
 * Used as a callback that takes a balance string and sets the ConnectedActivity's action bar title
 * from a placeholder string resource.
 */
package app.components

import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment
import fr.ancv.beneficiaire.R

class BalanceTitleUpdater(private val fragment: BalanceFragment) : (String?) -> Unit {

    override fun invoke(solde: String?) {
        val activity = fragment.activity as ConnectedActivity
        val supportActionBar = activity.supportActionBar
        // If the activity has no action bar, nothing happens. A null balance fills the placeholder
        // with an empty string.
        supportActionBar?.let { actionBar ->
            actionBar.title = fragment.getString(
                R.string.solde_title_with_placeholder,
                solde ?: "" // already "%.2f €" (BalanceViewModel.totalText)
            )
        }
    }
}
