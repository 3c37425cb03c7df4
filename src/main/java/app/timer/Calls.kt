@file:JvmName("Calls")

package app.timer

import http.PatchCampaignRequest
import http.ServiceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Runs the request when the flow is collected and emits the server's response, on the IO
 * dispatcher. A failed connection ends the flow with its exception.
 */
fun OkHttpClient.toFlow(request: PatchCampaignRequest): Flow<ServiceResponse> = flow {
    val body = request.body?.toString()?.toRequestBody("application/json; charset=utf-8".toMediaType())
    val call = newCall(Request.Builder().url(request.url).method(request.method, body).build())
    call.execute().use { response ->
        val headers = response.headers.names().associateWith { response.headers[it].orEmpty() }
        val text = response.body?.string()
        emit(ServiceResponse(response.code, text, headers, if (response.isSuccessful) null else response.message.ifEmpty { text }))
    }
}.flowOn(Dispatchers.IO)

/**
 * Maps a successful response (2xx) with onSuccess; any other response goes to onFailure, which
 * throws.
 */
fun <T> Flow<ServiceResponse>.catchErrors(
    onSuccess: (ServiceResponse) -> T,
    onFailure: (ServiceResponse) -> Any?,
): Flow<T> = map { response ->
    if (response.isSuccessful) {
        onSuccess(response)
    } else {
        onFailure(response)
        throw IllegalStateException("HTTP ${response.statusCode}")
    }
}
