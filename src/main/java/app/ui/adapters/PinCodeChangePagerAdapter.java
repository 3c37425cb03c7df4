/*
 * Serves a four-step PIN change flow: PinCodeFragment pages for the old, new and confirmed code,
 * then a finish page. Each page is built on its first request, given its description text and
 * cached by position in the map, so repeat requests reuse it.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quanofen.mobile.payee.views.fragments.PinCodeFragment;
import com.quanofen.mobile.payee.views.fragments.changepin.FinishChangePinFragment;

import fr.ancv.beneficiaire.R;

import java.util.HashMap;

public final class PinCodeChangePagerAdapter extends FragmentPagerAdapter {

    public final HashMap<Integer, Fragment> fragments;

    @Override
    public final int getCount() {
        return 4;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = this.fragments.get(position);
        if (null == fragment) {
            switch (position) {
                case 0:
                    // The description id is set right after the factory call, before the fragment
                    // is cached or returned.
                    fragment = PinCodeFragment.Factory.newInstance(true, 2);
                    ((PinCodeFragment) fragment).descriptionResId = R.string.change_pin_code_description_old;
                    break;
                case 1:
                    fragment = PinCodeFragment.Factory.newInstance(false, 3);
                    ((PinCodeFragment) fragment).descriptionResId = R.string.change_pin_code_description_create;
                    break;
                case 2:
                    fragment = PinCodeFragment.Factory.newInstance(false, 3);
                    ((PinCodeFragment) fragment).descriptionResId = R.string.change_pin_code_description_confirm;
                    break;
                // Position 3, and any other position outside 0 to 2, gets the finish page.
                default:
                    fragment = new FinishChangePinFragment();
                    break;
            }
            this.fragments.put(position, fragment);
        }
        return fragment;
    }

    public PinCodeChangePagerAdapter(FragmentManager fragmentManager) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(fragmentManager, 1);
        this.fragments = new HashMap<>();
    }
}
