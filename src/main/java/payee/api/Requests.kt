/*
 * Gson request bodies for the debug transaction, secret-answer and opt-in calls. Every field
 * carries @Expose, so a Gson that keeps only exposed fields still writes them all. @SerializedName
 * fixes each JSON key, whatever the property is named.
 */
package payee.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Debug merchant transaction: the user, its templates (keywords CURRENCY, EXPONENT, AMOUNT, ...), metadata, client id. */
class TransactionCreateRequest(
    @Expose @SerializedName("userId") val userId: String,
    @Expose @SerializedName("templates") val templates: Array<TransactionTemplate>,
    @Expose @SerializedName("metadata") val metadata: TransactionMetadata,
    @Expose @SerializedName("clientId") val clientId: Int,
)

/**
 * keywords starts as an empty array, so a template with no keywords is written as an empty list
 * rather than being left out.
 */
class TransactionTemplate {
    @Expose @SerializedName("keywords") var keywords: Array<TransactionTemplateKeyword> = emptyArray()
}

class TransactionTemplateKeyword(
    @Expose @SerializedName("key") val key: String,
    @Expose @SerializedName("value") val value: String,
)

class TransactionMetadata(
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("version") val version: Int,
)

/**
 * questionId may be null, and Gson omits a null field unless serializeNulls is on.
 */
class SecretQuestion(
    @Expose @SerializedName("questionId") val questionId: Long?,
    @Expose @SerializedName("answer") val answer: String,
)

class SecretQuestionsRequest(
    @Expose @SerializedName("userId") val userId: String,
    @Expose @SerializedName("questions") val questions: List<SecretQuestion>,
)

class BeneficiaryOptInRequest(
    @Expose @SerializedName("userId") val userId: String,
    @Expose @SerializedName("smsOptIn") val smsOptIn: Boolean,
    @Expose @SerializedName("emailOptIn") val emailOptIn: Boolean,
)
