/*
 * Holds an ssid, a password, an encryption number and a hidden flag as a message object with a
 * shared default instance, which Barcode.getWifi returns when its own field is null. The schema
 * array lists TypeVerifier.INSTANCE, whose accepted range 0 to 3 is the same range
 * getEncryptionType maps to 1 to 4. o returns an m5_2 as the builder.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m5_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;

public final class WifiParams extends t1_2 implements b3_2 {
  private int bitField0;
  private String password;
  private String ssid;
  private byte memoizedIsInitialized = 2;
  /**
   * Raw stored number; only 0 to 3 get a result of their own from getEncryptionType.
   */
  private int encryptionType;
  private boolean hidden;

  // Answers the message runtime by operation number: initialized state, schema, new instance, builder or default instance.
  @Override
  public final Object o(t1_2 other, int methodId) {
    int methodToInvoke = methodId - 1;
    if (methodToInvoke != 0) {
      if (methodToInvoke != 2) {
        if (methodToInvoke == 3) {
          return new WifiParams();
        }
        if (methodToInvoke != 4) {
          if (methodToInvoke != 5) {
            // A non-null other stores 1 and a null one stores 0.
            this.memoizedIsInitialized = (byte) (other == null ? 0 : 1);
            return null;
          }
          return DEFAULT_INSTANCE;
        }
        return new m5_2(null);
      }
      Object[] objArr = {"", "", "", TypeVerifier.INSTANCE, "", ""};
      WifiParams wifiParams = DEFAULT_INSTANCE;
      return new l3_2(wifiParams, "", objArr);
    }
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  public static WifiParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    WifiParams wifiParams = new WifiParams();
    DEFAULT_INSTANCE = wifiParams;
    t1_2.m(WifiParams.class, wifiParams);
  }

  public static WifiParams defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final String getPassword() {
    return this.password;
  }

  public final String getSsid() {
    return this.ssid;
  }

  // Maps the stored value 0..3 to 1..4; anything else yields 1.
  public final int getEncryptionType() {
    int value = this.encryptionType;
    int result = 1;
    if (value == 0) {
      result = 1;
    } else if (value == 1) {
      result = 2;
    } else if (value == 2) {
      result = 3;
    } else if (value != 3) {
      result = 0;
    } else {
      result = 4;
    }
    // Example: stored 2 gives 3. Stored 7 gives result 0, reported as 1, so an unrecognised value
    // reads the same as stored 0.
    return result == 0 ? 1 : result;
  }

  /**
   * ssid and password start as "" rather than null.
   */
  public WifiParams() {
    String str = "";
    this.ssid = str;
    this.password = str;
  }

  private static final WifiParams DEFAULT_INSTANCE;
}
