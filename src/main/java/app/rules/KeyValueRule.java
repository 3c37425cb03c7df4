/*
 * Leaf rule that holds when a property map maps its entry's key to exactly its value. It never
 * reports applying to an event, and two such rules count as the same whenever key and value match,
 * regardless of id or satisfied flag.
 */
package app.rules;

import app.rules.model.RuleEntry;
import campaign2.CampaignEvent;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class KeyValueRule extends CompositeRule {

    public final RuleEntry entry;

    @Override
    public final boolean appliesTo(CampaignEvent event) {
        return false;
    }

    @Override
    public final boolean isSameRule(Rule rule) {
        boolean same;
        if (rule instanceof KeyValueRule) {
            if (Intrinsics.areEqual(this.entry.key, ((KeyValueRule) rule).entry.key) && Intrinsics.areEqual(this.entry.value, (((KeyValueRule) rule).entry.value))) {
                same = true;
                return same;
            }
        } else {
            same = false;
            return same;
        }

        same = false;
        return same;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.entry.key, this.entry.value);
    }

    @Override
    public final boolean evaluate(CampaignEvent event, Map<String, String> properties) {
        // A missing key yields null, which matches only when the entry's value is null too.
        return Intrinsics.areEqual(properties.get(this.entry.key), this.entry.value);
    }

    public KeyValueRule(RuleEntry entry) {
        super(RuleType.LEAF, new ArrayList<>(), false);
        this.entry = entry;
    }
}
