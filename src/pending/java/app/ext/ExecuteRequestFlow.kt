package app.ext

import http.PatchCampaignRequest
import fh.ServiceClient
import fh.ServiceError
import fh.ServiceListener
import http.ServiceResponse
import ub.errors.UbException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ExecuteRequestFlow is a [Flow] that executes a request with a [ServiceClient].
 *
 * @param flow is the [ServiceClient] that executes the request.
 * @param campaignRequest is the [PatchCampaignRequest] that is sent by the [flow].
 */
internal class ExecuteRequestFlow(
    private val flow: ServiceClient,
    private val campaignRequest: PatchCampaignRequest
) : Flow<ServiceResponse> {

    /**
     * Sends the [campaignRequest] through the [flow] and emits its response.
     *
     * @param collector is the [FlowCollector] that needs to be triggered
     *  when the the service responds.
     */
    override suspend fun collect(collector: FlowCollector<ServiceResponse>) {
        // Bridges the callback-based client to suspension. The deferred may be completed before
        // await is reached, and await still returns the stored result.
        val completableDeferred = CompletableDeferred<ServiceResponse>()
        flow.execute(campaignRequest, CompletableCallback(completableDeferred))
        // Suspends until onResponse or onError fires. On error, await rethrows the
        // UbServerException here, so the flow fails instead of emitting.
        collector.emit(completableDeferred.await())
    }

    /**
     * CompletableCallback translates a [ServiceListener] to a [CompletableDeferred].
     *
     * @param deferred will be completed either when a response is arrived or an error occurs.
     */
    internal class CompletableCallback(private val deferred: CompletableDeferred<ServiceResponse>) :
        ServiceListener {

        /**
         * Completes the [deferred] with the service response.
         */
        override fun onResponse(response: ServiceResponse) {
            // complete returns false once the deferred is already completed, so any later callback
            // leaves the first result unchanged.
            deferred.complete(response)
        }

        /**
         * Completes the [deferred] with an [UbException.UbServerException].
         */
        override fun onError(serviceError: ServiceError) {
            deferred.completeExceptionally(UbException.UbServerException(serviceError))
        }
    }
}
