/*
 * Shared singleton whose zza fetches a za_2 object from the measurement library's ya_2 holder and
 * returns the result of its f call.
 */
package app.timer;

import com.google.android.gms.internal.measurement.ya_2;
import com.google.android.gms.internal.measurement.za_2;

import java.util.List;

public final class StringFlagSupplier implements EncodableItem {
    public static final StringFlagSupplier INSTANCE = new StringFlagSupplier();

    @Override
    public final Object zza() {
        List flags = FlagRegistry.all;
        return ((za_2) ya_2.b.a.zza()).f();
    }
}
