/*
 * Holds a title string and a URL string as a message object; Barcode.getBookmark returns its
 * shared default instance when Barcode's field is null. o dispatches on methodId - 1, returning an
 * h5_2 as the builder. Its fallback stores 1 in memoizedIsInitialized when other is non-null and 0
 * otherwise.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h5_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;

public final class UrlBookmark extends t1_2 implements b3_2 {
  private int bitField0;
  /**
   * Reads 2 until o's fallback runs; operation 0 returns the current value.
   */
  private byte memoizedIsInitialized = 2;
  private String title;
  private String url;

  // Answers the message runtime by operation number: initialized state, schema, new instance, builder or default instance.
  @Override
  public final Object o(t1_2 other, int methodId) {
    int methodToInvoke = methodId - 1;
    if (methodToInvoke != 0) {
      if (methodToInvoke != 2) {
        if (methodToInvoke == 3) {
          return new UrlBookmark();
        }
        if (methodToInvoke != 4) {
          if (methodToInvoke != 5) {
            int i = 0;
            if (other != null) {
              i = 1;
            }
            this.memoizedIsInitialized = (byte) i;
            return null;
          }
          return DEFAULT_INSTANCE;
        }
        return new h5_2(0);
      }
      Object[] objArr = {"", "", ""};
      UrlBookmark urlBookmark = DEFAULT_INSTANCE;
      return new l3_2(urlBookmark, "", objArr);
    }
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  public static UrlBookmark getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    // This is the only assignment to DEFAULT_INSTANCE, which is declared below without an
    // initializer.
    UrlBookmark urlBookmark = new UrlBookmark();
    DEFAULT_INSTANCE = urlBookmark;
    t1_2.m(UrlBookmark.class, urlBookmark);
  }

  public static UrlBookmark defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getUrl() {
    return this.url;
  }

  private static final UrlBookmark DEFAULT_INSTANCE;

  /**
   * Both strings start empty rather than null.
   */
  public UrlBookmark() {
    String str = "";
    this.title = str;
    this.url = str;
  }
}
