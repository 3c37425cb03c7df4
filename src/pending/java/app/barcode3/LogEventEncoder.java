/*
 * Writes a DetectorRequest into an EncodingContext as three keyed fields. The static block builds
 * one FieldKey per field, each with a name and a ProtoFieldImpl tag from 1 to 3 under the default
 * policy. These static finals are set once when the class loads, so INSTANCE and every encode call
 * share them.
 */
package app.barcode3;

import java.io.IOException;
import java.util.HashMap;

import encoding.EncodingContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldKey logEventDescriptor;
    public static final FieldKey eventCountDescriptor;
    public static final FieldKey inferenceDurationDescriptor;

    static {
        // The tag numbers come from this order: logEventKey is 1, eventCount 2,
        // inferenceDurationStats 3.
        Class<ProtoField> cls = ProtoField.class;
        FieldPolicy policy = FieldPolicy.DEFAULT;
        HashMap map = androidx.camera.core.impl.y1_2.g(cls, new ProtoFieldImpl(1, policy));
        logEventDescriptor = new FieldKey("logEventKey", androidx.activity.result.c_2.e(map));
        Class<ProtoField> cls2 = ProtoField.class;
        FieldPolicy policy2 = FieldPolicy.DEFAULT;
        HashMap map2 = androidx.camera.core.impl.y1_2.g(cls2, new ProtoFieldImpl(2, policy2));
        eventCountDescriptor = new FieldKey("eventCount", androidx.activity.result.c_2.e(map2));
        Class<ProtoField> cls3 = ProtoField.class;
        FieldPolicy policy3 = FieldPolicy.DEFAULT;
        HashMap map3 = androidx.camera.core.impl.y1_2.g(cls3, new ProtoFieldImpl(3, policy3));
        inferenceDurationDescriptor = new FieldKey("inferenceDurationStats", androidx.activity.result.c_2.e(map3));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        DetectorRequest request = (DetectorRequest) obj;
        EncodingContext context = (EncodingContext) obj2;
        // Options go under tag 1, threshold under tag 2 and extra under tag 3.
        context.write(logEventDescriptor, request.options);
        context.write(eventCountDescriptor, request.threshold);
        context.write(inferenceDurationDescriptor, request.extra);
    }
}
