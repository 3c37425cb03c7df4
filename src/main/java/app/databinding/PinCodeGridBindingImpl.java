/*
 * Drives a pin pad. Six dot images are drawn full or empty from the boolean entries of one view
 * model list, a grid shows the other list through an adapter, and a clear button calls
 * clearSelection. The two lists are registered as local fields 0 and 1, and their changes reach
 * onFieldChange, which sets a dirty bit. executeBindings then redraws only the parts those bits
 * cover. A new view model sets its own bit and refreshes both the dots and the grid.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;

import adapters.PinCodeGridAdapter;
import app.ui.adapters.PinCodeItemClickListener;
import callback.ClickListener;

import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;

import fr.ancv.beneficiaire.R;

import androidx.appcompat.content.res.AppCompatResources;

public final class PinCodeGridBindingImpl extends PinCodeGridBinding implements ClickListener.Listener {

    /**
     * Bits are 0x1 when the list in local field 0 changes, 0x2 when the list in local field 1
     * changes, 0x4 for a new view model and 0x8 for a full rebind. The constructor's invalidateAll
     * replaces the initial -1 with 8.
     */
    public long dirtyFlags = -1;
    /**
     * Built once, with this binding as its listener and source id 1; onClick ignores the id.
     */
    public final ClickListener clickListener;

    public PinCodeGridBindingImpl(@NonNull DataBindingComponent context, @NonNull View viewRoot) {
        // Nine slots are mapped: 0 is the root, 1 to 6 are the dots, 7 is the clear button and 8
        // is the grid. No id map is passed.
        this(context, viewRoot, ViewDataBinding.mapBindings(context, viewRoot, 9, null, null));
    }

    private PinCodeGridBindingImpl(DataBindingComponent context, View viewRoot, Object[] bindings) {
        super(context, viewRoot, (ImageView) bindings[7], (GridView) bindings[8], (ImageView) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5],
                (ImageView) bindings[6]);
        this.clearButton.setTag(null);
        this.gridView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag("test");
        this.pinDot1.setTag(null);
        this.pinDot2.setTag(null);
        this.pinDot3.setTag(null);
        this.pinDot4.setTag(null);
        this.pinDot5.setTag(null);
        this.pinDot6.setTag(null);
        setRootTag(viewRoot);
        // Assigned before invalidateAll, so the listener already exists when a pass attaches it to
        // the clear button.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 14: pin code view model
        if (14 == variableId) {
            // Id 14 goes through the setter, so the dirty bit and the rebind request are set as
            // well. Any other id returns false.
            setPinCodeViewModel((PinCodeViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit and falls inside every mask in executeBindings, so the next
            // pass redraws the dots, rebuilds the grid and attaches the clear listener.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 maps to bit 0x1 and local field 1 to bit 0x2, and any other local field
        // returns false. List callbacks report fieldId 0, which is the only field id that sets a
        // bit.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeSelectedDigits(fieldId);
        }
        // pinCodeViewModel.pinDigits changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Handles changes of the list in local field 1, which executeBindings reads from
     * pinCodeViewModel.pinDigits and shows in the grid. It sets 0x2, which refreshes the grid but
     * not the dots.
     */
    public final boolean onChangeSelectedDigits(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter or a list change during
            // this pass sets new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PinCodeViewModel pinCodeViewModel = this.pinCodeViewModel;
        Drawable pinCodeViewModelPinDigitsGetPinDotDrawable1;
        Drawable pinCodeViewModelPinDigitsGetPinDotDrawable2;
        Drawable pinCodeViewModelPinDigitsGetPinDotDrawable3;
        Drawable pinCodeViewModelPinDigitsGetPinDotDrawable4;
        Drawable pinCodeViewModelPinDigitsGetPinDotDrawable5;
        Drawable pinCodeViewModelPinDigitsGetPinDotDrawable6;
        ObservableList pinCodeViewModelSelectedDigits;

        // 0xf covers all four input bits. With none of them set, every value stays null and all
        // the blocks below skip.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8 together, so the dots are recomputed when their list
            // changes, the model is replaced or everything is rebound, but not for a 0x2 change
            // alone.
            long pinDigitsDirtyFlags = dirtyFlags & 0xdL;
            if (pinDigitsDirtyFlags != 0) {
                ObservableList<Boolean> pinCodeViewModelPinDigits;
                if (pinCodeViewModel != null) {
                    // read pinCodeViewModel.selectedDigits (the dots)
                    pinCodeViewModelPinDigits = pinCodeViewModel.selectedDigits;
                } else {
                    pinCodeViewModelPinDigits = null;
                }
                // Moves the observer for local field 0 to the current list, or removes it when the
                // model or list is null, so a replaced model's old list no longer triggers
                // rebinds.
                updateRegistration(0, pinCodeViewModelPinDigits);
                Boolean pinCodeViewModelPinDigitsGetSelectedPinDot1;
                Boolean pinCodeViewModelPinDigitsGetSelectedPinDot2;
                Boolean pinCodeViewModelPinDigitsGetSelectedPinDot3;
                Boolean pinCodeViewModelPinDigitsGetSelectedPinDot4;
                Boolean pinCodeViewModelPinDigitsGetSelectedPinDot5;
                Boolean pinCodeViewModelPinDigitsGetSelectedPinDot6;
                if (pinCodeViewModelPinDigits != null) {
                    // read the selection state of each of the six pin dots
                    pinCodeViewModelPinDigitsGetSelectedPinDot6 = (Boolean) ViewDataBinding.getFromList(pinCodeViewModelPinDigits, 5);
                    pinCodeViewModelPinDigitsGetSelectedPinDot2 = (Boolean) ViewDataBinding.getFromList(pinCodeViewModelPinDigits, 1);
                    pinCodeViewModelPinDigitsGetSelectedPinDot3 = (Boolean) ViewDataBinding.getFromList(pinCodeViewModelPinDigits, 2);
                    pinCodeViewModelPinDigitsGetSelectedPinDot4 = (Boolean) ViewDataBinding.getFromList(pinCodeViewModelPinDigits, 3);
                    pinCodeViewModelPinDigitsGetSelectedPinDot5 = (Boolean) ViewDataBinding.getFromList(pinCodeViewModelPinDigits, 4);
                    pinCodeViewModelPinDigitsGetSelectedPinDot1 = (Boolean) ViewDataBinding.getFromList(pinCodeViewModelPinDigits, 0);
                } else {
                    pinCodeViewModelPinDigitsGetSelectedPinDot5 = null;
                    pinCodeViewModelPinDigitsGetSelectedPinDot1 = null;
                    pinCodeViewModelPinDigitsGetSelectedPinDot3 = null;
                    pinCodeViewModelPinDigitsGetSelectedPinDot4 = null;
                    pinCodeViewModelPinDigitsGetSelectedPinDot6 = null;
                    pinCodeViewModelPinDigitsGetSelectedPinDot2 = null;
                }
                // safeUnbox turns null into false, so a missing model, list or entry draws an
                // empty dot. For example, a list of [true, true, false] fills dots 1 and 2 and
                // leaves dots 3 to 6 empty.
                boolean pinDot6Full = ViewDataBinding.safeUnbox(pinCodeViewModelPinDigitsGetSelectedPinDot6);
                boolean pinDot2Full = ViewDataBinding.safeUnbox(pinCodeViewModelPinDigitsGetSelectedPinDot2);
                boolean pinDot3Full = ViewDataBinding.safeUnbox(pinCodeViewModelPinDigitsGetSelectedPinDot3);
                boolean pinDot4Full = ViewDataBinding.safeUnbox(pinCodeViewModelPinDigitsGetSelectedPinDot4);
                boolean pinDot5Full = ViewDataBinding.safeUnbox(pinCodeViewModelPinDigitsGetSelectedPinDot5);
                boolean pinDot1Full = ViewDataBinding.safeUnbox(pinCodeViewModelPinDigitsGetSelectedPinDot1);
                if (pinDigitsDirtyFlags != 0) {
                    // Each dot's state adds one of two high bits to the local copy only. None of
                    // these bits overlaps 0xd or 0xe, so the checks below are unaffected.
                    dirtyFlags |= pinDot6Full ? 128L : 64L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= pinDot2Full ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= pinDot3Full ? 512L : 256L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= pinDot4Full ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= pinDot5Full ? 32L : 16L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= pinDot1Full ? 32768L : 16384L;
                }
                pinCodeViewModelPinDigitsGetPinDotDrawable6 = pinDot6Full ? AppCompatResources.getDrawable(this.pinDot6.getContext(), R.drawable.ic_pin_full) : AppCompatResources.getDrawable(this.pinDot6.getContext(), R.drawable.ic_pin_empty);
                pinCodeViewModelPinDigitsGetPinDotDrawable2 = pinDot2Full ? AppCompatResources.getDrawable(this.pinDot2.getContext(), R.drawable.ic_pin_full) : AppCompatResources.getDrawable(this.pinDot2.getContext(), R.drawable.ic_pin_empty);
                pinCodeViewModelPinDigitsGetPinDotDrawable3 = pinDot3Full ? AppCompatResources.getDrawable(this.pinDot3.getContext(), R.drawable.ic_pin_full) : AppCompatResources.getDrawable(this.pinDot3.getContext(), R.drawable.ic_pin_empty);
                pinCodeViewModelPinDigitsGetPinDotDrawable4 = pinDot4Full ? AppCompatResources.getDrawable(this.pinDot4.getContext(), R.drawable.ic_pin_full) : AppCompatResources.getDrawable(this.pinDot4.getContext(), R.drawable.ic_pin_empty);
                pinCodeViewModelPinDigitsGetPinDotDrawable5 = pinDot5Full ? AppCompatResources.getDrawable(this.pinDot5.getContext(), R.drawable.ic_pin_full) : AppCompatResources.getDrawable(this.pinDot5.getContext(), R.drawable.ic_pin_empty);
                pinCodeViewModelPinDigitsGetPinDotDrawable1 = pinDot1Full ? AppCompatResources.getDrawable(this.pinDot1.getContext(), R.drawable.ic_pin_full) : AppCompatResources.getDrawable(this.pinDot1.getContext(), R.drawable.ic_pin_empty);
            } else {
                pinCodeViewModelPinDigitsGetPinDotDrawable1 = null;
                pinCodeViewModelPinDigitsGetPinDotDrawable5 = null;
                pinCodeViewModelPinDigitsGetPinDotDrawable3 = null;
                pinCodeViewModelPinDigitsGetPinDotDrawable4 = null;
                pinCodeViewModelPinDigitsGetPinDotDrawable6 = null;
                pinCodeViewModelPinDigitsGetPinDotDrawable2 = null;
            }
            // 0xe is 0x2, 0x4 and 0x8 together, so a change in the dots' list alone does not
            // rebuild the grid; flags of 0x1 give 0x1 & 0xe = 0.
            if ((dirtyFlags & 0xeL) != 0) {
                if (pinCodeViewModel != null) {
                    // read pinCodeViewModel.pinDigits (the keys)
                    pinCodeViewModelSelectedDigits = pinCodeViewModel.pinDigits;
                } else {
                    pinCodeViewModelSelectedDigits = null;
                }
                // Registers local field 1, so later changes in this list reach onFieldChange and
                // then onChangeSelectedDigits.
                updateRegistration(1, pinCodeViewModelSelectedDigits);
            } else {
                pinCodeViewModelSelectedDigits = null;
            }
        } else {
            pinCodeViewModelPinDigitsGetPinDotDrawable1 = null;
            pinCodeViewModelPinDigitsGetPinDotDrawable3 = null;
            pinCodeViewModelPinDigitsGetPinDotDrawable5 = null;
            pinCodeViewModelSelectedDigits = null;
            pinCodeViewModelPinDigitsGetPinDotDrawable4 = null;
            pinCodeViewModelPinDigitsGetPinDotDrawable6 = null;
            pinCodeViewModelPinDigitsGetPinDotDrawable2 = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full rebind. onClick reads the view model
            // field at click time, so replacing the model needs no reattachment.
            this.clearButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            GridView gridView = this.gridView;
            // With no model or list, the grid keeps the adapter and item listener it already had,
            // since nothing replaces them.
            if (pinCodeViewModelSelectedDigits != null) {
                // A new adapter is built each time this block runs, so the grid shows the list
                // read in this pass.
                gridView.setAdapter(new PinCodeGridAdapter(pinCodeViewModelSelectedDigits));
                // The item listener keeps the view model from this pass, whereas the clear button
                // reads the field on each click (onClick).
                gridView.setOnItemClickListener(new PinCodeItemClickListener(pinCodeViewModel));
            }
        }
        // This uses the same 0xd mask as the computation above, so the drawables set here are the
        // ones just computed, not the null defaults.
        if ((dirtyFlags & 0xdL) != 0) {
            this.pinDot1.setImageDrawable(pinCodeViewModelPinDigitsGetPinDotDrawable1);
            this.pinDot2.setImageDrawable(pinCodeViewModelPinDigitsGetPinDotDrawable2);
            this.pinDot3.setImageDrawable(pinCodeViewModelPinDigitsGetPinDotDrawable3);
            this.pinDot4.setImageDrawable(pinCodeViewModelPinDigitsGetPinDotDrawable4);
            this.pinDot5.setImageDrawable(pinCodeViewModelPinDigitsGetPinDotDrawable5);
            this.pinDot6.setImageDrawable(pinCodeViewModelPinDigitsGetPinDotDrawable6);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        PinCodeViewModel pinCodeViewModel = this.pinCodeViewModel;
        // pinCodeViewModel != null
        boolean pinCodeViewModelJavaLangObjectNull = (pinCodeViewModel) != (null);
        // A click with no model set does nothing.
        if (pinCodeViewModelJavaLangObjectNull) {
            pinCodeViewModel.clearSelection();
        }
    }

    @Override
    public final void setPinCodeViewModel(@Nullable PinCodeViewModel pinCodeViewModel) {
        // The model is stored before 0x4 is marked, so the pass this triggers reads the new model.
        // 0x4 falls in both 0xd and 0xe, so the dots and the grid are both refreshed.
        this.pinCodeViewModel = pinCodeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
