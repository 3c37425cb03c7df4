/*
 * Sets up the application process: on creation it chains a crash handler, watches whole-process
 * foreground and background changes, and, outside isolated processes, fetches the messaging token
 * when a network is reachable, configures remote config with local defaults and initializes the
 * Lorrovia SDK. The static backendToken is carried across activity recreation: each activity's
 * saved state receives it, and onActivityCreated reads it back when present. Foreground and
 * background transitions are turned into EventBus events for subscribers elsewhere. CrashReporter
 * opens the report screen, either at once or, after a crash, through an alarm two seconds later
 * with the serialized throwable attached.
 */
package com.quanofen.mobile.payee;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.di.BaseApplication;
import app.di.RemoteConfigSettingsConfigurer;
import app.di.WrappedTask;
import timber.log.Timber;
import app.login.EnterBackgroundEvent;
import app.login.EnterForegroundEvent;
import app.notify.FeedbackManager;
import app.payee.security.SecurePreferences;

import com.quanofen.mobile.payee.views.activities.ANCVReportActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lorrovia.sdk.ubform.Lorrovia;

import feedback.submission.ByteSliceAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/**
 * MainApp manages the status life
 * Currently it uses Process Lifecycle API to send events to manage application state
 */
public final class MainApp extends BaseApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static String sessionKey;
    public static String deviceKey;
    /**
     * Static so it outlives single activities; it is written into every saved instance state and
     * read back on recreation, so it comes back after the process is killed and the task is
     * restored.
     */
    public static String backendToken = "";
    /**
     * Filled asynchronously by CrashReporter.fetchFirebaseToken, which treats the empty string as
     * "not fetched yet".
     */
    public static String firebaseId = "";
    /**
     * Set at the start of onCreate, before the crash handler and lifecycle observers that may
     * reach code using it are registered.
     */
    public static MainApp instance;
    public SecurePreferences appComponent;

    /**
     * Local fallback values for the remote config keys, applied in onCreate before the fetch so
     * that reads return them until fetched values are activated. Every value is a string; for
     * example, android_max_failed_login reads as "2" until the server supplies another value.
     */
    public static Map getRemoteConfigDefaults() {
        return MapsKt.mapOf(new Pair<>("android_in_app_review_enable", "true"),
                new Pair<>("android_in_app_ux_date_delta", "0"),
                new Pair<>("android_in_app_ux_required", "500"),
                new Pair<>("android_in_app_ux_delay", "200"),
                new Pair<>("android_max_failed_login", "2"),
                new Pair<>("android_in_app_review_popup_max_display", "3"));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Receives callbacks for every activity in this process, which are used here to save and
        // restore backendToken.
        registerActivityLifecycleCallbacks(this);
        Timber.i("Start Main app");
        // An uncaught exception schedules the crash report screen (CrashReporter), then goes on to
        // the handler that was in place, which ends the process on a device.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // An IOException from serializing the throwable is only logged, so the chain to the
            // previous handler below still runs.
            try {
                CrashReporter.reportCrash(this, throwable);
            } catch (IOException e) {
                Timber.e(e);
            }
            // With no previous handler, the trace is only printed and this lambda does not end the
            // process.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            } else {
                throwable.printStackTrace();
            }
        });
        // The process lifecycle fires ON_START when the first activity starts and ON_STOP after
        // the last one stops, not once per activity; these drive onEnterForeground and
        // onEnterBackground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Isolated processes (app id in 98000..99999) skip the rest of the initialization
        int appId = android.os.Process.myUid() % 100000;
        boolean isIsolatedProcess = (99000 <= appId && appId < 100000) || (98000 <= appId && appId < 99000);
        if (!isIsolatedProcess) {
            Context applicationContext = getApplicationContext();
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network activeNetwork;
            NetworkCapabilities networkCapabilities;
            // Each assignment inside the && chain runs only if the checks before it passed, so a
            // missing service, no active network or null capabilities all yield false without an
            // exception; any one of the four transports counts as reachable.
            boolean isNetworkReachable = connectivityManager != null
                    && (activeNetwork = connectivityManager.getActiveNetwork()) != null
                    && (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null
                    && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
            // With no reachable network the token fetch is skipped, and firebaseId stays empty.
            if (isNetworkReachable) {
                CrashReporter.fetchFirebaseToken();
            }
            Timber.d("Init In app Review");
            // All of the remote config setup sits in one try because
            // FirebaseRemoteConfig.getInstance throws IllegalStateException when Firebase is not
            // initialized in this process; startup then continues without remote config.
            try {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                RemoteConfigSettingsConfigurer init = RemoteConfigSettingsConfigurer.INSTANCE;
                FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                // The configurer singleton fills in the builder before build() is called.
                init.invoke(builder);
                FirebaseRemoteConfigSettings settings = builder.build();
                remoteConfig.setConfigSettingsAsync(settings);
                // Defaults are set before fetchAndActivate, so values read before the fetch
                // completes fall back to getRemoteConfigDefaults.
                remoteConfig.setDefaultsAsync(getRemoteConfigDefaults());
                Task<Boolean> fetchAndActivate = remoteConfig.fetchAndActivate();
                // The listener runs when the fetch finishes, whether it succeeded or failed, and
                // receives both the config and this application.
                fetchAndActivate.addOnCompleteListener(new WrappedTask(remoteConfig, this));
            } catch (IllegalStateException exc) {
                String message = "This process is not the one where Firebase was initialized";
                Timber.e(message);
                Timber.e(exc.getMessage());
            }
            boolean feedbackEnabled = FeedbackManager.active;
            Context context = getApplicationContext();
            Lorrovia lorrovia = Lorrovia.INSTANCE;
            // Runs on every start outside isolated processes, whatever the network state.
            lorrovia.initialize(context, "YOUR_LORROVIA_APP_ID", null, new ByteSliceAdapter());
            lorrovia.setDebugEnabled(false);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Timber.i("onActivityCreated");
        // Only a bundle from an earlier saved state holds the key; a first launch passes null and
        // leaves backendToken unchanged. A null stored value falls back to "".
        if (bundle != null && bundle.containsKey("BACKEND_TOKEN")) {
            String string = bundle.getString("BACKEND_TOKEN", "");
            backendToken = string;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.i("onActivitySaveInstanceState");
        // Every activity saves the token, so whichever activity is recreated first after process
        // death restores it in onActivityCreated.
        outState.putString("BACKEND_TOKEN", backendToken);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * Handle application on enter background event
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onEnterBackground() {
        Timber.i("onEnterBackground");
        // Posted on the default EventBus, so only subscribers registered there receive it.
        EventBus.getDefault().post(new EnterBackgroundEvent());
    }

    /**
     * Handle application on enter foreground event
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
        Timber.i("onEnterForeground");
        EventBus.getDefault().post(new EnterForegroundEvent());
    }

    /**
     * Static helpers called from onCreate and from the crash handler; the only shared state they
     * touch is MainApp.firebaseId.
     */
    public static final class CrashReporter {

        /**
         * Opens the crash report screen, scheduled through an alarm when a throwable is given
         *
         * @throws IOException
         */
        public static void reportCrash(Context context, Throwable throwable) throws IOException {
            Intent intent = new Intent(context,
                    ANCVReportActivity.class);
            // Passes the app's display label to the report screen.
            intent.putExtra("applicationName",
                    context.getPackageManager()
                            .getApplicationLabel(context.getApplicationInfo())
                            .toString());
            // Needed because the context can be the Application, which has no task of its own to
            // start an activity in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A null throwable opens the screen at once. A non-null one is serialized and the
            // launch is deferred through AlarmManager, because the crash handler then passes on to
            // the handler that ends the process.
            if (throwable != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] throwableBytes;
                try {
                    ObjectOutputStream oos = new ObjectOutputStream(bos);
                    // Uses Java serialization. If anything reachable from the throwable is not
                    // serializable, writeObject throws NotSerializableException, an IOException,
                    // which reaches the caller after the finally block closes the stream.
                    oos.writeObject(throwable);
                    oos.flush();
                    throwableBytes = bos.toByteArray();
                } finally {
                    try {
                        bos.close();
                    } catch (IOException ex) {
                        // ignore close exception
                    }
                }
                intent.putExtra("throwable", throwableBytes);
                // Request code 0 with FLAG_IMMUTABLE: if a matching PendingIntent already exists
                // it is returned as is, with its original extras, since no update flag is given.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (mgr != null) {
                    // An RTC alarm two seconds from now on the wall clock; RTC does not wake a
                    // sleeping device. If the AlarmManager is null, no screen is scheduled.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, pendingIntent);
                }
            } else {
                context.startActivity(intent);
            }
        }

        /**
         * Obtain Firebase Token Id
         */
        public static void fetchFirebaseToken() {
            // Fetches only while the id is empty, so calls after a success do nothing, while a
            // call made during a fetch in flight starts another fetch.
            if ("".equals(firebaseId)) {
                Timber.i("firebase id is not filled, so try to get it ");
                Task<String> token = FirebaseMessaging.getInstance().getToken();
                // The listener keeps the token in firebaseId; a failed fetch leaves it "" so the
                // next call tries again.
                token.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Listeners added without an executor run on the main thread, so this
                        // write happens there.
                        firebaseId = task.getResult();
                    } else {
                        Timber.w(task.getException(), "Fetching the Firebase token failed");
                    }
                });
            }
        }
    }
}
