package app.ext

import ub.errors.UbException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ServiceFlow transforms a [fh.ServiceResponse] using a mapper into T.
 *
 * @param upstream is the [Flow] that emits a [fh.ServiceResponse].
 * @param response is the [fh.ServiceResponse] to wrap if an error occurs.
 * @param mapper is the [Function] that transforms the service response.
 */
internal class ServiceFlow<T>(
    private val upstream: Flow<fh.ServiceResponse>,
    private val response: fh.ServiceResponse,
    private val mapper: (ServiceResponseBody) -> T?
) : Flow<T> {

    /**
     * Collects the [upstream] and transforms it by using the [mapper].
     *
     * @param collector is the [FlowCollector] that needs to be triggered
     *  when the mapper is finished.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(ServiceFlowCollector(collector, response, mapper))

    /**
     * ServiceFlowCollector transforms a [fh.ServiceResponse] by executing the [mapper].
     *
     * @property collector is the [FlowCollector] recipient.
     * @property response is the [fh.ServiceResponse] that emitted from the upstream.
     * @property mapper is a [Function1] that takes a [ServiceResponseBody] and maps it to [T].
     */
    internal class ServiceFlowCollector<T>(
        private val collector: FlowCollector<T>,
        private val response: fh.ServiceResponse,
        private val mapper: (ServiceResponseBody) -> T?
    ) : FlowCollector<fh.ServiceResponse> {

        /**
         * Transforms the [value] and emits the T created by the [mapper].
         *
         * @param value is the [response] that arrived from the upstream.
         *
         * @throws [UbException.UbResponseBodyException] if the result of the response mapping is null.
         */
        override suspend fun emit(value: fh.ServiceResponse) {
            // Throws in two cases: value has no body, or mapper returns null for it. Either way
            // the exception wraps the constructor's response, not value. MappedServiceCollector
            // passes the same object for both, so they match there. For example, a present body
            // that the mapper maps to null fails exactly like an absent body.
            collector.emit(
                value.body()?.let { ServiceResponseBody(response, it) }
                    ?.let(mapper)
                    ?: throw UbException.UbResponseBodyException(response)
            )
        }
    }
}
