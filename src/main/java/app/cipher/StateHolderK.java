/*
 * Holds a lock object and two static int fields, nothing more.
 */
package app.cipher;

public final class StateHolderK {

    public final static Object lock = new Object();

    public static int first;

    public static int second;
}
