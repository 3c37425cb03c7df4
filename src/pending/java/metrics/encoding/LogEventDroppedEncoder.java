/*
 * Writes a LogEventDropped record into an ObjectEncoderContext as two fields, eventsDroppedCount
 * and reason. Both use descriptors tagged once in the static block, shared through INSTANCE.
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

import metrics.model.LogEventDropped;

/**
 * {@link ObjectEncoder} for {@link LogEventDropped}.
 */
public final class LogEventDroppedEncoder implements ObjectEncoder {
  public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
  public static final FieldDescriptor eventsDroppedCountDescriptor;
  public static final FieldDescriptor reasonDescriptor;

  static {
    HashMap map = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(1, Protobuf.IntEncoding.DEFAULT));
    eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount", ReadOnlyMaps.of(map));
    // The reason field uses tag 3, and no tag 2 is assigned here. Tags identify fields in the
    // encoded form, so neither tag may change without changing the output.
    HashMap map1 = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(3, Protobuf.IntEncoding.DEFAULT));
    reasonDescriptor = new FieldDescriptor("reason", ReadOnlyMaps.of(map1));
  }

  @Override
  public final void encode(Object o, Object o1)
      throws IOException {
    // encode casts its arguments, so any other model type or context type fails with
    // ClassCastException.
    LogEventDropped logEventDropped = (LogEventDropped) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
    long eventsDroppedCount = logEventDropped.eventsDroppedCount;
    objectEncoderContext.add(eventsDroppedCountDescriptor, eventsDroppedCount);
    objectEncoderContext.add(reasonDescriptor, logEventDropped.reason);
  }
}
