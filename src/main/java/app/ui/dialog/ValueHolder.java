package app.ui.dialog;

import androidx.databinding.BaseObservable;

/**
 * A simple container class holding a value and a code.
 */
public final class ValueHolder<R extends BaseObservable, T> {
    /**
     * Only value can change after construction; code is fixed.
     */
    public final int code;

    public T value;

    public ValueHolder(int code, Boolean value) {
        this.value = (T) value;
        this.code = code;
    }

}
