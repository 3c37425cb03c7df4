package app.di;

import android.content.SharedPreferences;

import app.payee.security.SecurePreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quanofen.mobile.payee.MainApp;

/**
 * Completion listener of the remote config fetch started in MainApp.onCreate: first holds the
 * remote config, second the MainApp.
 */
public final class WrappedTask implements OnCompleteListener {
    public final Object first;
    public final Object second;

    public WrappedTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Task task) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.first;
        MainApp mainApp = (MainApp) this.second;
        String sessionKey = MainApp.sessionKey;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainApp, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        timber.log.Timber.Forest.d(remoteConfig.getString("android_in_app_review_popup_max_display"));
        SharedPreferences.Editor edit = mainApp.getApplicationContext().getSharedPreferences("firebase_config_shared_pref", 0).edit();
        // The config values are cast from long to int, so anything beyond int range wraps.
        edit.putInt("android_in_app_review_popup_max_display", (int) remoteConfig.getLong("android_in_app_review_popup_max_display"));
        edit.putInt("android_max_failed_login", (int) remoteConfig.getLong("android_max_failed_login"));
        edit.apply();
        // Reads the flag from the active config first, then from the defaults: an active value
        // reading as true or false wins, any other falls through to the default, and a missing or
        // unreadable default gives false.
        boolean biometricPaymentAvailable = remoteConfig.getBoolean("android_biometric_payment_available");
        SecurePreferences securePreferences = mainApp.appComponent;
        // When these preferences were never set, this method ends in an exception instead of
        // writing the flag.
        if (securePreferences == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("secureSharedPreferences");
            throw null;
        }
        securePreferences.context.getSharedPreferences("shared_pref_ancv", 0).edit().putBoolean("shared_pref_biometric_payment_available", biometricPaymentAvailable).apply();
    }
}
