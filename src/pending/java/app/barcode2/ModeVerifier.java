/*
 * Range check for stored mode numbers: d accepts 0, 1 and 2 and rejects every other value.
 * Settings2 places this shared instance in the table it builds in o.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;

public final class ModeVerifier implements x1_2 {

    public static final ModeVerifier INSTANCE = new ModeVerifier();

    @Override
    public final boolean d(int value) {
        boolean z;
        switch (value) {
            case 0:
            case 1:
            case 2:
                z = true;
                break;
            default:
                z = false;
                break;
        }
        return z;
    }
}
