/*
 * Encodes ConnectionEvent values through one shared instance; class initialization builds seven
 * CodecEntry descriptors, numbered 1 to 7, each passed with EncodedEvent.class.
 */
package app.codec2;

import java.io.IOException;

import app.encoding.EncoderContext;
import app.encoding.ValueEncoder;

import com.alremex.bfi.wta.high.client.ClientHelper;

public final class ConnectionEventHandler implements ValueEncoder {

  /**
   * Stateless, so this one instance can be reused across callers.
   */
  public static final ConnectionEventHandler INSTANCE = new ConnectionEventHandler();

  @Override
  public void encode(Object value, Object output) throws IOException {
    // A value that is not a ConnectionEvent, or an output that is not an EncoderContext, fails
    // these casts with ClassCastException; a null value passes the cast.
    ConnectionEvent connectionEvent = (ConnectionEvent) value;
    EncoderContext encoder = (EncoderContext) output;
    throw null;
  }
  static {
    // Runs once when the class is first initialized, creating entries in ascending field order 1
    // to 7, all in CodecMode.DEFAULT.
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
    ClientHelper.unmodifiableCopy(
        androidx.camera.core.impl.v0_2.g(EncodedEvent.class,
            new CodecEntry(6, CodecMode.DEFAULT)));
    ClientHelper.unmodifiableCopy(
        androidx.camera.core.impl.v0_2.g(EncodedEvent.class,
            new CodecEntry(7, CodecMode.DEFAULT)));
  }
}
