/*
 * Operation entry holding its date as text plus a transaction type; only clientId has a default,
 * null.
 */
package com.quanofen.mobile.payee.model

import app.payee.coroutines.TransactionType

class OperationItem(
    val amount: Int?,
    val date: CharSequence,
    val store: String?,
    val state: OperationStates?,
    val operationType: TransactionType?,
    val clientId: String? = null
)
