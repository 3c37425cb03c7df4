/*
 * Lists the sources telemetry can come from, each pairing a class name with the name reported for
 * that source; getEntries exposes the constants as a Kotlin entries list in declaration order.
 */
package com.lorrovia.sdk.ubform.telemetry;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TelemetryOrigin {
    CAPACITOR("GetFeedbackCapacitorPlugin", "Capacitor"),
    CORDOVA("LorroviaCordova", "Cordova"),
    FLUTTER("FlutterLorroviaPlugin", "Flutter"),
    INTERNAL("DynamicActivity", "Internal"),
    REACT_NATIVE("LorroviaBridge", "ReactNative"),
    UNITY("GetFeedbackUnity", "Unity"),
    /**
     * NATIVE has no class name, so getClassName returns null for it and callers must handle that.
     */
    NATIVE(null, "Native");
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String className;
    private final String telemetryName;

    public static EnumEntries getEntries() {
        return entries;
    }

    private TelemetryOrigin(String str, String str2) {
        this.className = str;
        this.telemetryName = str2;
    }

    public final String getClassName() {
        return this.className;
    }

    public final String getTelemetryName() {
        return this.telemetryName;
    }
}
