/*
 * Writes a CacheStatus into an ObjectEncoderContext as two fields, currentCacheSizeBytes and
 * maxCacheSizeBytes. The static block builds one FieldDescriptor per field, carrying a Protobuf
 * property with tag 1 or 2. encode, called on the shared INSTANCE, adds the two long values in tag
 * order.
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

import metrics.model.CacheStatus;

/**
 * {@link ObjectEncoder} for {@link CacheStatus}.
 */
public final class CacheStatusEncoder implements ObjectEncoder {
  public static final CacheStatusEncoder INSTANCE = new CacheStatusEncoder();
  public static final FieldDescriptor currentCacheSizeBytesDescriptor;
  public static final FieldDescriptor maxCacheSizeBytesDescriptor;

  static {
    // The tags identify these fields in encoded output, so changing 1 or 2 changes the field
    // number the values are written under.
    HashMap map = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(1, Protobuf.IntEncoding.DEFAULT));
    currentCacheSizeBytesDescriptor = new FieldDescriptor("currentCacheSizeBytes", ReadOnlyMaps.of(map));
    HashMap map1 = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(2, Protobuf.IntEncoding.DEFAULT));
    maxCacheSizeBytesDescriptor = new FieldDescriptor("maxCacheSizeBytes", ReadOnlyMaps.of(map1));
  }

  @Override
  public final void encode(Object o, Object o1)
      throws IOException {
    // Both casts throw ClassCastException if a caller passes another model type or context type.
    CacheStatus cacheStatus = (CacheStatus) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
    long currentCacheSizeBytes = cacheStatus.currentCacheSizeBytes;
    objectEncoderContext.add(currentCacheSizeBytesDescriptor, currentCacheSizeBytes);
    objectEncoderContext.add(maxCacheSizeBytesDescriptor, cacheStatus.maxCacheSizeBytes);
  }
}
