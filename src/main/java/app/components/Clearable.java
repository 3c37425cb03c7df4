/*
 * Contract for objects that can be reset through a single clear call.
 */
package app.components;

public interface Clearable {
    void clear();
}
