/*
 * Lists operation-history filter choices, each with a French display label and a backend code that
 * is null only for ALL.
 */
package com.quanofen.mobile.payee.viewModel

enum class OperationHistoryType constructor(val label: String, val labelBackend: String? = null) {
    ALL("Tous"),
    PAYMENT("Paiement", "PAYMENT"),
    ENDOWMENT("Crédit", "ENDOWMENT"),
    EXCHANGE("Échange", "EXCHANGE"),
    MERGE("Fusion de compte", "MERGE"),
    EXPIRATION("Expiration", "EXPIRATION")

}
