/*
 * Turns a JSON array of trigger rows into a list of condition objects. Each row's type, comparison
 * and rule strings are matched against enum constants. A switch on the trigger type then reads the
 * row's value, plus extra keys such as key, timeZone, unit, platform or dicePercentage for some
 * types, and builds the matching condition. Parsing is strict: an unmatched string or an
 * unparsable number throws instead of skipping the row.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

import j$.util.DesugarTimeZone;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.event.model.ComparisonOperator;
import app.event.model.EventType;
import app.event.model.LogicalOperator;
import app.event.model.TargetingRule;
import app.event.model.TimeSpentUnit;
import app.event.model.TriggerType;

import app.variable.CustomVariable;

import app.condition.AppVersionCondition;
import app.condition.CustomVariableCondition;
import app.condition.DateCondition;
import app.condition.FirstLaunchCondition;
import app.condition.OccurrenceCondition;
import app.condition.SystemEventCondition;
import app.condition.TargetingCondition;
import app.condition.TimeCondition;
import app.condition.TimeSpentCondition;
import app.condition.UserLanguageCondition;

public final class TriggerParser {
    /**
     * Returns one entry per array row, in row order, and an empty array gives an empty list. Any
     * row that fails a lookup or a number parse aborts the whole call, so no partial list is
     * returned.
     */
    public static ArrayList parseConditions(JSONArray jsonArray) throws JSONException {
        Object condition;
        ArrayList targetingRules = new ArrayList();
        int rowNumber = 0;
        // The length is read once; the if plus do-while runs the body exactly length times, with
        // rowNumber going from 0 to length - 1.
        int length = jsonArray.length();
        if (0 < length) {
            do {
                // getJSONObject throws JSONException when a row is not a JSON object.
                JSONObject jsonObject = jsonArray.getJSONObject(rowNumber);
                Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonArray.getJSONObject(rowNumber)");
                // optString yields an empty string for a missing key, and that empty string must
                // still match a constant's type string or the row is rejected.
                String string = jsonObject.optString("type");
                Intrinsics.checkNotNullExpressionValue(string, "jsonObject.optString(TYPE)");
                // Every lookup below takes the first constant whose type string matches, and rejects the row otherwise.
                TriggerType triggerType = null;
                for (TriggerType candidateType : TriggerType.values()) {
                    if (Intrinsics.areEqual(candidateType.getType(), string)) {
                        triggerType = candidateType;
                        break;
                    }
                }
                if (triggerType == null) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                // Read for every row but converted only by the branch for the row's type, so its
                // required format depends on that type.
                String string2 = jsonObject.optString("value");
                String string3 = jsonObject.optString("comparison");
                Intrinsics.checkNotNullExpressionValue(string3, "jsonObject.optString(COMPARISON)");
                ComparisonOperator comparison = null;
                for (ComparisonOperator candidateComparison : ComparisonOperator.values()) {
                    if (Intrinsics.areEqual(candidateComparison.getType(), string3)) {
                        comparison = candidateComparison;
                        break;
                    }
                }
                if (comparison == null) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                String string4 = jsonObject.optString("rule");
                Intrinsics.checkNotNullExpressionValue(string4, "jsonObject.optString(RULE)");
                LogicalOperator logical = null;
                for (LogicalOperator candidateLogical : LogicalOperator.values()) {
                    if (Intrinsics.areEqual(candidateLogical.getType(), string4)) {
                        logical = candidateLogical;
                        break;
                    }
                }
                if (logical == null) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                // 1000 is kept for every non-targeting row; a targeting row without a
                // dicePercentage key also gets 1000.
                int dicePercentage = 1000;
                if (triggerType == TriggerType.TARGETING) {
                    dicePercentage = jsonObject.optInt("dicePercentage", 1000);
                }
                switch (triggerType) {
                    case FIRST_LAUNCH:
                        // parseBoolean returns true only for "true" in any letter case; anything
                        // else, including an empty or missing value, gives false.
                        boolean value = Boolean.parseBoolean(string2);
                        condition = new FirstLaunchCondition(value, comparison, logical, rowNumber);
                        break;

                    case OCCURRENCE:
                        Intrinsics.checkNotNullExpressionValue(string2, "value");
                        // An empty or non-numeric value throws NumberFormatException; for example
                        // "3" gives 3, with the row index as the last argument.
                        int value2 = Integer.parseInt(string2);
                        condition = new OccurrenceCondition(value2, comparison, logical, rowNumber);
                        break;

                    case SYSTEM_EVENT:
                        Intrinsics.checkNotNullExpressionValue(string2, "value");
                        EventType eventType = null;
                        // Same first-match lookup against EventType, so an unknown event value
                        // aborts the whole parse.
                        for (EventType candidateEvent : EventType.values()) {
                            if (Intrinsics.areEqual(candidateEvent.getType(), string2)) {
                                eventType = candidateEvent;
                                break;
                            }
                        }
                        if (eventType == null) {
                            throw new NoSuchElementException("Array contains no element matching the predicate.");
                        }
                        condition = new SystemEventCondition(eventType, comparison, logical);
                        break;

                    case APP_VERSION:
                        // Reuses triggerType as a platform flag. A platform of exactly "ios" gives
                        // NONE, and any other platform, including a missing one, gives
                        // APP_VERSION.
                        triggerType = Intrinsics.areEqual(jsonObject.optString("platform"), "ios") ? TriggerType.NONE : TriggerType.APP_VERSION;
                        Intrinsics.checkNotNullExpressionValue(string2, "value");
                        condition = new AppVersionCondition(string2, comparison, logical, triggerType);
                        break;

                    case CUSTOM_VARIABLE:
                        String string5 = jsonObject.optString("key");
                        Intrinsics.checkNotNullExpressionValue(string5, "key");
                        Intrinsics.checkNotNullExpressionValue(string2, "value");
                        // Pairs the row's key with its raw value string; both become empty strings
                        // when their keys are absent.
                        CustomVariable customVariable = new CustomVariable(string5, string2);
                        condition = new CustomVariableCondition(customVariable, comparison, logical);
                        break;

                    case TIME:
                        String string6 = jsonObject.optString("timeZone");
                        Intrinsics.checkNotNullExpressionValue(string2, "value");
                        // The timeZone string is passed on as read, so a missing key gives an
                        // empty id.
                        TimeZone timeZone = DesugarTimeZone.getTimeZone(string6);
                        Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(timeZoneStr)");
                        condition = new TimeCondition(string2, comparison, logical, timeZone);
                        break;

                    case DATE:
                        Intrinsics.checkNotNullExpressionValue(string2, "value");
                        String value3 = string2;
                        condition = new DateCondition(value3, comparison, logical);
                        break;

                    case USER_LANGUAGE:
                        Intrinsics.checkNotNullExpressionValue(string2, "value");
                        String value4 = string2;
                        condition = new UserLanguageCondition(value4, comparison, logical);
                        break;

                    case TIME_SPENT:
                        String string7 = jsonObject.optString("unit");
                        Intrinsics.checkNotNullExpressionValue(string2, "value");
                        // The value must be an integer that fits a long; for example "90" with a
                        // matching unit string gives 90 and that unit.
                        long timeSpentInSeconds = Long.parseLong(string2);
                        Intrinsics.checkNotNullExpressionValue(string7, "unitStr");
                        TimeSpentUnit timeSpentUnit = null;
                        for (TimeSpentUnit candidateUnit : TimeSpentUnit.values()) {
                            if (Intrinsics.areEqual(candidateUnit.getType(), string7)) {
                                timeSpentUnit = candidateUnit;
                                break;
                            }
                        }
                        if (timeSpentUnit == null) {
                            throw new NoSuchElementException("Array contains no element matching the predicate.");
                        }
                        condition = new TimeSpentCondition(timeSpentInSeconds, comparison, logical, timeSpentUnit);
                        break;

                    case TARGETING:
                        Intrinsics.checkNotNullExpressionValue(string2, "value");
                        // The only branch that also receives the dice percentage read above, along
                        // with the row index.
                        int value5 = Integer.parseInt(string2);
                        condition = new TargetingCondition(value5, comparison, logical, rowNumber, dicePercentage);
                        break;

                    default:
                        condition = TriggerType.NONE;
                        break;
                }
                // Exactly one entry is added per row, so the list index of each condition equals
                // its rowNumber.
                targetingRules.add((TargetingRule) condition);
            } while (++rowNumber < length);
        }
        return targetingRules;
    }
}
