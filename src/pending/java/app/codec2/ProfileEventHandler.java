/*
 * Encodes ProfileEvent values through one shared instance, with five CodecEntry descriptors,
 * fields 1 to 5, built alongside EncodedEvent.class when the class initializes.
 */
package app.codec2;

import java.io.IOException;

import app.encoding.EncoderContext;
import app.encoding.ValueEncoder;

import com.alremex.bfi.wta.high.client.ClientHelper;

public final class ProfileEventHandler implements ValueEncoder {

  /**
   * No fields are held, so this single instance can be shared.
   */
  public static final ProfileEventHandler INSTANCE = new ProfileEventHandler();

  @Override
  public void encode(Object value, Object output) throws IOException {
    // A value that is not a ProfileEvent, or an output that is not an EncoderContext, fails with
    // ClassCastException here.
    ProfileEvent profileEvent = (ProfileEvent) value;
    EncoderContext encoder = (EncoderContext) output;
    throw null;
  }
  static {
    // Runs once at class initialization, in ascending field order 1 to 5, all in
    // CodecMode.DEFAULT.
    ClientHelper.unmodifiableCopy(
        androidx.camera.core.impl.v0_2.g(EncodedEvent.class,
            new CodecEntry(1, CodecMode.DEFAULT)));
    ClientHelper.unmodifiableCopy(
        androidx.camera.core.impl.v0_2.g(EncodedEvent.class,
            new CodecEntry(2, CodecMode.DEFAULT)));
    ClientHelper.unmodifiableCopy(
        androidx.camera.core.impl.v0_2.g(EncodedEvent.class,
            new CodecEntry(3, CodecMode.DEFAULT)));
    ClientHelper.unmodifiableCopy(
        androidx.camera.core.impl.v0_2.g(EncodedEvent.class,
            new CodecEntry(4, CodecMode.DEFAULT)));
    ClientHelper.unmodifiableCopy(
        androidx.camera.core.impl.v0_2.g(EncodedEvent.class,
            new CodecEntry(5, CodecMode.DEFAULT)));
  }
}
