/*
 * Common contract for rules: children, an id and type, whether an event applies, a check against
 * an event and properties, a satisfied flag with reset, and descriptive key-value pairs.
 */
package app.rules;

import campaign2.CampaignEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

public interface Rule extends Serializable {

    ArrayList<Rule> getChildren();

    boolean appliesTo(CampaignEvent event);

    boolean isSameRule(Rule rule);

    String getId();

    RuleType getRuleType();

    boolean isSatisfied();

    boolean check(CampaignEvent event, Map<String, String> properties);

    void reset();

    List<Pair<String, Object>> toPairs();
}
