/*
 * Submits an old and a new password for the user and turns the reply into a ResponseCode. Codes in
 * the Error403 set are refined by reading the JSON code in the error body, so a rejected password
 * can be reported as reused or out of date. Other codes go through fromHttpCode, and a missing
 * client or any exception yields Error.
 */
package app.payee.backend

import timber.log.Timber
import com.quanofen.mobile.payee.model.ErrorBody
import com.quanofen.mobile.payee.model.stringSuspending
import com.google.gson.Gson
import api.PasswordRequestBuilder
import payee.api.PasswordService
import retrofit2.Response

/**
 * For a 403 response, the code of the error body tells which failure occurred.
 */
suspend fun BackendRepository.modifyPasswordInit(oldPassword: String, newPassword: String, userId: String): ResponseCode {
    Timber.i("Start modifyPasswordInit")
    return getBackendClient().let{
        if (it==null) return ResponseCode.Error
        else {
            // Both passwords are set on the PasswordRequestBuilder before it is sent as the
            // request body.
            val postBody = PasswordRequestBuilder().also { passwordForRequest ->
                passwordForRequest.oldPassword = oldPassword
                passwordForRequest.newPassword = newPassword
            }
            val response: Response<Any>
            try{
                val passwordService = it.create(PasswordService::class.java)
                response = passwordService.modifyPassword(userId, postBody)
            } catch (e:Exception){
                Timber.e(e)
                return ResponseCode.Error
            }
            try {

                logHttpResponseDetails(response)

                // codeHttps is tested with in, so each ResponseCode covers a group of HTTP codes
                // rather than one value.
                return when (response.code()){
                    in ResponseCode.Error403.codeHttps-> {
                        var genericCode: String?=null
                        // The error body is read through stringSuspending. A missing or blank body
                        // keeps the plain Error403.
                        response.errorBody()?.let { response ->
                            genericCode = response.stringSuspending()
                        }
                        // A non-blank body is parsed as ErrorBody, and its code is checked against
                        // SamePasswordAs5Last, then PasswordOutOfDate, falling back to Error403.
                        // Text that is not valid ErrorBody JSON throws and ends as Error.
                        if (genericCode.isNullOrBlank()) ResponseCode.Error403
                        else when (
                            Gson().fromJson(genericCode, ErrorBody::class.java).code
                        ){
                            in ResponseCode.SamePasswordAs5Last.codeHttps -> ResponseCode.SamePasswordAs5Last
                            in ResponseCode.PasswordOutOfDate.codeHttps -> ResponseCode.PasswordOutOfDate
                            else -> ResponseCode.Error403
                        }//end  2nd when
                    }//end if response.code==403
                    else -> ResponseCode.fromHttpCode(response.code())
                }//end when response.code

            } catch (e:Exception){
                Timber.e(e)
                return ResponseCode.Error
            }//end catch read datas
        }//end else backend!=null
    }//end let backend!=null
}
