/*
 * Holds a lock object and static int and char fields, with no behaviour of its own.
 */
package app.cipher;

public final class CharStateHolder {

    public final static Object lock = new Object();

    public static int first;

    public static char charB;

    public static char charC;

    public static int intD;

    public static int intE;

    public static int intF;

    public static int intG;
}
