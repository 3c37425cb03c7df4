/*
 * Encodes AlertEvent values through one shared instance, and at class initialization builds
 * CodecEntry descriptors for fields 1 to 3, each passed with EncodedEvent.class.
 */
package app.codec2;

import java.io.IOException;

import app.encoding.EncoderContext;
import app.encoding.ValueEncoder;

import com.alremex.bfi.wta.high.client.ClientHelper;

public final class AlertEventHandler implements ValueEncoder {

  /**
   * The handler keeps no fields, so this one instance can be shared by callers.
   */
  public static final AlertEventHandler INSTANCE = new AlertEventHandler();

  @Override
  public void encode(Object value, Object output) throws IOException {
    // A value that is not an AlertEvent, or an output that is not an EncoderContext, fails these
    // casts with ClassCastException.
    AlertEvent alertEvent = (AlertEvent) value;
    EncoderContext encoder = (EncoderContext) output;
    throw null;
  }
  static {
    ClientHelper.unmodifiableCopy(
        androidx.camera.core.impl.v0_2.g(EncodedEvent.class,
            new CodecEntry(1, CodecMode.DEFAULT)));
    ClientHelper.unmodifiableCopy(
        androidx.camera.core.impl.v0_2.g(EncodedEvent.class,
            new CodecEntry(2, CodecMode.DEFAULT)));
    ClientHelper.unmodifiableCopy(
        androidx.camera.core.impl.v0_2.g(EncodedEvent.class,
            new CodecEntry(3, CodecMode.DEFAULT)));
  }
}
