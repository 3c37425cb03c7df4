/*
 * Singleton encoder for ResultRecord values. When the class loads, it registers four field
 * descriptors with EncoderSupport, one for each tag from 1 to 4.
 */
package app.barcode3;

import java.io.IOException;

import com.alremex.bfi.wta.high.client.EncoderSupport;

import encoding.EncodingContext;
import encoding.ValueEncoder;

public final class ResultEncoder implements ValueEncoder {

    /**
     * One shared instance; the class keeps no other state.
     */
    public static final ResultEncoder INSTANCE = new ResultEncoder();

    static {
        // Each of the four steps pairs ProtoField.class with a ProtoFieldImpl numbered 1, 2, 3 and
        // 4 under FieldPolicy.DEFAULT, then registers the result; only the number differs.
        Class<ProtoField> cls = ProtoField.class;
        FieldPolicy policy = FieldPolicy.DEFAULT;
        EncoderSupport.register(androidx.camera.core.impl.y1_2.g(cls, new ProtoFieldImpl(1, policy)));
        Class<ProtoField> cls2 = ProtoField.class;
        FieldPolicy policy2 = FieldPolicy.DEFAULT;
        EncoderSupport.register(androidx.camera.core.impl.y1_2.g(cls2, new ProtoFieldImpl(2, policy2)));
        Class<ProtoField> cls3 = ProtoField.class;
        FieldPolicy policy3 = FieldPolicy.DEFAULT;
        EncoderSupport.register(androidx.camera.core.impl.y1_2.g(cls3, new ProtoFieldImpl(3, policy3)));
        Class<ProtoField> cls4 = ProtoField.class;
        FieldPolicy policy4 = FieldPolicy.DEFAULT;
        EncoderSupport.register(androidx.camera.core.impl.y1_2.g(cls4, new ProtoFieldImpl(4, policy4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ResultRecord result = (ResultRecord) obj;
        EncodingContext context = (EncodingContext) obj2;
        throw null;
    }
}
