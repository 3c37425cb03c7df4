/*
 * Holds a version string and a list of entries as a message object with a shared default instance;
 * its schema array names MetadataEntry.class. Unlike most messages here, it keeps no
 * memoizedIsInitialized field.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;

public final class Metadata extends t1_2 implements b3_2 {
  private static final Metadata DEFAULT_INSTANCE;
  private int bitField0;
  private String version = "";
  private b2_2 entries = k3_2.d;

  // Answers the message runtime by operation number: initialized state, schema, new instance, builder or default instance.
  @Override
  public final Object o(t1_2 other, int methodId) {
    int methodToInvoke = methodId - 1;
    if (methodToInvoke == 0) {
      // Operation 0 always reports 1. The fallback returns null without storing anything, since
      // there is no field to store into.
      return (byte) 1;
    }
    if (methodToInvoke == 2) {
      return new l3_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", MetadataEntry.class});
    } else if (methodToInvoke == 3) {
      return new Metadata();
    } else {
      if (methodToInvoke == 4) {
        // Operation 4 (methodId 5) yields an n4_2 built with a null argument.
        return new n4_2(null);
      }
      if (methodToInvoke != 5) {
        return null;
      }
      return DEFAULT_INSTANCE;
    }
  }

  public static Metadata getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    Metadata metadata = new Metadata();
    DEFAULT_INSTANCE = metadata;
    t1_2.m(Metadata.class, metadata);
  }
}
