/*
 * Reacts to each PIN change step by clearing the PIN selection and turning the activity's pager to
 * that step's page. It also reads the change-PIN view model's state, so an error left from an
 * earlier attempt is reset when the flow goes back to the old-PIN step.
 */
package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.quanofen.mobile.payee.views.activities.ChangePinCodeActivity;

import app.payee.coroutines.OperationState;
import app.payee.coroutines.PinStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangePinStepObserver extends Lambda<Unit> implements Function1<PinStep, Unit> {
    public final ChangePinCodeActivity activity;

    public ChangePinStepObserver(final ChangePinCodeActivity activity_) {
        super(1);
        activity = activity_;
    }

    @Override
    public Unit invoke(final PinStep step) {
        if (step == PinStep.NEW_PIN) {
            activity.getPinCodeViewModel().clearSelection();
        }
        if (step == PinStep.FINISH) {
            // Closing the activity does not end this call, so the pager is still moved below,
            // FINISH included.
            activity.closeActivity(null);
        }
        OperationState state = activity.getChangePinViewModel().getState().getValue();
        // Both ERROR and ERROR_PIN_CODE count, but the state and error flag are reset only when
        // the step is OLD_PIN.
        if ((state == OperationState.ERROR || activity.getChangePinViewModel().getState().getValue() == OperationState.ERROR_PIN_CODE) && step == PinStep.OLD_PIN) {
            activity.getChangePinViewModel().resetState();
            activity.getPinCodeViewModel().mutableError.setValue(Boolean.FALSE);
        }
        activity.getPinCodeViewModel().clearSelection();
        Intrinsics.checkNotNullExpressionValue(step, "step");
        // The enum ordinal is used as the page index, so the order of the PinStep constants must
        // match the pager's page order.
        int ordinal = step.ordinal();
        ViewPager viewPager = activity.pager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        viewPager.setCurrentItem(ordinal);
        return Unit.INSTANCE;
    }
}
