/*
 * Text-change callback for PasswordModifyActivity. On every value it gets, it enables the morphing
 * button only while none of the activity's fields is blank; the passed text is not read.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.PasswordModifyActivity;

import app.ui.dialog.MorphingButtonHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordModifyInputListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final PasswordModifyActivity activity;

    public PasswordModifyInputListener(final PasswordModifyActivity activity_) {
        super(1);
        activity = activity_;
    }

    @Override
    public Unit invoke(final String it) {
        MorphingButtonHelper morphingButtonHelper = activity.morphingButtonUtils;

        // morphingButtonUtils is late-initialized, so a callback that fires before it is set
        // throws here.
        if (morphingButtonHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
            throw null;
        }
        // All fields are checked, not just the changed one, so one filled field with another still
        // blank keeps the button disabled.
        morphingButtonHelper.setButtonEnabled(!PasswordModifyActivity.isAnyFieldBlank(activity));
        return Unit.INSTANCE;
    }
}
