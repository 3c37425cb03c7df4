package app.payee.backend

/// Enrollment Status.
enum class EnrollmentStatus(val taCode: String? = null, val taLabel: String? = null, val ancvCode: String? = null) {
    /// Go on enrollment.
    DO_ENROLLMENT("00", null, "00"),
    /// Locked Account.
    LOCKED_ACCOUNT("96", null, "33"),
    /// LockedDevice
    LOCKED_DEVICE,
    /// RetryEnrollment
    RETRY_ENROLLMENT,
    /// Unsupported Device.
    UNSUPPORTED_DEVICE("90", null, "27"),
    /// UnhandledErrorCode
    UNHANDLED_ERROR("99", null, "36"),
    /// IDS Panic Mode.
    IDS_PANIC("81", null, "23"),
    /// SDK Integrity error
    TA_SDK_INTEGRITY("81", null, "24"),
    /// PIN code expired.
    PIN_CODE_EXPIRED("92", null, ""),
    /// OK
    OK,
    /// RevokedAccount
    REVOKED_ACCOUNT("98", null, "35"),
    /// TooManyEnrolledDevice
    TOO_MANY_ENROLLED_DEVICE("03", null, "11"),
    /// DeviceAlreadyEnrolled
    DEVICE_ALREADY_ENROLLED("02", null, "10"),
    /// Low Memory.
    LOW_MEMORY("09", null, "17"),
    /// Too many profiles
    TOO_MANY_PROFILE("16", null, "21"),
    /// Get profile returns an error
    GET_PROFILE_ERROR("16", null, "22"),
    /// Fatal error
    FATAL_ERROR("15", null, "07"),
    /// Unsupported OS
    UNSUPPORTED_OS("99", null, "50"),
    /// Server error
    SERVER_ERROR("91", null, "28"),
    /// Bad parameter of TA
    BAD_PARAMETER("86", null, "25"),
}
