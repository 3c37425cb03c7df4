/*
 * Field encoder for EncodableResult values, shared through the single INSTANCE. Loading the class
 * builds annotation descriptors for field numbers 1 to 9, one per field in ascending order. Each
 * descriptor is built the same way, so adding a field means adding one more pair of lines with the
 * next number.
 */
package app.barcode3;

import androidx.camera.core.impl.y1_2;
import com.alremex.bfi.wta.high.client.ClientHelper;
import encoding.EncoderContext;
import encoding.FieldEncoder;
import java.io.IOException;

public final class ProtoEncoder9 implements FieldEncoder {
    public static final ProtoEncoder9 INSTANCE = new ProtoEncoder9();

    static {
        // Each descriptor pairs FormatAnnotation with a FieldKeyEntry holding one field number and
        // FieldPolicy.DEFAULT. Static initializers run in text order, so INSTANCE exists before
        // any of these run.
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
        FieldPolicy fieldPolicy6 = FieldPolicy.DEFAULT;
        ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(6, fieldPolicy6)));
        FieldPolicy fieldPolicy7 = FieldPolicy.DEFAULT;
        ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(7, fieldPolicy7)));
        FieldPolicy fieldPolicy8 = FieldPolicy.DEFAULT;
        ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(8, fieldPolicy8)));
        FieldPolicy fieldPolicy9 = FieldPolicy.DEFAULT;
        // Field 9 is the last; numbers run without gaps from 1.
        ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(9, fieldPolicy9)));
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Both arguments are cast first: an object that is not an EncodableResult or an
        // EncoderContext throws ClassCastException here.
        EncodableResult value = (EncodableResult) object;
        EncoderContext encodeObject = (EncoderContext) object2;
        throw null;
    }
}
