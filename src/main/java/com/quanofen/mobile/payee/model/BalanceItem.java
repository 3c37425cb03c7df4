/*
 * Immutable pair of an amount and a date, both held as text and checked for null at construction.
 * No parsing or checking of their content happens here.
 */
package com.quanofen.mobile.payee.model;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceItem {

    public static final int $stable = 0;
    private final String amount;
    private final String date;

    public BalanceItem(String amount, String date) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(date, "date");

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
