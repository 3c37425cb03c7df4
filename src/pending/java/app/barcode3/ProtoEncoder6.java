/*
 * Field encoder for EncodableRequest values, shared through the single INSTANCE. Loading the class
 * builds annotation descriptors for field numbers 1 to 5, one per field in ascending order.
 */
package app.barcode3;

import androidx.camera.core.impl.y1_2;
import com.alremex.bfi.wta.high.client.ClientHelper;
import encoding.EncoderContext;
import encoding.FieldEncoder;
import java.io.IOException;

public final class ProtoEncoder6 implements FieldEncoder {
    public static final ProtoEncoder6 INSTANCE = new ProtoEncoder6();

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
        FieldPolicy fieldPolicy5 = FieldPolicy.DEFAULT;
        ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(5, fieldPolicy5)));
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Both arguments are cast first: an object that is not an EncodableRequest or an
        // EncoderContext throws ClassCastException here.
        EncodableRequest value = (EncodableRequest) object;
        EncoderContext encodeObject = (EncoderContext) object2;
        throw null;
    }
}
