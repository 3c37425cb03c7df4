/*
 * Gson deserializer that builds a NotificationOOBMI from a JSON object with four optional fields:
 * "commercant" and "reference" read as text, and "montant" and "solde" read as amounts. A null
 * input element, a missing field or a JSON null each yield null for that value instead of failing.
 * Amount text is cleaned by turning commas into dots and removing all whitespace, then parsed as a
 * double and divided by 100.
 */
package com.quanofen.mobile.payee.model;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.ui.dialog.Utils2;

public final class NotificationOOBMIDeserializer implements JsonDeserializer<NotificationOOBMI> {

    public static final int $stable = 0;

    @Override
    public NotificationOOBMI deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String amountText;
        JsonElement jsonElement;
        Double balance = null;
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object, for
        // example an array.
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        // getAsString returns the text of any JSON primitive, so a numeric value such as 42 reads
        // as "42".
        String merchant = (jsonObject == null || (jsonElement = jsonObject.get("commercant")) == null || jsonElement.isJsonNull()) ? null : jsonElement.getAsString();
        String reference = (jsonObject == null || (jsonElement = jsonObject.get("reference")) == null || jsonElement.isJsonNull()) ? null : jsonElement.getAsString();
        Double amount = null;
        if (jsonObject != null && (jsonElement = jsonObject.get("montant")) != null && !jsonElement.isJsonNull() && (amountText = jsonElement.getAsString()) != null) {
            // Use a dot as decimal separator and strip whitespace before parsing
            String normalizedAmount = StringsKt.replace(amountText, ",", ".", false);
            Pattern amountPattern = Pattern.compile("\\s+");
            Intrinsics.checkNotNullExpressionValue(amountPattern, "compile(pattern)");
            String cleanedAmount = amountPattern.matcher(normalizedAmount).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(cleanedAmount, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            // Worked example: "1 234,50" becomes "1 234.50", then "1234.50", then 1234.5, then
            // 12.345. Text that is not numeric makes parseDouble throw NumberFormatException, and
            // this propagates out of deserialize.
            double parsedAmount = Double.parseDouble(cleanedAmount);
            Utils2.INSTANCE.getClass();
            amount = parsedAmount / 100;
        }
        if (jsonObject != null) {
            // "solde" goes through the same cleaning; for example, "50 000" becomes 50000.0, then
            // 500.0.
            JsonElement balanceElement = jsonObject.get("solde");
            String balanceText = (balanceElement != null && !balanceElement.isJsonNull()) ? balanceElement.getAsString() : null;
            if (balanceText != null) {
                String normalizedBalance = StringsKt.replace(balanceText, ",", ".", false);
                Pattern balancePattern = Pattern.compile("\\s+");
                Intrinsics.checkNotNullExpressionValue(balancePattern, "compile(pattern)");
                String cleanedBalance = balancePattern.matcher(normalizedBalance).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(cleanedBalance, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                double parsedBalance = Double.parseDouble(cleanedBalance);
                Utils2.INSTANCE.getClass();
                balance = parsedBalance / 100;
            }
        }
        // The arguments go in the order reference, merchant, amount, balance, which differs from
        // the order in which the fields are read above.
        return new NotificationOOBMI(reference, merchant, amount, balance);
    }
}
