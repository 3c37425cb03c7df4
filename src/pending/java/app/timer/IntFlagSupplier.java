/*
 * Shared singleton whose zza fetches a value from the measurement library's ha_2 holder, casts it
 * to int and returns it boxed.
 */
package app.timer;

import com.google.android.gms.internal.measurement.ga_2;
import com.google.android.gms.internal.measurement.ha_2;

import java.util.List;

public final class IntFlagSupplier implements EncodableItem {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object zza() {
        List flags = FlagRegistry.all;
        return (int) ((ha_2) ga_2.b.a.zza()).zza();
    }
}
