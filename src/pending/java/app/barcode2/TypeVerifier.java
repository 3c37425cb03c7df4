/*
 * Accepts exactly 0 to 3 by mapping them to 1 to 4 and everything else to 0. WifiParams lists it
 * in its schema array and repeats the mapping in getEncryptionType.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;

public final class TypeVerifier implements x1_2 {
  public static final TypeVerifier INSTANCE = new TypeVerifier();

  @Override
  public final boolean d(int type) {
    int mapped;
    if (type == 0) {
      mapped = 1;
    } else if (type == 1) {
      mapped = 2;
    } else if (type == 2) {
      mapped = 3;
    } else if (type != 3) {
      mapped = 0;
    } else {
      mapped = 4;
    }
    return mapped != 0;
  }
}
