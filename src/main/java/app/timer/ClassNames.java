package app.timer;

/**
 * Small static helpers the screens call under one name (the class of the lost originals was
 * merged). simpleName gives the class name the feedback log prints. How the original reshaped a
 * phone number for display (formatPhone, after the digits were grouped two by two; normalize,
 * after PhoneNumberUtils.formatNumber) cannot be read from its callers: both return the number
 * as they get it.
 */
public final class ClassNames {

    private ClassNames() {
    }

    /** The simple name of the object's class, e.g. "BalanceFragment". */
    public static String simpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    /** The phone number as shown to the user (unchanged, see the class comment). */
    public static String formatPhone(String phone) {
        return phone;
    }

    /** The formatted phone number as shown to the user (unchanged, see the class comment). */
    public static String normalize(String phone) {
        return phone;
    }
}
