/*
 * Provides a shared ObjectEncoder for CounterRecord values. Class loading builds CodecEntry
 * objects 1 and 2, both in CodecMode.DEFAULT and paired with EncodedEvent.class, and passes each
 * to ClientHelper.unmodifiableCopy.
 */
package app.codec2;

import java.io.IOException;

import com.alremex.bfi.wta.high.client.ClientHelper;
import rc.ObjectEncoder;
import app.codec2.ValueEncoderContext;

public final class ExperimentEncoder implements ObjectEncoder {
    public static final ExperimentEncoder instance = new ExperimentEncoder();
    static {
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(1, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(2, CodecMode.DEFAULT)));
    }

    @Override
    public final void encode(Object counterRecord, Object valueEncoderContext) throws IOException {
        // The record is cast first, so a wrong value type fails before the context cast.
        CounterRecord object = (CounterRecord) counterRecord;
        ValueEncoderContext encoderContext = (ValueEncoderContext) valueEncoderContext;
        throw null;
    }
}
