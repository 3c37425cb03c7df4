/*
 * Asks the backend to lock the given account and returns the HTTP code mapped by
 * ResponseCode.fromHttpCode. It does no connectivity check first. A missing client, or any
 * exception during the call or while reading the code, yields Error.
 */
package app.payee.backend

import timber.log.Timber
import payee.api.AccountApi
import retrofit2.Response

suspend fun BackendRepository.lockAccount(accountId: String): ResponseCode {
    Timber.i("Start lockAccount")
    return getBackendClient().let{
        if (it==null) ResponseCode.Error
        else {
            // The Void response carries no body, so only its status code is used.
            val response: Response<Void>
            try {
                val accountApiService =it.create(AccountApi::class.java)
                response = accountApiService.lockAccount(
                    accountIdIso=accountId
                )
            }
            catch (e:Exception){
                Timber.e(e)
                return ResponseCode.Error
            }
            try {
                Timber.i("LockAccount --> BackEnd response : ${response.code()}")
                return ResponseCode.fromHttpCode(response.code())
            } catch (e:Exception){
                Timber.e(e)
                return ResponseCode.Error
            }//end try catch read datas
        }
    }//end let backend!=null
}
