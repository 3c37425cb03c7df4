/*
 * Comparison operators for rules, each carrying a string type returned by getType. NONE marks an
 * absent operator.
 */
package app.event.model;

import kotlin.jvm.internal.Intrinsics;

public enum ComparisonOperator {
    NONE(""),
    EQUAL("equal"),
    NOT_EQUAL(""),
    GREATER_THAN(""),
    EQUAL_OR_GREATER_THAN(""),
    LOWER_THAN(""),
    EQUAL_OR_LOWER_THAN("lte");

    public static final Companion Companion = new Companion();
    private final String type;

    ComparisonOperator(String type) {
        this.type = type;
    }

    /**
     * Returns the receiver unless it is NONE, in which case the non-null default is returned.
     * Kotlin intrinsics enforce that the default is not null.
     */
    public final ComparisonOperator getOrDefault(ComparisonOperator comparisonOperator) {
        Intrinsics.checkNotNullParameter(comparisonOperator, "default");
        return this == NONE ? comparisonOperator : this;
    }

    public final String getType() {
        return this.type;
    }

    public static final class Companion {
    }
}
