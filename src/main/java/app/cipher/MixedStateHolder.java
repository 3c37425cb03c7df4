/*
 * Holds a lock object and static int, char and byte fields, with no behaviour.
 */
package app.cipher;

public final class MixedStateHolder {

    public final static Object lock = new Object();

    public static int first;

    public static int second;

    public static char charD;

    public static char charE;

    public static byte byteC;
}
