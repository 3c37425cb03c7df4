/*
 * Provides a shared ObjectEncoder for ExperimentRecord values. Loading the class creates instance
 * first, then builds four CodecEntry objects numbered 1 through 4, each in CodecMode.DEFAULT and
 * paired with EncodedEvent.class, passing each to ClientHelper.unmodifiableCopy.
 */
package app.codec2;

import java.io.IOException;

import com.alremex.bfi.wta.high.client.ClientHelper;
import rc.ObjectEncoder;
import app.codec2.ValueEncoderContext;

public final class ProductEncoder implements ObjectEncoder {
    public static final ProductEncoder instance = new ProductEncoder();
    static {
        // Executes once per class load, in order from entry 1 to entry 4.
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(1, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(2, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(3, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(4, CodecMode.DEFAULT)));
    }

    @Override
    public final void encode(Object experimentRecord, Object valueEncoderContext) throws IOException {
        // Any value other than an ExperimentRecord fails here with ClassCastException; a null
        // passes the cast.
        ExperimentRecord object = (ExperimentRecord) experimentRecord;
        ValueEncoderContext encoderContext = (ValueEncoderContext) valueEncoderContext;
        throw null;
    }
}
