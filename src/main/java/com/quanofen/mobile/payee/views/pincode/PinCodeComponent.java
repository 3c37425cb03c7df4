/*
 * Draws the pin code grid inside this LinearLayout and connects it to a PinCodeViewModel. The
 * constructor inflates the grid layout and attaches it to this view. The view model is stored
 * through the setter and pushed into the binding only when the view is attached to a window.
 * Setting it after attachment changes nothing until the next attach.
 */
package com.quanofen.mobile.payee.views.pincode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import app.databinding.PinCodeGridBinding;

public final class PinCodeComponent extends LinearLayout {
    public PinCodeGridBinding binding;
    public PinCodeViewModel pinCodeViewModel;

    public PinCodeComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both arguments must be non-null; a null context or attribute set throws here.
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.binding = (PinCodeGridBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_pincode, this, true, null);
    }

    public final PinCodeGridBinding getBinding() {
        return this.binding;
    }

    public final PinCodeViewModel getPinCodeViewModel() {
        return this.pinCodeViewModel;
    }

    public final void setBinding(PinCodeGridBinding pinCodeGridBinding) {
        this.binding = pinCodeGridBinding;
    }

    public final void setPinCodeViewModel(PinCodeViewModel pinCodeViewModel2) {
        this.pinCodeViewModel = pinCodeViewModel2;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        PinCodeGridBinding pinCodeGridBinding = this.binding;
        if (pinCodeGridBinding != null) {
            // Binds the current view model, which may be null if the setter was never called.
            pinCodeGridBinding.setPinCodeViewModel(this.pinCodeViewModel);
        }
        PinCodeGridBinding pinCodeGridBinding2 = this.binding;
        if (pinCodeGridBinding2 != null) {
            // Applies the new binding values right away instead of waiting for the next frame.
            pinCodeGridBinding2.executePendingBindings();
        }
    }
}
