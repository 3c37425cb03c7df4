/*
 * Holds a name string and a value string as a message object; Barcode.getEmail returns its shared
 * default when Barcode's own field is null. o dispatches on methodId - 1 like the other messages
 * here, with b_2(3, 0) as the builder. Its fallback branch stores 0 or 1 in memoizedIsInitialized
 * depending on whether other is null.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;

public final class NameValuePair extends t1_2 implements b3_2 {
  // Answers the message runtime by operation number: initialized state, schema, new instance, builder or default instance.
  @Override
  public final Object o(t1_2 other, int methodId) {
    int methodToInvoke = methodId - 1;
    if (methodToInvoke != 0) {
      if (methodToInvoke != 2) {
        if (methodToInvoke == 3) {
          return new NameValuePair();
        }
        if (methodToInvoke != 4) {
          if (methodToInvoke != 5) {
            byte initialized = 0;
            if (other != null) {
              initialized = 1;
            }
            this.memoizedIsInitialized = initialized;
            return null;
          }
          return DEFAULT_INSTANCE;
        }
        return new com.google.android.gms.internal.mlkit_vision_barcode_bundled.b_2(3, 0);
      }
      Object[] objArr = {"", "", ""};
      NameValuePair nameValuePair = DEFAULT_INSTANCE;
      return new l3_2(nameValuePair, "", objArr);
    }
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  public static NameValuePair getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    // This is the sole assignment to DEFAULT_INSTANCE, which is declared at the end of the class
    // without an initializer.
    NameValuePair nameValuePair = new NameValuePair();
    DEFAULT_INSTANCE = nameValuePair;
    t1_2.m(NameValuePair.class, nameValuePair);
  }

  private String name;
  private String value;
  private int bitField0;
  private byte memoizedIsInitialized = 2;

  public static NameValuePair defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final String getName() {
    return this.name;
  }

  public final String getValue() {
    return this.value;
  }

  /**
   * Both strings start empty, so getName and getValue return "" rather than null on a fresh
   * instance.
   */
  public NameValuePair() {
    String str = "";
    this.name = str;
    this.value = str;
  }

  private static final NameValuePair DEFAULT_INSTANCE;
}
