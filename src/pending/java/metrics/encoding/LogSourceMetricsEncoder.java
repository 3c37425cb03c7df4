/*
 * Writes a LogSourceMetrics record into an ObjectEncoderContext as two fields: logSource under tag
 * 1 and logEventDropped under tag 2. INSTANCE is the single encoder object, and the static block
 * builds both descriptors when the class loads, before encode can use them.
 */
package metrics.encoding;

import androidx.activity.result.ReadOnlyMaps;
import androidx.fragment.app.HashMapFactory;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.proto.Protobuf;
import encoders.proto.ProtobufImpl;

import java.io.IOException;
import java.util.HashMap;

import metrics.model.LogSourceMetrics;

/**
 * {@link ObjectEncoder} for {@link LogSourceMetrics}.
 */
public final class LogSourceMetricsEncoder implements ObjectEncoder {
  public static final LogSourceMetricsEncoder INSTANCE = new LogSourceMetricsEncoder();
  public static final FieldDescriptor logSourceDescriptor;
  public static final FieldDescriptor logEventDroppedDescriptor;

  static {
    HashMap map = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(1, Protobuf.IntEncoding.DEFAULT));
    logSourceDescriptor = new FieldDescriptor("logSource", ReadOnlyMaps.of(map));
    HashMap map1 = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(2, Protobuf.IntEncoding.DEFAULT));
    logEventDroppedDescriptor = new FieldDescriptor("logEventDropped", ReadOnlyMaps.of(map1));
  }

  @Override
  public final void encode(Object o, Object o1)
      throws IOException {
    LogSourceMetrics logSourceMetrics = (LogSourceMetrics) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
    // The source string is added as it is. The logEventDropped value is handed to the context
    // without inspection, leaving its encoding to the context.
    String logSource = logSourceMetrics.logSource;
    objectEncoderContext.add(logSourceDescriptor, logSource);
    objectEncoderContext.add(logEventDroppedDescriptor, logSourceMetrics.logEventDropped);
  }
}
