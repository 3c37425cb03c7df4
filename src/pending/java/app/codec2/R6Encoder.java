/*
 * An object encoder for EventModelR6 that is exposed as a shared instance; its static block builds
 * two CodecField descriptors, with tags 1 and 2, in DEFAULT mode.
 */
package app.codec2;

import androidx.camera.core.impl.v0_2;
import com.alremex.bfi.wta.high.client.ClientHelper;
import java.io.IOException;
import rc.d_2;
import rc.e_2;

public final class R6Encoder implements d_2 {
    static {
        ClientHelper.unmodifiableCopy(v0_2.g(CodecField.class, new CodecEntry(1, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(v0_2.g(CodecField.class, new CodecEntry(2, CodecMode.DEFAULT)));
    }

    /**
     * Shared instance; the class holds no per-instance state.
     */
    public static final R6Encoder INSTANCE = new R6Encoder();

    @Override // rc.d_2
    public final void a(Object value, Object context) throws IOException {
        // A value of any other type fails here with a ClassCastException.
        EventModelR6 eventModelR6 = (EventModelR6) value;
        e_2 objectEncoderContext = (e_2) context;
        throw null;
    }
}
