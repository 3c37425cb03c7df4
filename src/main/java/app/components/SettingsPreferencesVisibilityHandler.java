/*
 * Kotlin Function1 callback that shows the preferences RecyclerView when the list has entries and
 * hides it with GONE when the list is empty.
 */
package app.components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;

import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SettingsPreferencesVisibilityHandler extends Lambda<Unit> implements Function1<List<?>, Unit> {
    public final SettingsFragment settingsFragment;

    public SettingsPreferencesVisibilityHandler(SettingsFragment settingsFragment) {
        super(1);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Unit invoke(List<?> preferences) {
        View preferencesView = (RecyclerView) settingsFragment.findCachedView(R.id.recyclerview_preferences);
        // isEmpty() ^ true is a logical not: an empty list gives false and GONE, while a list with
        // items gives VISIBLE. A null list throws NullPointerException.
        preferencesView.setVisibility(preferences.isEmpty() ^ true ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
