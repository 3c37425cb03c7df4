/*
 * Lists operation kinds, each paired with a type name string that is spelled exactly like its
 * constant name.
 */
package com.quanofen.mobile.payee.model;

public enum OperationType {

    PAYMENT("PAYMENT"),
    ENDOWMENT("ENDOWMENT"),
    TRANSFER("TRANSFER"),
    MERGE("MERGE"),
    EXPIRATION("EXPIRATION"),
    EXCHANGE("EXCHANGE");

    private final String typeName;

    OperationType(String typeName) {
        this.typeName = typeName;
    }

    public final String getTypeName() {
        return typeName;
    }
}
