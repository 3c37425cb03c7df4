/*
 * Defines the outcomes a TA process can report, each with an optional taCode and ancvCode string.
 * The outcomes are plain enum constants, so callers compare them by identity. The two codes are
 * separate properties, and each of them may be null.
 */
package com.quanofen.mobile.payee.data.repository

enum class ProcessTaResult (
    val taCode: String?,
    val ancvCode: String?,
) {
    DO_ENROLLMENT(taCode = "00", ancvCode = "00"),
    LOCKED_ACCOUNT(taCode = "96", ancvCode = "33"),
    /**
     * LOCKED_DEVICE, RETRY_ENROLLMENT and OK carry null for both codes.
     */
    LOCKED_DEVICE(taCode = null, ancvCode = null),
    RETRY_ENROLLMENT(taCode = null, ancvCode = null),
    UNSUPPORTED_DEVICE(taCode = "90", ancvCode = "27"),
    GENERIC_ERROR(taCode = "99", ancvCode = "36"),
    /**
     * IDS_PANIC and TA_SDK_INTEGRITY share taCode "81", as TOO_MANY_PROFILE and GET_PROFILE_ERROR
     * share "16". Looking up by taCode alone cannot tell either pair apart; only ancvCode differs.
     */
    IDS_PANIC(taCode = "81", ancvCode = "23"),
    TA_SDK_INTEGRITY(taCode = "81", ancvCode = "24"),
    PIN_CODE_EXPIRED(taCode = "92", ancvCode = ""),
    OK(taCode = null, ancvCode = null),
    REVOKED_ACCOUNT(taCode = "98", ancvCode = "35"),
    TOO_MANY_ENROLLED_DEVICE(taCode = "03", ancvCode = "11"),
    DEVICE_ALREADY_ENROLLED(taCode = "02", ancvCode = "10"),
    LOW_MEMORY(taCode = "09", ancvCode = "17"),
    TOO_MANY_PROFILE(taCode = "16", ancvCode = "21"),
    GET_PROFILE_ERROR(taCode = "16", ancvCode = "22"),
    FATAL_ERROR(taCode = "15", ancvCode = "07"),
    SERVER_ERROR(taCode = "91", ancvCode = "28"),
    BAD_PARAMETER(taCode = "86", ancvCode = "25"),
    /**
     * This is the only constant with a null taCode but a non-null ancvCode.
     */
    UNHANDLED_ERROR_CODE(taCode = null, ancvCode = "79"),
    /**
     * Its taCode has three digits, while every other non-null taCode has two.
     */
    UNSUPPORTED_OS(taCode = "999", ancvCode = "09")
}
