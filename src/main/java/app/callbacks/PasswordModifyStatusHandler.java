/*
 * Handles a password change status emitted to the activity; only OK has an effect, and the
 * activity is left open for any other status, null included.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.quanofen.mobile.payee.views.activities.PasswordModifyActivity;
import com.quanofen.mobile.payee.views.fragments.password.PasswordModifyFinishFragment;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.payee.coroutines.PasswordChangeStatus;

public final class PasswordModifyStatusHandler extends Lambda implements Function1 {
    public final PasswordModifyActivity activity;

    public PasswordModifyStatusHandler(PasswordModifyActivity activity) {
        super(1);
        this.activity = activity;
    }

    // On success shows the finish screen, stops loading and schedules a follow-up after 5 seconds.
    @Override
    public final Object invoke(Object obj) {
        PasswordChangeStatus passwordChangeStatus = (PasswordChangeStatus) obj;
        // Reference comparison, so a null status simply skips the block.
        if (passwordChangeStatus == PasswordChangeStatus.OK) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // replace removes whatever fragment sits in the container before adding the finish
            // fragment.
            fragmentTransaction.replace(R.id.container, new PasswordModifyFinishFragment(), null);
            // commit is asynchronous and, per the fragment library, throws if called after the
            // activity saved its state.
            fragmentTransaction.commit();
            activity.getViewModel().loading.setValue(false);
            // The main-looper handler keeps the activity referenced until finish runs 5000 ms
            // later, even if it is already closing.
            new Handler(Looper.getMainLooper()).postDelayed(activity::finish, 5000L);
        }
        return Unit.INSTANCE;
    }
}
