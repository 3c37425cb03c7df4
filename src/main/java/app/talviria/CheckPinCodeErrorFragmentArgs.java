package app.talviria;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Navigation arguments of the pin check error screen, kept in a map under the key "message" (the
 * text CheckPinCodeFragment passes when it navigates there).
 */
public final class CheckPinCodeErrorFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap args = new HashMap();

    public CheckPinCodeErrorFragmentArgs() {
    }

    /** Throws IllegalArgumentException when message is absent or null. */
    public static CheckPinCodeErrorFragmentArgs fromBundle(Bundle bundle) {
        CheckPinCodeErrorFragmentArgs errorArgs = new CheckPinCodeErrorFragmentArgs();
        bundle.setClassLoader(CheckPinCodeErrorFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("message")) {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        String message = bundle.getString("message");
        if (message == null) {
            throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
        }
        errorArgs.args.put("message", message);
        return errorArgs;
    }

    public final String getMessage() {
        return (String) this.args.get("message");
    }
}
