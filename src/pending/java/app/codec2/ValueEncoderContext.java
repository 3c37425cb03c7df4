/*
 * Forwards one value, either a string or a boolean, to the wrapped ObjectEncoderContext, tagged
 * with currentField and inlineMode.
 */
package app.codec2;

import java.io.IOException;
import rc.b_2;
import rc.c_2;
import rc.g_2;

public final class ValueEncoderContext implements g_2 {
    public final ObjectEncoderContext objectEncoder;
    /**
     * The flag is shared by e and f, so after any one value a second call to either method throws
     * rc.b_2, for example a string followed by a boolean.
     */
    public boolean valueEncoded = false;
    public boolean inlineMode = false;
    public c_2 currentField = null;

    public ValueEncoderContext(ObjectEncoderContext objectEncoderContext) {
        this.objectEncoder = objectEncoderContext;
    }

    @Override // rc.g_2
    public final g_2 e(String str) throws IOException {
        if (this.valueEncoded) {
            throw new b_2("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        // The flag is set before the write, so it stays set even if encodeString throws.
        this.objectEncoder.encodeString(this.currentField, str, this.inlineMode);
        return this;
    }

    @Override // rc.g_2
    public final g_2 f(boolean z) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            // The boolean is passed as an int: true becomes 1 and false becomes 0.
            this.objectEncoder.encodeBoolean(this.currentField, z ? 1 : 0, this.inlineMode);
            return this;
        }
        throw new b_2("Cannot encode a second value in the ValueEncoderContext");
    }
}
