/*
 * Provides a shared ObjectEncoder for ErrorRecord values. On class load it builds three CodecEntry
 * objects, numbered 1 to 3, each in CodecMode.DEFAULT with EncodedEvent.class, and passes them to
 * ClientHelper.unmodifiableCopy.
 */
package app.codec2;

import java.io.IOException;

import com.alremex.bfi.wta.high.client.ClientHelper;
import rc.ObjectEncoder;
import app.codec2.ValueEncoderContext;

public final class MetricEncoder implements ObjectEncoder {
    public static final MetricEncoder instance = new MetricEncoder();
    static {
        // Runs once per class load, after instance has been created.
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(1, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(2, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(3, CodecMode.DEFAULT)));
    }

    @Override
    public final void encode(Object errorRecord, Object valueEncoderContext) throws IOException {
        // The value must be an ErrorRecord and the context a ValueEncoderContext, or these casts
        // throw ClassCastException.
        ErrorRecord object = (ErrorRecord) errorRecord;
        ValueEncoderContext encoderContext = (ValueEncoderContext) valueEncoderContext;
        throw null;
    }
}
