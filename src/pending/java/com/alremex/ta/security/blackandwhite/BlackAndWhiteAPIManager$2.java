/*
 * Holds two lookup tables that map the ordinals of SafeAPI.DataMigrationState and SafeState to
 * case numbers starting at 1, filled once in the static initializer. Indexing a table by a
 * constant's ordinal() gives its number, so the mapping does not depend on the order in which the
 * constants are declared. A slot left at 0 means no number, which is the case for constants that
 * are missing at run time, since each store catches NoSuchFieldError.
 */
package com.alremex.ta.security.blackandwhite;

import com.talnora.fpl.ita.secu.bw.client.SafeAPI;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeState;

// Ordinal lookup tables for switches over SafeAPI.DataMigrationState and SafeState.
class BlackAndWhiteAPIManager$2 {
    /**
     * The size comes from values().length at class load, so every current constant has a slot.
     */
    static final int[] $SwitchMap$com$worldline$fpl$ita$secu$bw$client$SafeAPI$DataMigrationState = new int[SafeAPI.DataMigrationState.values().length];
    static final int[] $SwitchMap$com$worldline$fpl$ita$secu$bw$client$safe$SafeState;

    static {
        try {
            // Each store has its own try, so a missing constant skips only its own entry and the
            // rest are still filled.
            $SwitchMap$com$worldline$fpl$ita$secu$bw$client$SafeAPI$DataMigrationState[SafeAPI.DataMigrationState.BEFORE_3_5.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$worldline$fpl$ita$secu$bw$client$SafeAPI$DataMigrationState[SafeAPI.DataMigrationState.DATA_USABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$worldline$fpl$ita$secu$bw$client$SafeAPI$DataMigrationState[SafeAPI.DataMigrationState.DIFFERENT_KEYSET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // This table is created after the first one is filled; its six listed states get 1 to 6,
        // and any other state stays 0.
        $SwitchMap$com$worldline$fpl$ita$secu$bw$client$safe$SafeState = new int[SafeState.values().length];
        try {
            $SwitchMap$com$worldline$fpl$ita$secu$bw$client$safe$SafeState[SafeState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$worldline$fpl$ita$secu$bw$client$safe$SafeState[SafeState.BLOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$worldline$fpl$ita$secu$bw$client$safe$SafeState[SafeState.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$worldline$fpl$ita$secu$bw$client$safe$SafeState[SafeState.INITIALIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$worldline$fpl$ita$secu$bw$client$safe$SafeState[SafeState.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$worldline$fpl$ita$secu$bw$client$safe$SafeState[SafeState.NOT_READY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
