package app.payee.security;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's secure preferences (one singleton, built by the app component from the application
 * context). The biometric login password and the campaign counters live in their own private
 * store; the flags live in the plain "shared_pref_ancv" preferences that the other screens read
 * directly through {@link #context}.
 * The store is a private SharedPreferences file: the encryption library it stood on is not on the
 * class path of this build.
 */
public final class SecurePreferences {
    public static final String PLAIN_PREFERENCES = "shared_pref_ancv";
    static final String SECURE_PREFERENCES = "shared_pref_ancv_secure";
    static final String KEY_PASSWORD = "shared_pref_biometric_password";
    static final String KEY_BIOMETRIC_ENABLED = "shared_pref_biometric_enabled";
    static final String KEY_NEVER_ASK_BIOMETRIC_PAYMENT = "shared_pref_biometric_payment_enabled";

    public final Context context;

    public SecurePreferences(Context context) {
        this.context = context;
    }

    /** The store of the password and the counters. */
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(SECURE_PREFERENCES, Context.MODE_PRIVATE);
    }

    private SharedPreferences plain() {
        return context.getSharedPreferences(PLAIN_PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The password kept for the biometric login; null removes it. */
    public void setPassword(String password) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (password == null) {
            editor.remove(KEY_PASSWORD);
        } else {
            editor.putString(KEY_PASSWORD, password);
        }
        editor.apply();
    }

    /** Null while the user was never asked for the biometric login. */
    public Boolean getBiometricEnabled() {
        SharedPreferences preferences = plain();
        if (!preferences.contains(KEY_BIOMETRIC_ENABLED)) {
            return null;
        }
        return preferences.getBoolean(KEY_BIOMETRIC_ENABLED, false);
    }

    /** Null removes the choice, so the user is asked again. */
    public void setBiometricEnabled(Boolean enabled) {
        SharedPreferences.Editor editor = plain().edit();
        if (enabled == null) {
            editor.remove(KEY_BIOMETRIC_ENABLED);
        } else {
            editor.putBoolean(KEY_BIOMETRIC_ENABLED, enabled);
        }
        editor.apply();
    }

    /** True once the user declined or turned off the biometric payment: it is not offered again. */
    public void setNeverAskForBiometricPayment(boolean neverAsk) {
        plain().edit().putBoolean(KEY_NEVER_ASK_BIOMETRIC_PAYMENT, neverAsk).apply();
    }

    /** Empties the store of the password and the counters. */
    public void clear() {
        getPreferences().edit().clear().apply();
    }
}
