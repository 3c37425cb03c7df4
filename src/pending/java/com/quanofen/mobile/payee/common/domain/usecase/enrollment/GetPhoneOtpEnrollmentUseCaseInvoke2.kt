package com.quanofen.mobile.payee.common.domain.usecase.enrollment

import com.quanofen.mobile.payee.common.domain.model.PhoneType
import model.PhoneOtpEnrollment

/**
 * This class is responsible for fetching the phone OTP enrollment for a given user.
 * It acts as a use case for fetching the phone OTP enrollment.
 */
internal class GetPhoneOtpEnrollmentUseCaseInvoke2(
    private val useCase: GetPhoneOtpEnrollmentUseCase,
    private val userId: String,
) {
    /**
     * Invokes the use case for fetching the phone OTP enrollment.
     * @param phoneNumber The phone number for which to fetch the enrollment.
     * @return The phone OTP enrollment for the given phone number, or null if not found.
     */
    suspend operator fun invoke(phoneNumber: String): PhoneOtpEnrollment? {
        // A missing enrollment returns null at once, before any mapping.
        val phoneOtpEnrollment =
            useCase
                .enrollmentRepository
                .getPhoneOtpEnrollment(
                    phoneNumber,
                    userId,
                )
                ?: return null
        // A null phone number becomes an empty string. Any type other than "ORDER", including null
        // or unknown values, maps to CONTACT.
        return PhoneOtpEnrollment(
            phoneNumber = phoneOtpEnrollment.phoneNumber ?: "",
            type =
                when (phoneOtpEnrollment.type) {
                    "CONTACT" -> PhoneType.CONTACT
                    "ORDER" -> PhoneType.ORDER
                    else -> PhoneType.CONTACT
                },
        )
    }
}
