/*
 * Lists the same seventeen constants as OperationState, but the labels here can be changed through
 * setLabel, and AUTHORIZED starts as "En attente commerçant" instead of "Authorisé".
 */
package com.quanofen.mobile.payee.model;

import kotlin.jvm.internal.Intrinsics;

public enum OperationStates {

    INITIALIZED("Initialisé"),
    PROCESSING("En cours"),
    IN_ADJUSTMENT("Ajustement"),
    AUTHORIZATION_REQUEST("Authorisation en cours"),
    AUTHORIZED("En attente commerçant"),
    VALIDATED("Validé"),
    CANCELLED("Annulé"),
    NO_SLIP_FOUND("En manque de slip"),
    DELAYED("Différé"),
    CONFLICTED("Conflit"),
    CONSIGNED("Consigné"),
    PAID("Payé"),
    EXPIRED("Expiré"),
    REJECTED("Rejeté"),
    REJECTED_COMPLEMENT("Complément rejeté"),
    ABORTED("Abandon/Erreur"),
    ABORTED_COMPLEMENT("Complément abandonné");

    private String label;

    OperationStates(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Each enum constant is one shared instance per class loader, so a new label is seen by every
     * holder of that constant for the rest of the process. null is refused.
     */
    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }
}
