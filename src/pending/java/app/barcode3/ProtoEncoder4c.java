/*
 * Field encoder for EncodableStatus values, shared through the single INSTANCE. Loading the class
 * builds annotation descriptors for field numbers 1 to 4.
 */
package app.barcode3;

import androidx.camera.core.impl.y1_2;
import com.alremex.bfi.wta.high.client.ClientHelper;
import encoding.EncoderContext;
import encoding.FieldEncoder;
import java.io.IOException;

public final class ProtoEncoder4c implements FieldEncoder {
    public static final ProtoEncoder4c INSTANCE = new ProtoEncoder4c();

    static {
        // Each descriptor pairs FormatAnnotation with a FieldKeyEntry holding one field number and
        // FieldPolicy.DEFAULT. Static initializers run in text order, so INSTANCE exists before
        // these run.
        FieldPolicy fieldPolicy = FieldPolicy.DEFAULT;
        ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, fieldPolicy)));
        FieldPolicy fieldPolicy2 = FieldPolicy.DEFAULT;
        ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, fieldPolicy2)));
        FieldPolicy fieldPolicy3 = FieldPolicy.DEFAULT;
        ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(3, fieldPolicy3)));
        FieldPolicy fieldPolicy4 = FieldPolicy.DEFAULT;
        ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(4, fieldPolicy4)));
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Both arguments are cast first: an object that is not an EncodableStatus or an
        // EncoderContext throws ClassCastException here.
        EncodableStatus value = (EncodableStatus) object;
        EncoderContext encodeObject = (EncoderContext) object2;
        throw null;
    }
}
