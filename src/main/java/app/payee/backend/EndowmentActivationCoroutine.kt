/*
 * Fetches the endowments linked to an id from the backend and turns each element of the returned
 * JSON array into an EndowmentItem. The caller always gets a list, and an empty one means no id,
 * no client, no body or an early failure.
 */
package app.payee.backend

import payee.api.EndowmentService
import com.quanofen.mobile.payee.model.EndowmentItem
import java.util.LinkedList
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.JsonArray

internal class EndowmentActivationCoroutine(
    private val repo: BackendRepository,
    private val id: String?,
) {
    suspend operator fun invoke(): LinkedList<EndowmentItem> {
        Timber.d("Start getEndowmentForActivation")
        val list = LinkedList<EndowmentItem>()
        // A null id returns the empty list without building a client.
        id ?: return list
        val backendClient = repo.getBackendClient() ?: return list
        try {
            val endowmentService = backendClient.create(EndowmentService::class.java)
            val httpResponse = endowmentService.getEndowments(id)
            repo.logHttpResponseDetails(httpResponse)
            val jsonMapper = Gson()
            (httpResponse.body() as JsonArray?)?.forEach {
                list.add(jsonMapper.fromJson(it, EndowmentItem::class.java))
            }
            // When the body is null, the list is returned empty.
            return list
        } catch (e: Exception) {
            Timber.d(e)
            // A parse failure mid-array returns the items added before it, not an empty list.
            return list
        }
    }
}
