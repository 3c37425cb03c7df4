/*
 * Provides a shared ObjectEncoder for SessionRecord values. When the class is loaded, instance is
 * created first. The static block then builds seven CodecEntry objects, numbered 1 through 7, each
 * in CodecMode.DEFAULT and paired with EncodedEvent.class, and hands each to
 * ClientHelper.unmodifiableCopy.
 */
package app.codec2;

import java.io.IOException;

import com.alremex.bfi.wta.high.client.ClientHelper;
import rc.ObjectEncoder;
import app.codec2.ValueEncoderContext;

public final class ProfileEncoder implements ObjectEncoder {
    public static final ProfileEncoder instance = new ProfileEncoder();
    static {
        // Static initializers run in textual order, so these seven calls happen once, after
        // instance is assigned, from entry 1 to entry 7.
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
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(6, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(7, CodecMode.DEFAULT)));
    }

    @Override
    public final void encode(Object sessionRecord, Object valueEncoderContext) throws IOException {
        // A non-SessionRecord value throws ClassCastException here, before the context cast; null
        // passes both casts.
        SessionRecord object = (SessionRecord) sessionRecord;
        ValueEncoderContext encoderContext = (ValueEncoderContext) valueEncoderContext;
        throw null;
    }
}
