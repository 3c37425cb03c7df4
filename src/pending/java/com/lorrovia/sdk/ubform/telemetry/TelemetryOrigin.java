package com.lorrovia.sdk.ubform.telemetry;

import entries.AuthenticateDependencies;

public enum TelemetryOrigin {
    CAPACITOR("GetFeedbackCapacitorPlugin", "Capacitor"),
    CORDOVA("LorroviaCordova", "Cordova"),
    FLUTTER("FlutterLorroviaPlugin", "Flutter"),
    INTERNAL("DynamicActivity", "Internal"),
    REACT_NATIVE("LorroviaBridge", "ReactNative"),
    UNITY("GetFeedbackUnity", "Unity"),
    NATIVE(null, "Native");
    
    private static final AuthenticateDependencies entries = kotlin.enums.a_2.a(values());
    private final String className;
    private final String telemetryName;

    public static AuthenticateDependencies getEntries() {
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
