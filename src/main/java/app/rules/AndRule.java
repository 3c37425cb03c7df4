/*
 * Rule that holds when every child holds, checking children in list order.
 */
package app.rules;

import campaign2.CampaignEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class AndRule extends CompositeRule {

    @Override
    public final boolean isSameRule( Rule rule) {
        return rule instanceof AndRule ? super.isSameRule(rule) : false;
    }

    @Override
    public final boolean evaluate(CampaignEvent event, Map<String, String> properties) {
        Iterator<Rule> iterator = this.children.iterator();

        while (iterator.hasNext()) {
            Rule listener = iterator.next();
            // Stops at the first child whose check is false and that is not already satisfied,
            // leaving later children unchecked; an empty list yields true.
            if (!listener.check(event, properties) && !listener.isSatisfied()) {
                return false;
            }
        }

        return true;
    }


    public AndRule(ArrayList<Rule> children) {
        super(RuleType.AND, children, false);
    }
}
