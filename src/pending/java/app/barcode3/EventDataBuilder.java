/*
 * Mutable holder whose public fields are set directly, as SendTask does, and then read by the
 * EventData constructor; unset fields stay null.
 */
package app.barcode3;

public final class EventDataBuilder {
    public String appId;
    public String appVersion;
    public Boolean anonymous;
    public Boolean sendEnabled;
    public Boolean sampled;
    public String sessionId;
    public String deviceModel;
    public Integer durationMs;
    public Integer eventCount;
    public String locale;
    public ReadOnlyList localeList;

    public EventDataBuilder() {
    }
}
