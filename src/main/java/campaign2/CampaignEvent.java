/*
 * Serializable value object wrapping one event name; equals, hashCode and toString all derive from
 * that name alone, so two instances built from the same string are interchangeable as set members
 * or map keys.
 */
package campaign2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CampaignEvent implements Serializable {
    public final String name;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CampaignEvent) {
            return Intrinsics.areEqual(((CampaignEvent) obj).name, this.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("Event(name=").append(this.name).append(')').toString();
    }

    public CampaignEvent(String name) {
        // Null is rejected here, which is what lets hashCode call name.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }
}
