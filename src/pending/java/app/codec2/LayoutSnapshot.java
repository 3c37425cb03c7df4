/*
 * Mutable holder for layout values plus location and settings data; boxed fields allow null.
 */
package app.codec2;

public final class LayoutSnapshot {
  public Long timestamp;
  public LocationData location;
  public SettingsData settings;
  public Integer width;
  public Integer height;
  public Integer padding;
  public Integer depth;
}
