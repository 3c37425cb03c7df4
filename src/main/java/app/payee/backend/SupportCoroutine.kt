/*
 * Talks to the support endpoints: it loads the category list for the form and sends a filled-in
 * form. Both calls check connectivity first and return NetworkNeeded, without touching the
 * network, when no usable transport is up. They then return Error when no backend client is
 * available, and any exception is logged and becomes Error.
 */
package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import api.BeneficiaryOptInApi
import api.SupportRequest
import com.google.gson.Gson
import com.quanofen.mobile.payee.data.repository.response.CategoriesStatus
import com.quanofen.mobile.payee.model.CategoriesDTO
import timber.log.Timber

/** The support categories (ContactLoadRoutine): the status, and the categories when Ok. */
class SupportCategoriesResult(val status: CategoriesStatus, val categories: List<CategoriesDTO>? = null)

/**
 * Counts as online when the active network reports a Wi-Fi, cellular, Ethernet or Bluetooth
 * transport. A missing connectivity service or no active network counts as offline. Whether the
 * network actually reaches the server is not checked.
 */
private fun BackendRepository.isOnline(): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val capabilities = cm?.activeNetwork?.let { cm.getNetworkCapabilities(it) } ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
}

/** Reads the categories of the support form. */
suspend fun BackendRepository.getSupportCategories(): SupportCategoriesResult {
    Timber.i("Start getSupportCategories")
    if (!isOnline()) return SupportCategoriesResult(CategoriesStatus.NetworkNeeded)
    val client = getBackendClient() ?: return SupportCategoriesResult(CategoriesStatus.Error)
    return try {
        val response = client.create(BeneficiaryOptInApi::class.java).getSupportCategories()
        logHttpResponseDetails(response)
        val body = response.body()
        // Categories come back only for an Ok code with a body, and each element is parsed
        // separately.
        if (ResponseCode.fromHttpCode(response.code()) == ResponseCode.Ok && body != null) {
            val gson = Gson()
            SupportCategoriesResult(CategoriesStatus.Ok, body.map { gson.fromJson(it, CategoriesDTO::class.java) })
        } else {
            SupportCategoriesResult(CategoriesStatus.Error)
        }
    } catch (e: Exception) {
        Timber.e(e)
        SupportCategoriesResult(CategoriesStatus.Error)
    }
}

/**
 * Sends the support form: the category and sub-category codes make the subject, the reply goes
 * to the active user's e-mail.
 */
suspend fun BackendRepository.sendSupportRequest(category: String, subCategory: String, message: String): ResponseCode {
    Timber.i("Start sendSupportRequest")
    if (!isOnline()) return ResponseCode.NetworkNeeded
    val client = getBackendClient() ?: return ResponseCode.Error
    return try {
        // Without an active user or mail address, the request still goes out, with an empty
        // e-mail.
        val email = databaseRepository.getActiveUser()?.mail ?: ""
        // For example, category "PAY" with sub-category "REFUND" gives the subject "PAY - REFUND",
        // while an empty sub-category leaves just "PAY".
        val subject = if (subCategory.isEmpty()) category else "$category - $subCategory"
        val response = client.create(BeneficiaryOptInApi::class.java)
            .sendSupportRequest(SupportRequest(subject, message, email))
        logHttpResponseDetails(response)
        ResponseCode.fromHttpCode(response.code())
    } catch (e: Exception) {
        Timber.e(e)
        ResponseCode.Error
    }
}
