/*
 * When a task fails, stores the time given at construction into the shared BarcodeTelemetry's
 * lastEventTime; it is a plain atomic set, so the last failing listener to run wins.
 */
package app.barcode3;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureTimestampListener implements OnFailureListener {
  public final BarcodeTelemetry owner;
  public final long timestamp;

  /**
   * Constructs the FailureTimestampListener.
   */
  public FailureTimestampListener(BarcodeTelemetry outer, long timestampMs) {
    owner = outer;
    timestamp = timestampMs;
  }

  @Override
  public final void onFailure(Exception e) {
    owner.lastEventTime.set(timestamp);
  }
}
