/*
 * Lists result codes, each paired with a French message. The code is a String because values such
 * as "999" and "AF_02" sit beside two-digit ones. Declaration order is not numeric: ERROR86 comes
 * before ERROR82, so ordinals and compareTo do not follow the code numbers.
 */
package app.payee.backend;

/* Errors */
public enum TaResultCode {
    ERROR00("00", "Le profil existe"),
    /**
     * ERROR02 and ERROR03 carry the same message, so only the code tells them apart.
     */
    ERROR02("02", "trop de device enrollé"),
    ERROR03("03", "trop de device enrollé"),
    ERROR07("07", "echec de l'activation"),
    ERROR09("09", "Espace disponible insuffisant"),
    ERROR10("10", "Vous devez enrôler votre device"),
    ERROR11("11", "Le fichier de configuration est invalide"),
    ERROR14("14", "Le code saisi est invalide."),
    ERROR15("15", "Le code saisi à déjà été utilisé."),
    ERROR16("16", "Erreur liée au profil"),
    ERROR50("50", "Paiement supérieur au restant"),
    ERROR51("51", "Paiement simultanée"),
    ERROR81("81", "Intrusion détectée par le SDK de sécurité, mode panique"),
    ERROR86("86", "Paramétres invalides"),
    ERROR82("82", " Une méthode est déjà utilisée"),
    ERROR89("89", "Vous devez valider la transaction"),
    ERROR90("90", "Votre téléphone ne respecte pas la politique de sécurité"),
    ERROR91("91", "Une erreur serveur est survenue"),
    ERROR92("92", "Votre code PIN est expiré"),
    ERROR93("93", "La transaction est invalide"),
    ERROR94("94", "Votre application n'est pas à jour"),
    ERROR95("95", "La plateforme est en maintenance"),
    ERROR96("96", "Le profil est bloqué"),
    ERROR97("97", "Délai de traitement de votre opération dépassé"),
    ERROR98("98", "Le profil actuel est révoqué"),
    ERROR99("99", "Erreur générique"),
    ERROR999("999", "Devices non supporté"),
    /**
     * The only prefixed code here, in the AF_ form also used by ActivationStatus.
     */
    ERRORAF02("AF_02", "La biométrie n'est pas activée");

    private final String codeError;
    private final String stringError;

    TaResultCode(String codeError, String stringError) {
        this.codeError = codeError;
        this.stringError = stringError;
    }

    public final String getCodeError() {
        return this.codeError;
    }

    public final String getStringError() {
        return this.stringError;
    }
}
