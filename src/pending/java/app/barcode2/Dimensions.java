/*
 * Holds an int width and height as a message object, each with its own presence bit in bitField0.
 * The static setters write the value and set its bit; the getters return the raw int, which is 0
 * on a fresh instance. o hands out CoordinatesBuilder as the builder, and newBuilder obtains one
 * through h() on the default instance.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;

public final class Dimensions extends t1_2 implements b3_2 {
  private static final Dimensions DEFAULT_INSTANCE;
  private int bitField0;
  private int width;
  private int height;
  private byte memoizedIsInitialized = 2;

  static {
    Dimensions dimensions = new Dimensions();
    DEFAULT_INSTANCE = dimensions;
    t1_2.m(Dimensions.class, dimensions);
  }

  // Answers the message runtime by operation number: initialized state, schema, new instance, builder or default instance.
  @Override
  public final Object o(t1_2 other, int methodId) {
    byte initialized;
    int methodToInvoke = methodId - 1;
    if (methodToInvoke != 0) {
      if (methodToInvoke != 2) {
        if (methodToInvoke == 3) {
          return new Dimensions();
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
        // Operation 4 (methodId 5) returns CoordinatesBuilder. The cast in newBuilder requires h()
        // to yield this same type.
        return new CoordinatesBuilder(0);
      }
      Object[] objArr = {"", "", ""};
      Dimensions dimensions = DEFAULT_INSTANCE;
      return new l3_2(dimensions, "", objArr);
    }
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  public static CoordinatesBuilder newBuilder() {
    return (CoordinatesBuilder) DEFAULT_INSTANCE.h();
  }

  public static Dimensions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setWidth(int width, Dimensions dimensions) {
    // Bit 1 marks width as present and bit 2, in setHeight, marks height. The value comes first in
    // the argument list and the message second.
    dimensions.bitField0 |= 1;
    dimensions.width = width;
  }

  public static void setHeight(int height, Dimensions dimensions) {
    dimensions.bitField0 |= 2;
    dimensions.height = height;
  }

  public final int getWidth() {
    return this.width;
  }

  public final int getHeight() {
    return this.height;
  }
}
