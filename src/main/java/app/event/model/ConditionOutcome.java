/*
 * The three outcomes a condition evaluation can report through TargetingRule.evaluate.
 */
package app.event.model;

public enum ConditionOutcome {
    FAST_FAIL,
    NEXT_FALSE,
    NEXT_TRUE
}
