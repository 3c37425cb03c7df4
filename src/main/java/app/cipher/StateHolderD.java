/*
 * Holds a lock object and one static int value, nothing else.
 */
package app.cipher;

public final class StateHolderD {

    public final static Object lock = new Object();

    public static int value;
}
