/*
 * Logical connectives between rules, each with a string type. getOrDefault returns the receiver,
 * or the given non-null default when the receiver is NONE, so an unset operator falls back to the
 * caller's choice.
 */
package app.event.model;

import kotlin.jvm.internal.Intrinsics;

public enum LogicalOperator {
    NONE(""),
    AND("and"),
    OR("");
    
    public static final Companion Companion = new Companion();
    private final String type;

    LogicalOperator(String str) {
        this.type = str;
    }

    public final LogicalOperator getOrDefault(LogicalOperator $default) {
        Intrinsics.checkNotNullParameter($default, "default");
        return this == NONE ? $default : this;
    }

    public final String getType() {
        return this.type;
    }

    public static final class Companion {
    }
}
