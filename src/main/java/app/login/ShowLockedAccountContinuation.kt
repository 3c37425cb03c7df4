/*
 * Stores the given account status and opens the locked-account screen as a new task, unless the
 * status already stored shows the account blocked.
 */
package app.login

import android.content.Intent
import com.quanofen.mobile.payee.entity.AccountStatus
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.quanofen.mobile.payee.views.activities.LockedActivity

internal suspend fun LoginManager.showLockedAccount(accountStatus: AccountStatus) {
    val savedAccountStatus = preferenceStore.getPreferenceByKey(PrefKeyEnum.ACCOUNT_STATUS.toString()).value
    // If the stored status is BLOCKED or INTERNALLY_BLOCKED, neither the stored status nor the
    // screen changes.
    val isInternallyBlockedStatus = savedAccountStatus == "BLOCKED" || savedAccountStatus == "INTERNALLY_BLOCKED"
    if (!isInternallyBlockedStatus) {
        preferenceStore.putPreference(PrefKeyEnum.ACCOUNT_STATUS, accountStatus.name)
        val lockedIntent = Intent(application, LockedActivity::class.java)
        lockedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        lockedIntent.putExtra("BUNDLE_EXTRA_VERSION_CONTROL", true)
        application.startActivity(lockedIntent)
    }
}
