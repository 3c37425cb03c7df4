/*
 * Unenrolls a user through DebugApi on the primary client and reports success as a Boolean.
 */
package app.payee.backend

import timber.log.Timber
import com.google.gson.JsonObject
import payee.api.DebugApi

suspend fun RepositoryDeps.unenroll(userId:String): Boolean {
    Timber.i("userId : "+userId)
    val requestBody=JsonObject()
    requestBody.addProperty("identifiantType", "ENDUSER_IDCUSTOMER")
    requestBody.addProperty("identifiantValue", userId)
    val apiClient = primary.create(DebugApi::class.java)
    return apiClient.unenroll("",requestBody).let{
        val resultCode = (it.body() as JsonObject?)?.get("returnCode")?.asInt
        // A returnCode of 0 or 102 counts as success. A missing body or field gives null, and so
        // false.
        if (resultCode==0 || resultCode==102 ) {
            Timber.i("Desenroll success")
            true
        }
        else {
            Timber.i("Desenroll failed")
            false
        }
    }
}
