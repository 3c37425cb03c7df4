/*
 * Each invocation sets the account status through AccountStatusManager to BLOCKED; it takes no
 * input and returns nothing.
 */
package com.quanofen.mobile.payee.di

import com.quanofen.mobile.payee.entity.AccountStatus
import com.quanofen.mobile.payee.managers.AccountStatusManager

internal class ProvideRetrofitAccountStatus(private val accountManager: AccountStatusManager) {
    suspend operator fun invoke(){
        accountManager.updateAccountStatus(AccountStatus.BLOCKED)
    }
}
