/*
 * Mutable holder pairing a phone number with its PhoneType, both defaulting to null.
 */
package com.quanofen.mobile.payee.model

data class PhoneInformation(var phone: String? = null,
                            var phoneType: PhoneType? = null)
