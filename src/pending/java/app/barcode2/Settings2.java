/*
 * Holds a title, subtitle and label string, an integer mode and a bit field, with one default
 * instance created when the class loads and handed to t1_2.m. Its o method uses the same index
 * scheme as BarcodeConfig's and can return a fixed flag of 1, an l3_2 built from the default
 * instance with ModeVerifier in its table, a new instance, a new SettingsBuilder, or the default
 * instance. getMode turns the stored raw number into a value that starts at 1.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;

public final class Settings2 extends t1_2 implements b3_2 {
    private static final Settings2 defaultInstance;
    private int bitField;
    private String label;
    private int mode;
    private String subtitle;
    private String title;

    // Dispatches the message operations requested by the runtime by index.
    @Override
    public final Object o(t1_2 rawExtras, int methodIndex) {
        switch (methodIndex - 1) {
            case 0:
                // There is no stored flag here: methodIndex 1 always answers 1, and the default
                // branch ignores rawExtras and returns null.
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ModeVerifier.INSTANCE, "", "", ""};
                Settings2 defaultInstance = Settings2.defaultInstance;
                return new l3_2(defaultInstance, "", objects);
            case 3:
                return new Settings2();
            case 4:
                return new SettingsBuilder();
            case 5:
                return Settings2.defaultInstance;
            default:
                return null;
        }
    }

    public Settings2() {
        title = "";
        subtitle = "";
        label = "";
    }

    static {
        Settings2 settings = new Settings2();
        defaultInstance = settings;
        t1_2.m(Settings2.class, settings);
    }

    public final String getTitle() {
        return title;
    }

    public final String getLabel() {
        return label;
    }

    public static Settings2 getDefaultInstance() {
        return defaultInstance;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public static Settings2 getInstance() {
        return defaultInstance;
    }

    public final int getMode() {
        int mode = this.mode;
        int i;
        switch (mode) {
            case 0:
                i = 1;
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            default:
                i = 0;
                break;
        }
        // Stored values 0, 1 and 2 map to 1, 2 and 3. Any other stored value, such as 7, gives 0
        // in the switch and is then reported as 1, the same result as a stored 0.
        return i == 0 ? 1 : i;
    }
}
