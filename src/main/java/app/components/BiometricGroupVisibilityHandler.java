/*
 * Kotlin Function1 callback that shows the payment biometric group when given true and otherwise
 * hides it with GONE, so it takes no layout space. The arity 1 passed to Lambda matches the single
 * Boolean parameter.
 */
package app.components;

import android.view.View;
import android.widget.FrameLayout;

import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;

import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BiometricGroupVisibilityHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SettingsFragment settingsFragment;

    public BiometricGroupVisibilityHandler(SettingsFragment settingsFragment) {
        super(1);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Unit invoke(Boolean visible) {
        FrameLayout group = (FrameLayout) settingsFragment.findCachedView(R.id.payment_biometric_group);
        // Unboxing visible throws NullPointerException if a null Boolean is passed.
        group.setVisibility(visible ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
