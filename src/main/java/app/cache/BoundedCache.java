/*
 * Bundles a concurrent map of entries with a linked list for ordering, a reentrant lock and a
 * fixed capacity of 400, all created fresh in the constructor.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public final class BoundedCache {

    public final int capacity;
    public final ConcurrentHashMap entries;
    public final ReentrantLock lock;
    public final LinkedList order;

    public BoundedCache() {
        ReentrantLock lock = new ReentrantLock();
        this.lock = lock;
        this.entries = new ConcurrentHashMap();
        this.order = new LinkedList();
        this.capacity = 400;
    }

    @Override
    public final String toString() {
        // Prints only the map contents; the order list and capacity are left out.
        return entries.toString();
    }
}
