/*
 * Runnable that files one latency sample under a request callback and, when the manager allows,
 * turns the batch into summary events. Samples live in the manager's pendingRequests map, keyed by
 * callback, each holding a multimap from detector options to timestamps. Once shouldLog approves,
 * each options entry yields mean, min, max and quartile figures, an event is reported
 * asynchronously, and the callback's batch is dropped.
 */
package app.barcode3;

import android.os.SystemClock;

import builders.SlotBuilder;
import common.VariantConfig;
import support.ObjectHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/** Records the latency of a sample and reports in batches. */
public final class SampleRecorder implements Runnable {

  /**
   * Detector options the sample is filed under.
   */
  public final Object value;

  public final BarcodeModelManager database;

  public final ResponseCallback key;

  public final ObjectHolder timer;

  /**
   * Sample value that run records under value.
   */
  public final long timestamp;

  public SampleRecorder(
      BarcodeModelManager database,
      ResponseCallback res,
      DetectorOptions val,
      long init,
      ObjectHolder timer) {
    this.database = database;
    key = res;
    value = val;
    this.timestamp = init;
    this.timer = timer;
  }

  @Override
  public final void run() {
    BarcodeModelManager database = this.database;
    HashMap pendingRequests = database.pendingRequests;
    ResponseCallback requestKey = key;
    if (!pendingRequests.containsKey(requestKey)) {
      // A callback's batch is created lazily on its first sample.
      pendingRequests.put(requestKey, new DefaultEncoderRegistry());
    }
    TARepository dataLog = (TARepository) pendingRequests.get(requestKey);
    dataLog.put(value, Long.valueOf(timestamp));
    long current = SystemClock.elapsedRealtime();
    // Records the report time in lastEventTimes; while shouldLog refuses, samples keep
    // accumulating in the batch.
    if (database.shouldLog(requestKey, current)) {
      database.lastEventTimes.put(requestKey, current);
      for (Object ins : dataLog.keySet()) {
        // Sorted copy, so the batch's own list is left unchanged.
        ArrayList<Long> timeList = new ArrayList<>(dataLog.get(ins));
        Collections.sort(timeList);
        LatencyStatsBuilder latencyAccessor = new LatencyStatsBuilder();
        long totalLatency = 0;
        for (Long lt : timeList) {
          totalLatency += lt;
        }
        // Integer division truncates: samples 10, 20 and 40 total 70, giving a mean of 23.
        long avgLatency = totalLatency / timeList.size();
        // The mask clears the sign bit: non-negative values pass unchanged, while -1 would become
        // Long.MAX_VALUE.
        latencyAccessor.mean = Long.valueOf(avgLatency & 0x7fffffffffffffffL);
        latencyAccessor.max = Long.valueOf(BarcodeModelManager.percentile(timeList, 100.0) & 0x7fffffffffffffffL);
        latencyAccessor.p75 = Long.valueOf(BarcodeModelManager.percentile(timeList, 75.0) & 0x7fffffffffffffffL);
        latencyAccessor.p50 = Long.valueOf(BarcodeModelManager.percentile(timeList, 50.0) & 0x7fffffffffffffffL);
        latencyAccessor.p25 = Long.valueOf(BarcodeModelManager.percentile(timeList, 25.0) & 0x7fffffffffffffffL);
        latencyAccessor.min = Long.valueOf(BarcodeModelManager.percentile(timeList, 0.0) & 0x7fffffffffffffffL);
        ModelExtra aggregatedMlKitLog = new ModelExtra(latencyAccessor);
        int frameSize = timeList.size();
        VariantConfig config = (VariantConfig) timer.value;
        DetectorOptions key = (DetectorOptions) ins;
        RequestAttributesBuilder eventLog = new RequestAttributesBuilder();
        eventLog.clientType = config.thick ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
        SlotBuilder slots = new SlotBuilder(2);
        // The sample count is masked to a non-negative int in the same way.
        slots.second = frameSize & 0x7fffffff;
        slots.first = key;
        slots.third = aggregatedMlKitLog;
        eventLog.imageReceiverOptions = new ImageReceiverOptions(slots);
        database.reportAsync(new RequestHolder(eventLog, 0), requestKey, database.resolveModelName());
      }
      // Dropping the batch only after reporting means the next window starts empty.
      pendingRequests.remove(requestKey);
    }
  }
}
