/*
 * Each callback method casts the stored target to a different type, so an instance works only for
 * the interface whose method matches the target it was built with. onResult starts an immediate
 * topic sync for a messaging instance, attachCompleter stores a completer on a view object,
 * execute runs an event store cleanup, and handle wires a newly available analytics connector into
 * breadcrumb and event receivers. The target is the only state.
 */
package app.bridge;

import android.util.Log;

import timber.log.Timber;
import app.timer.OriginEventLogger;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class DeferredCallback implements callbacks.ResultEvents.OnResult, futures.FutureAdapter.Resolver, locking.SynchronizationGuard.CriticalSection, deferred.Deferred.Handler, common.Action {
    /**
     * Its runtime type must match the method being called, or the cast in that method throws
     * ClassCastException.
     */
    public final Object target;

    public DeferredCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        topics.TopicSubscriber task = (topics.TopicSubscriber) result;
        com.google.firebase.messaging.a_2 sharedStore = FirebaseMessaging.m;
        // Nothing happens when e() is false or the pending topic queue is empty.
        if (messaging.e()) {
            if (task.pendingTopics.peek() == null) {
                return;
            }
            boolean syncing;
            // Reads the flag under the task's own lock so a value set by another thread is seen.
            synchronized (task) {
                syncing = task.syncing;
            }
            // Start a sync right away unless one is already running.
            if (!syncing) {
                // A delay of zero schedules the sync right away.
                task.scheduleSync(0L);
            }
        }
    }

    @Override public String attachCompleter(futures.FutureAdapter.Completer completerCallback) {
        ((androidx.camera.view.e_2) this.target).k.set(completerCallback);
        // The returned string serves only as a label.
        return "textureViewImpl_waitForNextFrame";
    }

    @Override public Object execute() {
        ((scheduler.WorkScheduler) this.target).eventStore.cleanUp();
        return null;
    }

    @Override public void handle(deferred.Provider provider) {
        analytics.AnalyticsDeferredProxy proxy = (analytics.AnalyticsDeferredProxy) this.target;
        proxy.getClass();
        Logger logger = Logger.DEFAULT;
        logger.info("AnalyticsConnector now available.");
        connector.AnalyticsConnector analyticsConnector = (connector.AnalyticsConnector) provider.get();
        OriginEventLogger originLogger = new OriginEventLogger(analyticsConnector);
        analytics.AnalyticsListener listener = new analytics.AnalyticsListener();
        // Tries the "clx" origin first and falls back to "crash"; if both return null,
        // registration is abandoned.
        connector.ListenerHandle handle = analyticsConnector.registerListener("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = analyticsConnector.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle == null) {
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.", null);
            return;
        }
        logger.info("Registered Firebase Analytics listener.");
        events.BreadcrumbReceiver breadcrumbReceiver = new events.BreadcrumbReceiver();
        events.BlockingEventLogger eventLogger = new events.BlockingEventLogger(originLogger, TimeUnit.MILLISECONDS);
        // Holding the proxy lock while copying pending handlers and publishing both receivers
        // keeps other code that locks the proxy from seeing a half-wired state.
        synchronized (proxy) {
            Iterator it = ((ArrayList) proxy.pendingBreadcrumbHandlers).iterator();
            while (it.hasNext()) {
                breadcrumbReceiver.registerBreadcrumbHandler((breadcrumbs.BreadcrumbHandler) it.next());
            }
            listener.breadcrumbReceiver = breadcrumbReceiver;
            listener.eventReceiver = eventLogger;
            proxy.breadcrumbSource = breadcrumbReceiver;
            proxy.analyticsEventLogger = eventLogger;
        }
    }
}
