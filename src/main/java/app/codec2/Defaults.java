/*
 * Exposes a zero int constant, assigned once during class initialization.
 */
package app.codec2;

import java.util.HashMap;

public final class Defaults {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    new HashMap<>();
  }
}
