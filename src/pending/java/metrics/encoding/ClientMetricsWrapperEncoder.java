/*
 * Writes a ClientMetricsWrapper as a single clientMetrics field holding the value returned by
 * getClientMetrics.
 */
package metrics.encoding;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * {@link ObjectEncoder} for {@link ClientMetricsWrapper}
 */
public final class ClientMetricsWrapperEncoder implements ObjectEncoder {
  public static final ClientMetricsWrapperEncoder INSTANCE = new ClientMetricsWrapperEncoder();
  /**
   * Built by FieldDescriptor.of from the name alone, so unlike the tagged descriptors in the other
   * encoders it carries no Protobuf property.
   */
  public static final FieldDescriptor clientMetricsDescriptor = FieldDescriptor.of("clientMetrics");

  @Override
  public final void encode(Object o, Object ctx)
      throws IOException {
    ClientMetricsWrapper clientMetricsWrapper = (ClientMetricsWrapper) o;
    ((ObjectEncoderContext) ctx).add(clientMetricsDescriptor, clientMetricsWrapper.getClientMetrics());
  }
}
