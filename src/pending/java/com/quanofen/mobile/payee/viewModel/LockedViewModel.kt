package com.quanofen.mobile.payee.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payee.backend.DataBaseRepository
import app.payee.coroutines.isLockedAccountCoroutine
import app.payee.session.SessionStatus
import kotlinx.coroutines.launch

class LockedViewModel constructor(
    val dataBaseRepository: DataBaseRepository
) : ViewModel() {

    val stateLive = MutableLiveData<SessionStatus?>()
    val state: LiveData<SessionStatus?> get() = stateLive

    var locked = false

    /**
     * Both coroutines start together. locked stays false until the user lookup finishes, and a
     * missing user or a non-true isSecretsAnswered leaves it false.
     */
    init {
        viewModelScope.launch {
            val user = dataBaseRepository.getActiveUser()
            locked = user?.isSecretsAnswered == true
        }
        viewModelScope.launch { isLockedAccountCoroutine(this@LockedViewModel) }
    }
}
