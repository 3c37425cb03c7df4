package app.payee.coroutines

/**
 * Transaction types with a display label and a backend value; ALL has no backend value.
 */
enum class TransactionType(val label: String, val labelBackend: String?) {

    ALL("Tous", null),
    PAYMENT("Paiement", "PAYMENT"),
    ENDOWMENT("Crédit", "ENDOWMENT"),
    EXCHANGE("Échange", "EXCHANGE"),
    MERGE("Fusion de compte", "MERGE"),
    EXPIRATION("Expiration", "EXPIRATION")
}
