/*
 * Holds a telemetry client configured with logging options named "mlkit:vision", plus the time of
 * the last recorded event, which FailureTimestampListener writes.
 */
package app.barcode3;

import a9.LoggingOptions;
import android.content.Context;
import c9.TelemetryClient;

import java.util.concurrent.atomic.AtomicLong;

public final class BarcodeTelemetry {
  public final TelemetryClient client;
  /**
   * -1 means no event has been recorded yet.
   */
  public final AtomicLong lastEventTime = new AtomicLong(-1);

  public BarcodeTelemetry(Context context) {
    LoggingOptions defaultOptions = LoggingOptions.DEFAULT;
    LoggingOptions.Builder builder = new LoggingOptions.Builder();
    builder.name = "mlkit:vision";
    this.client = new TelemetryClient(context, new LoggingOptions(builder.name));
  }
}
