/*
 * Given a flag, moves accessibility focus and toggles the change-secret row. True announces the
 * account info view, and false announces the change-secret row. The row's visibility is then set
 * from the same flag.
 */
package app.components;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyAccountViewVisibilityUpdater extends Lambda implements Function1 {
    public final MyAccountFragment fragment;

    public MyAccountViewVisibilityUpdater(MyAccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;

        // A null flag throws here, before any view is touched.
        Intrinsics.checkNotNullExpressionValue(it, "it");

        if (it.booleanValue()) {
            View model = this.fragment.myAccountInfoView;
            // Both views are late-initialised fields of the fragment. If either is still unset,
            // UninitializedPropertyAccessException is thrown and the throw null after it is never
            // reached.
            if (model != null) {
                // True focuses the info view.
                model.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myAccountInfoView");
                throw null;
            }
        } else {
            View model2 = this.fragment.changeSecretRow;
            if (model2 != null) {
                model2.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("changeSecretRow");
                throw null;
            }
        }
        // The row is read again after the focus step. When the flag is false, the row is sent the
        // focus event first and only then made visible.
        View model3 = this.fragment.changeSecretRow;
        if (model3 != null) {
            // True hides the row, false shows it.
            model3.setVisibility(it.booleanValue() ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("changeSecretRow");
        throw null;
    }
}
