/*
 * Serves a two-page pager from a list filled in the constructor, with the phone OTP page at index
 * 0 and the finish page at index 1. Count and lookup both read that list, so a position returns
 * the same fragment instance while the list is unchanged.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quanofen.mobile.payee.views.fragments.endowment.FinishEndowmentFragment;
import com.quanofen.mobile.payee.views.fragments.endowment.PhoneOTPEndowmentFragment;

import java.util.ArrayList;

public final class EndowmentPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList();

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public EndowmentPagerAdapter(FragmentManager fragmentManager) {
        // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT.
        super(fragmentManager, 0);
        this.fragments.add(0, new PhoneOTPEndowmentFragment());
        this.fragments.add(1, new FinishEndowmentFragment());
    }
}
