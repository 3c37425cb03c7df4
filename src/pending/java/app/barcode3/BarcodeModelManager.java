/*
 * Throttles and queues log events for a barcode library. The constructor starts two background
 * tasks, one for the library version and one for the instance id from PrefsManager. It also reads
 * a module version when the library name is a key of optionalModules. logIfDue checks lastLogTimes
 * through shouldLog, stamps the time and calls log, which queues a LogEventTask carrying the
 * version from getLibraryVersion.
 */
package app.barcode3;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import gmsutil.VersionRegistry;
import mlsdk.AppVersionUtils;
import mlsdk.PrefsManager;
import mlsdk.TaskScheduler;
import mlsdk.WorkerExecutor;
import tasks.PendingResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class BarcodeModelManager {
    public final String appVersion;
    public final String packageName;
    /**
     * Maps each ResponseCallback to the elapsedRealtime millis of its last log; it is written only
     * in logIfDue.
     */
    public final HashMap lastLogTimes = new HashMap();
    public final HashMap secondaryLogTimes = new HashMap();
    public final String libraryName;
    public final int moduleVersion;
    public final PrefsManager prefManager;
    public final ResultCallback callback;
    public final PendingResult versionTask;
    public final PendingResult instanceIdTask;

    public static final ModuleMap optionalModules = new ModuleMap(new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"});
    public static Cache cache;

    public BarcodeModelManager(final Context context, final PrefsManager prefManager, final ScannerChain callback, final String libraryName) {
        this.packageName = context.getPackageName();
        this.appVersion = AppVersionUtils.getAppVersion(context);
        this.prefManager = prefManager;
        this.callback = callback;
        this.libraryName = libraryName;
        final TaskScheduler scheduler = TaskScheduler.getInstance();
        final VersionCallable versionCallable = new VersionCallable(libraryName);
        // getClass() throws NullPointerException if getInstance returned null, so that failure
        // comes before schedule runs.
        scheduler.getClass();
        this.versionTask = TaskScheduler.schedule(versionCallable);
        final TaskScheduler scheduler2 = TaskScheduler.getInstance();
        final Callable callable = prefManager::getInstanceId;
        scheduler2.getClass();
        this.instanceIdTask = TaskScheduler.schedule(callable);
        // A library with no key in optionalModules gets a moduleVersion of -1.
        final ModuleMap modules = BarcodeModelManager.optionalModules;
        if (modules.containsKey(libraryName)) {
            this.moduleVersion = DynamiteModule.d(context, (String) modules.get(libraryName), false);
        }
        else {
            this.moduleVersion = -1;
        }
    }
    
    /**
     * Nearest-rank pick at index ceil(n/100 × size) − 1, floored at 0: 10 items with n = 95 give
     * ceil(9.5) − 1 = 9. The list is not sorted here, so it must already be in order, be non-empty
     * and hold Long values.
     */
    public static long percentile(final ArrayList list, final double n) {
        return (Long) list.get(Math.max((int) Math.ceil(n / 100.0 * list.size()) - 1, 0));
    }
    
    /**
     * Never waits: the task's result is used only once it has succeeded, and while it is pending
     * or after it fails VersionRegistry supplies the version.
     */
    public final String getLibraryVersion() {
        final PendingResult versionTask = this.versionTask;
        if (versionTask.isSuccessful()) {
            return (String) versionTask.getResult();
        }
        return VersionRegistry.INSTANCE.getVersion(this.libraryName);
    }
    
    public final void log(final RequestHolder request, final ResponseCallback responseCallback, final String s) {
        // Reads the scheduler's lock; the value itself is unused.
        final Object lock = TaskScheduler.lock;
        WorkerExecutor.INSTANCE.execute(new LogEventTask(this, request, responseCallback, s));
    }
    
    public final void logIfDue(final EventSource eventSource, final ResponseCallback responseCallback) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!this.shouldLog(responseCallback, elapsedRealtime)) {
            return;
        }
        this.lastLogTimes.put(responseCallback, elapsedRealtime);
        this.log(eventSource.createRequest(), responseCallback, this.getLibraryVersion());
    }
    
    // True when the event was never logged or was last logged more than 30 seconds ago.
    public final boolean shouldLog(final ResponseCallback responseCallback, final long n) {
        final HashMap lastLogTimes = this.lastLogTimes;
        // With the last log at 10000 ms and now at 40000 ms the gap is 30000, not above the limit,
        // so nothing is logged; at 40001 ms it logs.
        return lastLogTimes.get(responseCallback) == null || n - (long) (Long) lastLogTimes.get(responseCallback) > TimeUnit.SECONDS.toMillis(30L);
    }
}
