/*
 * Abstract binding base with no views or variables and zero observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding3 extends ViewDataBinding
{
    public ScreenBinding3(final Object o, final View view) {
        super(o, view, 0);
    }
}
