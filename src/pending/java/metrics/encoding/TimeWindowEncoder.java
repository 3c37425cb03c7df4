/*
 * Writes a TimeWindow into an ObjectEncoderContext as its startMs and endMs long values. The two
 * descriptors are built once in the static block with protobuf tags 1 and 2.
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

import metrics.model.TimeWindow;

/**
 * {@link ObjectEncoder} for {@link TimeWindow}.
 */
public final class TimeWindowEncoder implements ObjectEncoder {
  public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
  public static final FieldDescriptor startMsDescriptor;
  public static final FieldDescriptor endMsDescriptor;

  static {
    // The tags follow field order: startMs is 1 and endMs is 2.
    HashMap map = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(1, Protobuf.IntEncoding.DEFAULT));
    startMsDescriptor = new FieldDescriptor("startMs", ReadOnlyMaps.of(map));
    HashMap map1 = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(2, Protobuf.IntEncoding.DEFAULT));
    endMsDescriptor = new FieldDescriptor("endMs", ReadOnlyMaps.of(map1));
  }

  @Override
  public final void encode(Object o, Object o1)
      throws IOException {
    TimeWindow timeWindow = (TimeWindow) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
    // Both bounds are passed as read, with no ordering check, so a window whose endMs is below its
    // startMs is encoded unchanged.
    long startMs = timeWindow.startMs;
    objectEncoderContext.add(startMsDescriptor, startMs);
    objectEncoderContext.add(endMsDescriptor, timeWindow.endMs);
  }
}
