/*
 * On every text value it receives, it recomputes whether PasswordModifyActivity's morphing button
 * is enabled. The button is enabled only while none of the activity's fields is blank, and the
 * value itself is ignored.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.PasswordModifyActivity;

import app.ui.dialog.MorphingButtonHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordModifyTextListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final PasswordModifyActivity activity;

    public PasswordModifyTextListener(final PasswordModifyActivity activity_) {
        super(1);
        activity = activity_;
    }

    @Override
    public Unit invoke(final String it) {
        MorphingButtonHelper morphingButtonHelper = activity.morphingButtonUtils;
        // morphingButtonUtils is late-initialized; a text event that comes before it is set throws
        // Kotlin's uninitialized property exception.
        if (morphingButtonHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
            throw null;
        }
        // The blank check covers every field of the activity, so the button turns on only once the
        // last empty field is filled.
        morphingButtonHelper.setButtonEnabled(!PasswordModifyActivity.isAnyFieldBlank(activity));
        return Unit.INSTANCE;
    }
}
