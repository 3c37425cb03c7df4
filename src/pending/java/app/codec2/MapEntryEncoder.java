/*
 * Encodes one Map.Entry through a ValueEncoderContext. It adds the entry's key under
 * ProtobufLogEncoderUtil.MAP_KEY_DESCRIPTOR, then its value under MAP_VALUE_DESCRIPTOR, reached
 * through a shared instance.
 */
package app.codec2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import rc.ObjectEncoder;
import app.codec2.ValueEncoderContext;

public final class MapEntryEncoder implements ObjectEncoder {
    public static final MapEntryEncoder instance = new MapEntryEncoder();

    @Override
    public final void encode(Object fieldNameValue, Object valueEncoderContext) throws IOException {
        // The value must be a Map.Entry, or this cast throws ClassCastException.
        Map.Entry fieldNameEncoding = (Map.Entry) fieldNameValue;
        ValueEncoderContext encoderContext = (ValueEncoderContext) valueEncoderContext;
        Charset charset = ProtobufLogEncoderUtil.CHARSET;
        Object key = fieldNameEncoding.getKey();
        // Key is added before value, each passed as it is, null included, without conversion.
        encoderContext.add(ProtobufLogEncoderUtil.MAP_KEY_DESCRIPTOR, key);
        encoderContext.add(ProtobufLogEncoderUtil.MAP_VALUE_DESCRIPTOR, fieldNameEncoding.getValue());
    }
}
