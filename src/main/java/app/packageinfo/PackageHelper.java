/*
 * Wraps a Context to answer package questions through its PackageManager. It reports whether the
 * current binder caller is an instant app, and it looks up application and package info by package
 * name.
 */
package app.packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

public final class PackageHelper {

    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * A matching uid means the call comes from this process, so the helper's own context is
     * checked; any other caller is first resolved from its uid to a package name.
     */
    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(context);
        }
        // Below Android O, or when the uid maps to no package, a foreign caller
        // counts as not an instant app.
        if (PlatformVersion.isAtLeastO()) {
            String permissionString = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (permissionString != null) {
                return context.getPackageManager().isInstantApp(permissionString);
            }
        }
        return false;
    }

    /**
     * Takes the flags before the package name, the reverse of PackageManager's order; an unknown
     * package raises NameNotFoundException.
     */
    public final ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
