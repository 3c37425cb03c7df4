/*
 * Why a session ended: none, expiry or manual logout. getEntries returns the three constants in
 * that order.
 */
package com.quanofen.mobile.payee.managers;

public enum LogoutCause {
    None, SessionExpired, ManualLogout;

    private static final kotlin.enums.EnumEntries<LogoutCause> entries =
            kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<LogoutCause> getEntries() {
        return entries;
    }
}
