package telemetry

import app.telemetry.TelemetryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Collects the fields of one SDK call (ResetCampaignHandler, FragmentManagerBinder) and, on stop,
 * queues the record in the telemetry table.
 */
class TelemetryRecorder(name: String, private val store: TelemetryStore, private val scope: CoroutineScope) {
    val data = TelemetryData(name)

    fun add(field: TelemetryData.Field) {
        data.fields.add(field)
    }

    fun stop() {
        val log = data.toJson()
        scope.launch { store.insertLogs(arrayListOf(log)).collect() }
    }
}
