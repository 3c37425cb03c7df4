/*
 * Lists seventeen operation states, each with a fixed French display label read through getLabel.
 * The label field is final, so a constant's label cannot change at runtime.
 */
package com.quanofen.mobile.payee.model;

public enum OperationState {

    INITIALIZED("Initialisé"),
    PROCESSING("En cours"),
    IN_ADJUSTMENT("Ajustement"),
    AUTHORIZATION_REQUEST("Authorisation en cours"),
    AUTHORIZED("Authorisé"),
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

    /**
     * Set once by the constructor from each constant's argument, for example "En cours" for
     * PROCESSING.
     */
    private final String label;

    OperationState(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
