/*
 * Empty final class marked deprecated; it declares no fields or methods.
 */
package app.builders;

@Deprecated
public final class LegacyMarker {
}
