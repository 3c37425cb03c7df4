/*
 * Abstract binding base that stores four views in generic View fields and keeps two untyped
 * fields, data and extra. The first constructor passes its local field count through. The second
 * takes five TextViews, passes 0 and keeps the fifth in extra, so data stays null there.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewsBinding extends ViewDataBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public Object data;
    public Object extra;

    public ViewsBinding(Object bindingComponent, View root, int localFieldCount, View firstView, View secondView,
                        View thirdView, View fourthView) {
        super(bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Tracks no observables; the first four titles fill firstView to fourthView in order.
     */
    public ViewsBinding(Object bindingComponent, View root, TextView firstTitle, TextView secondTitle, TextView thirdTitle,
                        TextView fourthTitle, TextView lastnameTitle) {
        super(bindingComponent, root, 0);
        this.firstView = firstTitle;
        this.secondView = secondTitle;
        this.thirdView = thirdTitle;
        this.fourthView = fourthTitle;
        this.extra = lastnameTitle;
    }
}
