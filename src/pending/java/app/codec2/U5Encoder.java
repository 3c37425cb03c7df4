/*
 * An object encoder for EventModelU5 that is exposed as a shared instance; its static block builds
 * one CodecField descriptor with tag 1 in DEFAULT mode.
 */
package app.codec2;

import androidx.camera.core.impl.v0_2;
import com.alremex.bfi.wta.high.client.ClientHelper;
import java.io.IOException;
import rc.d_2;
import rc.e_2;

public final class U5Encoder implements d_2 {
    static {
        ClientHelper.unmodifiableCopy(v0_2.g(CodecField.class, new CodecEntry(1, CodecMode.DEFAULT)));
    }

    public static final U5Encoder INSTANCE = new U5Encoder();

    @Override // rc.d_2
    public final void a(Object value, Object context) throws IOException {
        // A value other than EventModelU5 fails here with a ClassCastException.
        EventModelU5 eventModelU5 = (EventModelU5) value;
        e_2 objectEncoderContext = (e_2) context;
        throw null;
    }
}
