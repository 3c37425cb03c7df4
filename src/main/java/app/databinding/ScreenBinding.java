/*
 * Abstract base binding that holds no views and reserves no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {
    public ScreenBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
