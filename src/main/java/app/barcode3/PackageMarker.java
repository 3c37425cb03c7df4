/*
 * Declares an empty final class that carries no fields or methods.
 */
package app.barcode3;

public final class PackageMarker
{
}
