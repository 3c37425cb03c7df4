/*
 * An object encoder for EventModel6 that is exposed as a shared instance; its static block builds
 * one CodecField descriptor with tag 1 in DEFAULT mode.
 */
package app.codec2;

import androidx.camera.core.impl.v0_2;
import com.alremex.bfi.wta.high.client.ClientHelper;
import java.io.IOException;
import rc.d_2;
import rc.e_2;

public final class P6Encoder implements d_2 {
    static {
        ClientHelper.unmodifiableCopy(v0_2.g(CodecField.class, new CodecEntry(1, CodecMode.DEFAULT)));
    }

    public static final P6Encoder INSTANCE = new P6Encoder();

    @Override // rc.d_2
    public final void a(Object value, Object context) throws IOException {
        // A value other than EventModel6 fails here with a ClassCastException.
        EventModel6 eventModel6 = (EventModel6) value;
        e_2 objectEncoderContext = (e_2) context;
        throw null;
    }
}
