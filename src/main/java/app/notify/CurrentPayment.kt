package app.notify

import java.io.Serializable

/**
 * The payment a push notification announces; it travels in intents under
 * NOTIFICATION_TRANSACTION_BUNDLE_ID, so every field must stay serializable.
 */
class CurrentPayment : Serializable {
    var transactionId: String? = null
    var customerId: String? = null
    /** The user the payment is for; null when the notification does not say. */
    var userId: String? = null
    var notificationId: Int? = null
    /** The notification's whole payload. */
    var data: HashMap<String, String>? = null
}
