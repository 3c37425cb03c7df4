/*
 * Defers a call to a9.NameRegistry.INSTANCE.lookup with the stored key until call() runs, and
 * returns its result unchanged.
 */
package app.codec2;

import java.util.concurrent.Callable;

public final class ClientNameCallable implements Callable {
    public final String key;

    public ClientNameCallable(String key) {
        this.key = key;
    }

    @Override
    public final Object call() {
        return a9.NameRegistry.INSTANCE.lookup(this.key);
    }
}
