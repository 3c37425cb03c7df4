/*
 * An object encoder for EventModelQ that is exposed as a shared instance; its static block builds
 * seven CodecField descriptors with tags 1 through 7, all in DEFAULT mode.
 */
package app.codec2;

import androidx.camera.core.impl.v0_2;
import com.alremex.bfi.wta.high.client.ClientHelper;
import java.io.IOException;
import rc.d_2;
import rc.e_2;

public final class QEncoder implements d_2 {
    static {
        ClientHelper.unmodifiableCopy(v0_2.g(CodecField.class, new CodecEntry(1, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(v0_2.g(CodecField.class, new CodecEntry(2, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(v0_2.g(CodecField.class, new CodecEntry(3, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(v0_2.g(CodecField.class, new CodecEntry(4, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(v0_2.g(CodecField.class, new CodecEntry(5, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(v0_2.g(CodecField.class, new CodecEntry(6, CodecMode.DEFAULT)));
        ClientHelper.unmodifiableCopy(v0_2.g(CodecField.class, new CodecEntry(7, CodecMode.DEFAULT)));
    }

    /**
     * Shared instance; the class holds no per-instance state.
     */
    public static final QEncoder INSTANCE = new QEncoder();

    @Override // rc.d_2
    public final void a(Object value, Object context) throws IOException {
        // A value of any other type fails here with a ClassCastException.
        EventModelQ eventModelQ = (EventModelQ) value;
        // The context must be an rc.e_2, or the cast throws.
        e_2 objectEncoderContext = (e_2) context;
        throw null;
    }
}
