package app.components;

// ce composant permet d'identifier le mode de retour a
// la page de connexion depuis le formulaire des questions secretes
public enum SecretsFormResult {
    /**
     * Only name() of a constant is put in an intent extra.
     */
    SUCCESS,
    FAILED,
    CANCEL
}
