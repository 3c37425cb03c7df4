/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of Firebase Remote Config
 * (com.google.firebase:firebase-config, not served by Maven Central). Only the members the app calls
 * (MainApp.onCreate, app/di/WrappedTask). It keeps the defaults and the activated values; there is no
 * network: fetchAndActivate() reads the "remote" values from a local properties file (key=value) named
 * by the system property payee.remoteconfig.file, set by a test or the start command. With no such file
 * the fetch fails and the defaults stay in force, as on a device that cannot reach the server.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String SOURCE_PROPERTY = "payee.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private long lastFetchMillis;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /** The config of the default FirebaseApp; throws IllegalStateException while Firebase is not initialised. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches the values (again only once the minimum fetch interval has passed since the last fetch)
     * and activates them. The task's result is true when the activated values differ from those active
     * before.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        long now = System.currentTimeMillis();
        if (fetched == null || now - lastFetchMillis >= settings.getMinimumFetchIntervalInSeconds() * 1000L) {
            try {
                fetched = readSource();
                lastFetchMillis = now;
            } catch (IOException e) {
                result.setException(e);
                return result.getTask();
            }
        }
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        result.setResult(changed);
        return result.getTask();
    }

    /**
     * An active value that reads as true or false wins; any other active value falls through to the
     * default; a missing or unreadable default gives false.
     */
    public synchronized boolean getBoolean(String key) {
        Boolean value = asBoolean(active.get(key));
        if (value == null) {
            value = asBoolean(defaults.get(key));
        }
        return value != null && value;
    }

    public synchronized String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public synchronized long getLong(String key) {
        String value = value(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The active value, else the default, else null. */
    private String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    private static Boolean asBoolean(String value) {
        if (value == null) {
            return null;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "true":
            case "1":
            case "yes":
            case "on":
                return Boolean.TRUE;
            case "false":
            case "0":
            case "no":
            case "off":
                return Boolean.FALSE;
            default:
                return null;
        }
    }

    private static Map<String, String> readSource() throws IOException {
        String path = System.getProperty(SOURCE_PROPERTY);
        if (path == null || path.isEmpty()) {
            throw new IOException("No remote config source: system property " + SOURCE_PROPERTY + " is not set");
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        }
        Map<String, String> values = new HashMap<>();
        for (String name : properties.stringPropertyNames()) {
            values.put(name, properties.getProperty(name));
        }
        return values;
    }
}
