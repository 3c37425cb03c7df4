/*
 * Holds a lock object and three static int fields, nothing more.
 */
package app.cipher;

public final class StateHolderL {

    public final static Object lock = new Object();

    public static int first;

    public static int second;

    public static int third;
}
