/*
 * Mutable holder whose public fields are filled one at a time, as LogEventTask does. Every field
 * starts null until assigned.
 */
package app.codec2;

public final class LogEventBuilder {
    public String accountName;
    public Integer eventCode;
    public Integer sampleRate;
    public Boolean testMode;
    public String versionName;

    public String appName;
    public String packageName;
    public ClientInfo clientInfo;
    public String deviceId;
    public Boolean enabled;
    public Boolean isDebug;
}
