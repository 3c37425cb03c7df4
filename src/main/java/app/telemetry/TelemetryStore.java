package app.telemetry;

import java.util.ArrayList;

import kotlinx.coroutines.flow.p0_2;

public interface TelemetryStore {
    p0_2 deleteAll();

    p0_2 insertLogs(ArrayList payloads);

    p0_2 getAll();
}
