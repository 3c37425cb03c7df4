package app.rules;

/**
 * Kind of a campaign targeting rule node (CompositeRule.ruleType).
 */
public enum RuleType {
    AND,
    LEAF,
    PERCENTAGE
}
