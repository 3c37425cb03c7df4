/*
 * Base binding with no view fields and no observed fields, since the count passed is 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding2 extends ViewDataBinding{
    public ScreenBinding2(View view, Object bindingComponent)
    {
        super(bindingComponent, view, 0);
    }
}
