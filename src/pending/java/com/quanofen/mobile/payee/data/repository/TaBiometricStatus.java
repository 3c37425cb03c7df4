/*
 * Lists biometric availability states, each holding a status string equal to its constant name and
 * returned by getStatus. A shared TaBiometricStatusCompanion instance is exposed as the static
 * Companion field.
 */
package com.quanofen.mobile.payee.data.repository;

import biometric.TaBiometricStatusCompanion;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaBiometricStatus {
    OS_TOO_OLD("OS_TOO_OLD"),
    NOT_AVAILABLE("NOT_AVAILABLE"),
    NOT_SECURED("NOT_SECURED"),
    NO_FINGERPRINTS("NO_FINGERPRINTS"),
    PERMISSION_NOT_GRANTED("PERMISSION_NOT_GRANTED"),
    HARDWARE_UNAVAILABLE("HARDWARE_UNAVAILABLE"),
    KEY_INVALIDATED("KEY_INVALIDATED"),
    ALREADY_REGISTERED("ALREADY_REGISTERED"),
    NOT_REGISTERED("NOT_REGISTERED"),
    ALREADY_INITIALIZED("ALREADY_INITIALIZED");

    private static final EnumEntries<TaBiometricStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final TaBiometricStatusCompanion Companion = new TaBiometricStatusCompanion();
    /**
     * Stored apart from name(), so renaming a constant does not change the string getStatus
     * returns.
     */
    private final String status;

    TaBiometricStatus(String status) {
        this.status = status;
    }

    public static EnumEntries<TaBiometricStatus> getEntries() {
        return $ENTRIES;
    }

    public final String getStatus() {
        return status;
    }
}
