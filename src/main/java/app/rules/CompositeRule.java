/*
 * Base for rules that cache whether they are satisfied and may hold child rules. check calls the
 * subclass's evaluate only until it first returns true, then keeps answering true until reset
 * clears the flag on this rule and, recursively, on its children. Identity and hashing combine a
 * random per-instance id, the rule type, the children and the current flag.
 */
package app.rules;

import campaign2.CampaignEvent;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class CompositeRule implements Rule, Serializable {

    public final String id;

    public final ArrayList<Rule> children;

    public final RuleType ruleType;

    public boolean satisfied;

    @Override
    public final boolean check(CampaignEvent event, Map<String, String> properties) {
        // Once satisfied, later events are not evaluated, so one matching event keeps the rule
        // true until reset.
        if (!this.isSatisfied()) {
            this.setSatisfied(this.evaluate(event, properties));
        }

        return this.isSatisfied();
    }

    @Override
    public boolean isSameRule(Rule rule) {
        String thisId = this.getId();
        String otherId = rule.getId();
        boolean same;
        // The id is a random UUID drawn per instance, so two separately constructed rules differ
        // here; a serialized copy keeps its id.
        if (Intrinsics.areEqual(thisId, otherId) && this.isSatisfied() == rule.isSatisfied() && this.getRuleType() == rule.getRuleType() && Intrinsics.areEqual(this.getChildren(), rule.getChildren())) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public boolean appliesTo(CampaignEvent event) {
        boolean applies;
        Iterator<Rule> iterator = this.children.iterator();

        // True if any child applies; a rule with no children never applies here.
        while (iterator.hasNext()) {
            Rule element = iterator.next();
            if (element.appliesTo(event)) {
                applies = true;
                return applies;
            }
        }

        applies = false;
        return applies;
    }

    @Override
    public final boolean equals( Object other) {
        boolean same;
        if (other instanceof Rule) {
            // Dispatches to the subclass's isSameRule, so equality follows each override.
            same = this.isSameRule((Rule) other);
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public RuleType getRuleType() {
        return this.ruleType;
    }

    @Override
    public final ArrayList<Rule> getChildren() {
        return this.children;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final void reset() {
        this.setSatisfied(false);
        Iterator<Rule> iterator = this.getChildren().iterator();

        while (iterator.hasNext()) {
            Rule element = iterator.next();
            element.reset();
        }

    }

    @Override
    public boolean isSatisfied() {
        return this.satisfied;
    }

    public abstract boolean evaluate(CampaignEvent event, Map<String, String> properties);

    public void setSatisfied(boolean satisfied) {
        this.satisfied = satisfied;
    }

    @Override
    public int hashCode() {
        int hashCode = this.getRuleType().hashCode();
        hashCode = hashCode * 31 + this.getChildren().hashCode();
        // 1231 and 1237 match Boolean.hashCode; since satisfied changes with check and reset, so
        // does the hash.
        hashCode = hashCode * 31 + (this.isSatisfied() ? 1231 : 1237);
        hashCode = hashCode * 31 + this.getId().hashCode();
        return hashCode;
    }

    @Override
    public List<Pair<String, Object>> toPairs() {
        return CollectionsKt.emptyList();
    }

    public CompositeRule(RuleType ruleType, ArrayList<Rule> children, boolean isSatisfied) {
        this.ruleType = ruleType;
        this.children = children;
        this.satisfied = isSatisfied;
        String uuid = UUID.randomUUID().toString();
        this.id = uuid;
    }
}
