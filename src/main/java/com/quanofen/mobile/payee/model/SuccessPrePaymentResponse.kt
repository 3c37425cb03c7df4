package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * All fields default to null, so absent keys leave them unset.
 */
data class SuccessPrePaymentResponse(
  @c_2("taTransactionId") var taTransactionId: String? = null,
  @c_2("responseDate") var responseDate: String? = null,
  @c_2("status") var status: String? = null
) : PrePaymentResponse()
