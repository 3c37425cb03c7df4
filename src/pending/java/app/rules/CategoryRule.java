/*
 * Leaf rule whose outcome comes from a resolver asked about its key's name, regardless of the
 * event or properties passed in. It never reports applying to an event and matches another
 * CategoryRule only with an equal key plus the base checks.
 */
package app.rules;

import app.rules.model.DefaultRuleResolver;
import app.rules.model.RuleKey;
import app.rules.model.RuleResolver;
import campaign2.CampaignEvent;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Map;

public final class CategoryRule extends CompositeRule {
    public final RuleResolver resolver;
    public final RuleKey key;

    @Override
    public final boolean appliesTo(CampaignEvent event) {
        return false;
    }

    @Override
    public final boolean evaluate(CampaignEvent event, Map<String, String> properties) {
        String name = this.key.name;
        return this.resolver.resolve(name);
    }

    @Override
    public final boolean isSameRule(Rule rule) {
        boolean same;
        if (rule instanceof CategoryRule && super.isSameRule(rule) && Intrinsics.areEqual(this.key, ((CategoryRule) rule).key)) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    /**
     * Takes a DefaultRuleResolver but stores it as the RuleResolver that evaluate calls.
     */
    public CategoryRule(RuleKey key, DefaultRuleResolver resolver) {
        super(RuleType.LEAF, new ArrayList<>(), false);

        this.key = key;
        this.resolver = resolver;
    }
}
