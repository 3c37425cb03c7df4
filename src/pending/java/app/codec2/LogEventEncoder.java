/*
 * Provides a shared ObjectEncoder for LogEventRecord values. When the class loads, its static
 * block builds five CodecEntry objects, numbered 1 through 5, each in CodecMode.DEFAULT and paired
 * with EncodedEvent.class, and hands each to ClientHelper.unmodifiableCopy.
 */
package app.codec2;

import java.io.IOException;

import com.alremex.bfi.wta.high.client.ClientHelper;
import rc.ObjectEncoder;
import app.codec2.ValueEncoderContext;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder instance = new LogEventEncoder();
    static {
        // Runs once, after instance is assigned, since static initializers run in textual order.
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(1, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(2, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(3, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(4, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(5, CodecMode.DEFAULT)));
    }

    @Override
    public final void encode(Object logEventRecord, Object valueEncoderContext) throws IOException {
        // A non-LogEventRecord value throws ClassCastException here; null passes the cast.
        LogEventRecord object = (LogEventRecord) logEventRecord;
        ValueEncoderContext encoderContext = (ValueEncoderContext) valueEncoderContext;
        throw null;
    }
}
