/*
 * Abstract binding with no view fields of its own and no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GenericViewBinding extends ViewDataBinding {
    public GenericViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
