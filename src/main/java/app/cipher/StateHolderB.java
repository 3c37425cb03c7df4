/*
 * Holds a lock object, set in a static initializer, and two counters.
 */
package app.cipher;

public final class StateHolderB {

    public final static Object lock;

    public static int countA;
    
    public static int countB;

    static {
        lock = new Object();
    }
}
