/*
 * Carries a map from year text to integer amount and turns it into a Balance whose SparseIntArray
 * is keyed by the parsed year. The map is mutable through its setter, and transformToBalance reads
 * whatever it holds at the time of the call.
 */
package com.quanofen.mobile.payee.model;

import android.util.SparseIntArray;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public final class BalanceDTO {

    public static final int $stable;
    private HashMap<String, Integer> endowmentsBalance;


    public BalanceDTO(HashMap<String, Integer> endowmentsBalance) {
        Intrinsics.checkNotNullParameter(endowmentsBalance, "endowmentsBalance");
        this.endowmentsBalance = endowmentsBalance;
    }

    public final HashMap<String, Integer> getEndowmentsBalance() {
        return this.endowmentsBalance;
    }

    public final void setEndowmentsBalance(HashMap<String, Integer> endowmentsBalance) {
        Intrinsics.checkNotNullParameter(endowmentsBalance, "<set-?>");
        this.endowmentsBalance = endowmentsBalance;
    }

    public final Balance transformToBalance() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // A key such as "2024" becomes 2024, and any key that does not parse as an Int is dropped
        // silently. Keys "2024" and "02024" both become 2024, and the later one in HashMap
        // iteration order wins. A null value throws NullPointerException when unboxed.
        for (Map.Entry<String, Integer> entry : this.endowmentsBalance.entrySet()) {
            Integer intOrNull = StringsKt.toIntOrNull(entry.getKey());
            if (intOrNull != null) {
                sparseIntArray.put(intOrNull.intValue(), entry.getValue().intValue());
            }
        }
        return new Balance(sparseIntArray);
    }

    static {
        $stable = 8;
    }
}
