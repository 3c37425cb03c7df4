/*
 * Lists the states a pre-transaction can be in and turns server state strings into them.
 */
package com.quanofen.mobile.payee.model

enum class PreTransactionState {

    CREATED,
    USED,
    EXPIRED,
    AUTHORIZING,
    ERROR,
    ABORTED;

    companion object {
        /**
         * Matching is exact and case-sensitive: PROCESSING and AUTHORIZED fold into CREATED, while
         * null or unknown text such as "created" yields ERROR, so the result is never null.
         */
        fun getPreTransactionStateFromString(state: String?): PreTransactionState?
        {
            return when (state)
            {
                "PROCESSING" -> CREATED
                "AUTHORIZING" -> AUTHORIZING
                "CREATED" -> CREATED
                "AUTHORIZED" -> CREATED
                "EXPIRED" -> EXPIRED
                "USED" -> USED
                "ABORTED" -> ABORTED

                else -> ERROR
            }
        }

    }

}
