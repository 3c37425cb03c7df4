/*
 * Names the TA operations and ties each one to a one-letter id returned by getId. The ids run from
 * A through M in declaration order, then U through X for the last four.
 */
package app.payee.backend;

public enum TaVerb {
    CHECK_SDK("A"),
    MANAGE_PROFILES("B"),
    INITIALISE("C"),
    PERSONALISE("D"),
    AUTHENTICATE("E"),
    GET_SEA_ID("F"),
    REGISTER_PIN("G"),
    ACTIVATE("H"),
    TA_TOKEN("I"),
    TA_TOKEN_EMPTY_ID("J"),
    TA_TOKEN_NO_USER("K"),
    TRANSACTION_PROCESS("L"),
    MANAGE_GET_TRANSACTION("M"),
    IS_AF_AVAILABLE("U"),
    INIT_REGISTER_AF("V"),
    REGISTER_AF("W"),
    UNREGISTER_AF("X");

    private final String id;

    TaVerb(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
