/*
 * Enumerates six fixed section constants; declaration order sets their ordinal values.
 */
package app.coroutines;

public enum ConnectedSection {
    SETTINGS, RGPD, HELP, SEND_REPPORT, CGU, DEBUG
}
