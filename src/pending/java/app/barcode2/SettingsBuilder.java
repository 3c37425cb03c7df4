/*
 * Subclass of p1_2 built from the Settings2 default instance; Settings2.o creates a new one when
 * methodIndex is 5.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2;

public final class SettingsBuilder extends p1_2 {
    public SettingsBuilder() {
        super(Settings2.getDefaultInstance());
    }
}
