/*
 * Builder that starts from the Dimensions default instance, not the Coordinates one; Dimensions.o
 * and Dimensions.newBuilder hand it out.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2;

public final class CoordinatesBuilder extends p1_2 {
  public CoordinatesBuilder() {
    super(Dimensions.getDefaultInstance());
  }

  public CoordinatesBuilder(int unused) {
    this();
  }

}
