/*
 * Holds one process-wide PackageHelper behind a lock on a singleton instance, so every caller of
 * getHelper shares the helper made on the first call.
 */
package app.packageinfo;

import android.content.Context;

public final class PackageHelperProvider {

    public static final PackageHelperProvider INSTANCE = new PackageHelperProvider();

    public PackageHelper helper = null;

    // Lazily creates one shared helper, preferring the application context
    public static PackageHelper getHelper(Context context) {
        // The first caller's context decides the helper; once the field is set, contexts passed by
        // later callers are ignored.
        synchronized (INSTANCE) {
            PackageHelper pkgs = INSTANCE.helper;
            if (pkgs == null) {
                PackageHelper newHelper = new PackageHelper(context.getApplicationContext() != null ?
                        context.getApplicationContext() : context);
                pkgs = newHelper;
                INSTANCE.helper = newHelper;
            }
            return pkgs;
        }
    }
}
