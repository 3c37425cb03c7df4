/*
 * Gson maps a successful pre-payment reply into this PrePaymentResponse subtype; every field is
 * nullable and stays null when it is missing from the JSON.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName
data class SuccessPrePaymentResponse(
  @SerializedName("taTransactionId") var taTransactionId: String? = null,
  @SerializedName("responseDate") var responseDate: String? = null,
  @SerializedName("status") var status: String? = null
) : PrePaymentResponse()
