/*
 * Writes StorageMetrics into an ObjectEncoderContext as one field, its cacheStatus value, under
 * protobuf tag 1.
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

import metrics.model.StorageMetrics;

/**
 * {@link ObjectEncoder} for {@link StorageMetrics}.
 */
public final class StorageMetricsEncoder implements ObjectEncoder {
  public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
  public static final FieldDescriptor storageMetricsDescriptor;

  static {
    HashMap map = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(1, Protobuf.IntEncoding.DEFAULT));
    // The descriptor is named storageMetrics although it carries the cacheStatus field. Only the
    // descriptor name and tag 1 identify the value in output, so renaming the model field does not
    // change them.
    storageMetricsDescriptor = new FieldDescriptor("storageMetrics", ReadOnlyMaps.of(map));
  }

  @Override
  public final void encode(Object o, Object o1)
      throws IOException {
    StorageMetrics storageMetrics = (StorageMetrics) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
    objectEncoderContext.add(storageMetricsDescriptor, storageMetrics.cacheStatus);
  }
}
