/*
 * Three-way result of comparing two values: equal, lower or greater.
 */
package app.event.model;

public enum CompareResult {
    EQUAL,
    LOWER,
    GREATER
}
