package com.quanofen.mobile.payee.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payee.backend.DataBaseRepository
import app.payee.coroutines.isLockedAccount
import com.quanofen.mobile.payee.entity.AccountStatus
import kotlinx.coroutines.launch

class LockedViewModel constructor(
    val dataBaseRepository: DataBaseRepository
) : ViewModel() {

    val stateLive = MutableLiveData<AccountStatus?>()
    val state: LiveData<AccountStatus?> get() = stateLive

    /** True once the active user has answered the secret questions, which lets the account be unlocked. */
    var unlockable = false

    /**
     * Both coroutines start together. unlockable stays false until the user lookup finishes, and a
     * missing user or a non-true isSecretsAnswered leaves it false.
     */
    init {
        viewModelScope.launch {
            val user = dataBaseRepository.getActiveUser()
            unlockable = user?.isSecretsAnswered == true
        }
        viewModelScope.launch { isLockedAccount() }
    }
}
