/*
 * Holds an x and y pair of doubles as a message object with a shared default instance, which
 * Barcode.getCoordinates returns when its own field is null. o dispatches on methodId - 1 like the
 * other messages here and hands out a z4_2 as the builder.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z4_2;

public final class Coordinates extends t1_2 implements b3_2 {

  // Answers the message runtime by operation number: initialized state, schema, new instance, builder or default instance.
  @Override
  public final Object o(t1_2 other, int methodId) {
    byte initialized;
    // Example: methodId 4 gives 3 and creates a fresh Coordinates. Ids other than 1 and 3 to 6
    // reach the fallback, which stores 0 or 1 in memoizedIsInitialized.
    int methodToInvoke = methodId - 1;
    if (methodToInvoke != 0) {
      if (methodToInvoke != 2) {
        if (methodToInvoke == 3) {
          return new Coordinates();
        }
        if (methodToInvoke != 4) {
          if (methodToInvoke != 5) {
            if (other == null) {
              initialized = 0;
            } else {
              initialized = 1;
            }
            this.memoizedIsInitialized = initialized;
            return null;
          }
          return DEFAULT_INSTANCE;
        }
        return new z4_2(0);
      }
      Object[] objArr = {"", "", ""};
      Coordinates coordinates = DEFAULT_INSTANCE;
      return new l3_2(coordinates, "", objArr);
    }
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  public static Coordinates getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    // This is the only assignment to DEFAULT_INSTANCE, which is declared further down without an
    // initializer.
    Coordinates coordinates = new Coordinates();
    DEFAULT_INSTANCE = coordinates;
    t1_2.m(Coordinates.class, coordinates);
  }

  private int bitField0;
  private double x;
  private double y;
  private byte memoizedIsInitialized = 2;

  public static Coordinates defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final double getX() {
    return this.x;
  }

  private static final Coordinates DEFAULT_INSTANCE;

  public final double getY() {
    return this.y;
  }
}
