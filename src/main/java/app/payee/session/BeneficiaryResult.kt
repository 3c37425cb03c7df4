/*
 * Sealed outcome of reading the user's opt-ins: settings items on success, nullable opt-in
 * statuses on error, or a no-network or no-user case.
 */
package app.payee.session

import com.quanofen.mobile.payee.data.repository.response.BeneficiaryOptInsStatus
import com.quanofen.mobile.payee.model.SettingsItem

/** The user's preferences (opt-ins) as GetUserPreferenceUC reads them. */
sealed class BeneficiaryResult {
    class Success(val items: List<SettingsItem>) : BeneficiaryResult()

    class Error(val states: List<BeneficiaryOptInsStatus?>) : BeneficiaryResult() {
        /**
         * A single status becomes a one-element list.
         */
        constructor(state: BeneficiaryOptInsStatus?) : this(listOf(state))
    }

    class NoNetwork : BeneficiaryResult()

    class NoUser : BeneficiaryResult()
}
