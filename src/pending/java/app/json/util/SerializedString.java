/*
 * Wraps a non-null string so that its value, string form, hash and equality all come from that
 * string.
 */
package app.json.util;

import com.fasterxml.jackson.core.m_2;

import java.io.Serializable;

public final class SerializedString implements m_2, Serializable {

    public final String value;

    public SerializedString(String value) {
        // Null is rejected here, so getValue, toString, equals and hashCode never meet a null
        // value.
        if (value == null) {
            throw new IllegalStateException("Null String illegal for SerializedString");
        }
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // Only objects of exactly this class can be equal.
        if (o == null || o.getClass() != SerializedString.class)
            return false;
        SerializedString other = (SerializedString) o;
        return value.equals(other.value);
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
