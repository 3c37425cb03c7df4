/*
 * Writes a ClientMetrics record into an ObjectEncoderContext as four fields: window,
 * logSourceMetrics, globalMetrics and appNamespace. Descriptors built once in the static block
 * carry protobuf tags 1 to 4 in that order. encode hands each value to the context under its
 * descriptor, leaving the encoding of nested values to the context.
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

import metrics.model.ClientMetrics;

/**
 * {@link ObjectEncoder} for {@link ClientMetrics}.
 */
public final class ClientMetricsEncoder implements ObjectEncoder {
  public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
  public static final FieldDescriptor windowDescriptor;
  public static final FieldDescriptor logSourceMetricsDescriptor;
  public static final FieldDescriptor globalMetricsDescriptor;
  public static final FieldDescriptor appNamespaceDescriptor;

  // each descriptor carries its protobuf tag
  static {
    // HashMapFactory.singleton receives the Protobuf.class key and a ProtobufImpl with the field's
    // tag and default int encoding. That map, passed through ReadOnlyMaps.of, becomes the
    // descriptor's properties.
    HashMap map = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(1, Protobuf.IntEncoding.DEFAULT));
    windowDescriptor = new FieldDescriptor("window", ReadOnlyMaps.of(map));
    HashMap map1 = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(2, Protobuf.IntEncoding.DEFAULT));
    logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", ReadOnlyMaps.of(map1));
    HashMap map2 = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(3, Protobuf.IntEncoding.DEFAULT));
    globalMetricsDescriptor = new FieldDescriptor("globalMetrics", ReadOnlyMaps.of(map2));
    HashMap map3 = HashMapFactory.singleton(Protobuf.class, new ProtobufImpl(4, Protobuf.IntEncoding.DEFAULT));
    appNamespaceDescriptor = new FieldDescriptor("appNamespace", ReadOnlyMaps.of(map3));
  }

  @Override
  public final void encode(Object o, Object o1)
      throws IOException {
    ClientMetrics clientMetrics = (ClientMetrics) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
    // Fields are added in tag order 1 to 4. Each value is passed exactly as the model holds it,
    // with no null check here.
    objectEncoderContext.add(windowDescriptor, clientMetrics.window);
    objectEncoderContext.add(logSourceMetricsDescriptor, clientMetrics.logSourceMetrics);
    objectEncoderContext.add(globalMetricsDescriptor, clientMetrics.globalMetrics);
    objectEncoderContext.add(appNamespaceDescriptor, clientMetrics.appNamespace);
  }
}
