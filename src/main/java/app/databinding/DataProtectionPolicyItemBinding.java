/*
 * Holds the two views of one data-protection policy item, its text and the button that toggles it,
 * exactly as passed in; nothing is looked up or bound here.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of data_protection_policy_item.xml: the views DataProtectionPolicyItem shows and hides.
 */
public final class DataProtectionPolicyItemBinding {
    public final TextView dataProtectionPolicyText;
    public final ImageView showHideButton;

    public DataProtectionPolicyItemBinding(TextView dataProtectionPolicyText, ImageView showHideButton) {
        this.dataProtectionPolicyText = dataProtectionPolicyText;
        this.showHideButton = showHideButton;
    }
}
