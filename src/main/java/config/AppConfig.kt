package config

/**
 * App-wide settings read by the screens. A null value leaves the choice to the reader's default.
 */
object AppConfig {
    /** Whether the login form offers the remember-me option; null lets the login screen show it. */
    @JvmStatic
    var rememberMeAvailable: Boolean? = null
}
