package app.di;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import androidx.camera.core.impl.z1_2;

import app.preferences.SecurePreferences;

import com.quanofen.mobile.payee.MainApp;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

/**
 * One class is reused for several single-method callbacks. What first and second hold depends on
 * which method is called. Each method casts them to its own types, so a mismatched pair fails with
 * ClassCastException.
 */
public final class WrappedTask implements ga.d_2, m8.r_2.a_2, n8.b_2.a_2, u6.q_2.b_2, u2.b_2.c_2, ga.a_2 {
    public final Object first;
    public final Object second;

    public WrappedTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object obj) {
        m8.r_2 store = (m8.r_2) this.first;
        e8.s_2 transportContext = (e8.s_2) this.second;
        b8.b_2 encoding = m8.r_2.f;
        Long contextId = m8.r_2.i((SQLiteDatabase) obj, transportContext);
        // With no context id there is nothing to query, so the answer is false.
        if (contextId == null) {
            return Boolean.FALSE;
        }

        // Only existence matters, so LIMIT 1 stops at the first matching row.
        return (Boolean) m8.r_2.l(store.h().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new z1_2(2));
    }

    @Override
    public Object b(ga.i_2 task) {
        Context context = (Context) this.first;
        Intent intent = (Intent) this.second;
        Object lock = ed.k_2.c;
        // The task passes through unchanged unless both conditions hold; only then is it handed to
        // ed.k_2.a.
        if (!h9.g_2.a() || ((Integer) task.i()).intValue() != 402) {
            return task;
        }

        return ed.k_2.a(context, intent).e(new m4.e_2(1), new androidx.activity.result.c_2());
    }

    @Override
    public String c(u2.b_2.a_2 completer) {
        AtomicReference atomicReference = (AtomicReference) this.first;
        String name = (String) this.second;
        // Stores the completer in the shared reference and returns a label. For example, name
        // "preview" gives "preview-Surface".
        atomicReference.set(completer);
        return name + "-Surface";
    }

    @Override
    public void d(Object obj) {
        li.h_2 owner = (li.h_2) this.first;
        li.h_2.a_2 drawable = (li.h_2.a_2) this.second;
        Bitmap bitmap = (Bitmap) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "$drawable");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "it");
        owner.b.invoke(drawable, bitmap);
    }

    @Override
    public void e(ga.i_2 task) {
        ud.c_2 remoteConfig = (ud.c_2) this.first;
        MainApp mainApp = (MainApp) this.second;
        String sessionKey = MainApp.sessionKey;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainApp, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        vd.g_2 parametersHandler = remoteConfig.g;
        vd.i_2 reviewPopupMaxDisplay = parametersHandler.f("android_in_app_review_popup_max_display");
        timber.log.Timber.Forest.d(reviewPopupMaxDisplay.toString());
        SharedPreferences.Editor edit = mainApp.getApplicationContext().getSharedPreferences("firebase_config_shared_pref", 0).edit();
        // The config values are cast from long to int, so anything beyond int range wraps.
        edit.putInt("android_in_app_review_popup_max_display", (int) parametersHandler.f("android_in_app_review_popup_max_display").c());
        edit.putInt("android_max_failed_login", (int) parametersHandler.f("android_max_failed_login").c());
        edit.apply();
        // Reads the flag from the active config first, then from the defaults
        vd.d_2 activeConfig = parametersHandler.c;
        String activeValue = vd.g_2.e(activeConfig, "android_biometric_payment_available");
        Pattern falsePattern = vd.g_2.f;
        Pattern truePattern = vd.g_2.e;
        boolean biometricPaymentAvailable;
        // An active value matching the true or false pattern wins. Any other active value falls
        // through to the default. A missing or unmatched default gives false.
        resolve: {
            if (activeValue != null) {
                if (truePattern.matcher(activeValue).matches()) {
                    parametersHandler.b(vd.g_2.c(activeConfig), "android_biometric_payment_available");
                    biometricPaymentAvailable = true;
                    break resolve;
                }
                if (falsePattern.matcher(activeValue).matches()) {
                    parametersHandler.b(vd.g_2.c(activeConfig), "android_biometric_payment_available");
                    biometricPaymentAvailable = false;
                    break resolve;
                }
            }
            String defaultValue = vd.g_2.e(parametersHandler.d, "android_biometric_payment_available");
            if (defaultValue != null) {
                if (truePattern.matcher(defaultValue).matches()) {
                    biometricPaymentAvailable = true;
                } else {
                    if (!falsePattern.matcher(defaultValue).matches()) {
                        vd.g_2.g("android_biometric_payment_available", "Boolean");
                    }
                    biometricPaymentAvailable = false;
                }
            } else {
                vd.g_2.g("android_biometric_payment_available", "Boolean");
                biometricPaymentAvailable = false;
            }
        }
        SecurePreferences securePreferences = mainApp.secureSharedPreferences;
        // When these preferences were never set, this method ends in an exception instead of
        // writing the flag.
        if (securePreferences == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("secureSharedPreferences");
            throw null;
        }
        securePreferences.context.getSharedPreferences("shared_pref_ancv", 0).edit().putBoolean("shared_pref_biometric_payment_available", biometricPaymentAvailable).apply();
    }

    @Override
    public Object execute() {
        l8.k_2 uploader = (l8.k_2) this.first;
        Map map = (Map) this.second;
        uploader.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each value must be an Integer, and it is widened to long for the count.
            long count = ((Integer) entry.getValue()).intValue();
            i8.c_2.a_2 reason = i8.c_2.a_2.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            uploader.i.g(count, reason, key);
        }
        return null;
    }
}
