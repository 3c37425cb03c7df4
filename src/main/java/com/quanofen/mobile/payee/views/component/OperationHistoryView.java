package com.quanofen.mobile.payee.views.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.OperationItemBinding2;

import com.quanofen.mobile.payee.model.OperationItem;

import fr.ancv.beneficiaire.R;

/**
 * One row of the operation history list (OperationHistoryAdapter): the operation_item_history
 * layout bound to the operation it shows.
 */
public final class OperationHistoryView extends FrameLayout {
    public final OperationItemBinding2 binding;

    public OperationHistoryView(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.operation_item_history, this, true);
    }

    public final void setOperationItem(OperationItem item) {
        binding.setItem(item);
        binding.executePendingBindings();
    }
}
