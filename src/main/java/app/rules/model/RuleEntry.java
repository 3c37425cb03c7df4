package app.rules.model;

/**
 * A key and the value a KeyValueRule expects for it in the event properties.
 */
public final class RuleEntry {
    public final String key;
    public final String value;

    public RuleEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
