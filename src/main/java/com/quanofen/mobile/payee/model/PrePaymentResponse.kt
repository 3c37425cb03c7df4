/*
 * Declares an empty sealed base type with no members of its own.
 */
package com.quanofen.mobile.payee.model

sealed class PrePaymentResponse
