/*
 * Serves a four-step password flow of email, OTP, confirm and finish pages. Each page is built on
 * its first request and cached by position in a map, so later requests get the same fragment.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quanofen.mobile.payee.views.fragments.password.PasswordConfirmFragment;
import com.quanofen.mobile.payee.views.fragments.password.PasswordEmailFragment;
import com.quanofen.mobile.payee.views.fragments.password.PasswordFinishFragment;
import com.quanofen.mobile.payee.views.fragments.password.PasswordOTPFragment;

import java.util.HashMap;

public final class PasswordPagerAdapter extends FragmentPagerAdapter {

    public final HashMap<Integer, Fragment> fragments = new HashMap<>();

    @Override
    public final int getCount() {
        // Fixed at four to match cases 0 to 2 plus the default branch.
        return 4;
    }

    @Override
    public final Fragment getItem(int position) {
        Object fragment =  this.fragments.get(position);
        if (null == fragment) {

            int key = position;
            Fragment f;
            switch (key) {
                case 0:
                    f = new PasswordEmailFragment();
                    break;
                case 1:
                    f = new PasswordOTPFragment();
                    break;
                case 2:
                    f = new PasswordConfirmFragment();
                    break;
                // Position 3, and any position outside 0 to 2, gets the finish page.
                default:
                    f = new PasswordFinishFragment();
            }

            this.fragments.put(key, f);
            fragment =  f;
        }

        return (Fragment) fragment;
    }

    public PasswordPagerAdapter(FragmentManager manager) {
        // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT.
        super(manager, 0);
    }
}
