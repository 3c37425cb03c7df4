/*
 * Contract for a typed targeting rule: its trigger type, comparison, logical operator, value and
 * extras. evaluate follows the Kotlin suspend convention, and its outcome is a ConditionOutcome.
 */
package app.event.model;

import evaluation.EvaluationContext;
import java.util.Map;
import kotlin.coroutines.Continuation;

public interface TargetingRule<T> {
    ComparisonOperator getComparison();

    Map<String, String> getExtras();

    LogicalOperator getOperator();

    TriggerType getTriggerType();

    T getValue();

    Object evaluate(EvaluationContext context, Continuation<? super ConditionOutcome> continuation);
}
