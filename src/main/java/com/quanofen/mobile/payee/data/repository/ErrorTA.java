/*
 * Catalog of error codes, each a short string paired with a French message returned by
 * getStringError. Constants are not declared in code order, so ordinal and getEntries order do not
 * follow the numeric codes. UNHANDLED_ERROR comes last and stands for a failure outside this list.
 */
package com.quanofen.mobile.payee.data.repository;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorTA {
    ERROR00(
        "00",
        "Le profil existe"
    ),
    ERROR02(
        "02",
        "trop de device enrollé"
    ),
    /**
     * ERROR02 and ERROR03 share the same message, so the message alone cannot tell them apart; use
     * getCodeError.
     */
    ERROR03(
        "03",
        "trop de device enrollé"
    ),
    ERROR07(
        "07",
        "echec de l'activation"
    ),
    ERROR09(
        "09",
        "Espace disponible insuffisant"
    ),
    ERROR10(
        "10",
        "Vous devez enrôler votre device"
    ),
    ERROR11(
        "11",
        "Le fichier de configuration est invalide"
    ),
    ERROR14(
        "14",
        "Le code saisi est invalide."
    ),
    ERROR15(
        "15",
        "Le code saisi à déjà été utilisé."
    ),
    ERROR16(
        "16",
        "Erreur liée au profil"
    ),
    ERROR50(
        "50",
        "Paiement supérieur au restant"
    ),
    ERROR51(
        "51",
        "Paiement simultanée"
    ),
    ERROR81(
        "81",
        "Intrusion détectée par le SDK de sécurité, mode panique"
    ),
    ERROR86(
        "86",
        "Paramétres invalides"
    ),
    /**
     * Declared after ERROR86 although its code is lower, so its ordinal is out of numeric order.
     */
    ERROR82(
        "82",
        " Une méthode est déjà utilisée"
    ),
    ERROR89(
        "89",
        "Vous devez valider la transaction"
    ),
    ERROR90(
        "90",
        "Votre téléphone ne respecte pas la politique de sécurité"
    ),
    ERROR91(
        "91",
        "Une erreur serveur est survenue"
    ),
    ERROR92(
        "92",
        "Votre code PIN est expiré"
    ),
    ERROR93(
        "93",
        "La transaction est invalide"
    ),
    ERROR94(
        "94",
        "Votre application n'est pas à jour"
    ),
    ERROR95(
        "95",
        "La plateforme est en maintenance"
    ),
    ERROR96(
        "96",
        "Le profil est bloqué"
    ),
    ERROR97(
        "97",
        "Délai de traitement de votre opération dépassé"
    ),
    ERROR98(
        "98",
        "Le profil actuel est révoqué"
    ),
    ERROR99(
        "99",
        "Erreur générique"
    ),
    /**
     * A three-digit code, unlike the two-digit ones above, so code-length assumptions do not hold
     * for it.
     */
    ERROR999(
        "999",
        "Devices non supporté"
    ),
    /**
     * Has an AF_ prefix and is not purely numeric, so it cannot be parsed as an integer.
     */
    ERRORAF02(
        "AF_02",
        "La biométrie n'est pas activée"
    ),
    UNHANDLED_ERROR(
        "",
        "Erreur non gérée par TA"
    );

    private static final EnumEntries<ErrorTA> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Kept as a String so leading zeros such as the 0 in 02 survive and non-numeric codes fit.
     */
    private final String codeError;
    private final String stringError;

    ErrorTA(String codeError, String stringError) {
        this.codeError = codeError;
        this.stringError = stringError;
    }

    public static EnumEntries<ErrorTA> getEntries() {
        return $ENTRIES;
    }

    public final String getCodeError() {
        return codeError;
    }

    public final String getStringError() {
        return stringError;
    }
}
