/*
 * Holds one decoded barcode as a message object whose fields are read through getters and whose
 * life-cycle operations are served by o. Sub-message getters such as getEmail, getWifi and getSms
 * return a fallback instance when their field is null, never the null itself. Presence is read
 * separately, from single bits of bitField0. Format type and error level are stored as raw ints
 * and mapped on read by the same functions FormatTypeVerifier and ErrorLevelVerifier use. setPoint
 * writes into the points list and replaces the list first when needed.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

import app.codec2.UiUtils;

public final class Barcode extends t1_2 implements b3_2 {
  /**
   * Built once in the static block. getDefaultInstance, o's operations 2 and 5, and
   * BarcodeBuilder's constructor all use this same object.
   */
  private static final Barcode DEFAULT_INSTANCE;
  private int bitField0;
  private int formatType;
  private int errorLevel;
  private BarcodeConfig url;
  private Settings2 calendar;
  private l0_2 metadata;
  private NameValuePair email;
  private WifiParams wifi;
  private UrlBookmark bookmark;
  private Coordinates coordinates;
  private Sms sms;
  private Phone phone;
  private Metadata contactInfo;
  private double latitude;
  /**
   * Holds 2 until o's fallback branch stores 0 or 1; operation 0 returns whichever value is
   * current.
   */
  private byte memoizedIsInitialized = 2;
  private z0_2 rawFormat = z0_2.b;
  private String rawValue = "";
  private b2_2 points;
  private z1_2 extensions;
  private String displayValue;
  private b2_2 unknownFields;
  private boolean isValid;
  private z0_2 rawBytes;

  static {
    DEFAULT_INSTANCE = new Barcode();
    t1_2.m(Barcode.class, DEFAULT_INSTANCE);
  }

  public Barcode() {
    // points and unknownFields start as the same k3_2.d object. setPoint writes into that shared
    // object only when its zzc() returns true; otherwise it swaps in the j(...) result first.
    b2_2 emptyList = k3_2.d;
    this.points = emptyList;
    this.extensions = u1_2.d;
    this.displayValue = "";
    this.unknownFields = emptyList;
    this.isValid = true;
    this.rawBytes = this.rawFormat;
  }

  // Replaces the point list with a larger copy when zzc() reports it as not writable, then stores the point.
  public static void setPoint(Barcode barcode, int i, Dimensions point) {
    b2_2 currentPoints = barcode.points;
    if (!currentPoints.zzc()) {
      int size = currentPoints.size();
      // Capacity passed to j: size 0 gives 10, size 6 gives 12.
      barcode.points = currentPoints.j(size == 0 ? 10 : size + size);
    }
    barcode.points.set(i, point);
  }

  // Answers the message runtime by operation number: initialized state, schema, new instance, builder or default instance.
  @Override
  public final Object o(t1_2 other, int methodId) {
    byte initialized;
    // Example: methodId 6 lands on case 5 and returns DEFAULT_INSTANCE. methodId 2 lands on case 1
    // and shares the default branch with any id outside 1 to 6.
    switch (methodId - 1) {
      case 0:
        return Byte.valueOf(this.memoizedIsInitialized);
      case 1:
      default:
        if (other == null) {
          initialized = 0;
        } else {
          initialized = 1;
        }
        this.memoizedIsInitialized = initialized;
        return null;
      case 2:
        // Built anew on each call. Besides the string entries, it carries FormatTypeVerifier,
        // ErrorLevelVerifier and Dimensions.class (twice), each at a fixed position.
        Object[] objArr = {"", "", FormatTypeVerifier.INSTANCE, "", "", "", ErrorLevelVerifier.INSTANCE, "", "", "", "", "", "",
            "", Dimensions.class, "", "", Dimensions.class, "", "", "", "", "", "", "", ""};
        Barcode barcode = DEFAULT_INSTANCE;
        return new l3_2(barcode, "", objArr);
      case 3:
        return new Barcode();
      case 4:
        return new BarcodeBuilder(0);
      case 5:
        return DEFAULT_INSTANCE;
    }
  }

  public static Barcode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final NameValuePair getEmail() {
    return this.email == null ? NameValuePair.defaultInstance() : this.email;
  }

  public final UrlBookmark getBookmark() {
    return this.bookmark == null ? UrlBookmark.defaultInstance() : this.bookmark;
  }

  public final WifiParams getWifi() {
    return this.wifi == null ? WifiParams.defaultInstance() : this.wifi;
  }

  public final z0_2 getRawBytes() {
    return this.rawFormat;
  }

  public final String getRawValue() {
    return this.rawValue;
  }

  public final b2_2 getPoints() {
    return this.points;
  }

  /**
   * Each has method tests one bitField0 bit and never looks at the field. So a non-null result
   * from getCalendar says nothing about this bit.
   */
  public final boolean hasCalendar() {
    return (this.bitField0 & 2048) != 0;
  }

  public final boolean hasDisplayValue() {
    return (this.bitField0 & 16) != 0;
  }

  public final boolean hasLatitude() {
    return (this.bitField0 & 4096) != 0;
  }

  public final boolean hasMetadata() {
    return (this.bitField0 & 32) != 0;
  }

  public final boolean hasPhone() {
    return (this.bitField0 & 1024) != 0;
  }

  public final boolean hasSms() {
    return (this.bitField0 & 64) != 0;
  }

  public final boolean hasUrl() {
    return (this.bitField0 & 128) != 0;
  }

  public final boolean hasWifi() {
    return (this.bitField0 & 512) != 0;
  }

  public final boolean hasContactInfo() {
    return (this.bitField0 & 256) != 0;
  }

  /**
   * A 0 from p_2.r is reported as 1, so getFormatType never returns 0.
   */
  public final int getFormatType() {
    int value = androidx.activity.p_2.r(this.formatType);
    return value == 0 ? 1 : value;
  }

  /**
   * Same pattern with UiUtils.shiftUp: a 0 result becomes 1, matching ErrorLevelVerifier's
   * rejection of numbers that map to 0.
   */
  public final int getErrorLevel() {
    int level = UiUtils.shiftUp(this.errorLevel);
    return level == 0 ? 1 : level;
  }

  public final int getPointsCount() {
    return this.points.size();
  }

  public final l0_2 getMetadata() {
    return this.metadata == null ? l0_2.q() : this.metadata;
  }

  public final Sms getSms() {
    return this.sms == null ? Sms.defaultInstance() : this.sms;
  }

  public final BarcodeConfig getUrlInfo() {
    return this.url == null ? BarcodeConfig.getInstance() : this.url;
  }

  public final Phone getPhone() {
    return this.phone == null ? Phone.getInstance() : this.phone;
  }

  public final Settings2 getCalendar() {
    return this.calendar == null ? Settings2.getInstance() : this.calendar;
  }

  public final Coordinates getCoordinates() {
    return this.coordinates == null ? Coordinates.defaultInstance() : this.coordinates;
  }
}
