/*
 * Two civility constants, each holding an Android string resource id for its full label;
 * getFullNameRid reads it and getEntries lists both in order.
 */
package com.quanofen.mobile.payee.entity;

import fr.ancv.beneficiaire.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Civility {
    MME(R.string.my_account_civility_woman),
    M(R.string.my_account_civility_man);

    private static final EnumEntries<Civility> entries =
            EnumEntriesKt.enumEntries(values());

    private int fullNameRid;

    public static EnumEntries<Civility> getEntries() {
        return entries;
    }

    Civility(int fullNameRid) {
        this.fullNameRid = fullNameRid;
    }

    public final int getFullNameRid() {
        return fullNameRid;
    }

    /**
     * Enum constants are single shared instances, so this changes the label id for every holder of
     * that constant for the rest of the process.
     */
    public final void setFullNameRid(int fullNameRid) {
        this.fullNameRid = fullNameRid;
    }
}
