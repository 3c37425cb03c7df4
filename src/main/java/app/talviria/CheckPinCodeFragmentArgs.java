/*
 * Holds a fragment's single navigation argument, contextId, in a map. fromBundle builds an
 * instance from a Bundle and rejects a missing or null value, while equals, hashCode and toString
 * all read the value through getContextId.
 */
package app.talviria;

import android.os.Bundle;

import java.util.HashMap;

public final class CheckPinCodeFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap args = new HashMap();

    public CheckPinCodeFragmentArgs() {
    }

    public static CheckPinCodeFragmentArgs fromBundle(Bundle bundle) {
        CheckPinCodeFragmentArgs checkPinCodeFragmentArgs = new CheckPinCodeFragmentArgs();
        // The class loader is set before any value is read, so the bundle unpacks its contents
        // with this app's classes.
        bundle.setClassLoader(CheckPinCodeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("contextId")) {
            String string = bundle.getString("contextId");
            // An absent key and a key holding null both throw IllegalArgumentException, so any
            // instance this method returns holds a non-null contextId.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"contextId\" is marked as non-null but was passed a null value.");
            }
            checkPinCodeFragmentArgs.args.put("contextId", string);
        } else {
            throw new IllegalArgumentException("Required argument \"contextId\" is missing and does not have an android:defaultValue");
        }
        return checkPinCodeFragmentArgs;
    }

    public final String getContextId() {
        return (String) this.args.get("contextId");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && CheckPinCodeFragmentArgs.class == object.getClass()) {
            CheckPinCodeFragmentArgs checkPinCodeFragmentArgs = (CheckPinCodeFragmentArgs) object;
            // Key presence is compared first; two instances that both lack the key then compare
            // equal, because both values are null.
            if (this.args.containsKey("contextId") != checkPinCodeFragmentArgs.args.containsKey("contextId")) {
                return false;
            }
            return getContextId() == null ? checkPinCodeFragmentArgs.getContextId() == null : getContextId().equals(checkPinCodeFragmentArgs.getContextId());
        }
        return false;
    }

    public final int hashCode() {
        // Example: a null contextId hashes to 31, and "ab" hashes to 31 + 3105 = 3136.
        return 31 + (getContextId() != null ? getContextId().hashCode() : 0);
    }

    public final String toString() {
        return "CheckPinCodeFragmentArgs{contextId=" + getContextId() + "}";
    }
}
