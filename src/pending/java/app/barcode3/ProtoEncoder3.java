/*
 * Field encoder for EncodableItem values, shared through the single INSTANCE. Loading the class
 * builds annotation descriptors for field numbers 1 to 3.
 */
package app.barcode3;

import androidx.camera.core.impl.y1_2;
import com.alremex.bfi.wta.high.client.ClientHelper;
import encoding.EncoderContext;
import encoding.FieldEncoder;
import java.io.IOException;

public final class ProtoEncoder3 implements FieldEncoder {
    public static final ProtoEncoder3 INSTANCE = new ProtoEncoder3();

    static {
        // Each descriptor pairs FormatAnnotation with a FieldKeyEntry holding one field number and
        // FieldPolicy.DEFAULT.
        FieldPolicy fieldPolicy = FieldPolicy.DEFAULT;
        ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, fieldPolicy)));
        FieldPolicy fieldPolicy2 = FieldPolicy.DEFAULT;
        ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, fieldPolicy2)));
        FieldPolicy fieldPolicy3 = FieldPolicy.DEFAULT;
        ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(3, fieldPolicy3)));
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Both arguments are cast first: an object that is not an EncodableItem or an
        // EncoderContext throws ClassCastException here.
        EncodableItem value = (EncodableItem) object;
        EncoderContext encodeObject = (EncoderContext) object2;
        throw null;
    }
}
