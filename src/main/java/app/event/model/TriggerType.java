/*
 * Kinds of trigger a rule can use, each paired with the string type that getType returns. NONE
 * carries an empty type. The Companion class declares no members.
 */
package app.event.model;

public enum TriggerType {
    NONE(""),
    SYSTEM_EVENT("system"),
    APP_VERSION("appVersion"),
    DATE("date"),
    FIRST_LAUNCH("firstLaunch"),
    USER_LANGUAGE("userLanguage"),
    OCCURRENCE("occurrences"),
    TARGETING("targeting"),
    TIME("time"),
    TIME_SPENT("timeSpent"),
    CUSTOM_VARIABLE("customVariable");

    public static final Companion Companion = new Companion();
    private final String type;

    TriggerType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    public static final class Companion {
    }
}
