/*
 * Snapshot of event metadata, copied field by field from an EventDataBuilder in the constructor.
 * Later changes to the builder's public fields don't reach an EventData already made, but the
 * ReadOnlyList is the same object the builder holds. Boxed fields the builder never set stay null.
 */
package app.barcode3;

public final class EventData {
    public final String appId;
    public final String appVersion;
    public final String locale;
    public final String sessionId;
    public final String deviceModel;
    public final Boolean sendEnabled;
    public final Boolean sampled;
    public final Boolean anonymous;
    public final Integer durationMs;
    public final Integer eventCount;
    public final ReadOnlyList localeList;

    public EventData(EventDataBuilder builder) {
        this.appId = builder.appId;
        this.appVersion = builder.appVersion;
        this.sessionId = builder.sessionId;
        this.locale = builder.locale;
        this.localeList = builder.localeList;
        this.deviceModel = builder.deviceModel;
        this.sendEnabled = builder.sendEnabled;
        this.sampled = builder.sampled;
        this.anonymous = builder.anonymous;
        this.durationMs = builder.durationMs;
        this.eventCount = builder.eventCount;
    }
}
