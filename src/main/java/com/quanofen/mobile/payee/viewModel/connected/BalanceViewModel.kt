/*
 * Fetches the current user's balance from the backend and turns the reply into LiveData for the
 * screen: the response code, a formatted total, one expiring-amount row and the expiration record.
 * Only loadBalance fills these, and it does nothing until user holds a non-null identifier.
 * Results are posted with postValue, so observers receive them later on the main thread.
 */
package com.quanofen.mobile.payee.viewModel.connected

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quanofen.mobile.payee.entity.User
import com.quanofen.mobile.payee.model.BalanceItem
import com.quanofen.mobile.payee.model.ExchangeExpiration
import com.quanofen.mobile.payee.model.SoldeInfo
import timber.log.Timber
import app.payee.backend.getBalance
import app.payee.backend.BackendRepository
import app.payee.backend.DataBaseRepository
import app.payee.backend.ResponseCode

class BalanceViewModel(
    val dbRepo: DataBaseRepository,
    apiRepository: BackendRepository
): ViewModel() {

    private val apiRepository: BackendRepository = apiRepository

    var user: User? = null

    private val balanceItemsData = MutableLiveData<List<BalanceItem>>()
    val balanceItems : MutableLiveData<List<BalanceItem>> = balanceItemsData

    private val totalText = MutableLiveData<String>()
    val totalTextLive : MutableLiveData<String> = totalText

    private val expirationData = MutableLiveData<ExchangeExpiration>()
    val expirationLive: MutableLiveData<ExchangeExpiration> = expirationData

    val expiryText = MutableLiveData<String>()
    val expiryTextLive : MutableLiveData<String> = expiryText

    private val requestStatus = MutableLiveData<ResponseCode>()
    val requestStatusLive : MutableLiveData<ResponseCode> = requestStatus

    val isLoading = MutableLiveData<Boolean>()
    val isLoadingLive : MutableLiveData<Boolean> = isLoading

    /**
     * setValue runs synchronously here, so observers see "0.0" and an empty list before any load;
     * this needs the ViewModel to be built on the main thread.
     */
    init {
        totalTextLive.value = "0.0"
        balanceItems.value = ArrayList()
    }

    suspend fun loadBalance() {
        Timber.d("retrieveBalance")
        val identifier = user?.identifier ?: return
        val response = apiRepository.getBalance(identifier)
        // The status is posted for every completed call, including failures; the balance values
        // below change only on Ok.
        requestStatus.postValue(response.first)
        if (response.first == ResponseCode.Ok) {
            // A null second leaves the total, the rows and the expiration at their earlier values.
            val solde = response.second as SoldeInfo?
            // Préparer la liste d'items
            val items = mutableListOf<BalanceItem>()

            solde?.let { solde ->
                solde.balance?.let { balance ->

                    // le solde total et les détails
                    if (balance.total > 0.0 ) {

                        // Formatting uses the default locale, so 12.5 becomes "12.50 €" or "12,50
                        // €" depending on the device.
                        val formattedExpirySolde =
                            "%.2f €".format(balance.expirySolde)
                        // The label always names the last day of December of expiryYear.
                        val formattedLabelText =
                            "à utiliser avant le 31/12/${balance.expiryYear}"
                        totalText.postValue("%.2f €".format(balance.total))

                        // The list holds at most one item. When the total is not positive,
                        // balanceItems is cleared.
                        items.add(
                            BalanceItem(
                                formattedExpirySolde,
                                formattedLabelText
                            )
                        )
                        // mettre à jour live data
                        balanceItemsData.postValue(items)
                    } else {
                        // mettre à zéro le solde
                        totalText.postValue("0,00 €")
                        balanceItemsData.postValue(items)
                    }
                }
            }
            // This runs even when balance is null; the expiration is posted only when its
            // millesime is set, otherwise expirationLive keeps its old value.
            solde?.let { solde ->
                // mettre à jour la date d'expiration des soldes
                solde.expirationBalance?.let { expiration ->
                    if( expiration.millesime != null) {
                        // mettre à jour l'expiration
                        expirationData.postValue(expiration)
                    }
                }
            }
        }
    }
}
