/*
 * Contract for a telemetry log store in which clearing, inserting and reading each return a Flow.
 */
package app.telemetry;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

public interface TelemetryStore {
    Flow deleteAll();

    Flow insertLogs(ArrayList payloads);

    Flow getAll();
}
