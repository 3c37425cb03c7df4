package blackwhite.wrapper;

import keys.SeedKey;

import snh.fsg;

/**
 * Key handle passed as a reference to and from the native layer.
 */
public final class KeyHandle extends fsg implements SeedKey {

  /** Reference returned by the native layer */
  public final long handle;

  /**
   * @param handle reference returned by the native layer
   */
  public KeyHandle(final long handle) {
    this.handle = handle;
  }
}
