/*
 * Holds integer amounts in a SparseIntArray keyed by year and reports them as doubles by dividing
 * by 100. getTotal sums every year. getExpiryYear scans the years in ascending key order, which
 * SparseIntArray keeps, and returns the first year with a positive amount. getExpirySolde reads
 * that year's amount, or returns 0.0 when no year qualifies.
 */
package com.quanofen.mobile.payee.model;

import android.util.SparseIntArray;

import kotlin.jvm.internal.Intrinsics;

public final class Balance {

    private SparseIntArray byYear;
    public static final int $stable = 8;

    public Balance(SparseIntArray byYear) {
        Intrinsics.checkNotNullParameter(byYear, "byYear");
        this.byYear = byYear;
    }

    public final double getTotal() {
        SparseIntArray byYear = this.byYear;
        int size = byYear.size();
        // Each entry is divided by 100 before it is added. For example, {2023→1250, 2024→300}
        // gives 12.5 + 3.0 = 15.5, and an empty array returns 0.0.
        double d = 0.0;
        if (size > 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                byYear.keyAt(i);
                d = d + ((double) byYear.valueAt(i)) / 100.0;
                if (next >= size) {
                    break;
                }
                i = next;
            }
        }
        return d;
    }

    // First year, in key order, that still holds a positive balance.
    public final Integer getExpiryYear() {
        boolean hasEntries;
        int size = this.byYear.size();
        int i = 0;
        if (size != 0) {
            hasEntries = true;
        } else {
            hasEntries = false;
        }
        if (hasEntries) {
            SparseIntArray byYear = this.byYear;
            int count = byYear.size();
            if (count > 0) {
                while (true) {
                    int next = i + 1;
                    int keyAt = byYear.keyAt(i);
                    // Zero and negative amounts are skipped. For example, {2022→0, 2023→-50,
                    // 2024→700} returns 2024, and null means no year holds a positive amount.
                    if (((double) byYear.valueAt(i)) > 0.0d) {
                        return Integer.valueOf(keyAt);
                    }
                    if (next >= count) {
                        break;
                    }
                    i = next;
                }
            }
            return null;
        }
        return null;
    }

    public final double getExpirySolde() {
        Number expiryYear = getExpiryYear();
        if (expiryYear != null) {
            // Continuing that example, the value 700 for 2024 gives 7.0.
            return ((double) this.byYear.get(expiryYear.intValue())) / 100.0d;
        }
        return 0.0d;
    }
}
