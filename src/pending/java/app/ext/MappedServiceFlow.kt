package app.ext

import http.ServiceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * MappedServiceFlow collects the [upstream] and transforms its responses with the [mapper].
 *
 * If there is an error, it fallbacks and executes the [errorMapper] as the [Flow] response.
 *
 * @param upstream is the [Flow] which responses will be transformed.
 * @param mapper is a [Function1] which transforms the response.
 * @param errorMapper is a [Function1] which transforms the error.
 */
internal class MappedServiceFlow<T : Any>(
    private val upstream: Flow<ServiceResponse>,
    private val mapper: (ServiceResponseBody) -> T?,
    private val errorMapper: (Throwable) -> T
) : Flow<T> {

    /**
     * Collects the [upstream] and emits the mapper result.
     *
     * @param collector is the [FlowCollector] that needs to be triggered
     *  when the mappers is transformed.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each upstream response becomes exactly one downstream value. It is run through a
        // single-element ServiceFlow, and first() takes its only item. Any exception from that
        // ServiceFlow, such as a missing body or a null mapper result, is replaced by the
        // errorMapper value. Upstream errors are not caught here and still propagate.
        upstream.collect(MappedServiceCollector(collector, mapper, errorMapper))
    }

    /**
     * MappedServiceCollector transforms a [fh.ServiceResponse]
     * by executing [ServiceFlow] that creates a [T].
     *
     * @property collector is the [FlowCollector] recipient.
     * @property mapper a [Function1] that takes a [ServiceResponseBody] and maps it to [T].
     * @property errorMapper a [Function1] that takes a [Throwable] and maps it to [T].
     */
    internal class MappedServiceCollector<T : Any>(
        private val collector: FlowCollector<T>,
        private val mapper: (ServiceResponseBody) -> T?,
        private val errorMapper: (Throwable) -> T
    ) : FlowCollector<fh.ServiceResponse> {

        /**
         * Transforms the [response] by executing [ServiceFlow]
         * which will produce [T] or an error by executing the [errorMapper].
         *
         * @param response is the [fh.ServiceResponse] received.
         */
        override suspend fun emit(response: fh.ServiceResponse) =
            collector.emit(
                ServiceFlow(flowOf(response), response, mapper)
                    .catch { emit(errorMapper(it)) }
                    .catch { throw it }
                    .first()
            )
    }
}
