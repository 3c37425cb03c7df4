/*
 * Spinner adapter for civility choices that disables every entry equal to the fragment's
 * null-civility placeholder text.
 */
package app.components;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import fr.ancv.beneficiaire.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CivilityAdapter extends ArrayAdapter<String> {
    public final List<String> civilities;
    public final MyAccountFragment fragment;

    public CivilityAdapter(ArrayList list, MyAccountFragment myAccountFragment, Context context) {
        super(context, android.R.layout.simple_spinner_dropdown_item, list);
        this.civilities = list;
        this.fragment = myAccountFragment;
    }

    @Override
    public final boolean isEnabled(int i2) {
        // The entry is compared by string equality with the resource text read at call time. Every
        // matching entry reports false and cannot be picked, and an index outside the list throws.
        return !Intrinsics.areEqual(this.civilities.get(i2), this.fragment.getResources().getString(R.string.my_account_civility_null));
    }
}
