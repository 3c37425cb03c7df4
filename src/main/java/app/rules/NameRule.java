/*
 * Leaf rule built from a JSON object's "name" field; it applies to and holds for any event with
 * that same name, ignoring properties, and getString throws JSONException when the field is
 * missing.
 */
package app.rules;

import kotlin.collections.CollectionsKt;
import campaign2.CampaignEvent;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;

public final class NameRule extends CompositeRule {
    public final CampaignEvent subject;

    @Override
    public final List<Pair<String, Object>> toPairs() {
        // Exposes the name as one pair under the key "name".
        return CollectionsKt.listOf(new Pair<>("name", this.subject.name));
    }

    @Override
    public final boolean appliesTo(CampaignEvent event) {
        return Intrinsics.areEqual(this.subject.name, event.name);
    }

    @Override
    public final boolean evaluate(CampaignEvent event, Map<String, String> properties) {
        return Intrinsics.areEqual(this.subject.name, event.name);
    }

    @Override
    public final boolean isSameRule(Rule listener) {
        boolean same;
        // Requires an equal subject on top of the base checks on id, satisfied flag, type and
        // children.
        if (listener instanceof NameRule && super.isSameRule(listener) && Intrinsics.areEqual(this.subject, ((NameRule) listener).subject)) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    public NameRule(JSONObject json) throws JSONException {
        super(RuleType.LEAF, new ArrayList<>(), false);

        String nameText = json.getString("name");
        this.subject = new CampaignEvent(nameText);
    }
}
