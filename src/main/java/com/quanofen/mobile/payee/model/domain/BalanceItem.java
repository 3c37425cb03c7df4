/*
 * Immutable pair of an amount and a date, both kept as strings exactly as given, with no parsing
 * or checks.
 */
package com.quanofen.mobile.payee.model.domain;

public final class BalanceItem {
    public static final int $stable = 0;

    private final String amount;
    private final String date;

    public BalanceItem(String amount, String date) {
        this.amount = amount;
        this.date = date;
    }

    public final String getAmount() {
        return amount;
    }

    public final String getDate() {
        return date;
    }
}
