/*
 * Expandable row that inflates its layout as a child and shows or hides a policy text beneath an
 * arrow button. The constructor resolves the required children once. setExpanded then swaps the
 * arrow icon and toggles the text, so callers track the expanded state themselves.
 */
package com.quanofen.mobile.payee.views.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.DataProtectionPolicyItemBinding;

import fr.ancv.beneficiaire.R;

import androidx.viewbinding.ViewBindings;

public final class DataProtectionPolicyItem extends ConstraintLayout {
  public final DataProtectionPolicyItemBinding binding;

  public DataProtectionPolicyItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout is inflated with attachToRoot false and then added explicitly, so its root
    // becomes this view's only child.
    View view = LayoutInflater.from(context).inflate(R.layout.data_protection_policy_item, this, false);
    this.addView(view);
    // id always holds the last id looked up, so the exception below names the first missing child;
    // label_text is only checked for presence.
    int id = R.id.data_protection_policy_text;
    TextView policyText = (TextView) ViewBindings.findChildViewById(view, id);
    if (policyText != null) {
      id = R.id.label_text;
      if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
        id = R.id.show_hide_button;
        ImageView showHideButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (showHideButton != null) {
          ConstraintLayout root = (ConstraintLayout) view;
          this.binding = new DataProtectionPolicyItemBinding(policyText, showHideButton);
          return;
        }
      }
    }
    String message = "Missing required view with ID: "
        .concat(view.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }

  private DataProtectionPolicyItemBinding getBinding() {
    return this.binding;
  }

  public final void setExpanded(boolean expanded) {
    ImageView arrow = getBinding().showHideButton;
    arrow.setImageResource(expanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    TextView text = getBinding().dataProtectionPolicyText;
    // A collapsed item takes no layout space.
    text.setVisibility(expanded ? View.VISIBLE : View.GONE);
  }
}
