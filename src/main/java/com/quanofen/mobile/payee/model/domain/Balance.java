/*
 * Takes amounts keyed by year and derives the earliest year that holds a positive amount, that
 * year's amount, and the sum of all amounts.
 */
package com.quanofen.mobile.payee.model.domain;

import android.util.SparseLongArray;

public final class Balance {
    public static final int $stable = 8;

    private SparseLongArray byYear;

    public Balance(SparseLongArray byYear) {
        this.byYear = byYear;
    }

    public final long getExpirySolde() {
        Integer expiryYear = getExpiryYear();
        if (expiryYear != null) {
            int intValue = expiryYear.intValue();

            return byYear.get(intValue);
        } else {
            return 0;
        }
    }

    /**
     * SparseLongArray keeps its keys in ascending order, so the first positive entry found is the
     * lowest such year. For keys 1→0, 2→50, 3→30 this returns 2. It returns null when no value is
     * positive.
     */
    public final Integer getExpiryYear() {
        if (byYear.size() != 0) {
            SparseLongArray byYear = this.byYear;

            int size = byYear.size();

            for (int i = 0; i < size; i++) {
                int keyAt = byYear.keyAt(i);

                if (byYear.valueAt(i) > 0) {
                    return keyAt;
                }
            }
        }
        return null;
    }

    public final long getTotal() {
        SparseLongArray byYear = this.byYear;

        int size = byYear.size();

        // Zero and negative values are added too, so the example above totals 80.
        long total = 0;

        for (int i = 0; i < size; i++) {
            byYear.keyAt(i);

            total += byYear.valueAt(i);
        }

        return total;
    }
}
