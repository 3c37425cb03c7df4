package app.rules;

import app.timer.k0_2;
import campaign2.CampaignEvent;
import ik.h_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import vj.i_2;

public final class NameRule extends CompositeRule {
    public final CampaignEvent subject;

    @Override
    public final List<i_2<String, Object>> toPairs() {
        String name = this.subject.name;
        return k0_2.I(new i_2<>("name", name));
    }

    @Override
    public final boolean appliesTo(CampaignEvent event) {
        return h_2.a(this.subject.name, event.name);
    }

    @Override
    public final boolean evaluate(CampaignEvent event, Map<String, String> properties) {
        return h_2.a(this.subject.name, event.name);
    }

    @Override
    public final boolean isSameRule(Rule listener) {
        boolean same;
        if (listener instanceof NameRule && super.isSameRule(listener) && h_2.a(this.subject, ((NameRule) listener).subject)) {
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
