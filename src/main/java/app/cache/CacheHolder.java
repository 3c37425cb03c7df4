/*
 * Holds one shared BoundedCache in a mutable static field, which is null until something assigns
 * it.
 */
package app.cache;

public final class CacheHolder {

    public static BoundedCache INSTANCE;
}
