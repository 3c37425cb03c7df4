/*
 * On each text update, enables the morphing button only when no field of the activity is blank;
 * the new text itself is not inspected.
 */
package app.callbacks;

import app.ui.dialog.MorphingButtonHelper;
import com.quanofen.mobile.payee.views.activities.PasswordModifyActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordModifyTextHandler extends Lambda implements Function1 {
    public final PasswordModifyActivity activity;

    public PasswordModifyTextHandler(PasswordModifyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        MorphingButtonHelper morphingButtonHelper = activity.morphingButtonUtils;
        // morphingButtonUtils must be assigned before the first text update, otherwise the call
        // below throws an uninitialized property exception.
        if (morphingButtonHelper != null) {
            morphingButtonHelper.setButtonEnabled(!PasswordModifyActivity.isAnyFieldBlank(activity));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
        throw null;
    }
}
