/*
 * Holds a format type, a list of values, a label and a mode as a message object; parseFrom reads
 * one from bytes. Its schema array names Barcode.class and FormatVerifier.INSTANCE, which accepts
 * only 0, 1 or 2. o follows the same operation numbering as the other messages here, with s5_2 as
 * the builder. getValues returns the stored list object itself.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s5_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class FormatSet extends t1_2<FormatSet, s5_2> implements b3_2 {
  private static final FormatSet DEFAULT_INSTANCE;
  private int bitField0;
  private int formatType;
  /**
   * Starts as the shared k3_2.d object, the same one Barcode uses for its empty lists.
   */
  private b2_2 values = k3_2.d;
  private String label = "";
  private z0_2 mode = z0_2.b;
  private byte memoizedIsInitialized = 2;

  static {
    FormatSet formatSet = new FormatSet();
    DEFAULT_INSTANCE = formatSet;
    t1_2.m(FormatSet.class, formatSet);
  }

  // Answers the message runtime by operation number: initialized state, schema, new instance, builder or default instance.
  @Override
  public final Object o(t1_2 other, int methodId) {
    int methodToInvoke = methodId - 1;
    if (methodToInvoke != 0) {
      if (methodToInvoke != 2) {
        if (methodToInvoke != 3) {
          if (methodToInvoke != 4) {
            if (methodToInvoke != 5) {
              // Fallback: stores 1 when other is non-null, otherwise 0.
              byte b = 0;
              if (other != null) {
                b = 1;
              }
              this.memoizedIsInitialized = b;
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new s5_2(0);
        }
        return new FormatSet();
      }
      Object[] objArr = {"", "", Barcode.class, "", FormatVerifier.INSTANCE, "", ""};
      FormatSet formatSet = DEFAULT_INSTANCE;
      return new l3_2(formatSet, "", objArr);
    }
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  public static FormatSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Passes DEFAULT_INSTANCE, the byte array and the registry to t1_2.k and casts the result;
   * failures are declared as e2_2.
   */
  public static FormatSet parseFrom(byte[] data, g1_2 extensionRegistryLite) throws e2_2 {
    return (FormatSet) t1_2.k(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public final b2_2 getValues() {
    return this.values;
  }
}
