/*
 * Holds a fixed copy of the eleven values gathered in a LogEventBuilder. The constructor reads
 * each builder field once, so later changes to that builder do not reach an existing LogEvent.
 */
package app.codec2;

public final class LogEvent {
    public final String accountName;
    public final String appName;
    public final String deviceId;
    public final Boolean isDebug;
    public final Boolean testMode;
    public final ClientInfo clientInfo;
    public final Integer eventCode;
    public final Boolean enabled;
    public final String packageName;
    public final Integer sampleRate;
    /**
     * LogEventTask reads this value and uses "NA" instead when it is null or empty.
     */
    public final String versionName;

    /**
     * The builder must be non-null. Any field left unset there stays null here, because every
     * field is a reference or boxed type.
     */
    public LogEvent(LogEventBuilder builder) {
        this.appName = builder.appName;
        this.packageName = builder.packageName;
        this.accountName = builder.accountName;
        this.versionName = builder.versionName;
        this.clientInfo = builder.clientInfo;
        this.deviceId = builder.deviceId;
        this.enabled = builder.enabled;
        this.testMode = builder.testMode;
        this.isDebug = builder.isDebug;
        this.eventCode = builder.eventCode;
        this.sampleRate = builder.sampleRate;
    }
}
