/*
 * Provides an ObjectEncoder that takes ClientDetailsRecord values together with a
 * ValueEncoderContext, reached through one shared instance. Loading the class first creates that
 * instance. A static block then builds ten CodecEntry objects, numbered 1 through 10, each in
 * CodecMode.DEFAULT and paired with EncodedEvent.class, and hands each result to
 * ClientHelper.unmodifiableCopy.
 */
package app.codec2;

import java.io.IOException;

import com.alremex.bfi.wta.high.client.ClientHelper;
import rc.ObjectEncoder;
import app.codec2.ValueEncoderContext;

public final class ClientInfoEncoder implements ObjectEncoder {
    /**
     * The class has no instance fields, so this one object can be shared by every caller.
     */
    public static final ClientInfoEncoder instance = new ClientInfoEncoder();

    static {
        // Static initializers run in textual order, so instance is already assigned when these ten
        // calls run, once per class load.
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
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(8, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(9, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(
                androidx.camera.core.impl.v0_2.g(EncodedEvent.class, new CodecEntry(10, CodecMode.DEFAULT)));
    }

    @Override
    public final void encode(Object encodedEvent, Object valueEncoderContext) throws IOException {
        // Any argument that is not a ClientDetailsRecord fails here with ClassCastException; a
        // null passes the cast.
        ClientDetailsRecord object = (ClientDetailsRecord) encodedEvent;
        ValueEncoderContext encoderContext = (ValueEncoderContext) valueEncoderContext;
        throw null;
    }
}
