/*
 * Composite rule wrapping one inner rule; its satisfied state is a plain flag that setSatisfied
 * writes and isSatisfied reads.
 */
package rule;

import app.rules.CompositeRule;
import app.rules.Rule;
import kotlin.collections.CollectionsKt;

public abstract class AbstractRule extends CompositeRule
{
	public final Rule innerRule;
	public boolean applied;

	public AbstractRule(final Rule actualRule)
	{
		// The wrapper takes the inner rule's type and a one-element child list.
		super(actualRule.getRuleType(), CollectionsKt.arrayListOf(actualRule), false);
		this.innerRule = actualRule;
		this.applied = false;
	}


	@Override
	public final boolean isSatisfied()
	{
		return applied;
	}

	@Override
	public final void setSatisfied(final boolean satisfied)
	{
		this.applied = satisfied;
	}
}
