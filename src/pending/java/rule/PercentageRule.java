/*
 * Rule that lets an event pass with a configured percentage chance, rolled once when its single
 * inner rule first matches.
 */
package rule;

import androidx.annotation.NonNull;

import app.rules.Rule;
import app.rules.RuleType;
import kotlin.collections.CollectionsKt;
import campaign2.CampaignEvent;
import campaign2.RuleParser;
import kotlin.Pair;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public final class PercentageRule extends AbstractRule
{
	public final Random random;

	public final int percentage;
	public int percentageDice;
	public boolean hasBeenCalled;
	public final RuleType ruleType;

	public PercentageRule(final JSONObject jsonObject, Random random) throws Exception
	{
		// Only the first entry of the children array becomes the inner rule; missing keys make
		// org.json throw.
		super(RuleParser.parse(jsonObject.getJSONArray("children").getJSONObject(0)));
		this.percentage = jsonObject.getInt("percentage");
		this.random = random;
		// 1000 lies outside the 0 to 99 dice range, so it shows that no roll has happened yet;
		// toPairs reports it as it is.
		this.percentageDice = 1000;
		ruleType = RuleType.PERCENTAGE;
	}

	@NonNull
	@Override
	public RuleType getRuleType()
	{
		return ruleType;
	}

	@Override
	public boolean isSameRule(@NonNull final Rule rule)
	{
		return rule instanceof PercentageRule && super.isSameRule(rule) && percentage == ((PercentageRule) rule).percentage;
	}

	@Override
	public boolean evaluate(@NonNull final CampaignEvent event, @NonNull final Map<String, String> map)
	{
		boolean isSatisfied = innerRule.check(event, map);
		// After the first matching event, every later call returns false, whatever the inner rule
		// says.
		if (isSatisfied && !hasBeenCalled)
		{
			if (!hasBeenCalled)
			{
				hasBeenCalled = true;
				percentageDice = random.nextInt(100);
				// The roll is 0 to 99, so with percentage 30 a roll of 29 passes and 30 fails; 0
				// never passes and 100 always does.
				return percentageDice < percentage;
			} else
			{
				if (percentageDice == 1000)
				{
					percentageDice = 0;
					return true;
				} else
				{
					return false;
				}
			}
		}

		return false;
	}

	@NonNull
	@Override
	public List<Pair<String, Object>> toPairs()
	{
		return CollectionsKt.mutableListOf(
			new Pair<>("percentage", percentage),
			new Pair<>("dicePercentage", percentageDice));
	}
}
