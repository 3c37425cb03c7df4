package app.event.model;

import evaluation.EvaluationContext;
import java.util.Map;
import zj.d_2;

public interface TargetingRule<T> {
    ComparisonOperator getComparison();

    Map<String, String> getExtras();

    LogicalOperator getOperator();

    TriggerType getTriggerType();

    T getValue();

    Object evaluate(EvaluationContext context, d_2<? super ConditionOutcome> continuation);
}
