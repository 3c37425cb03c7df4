/*
 * Empty annotation type whose class object the encoders pair with each FieldKeyEntry.
 */
package app.barcode3;

public @interface FormatAnnotation {
}
