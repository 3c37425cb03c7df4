/*
 * Gson request and response bodies for the api interfaces; only @Expose fields count when Gson
 * requires that annotation.
 */
package api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Pre-transaction payment request: { "date", "body": { "reference", "info": { "amount" } } }. */
class TransactionBuilder {
    /**
     * The nested body and info objects must be set by the caller, since both default to null.
     */
    @Expose @SerializedName("date") var date: String? = null
    @Expose @SerializedName("body") var body: TransactionBody? = null
}

class TransactionBody {
    @Expose @SerializedName("reference") var reference: String? = null
    @Expose @SerializedName("info") var info: TransactionInfo? = null
}

class TransactionInfo {
    /**
     * The amount defaults to 0 if never set.
     */
    @Expose @SerializedName("amount") var amount: Long = 0
}

class SupportRequest(
    @Expose @SerializedName("subject") val subject: String,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("email") val email: String,
)

/**
 * Both pseudonym flags are sent on every update.
 */
class OptInRequest(
    @Expose @SerializedName("userId") val userId: String,
    @Expose @SerializedName("externalUserPseudonym") val externalUserPseudonym: Boolean,
    @Expose @SerializedName("internalUserPseudonym") val internalUserPseudonym: Boolean,
)

/**
 * With Gson's default settings a null input is left out, sending an empty object.
 */
class EnrollmentRequest(@Expose @SerializedName("input") val input: String?)

class UnenrollmentRequest(
    @Expose @SerializedName("identifiantType") val identifiantType: String,
    @Expose @SerializedName("identifiantValue") val identifiantValue: String,
)

/**
 * returnCode stays private and is read through code(), which is null when the field is absent.
 */
class UnenrollmentResponse(@Expose @SerializedName("returnCode") private val returnCode: String?) {
    fun code(): String? = returnCode
}
