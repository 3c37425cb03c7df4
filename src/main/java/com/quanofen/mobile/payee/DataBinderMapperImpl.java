/*
 * Turns an inflated layout's root view into the binding object for that layout, for a fixed set of
 * layouts. A static table maps each layout resource id to an index from 1 to 52. getDataBinder
 * looks the id up, splits the index into blocks of 50, checks that the root view's tag is exactly
 * "layout/<name>_0" for that layout, and builds the matching binding class. getLayoutId runs the
 * other way, from such a tag back to a layout id, through reflection on the layout resource class
 * and the same table. Layouts outside the table yield null or 0, and collectDependencies names one
 * further mapper.
 */
package com.quanofen.mobile.payee;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.ancv.beneficiaire.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ConstraintBinding;
import app.databinding.LoginBinding;
import app.databinding.PaymentBinding;
import app.databinding.VersionControlBinding;
import app.databinding.EnrollmentPagerBinding;
import app.databinding.PinCodeAnimationBinding;
import app.databinding.ConnectedItemsBinding;
import app.databinding.PaymentPinRecapBinding;
import app.databinding.ConfirmPinCodeBinding;
import app.databinding.PinCodeGridBindingImpl;
import app.databinding.MyAccountBindingImpl;
import app.databinding.PaymentFormBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.OperationBindingImpl;
import app.databinding.PaymentCameraBinding;
import app.databinding.EndowmentBinding;
import app.databinding.HomeBinding;
import app.databinding.LoginBinding2;
import app.databinding.SettingsPreferencesBindingImpl;
import app.databinding.GenerateQrCodeBindingImpl;
import app.databinding.ChangePinBindingImpl;
import app.databinding.PasswordFieldBindingImpl;
import app.databinding.LoginFooterBindingImpl;
import app.databinding.LoginFragmentBindingImpl;
import app.databinding.PinCodeDescriptionBinding;
import app.databinding.PasswordFormBinding;
import app.databinding.ConstraintRootBinding;
import app.databinding.ToolbarContainerBinding;
import app.databinding.LoadingEnrollmentBinding;
import app.databinding.PasswordLoadingBinding;
import app.databinding.NavigationMoreItemBinding;
import app.databinding.OperationItemBinding;
import app.databinding.NotificationRedirectionBindingImpl;
import app.databinding.EndowmentBindingImpl;
import app.databinding.PasswordModifyBindingImpl;
import app.databinding.OperationItemBindingImpl;
import app.databinding.OperationHistoryBinding;
import app.databinding.EndowmentBinding4;
import app.databinding.PasswordEnrollmentBinding;
import app.databinding.SettingsItemBinding;
import app.databinding.BalanceBinding;
import app.databinding.PasswordPagerBinding;
import app.databinding.PinCodeBinding4;
import app.databinding.PasswordFieldsBinding2;
import app.databinding.PaymentToolbarBinding;
import app.databinding.QrToolbarBindingImpl;
import app.databinding.QrCodeDetailBinding;
import app.databinding.EndowmentBindingImpl2;
import app.databinding.PaymentInitBindingImpl;
import app.databinding.PaymentBindingImpl;
import app.databinding.ResetPinBindingImpl;
import app.databinding.PinQrBindingImpl;

/**
 * Holds no instance state: every method reads only the static table or its own arguments, so any
 * two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Maps a layout resource id to an internal index from 1 to 52. Index 0 is never stored because
   * SparseIntArray.get returns 0 for a missing key, and every reader in this class takes a value
   * that isn't positive to mean the layout isn't handled here. The initial capacity of 52 equals
   * the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);
  
  static {
    // Each index put here must have a matching case in getDataBinder whose expected tag is built
    // from the same layout name. The order of the puts doesn't matter, only the pairing. A new
    // layout needs a fresh index above 52 and a case in the block chosen by (index - 1) / 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pin_code, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_pincode, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deeplink_redirection, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_endowment, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_qr_code, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_redirection, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operation_history, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resetpincode, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version_control, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_loading_animation, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_pincode, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_protection_policy_item, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amount, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_pin_finish, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_pin_code, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_pin_code_error, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_endowment_finish, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_endowment_phone_otp, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enrollment_pin_code, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generate_qr_code, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_history, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_confirm, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_email, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_finish, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_modify, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_modify_finish, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_otp, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_finish, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_init, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_modif, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_recap, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prepayment_recap, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_qr_code, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_screen, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_result, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_more_item, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operation_item, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operation_item_history, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.solde_item, 52);
  }
  
  /**
   * Returns the binding for a single-root layout, or null when layoutId isn't in the table. The
   * tag doesn't choose which binding class is built; it only has to confirm the layout. A view
   * from another layout passed with this layoutId therefore fails with IllegalArgumentException
   * instead of getting a binding of the wrong class.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Assigned only on the activity_change_pin_code path at the bottom; every other case returns
    // its binding directly.
    ViewDataBinding viewDataBinding;
    // Example: for R.layout.settings_item this gives 51; for a layout id the table doesn't hold it
    // gives 0.
    int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checked before the tag, so a view of an unknown layout returns null even when it has no tag,
    // rather than throwing.
    if (i <= 0)
      return null; 
    // A missing tag stops here with RuntimeException. A non-null tag that doesn't match is left to
    // the per-case checks, which throw IllegalArgumentException instead.
    Object tag = view.getTag();
    if (tag == null)
      throw new RuntimeException("view must have a tag"); 
    // Splits the indices into blocks of 50, so no inner switch holds more than 50 cases. Index 50
    // gives (50 - 1) / 50 = 0, index 51 gives (51 - 1) / 50 = 1, and index 52 gives 51 / 50 = 1.
    // Block 0 therefore covers 1 to 50, and block 1 covers 51 and 52.
    switch ((i - 1) / 50) {
      // Reached only for a quotient of 2 or more, which needs an index of 101 or higher; the table
      // holds none.
      default:
        return null;
      // Block 1 handles indices 51 and 52. The block ends in a return, so control never falls
      // through into the case 0 label that follows it.
      case 1:
        switch (i) {
          default:
            return null;
          case 52:
            // String.equals on the literal also copes with a tag that isn't a String: the
            // comparison is false, and the exception reports the tag through string concatenation.
            if (!"layout/solde_item_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for solde_item is invalid. Received: ", tag)); 
            return new BalanceBinding(bindingComponent, view);
          // Breaks out of the inner switch only, landing on the settings_item check just after it.
          case 51:
            break;
        } 
        // Only index 51 reaches this check, since 52 returns above and any other value returns
        // null through the inner default.
        if (!"layout/settings_item_0".equals(tag))
          throw new IllegalArgumentException(Messages.format("The tag for settings_item is invalid. Received: ", tag)); 
        return new SettingsItemBinding(bindingComponent, view);
      // Block 0 handles indices 1 to 50, with one case each. Index 1 breaks out to the shared code
      // after this inner switch; every other index checks its own tag and returns.
      case 0:
        switch (i) {
          // Taken only by an index from 1 to 50 that has no case below. Each of those indices has
          // one, so no value read from the table lands here.
          default:
            return null;
          // Example trace: R.layout.operation_item_history maps to 50, and (50 - 1) / 50 = 0
          // selects this block. A root tagged "layout/operation_item_history_0" gets an
          // OperationItemBindingImpl; any other tag throws before a binding is built.
          case 50:
            if (!"layout/operation_item_history_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for operation_item_history is invalid. Received: ", tag)); 
            return new OperationItemBindingImpl(bindingComponent, view);
          case 49:
            if (!"layout/operation_item_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for operation_item is invalid. Received: ", tag)); 
            return new OperationItemBinding(bindingComponent, view);
          case 48:
            if (!"layout/navigation_more_item_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for navigation_more_item is invalid. Received: ", tag)); 
            return new NavigationMoreItemBinding(bindingComponent, view);
          case 47:
            if (!"layout/more_result_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for more_result is invalid. Received: ", tag)); 
            return new ConstraintRootBinding(bindingComponent, view);
          // Each case pairs one layout name with one binding class. The class is fixed here and
          // isn't derived from the tag or the layout name, so changing which class a layout binds
          // to means editing only its case.
          case 46:
            if (!"layout/fragment_splash_screen_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_splash_screen is invalid. Received: ", tag)); 
            return new LoginFooterBindingImpl(bindingComponent, view);
          case 45:
            if (!"layout/fragment_settings_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_settings is invalid. Received: ", tag)); 
            return new SettingsPreferencesBindingImpl(bindingComponent, view);
          case 44:
            if (!"layout/fragment_read_qr_code_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_read_qr_code is invalid. Received: ", tag)); 
            return new PaymentCameraBinding(bindingComponent, view);
          case 43:
            if (!"layout/fragment_prepayment_recap_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_prepayment_recap is invalid. Received: ", tag)); 
            return new PaymentFormBinding(bindingComponent, view);
          case 42:
            if (!"layout/fragment_payment_recap_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_payment_recap is invalid. Received: ", tag)); 
            return new PaymentPinRecapBinding(bindingComponent, view);
          case 41:
            if (!"layout/fragment_payment_modif_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_payment_modif is invalid. Received: ", tag)); 
            return new PaymentBinding(bindingComponent, view);
          case 40:
            if (!"layout/fragment_payment_init_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_payment_init is invalid. Received: ", tag)); 
            return new PaymentInitBindingImpl(bindingComponent, view);
          case 39:
            if (!"layout/fragment_payment_finish_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_payment_finish is invalid. Received: ", tag)); 
            return new PaymentBindingImpl(bindingComponent, view);
          case 38:
            if (!"layout/fragment_password_otp_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_password_otp is invalid. Received: ", tag)); 
            return new PasswordFieldsBinding2(bindingComponent, view);
          case 37:
            if (!"layout/fragment_password_modify_finish_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_password_modify_finish is invalid. Received: ", tag)); 
            return new PasswordEnrollmentBinding(bindingComponent, view);
          case 36:
            if (!"layout/fragment_password_modify_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_password_modify is invalid. Received: ", tag)); 
            return new PasswordModifyBindingImpl(bindingComponent, view);
          case 35:
            if (!"layout/fragment_password_finish_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_password_finish is invalid. Received: ", tag)); 
            return new PasswordLoadingBinding(bindingComponent, view);
          case 34:
            if (!"layout/fragment_password_email_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_password_email is invalid. Received: ", tag)); 
            return new PasswordFormBinding(bindingComponent, view);
          case 33:
            if (!"layout/fragment_password_confirm_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_password_confirm is invalid. Received: ", tag)); 
            return new PasswordFieldBindingImpl(bindingComponent, view);
          case 32:
            if (!"layout/fragment_password_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_password is invalid. Received: ", tag)); 
            return new LoginBinding2(bindingComponent, view);
          case 31:
            if (!"layout/fragment_operation_history_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_operation_history is invalid. Received: ", tag)); 
            return new OperationBindingImpl(bindingComponent, view);
          case 30:
            if (!"layout/fragment_my_account_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_my_account is invalid. Received: ", tag)); 
            return new MyAccountBindingImpl(bindingComponent, view);
          case 29:
            if (!"layout/fragment_more_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_more is invalid. Received: ", tag)); 
            return new ConnectedItemsBinding(bindingComponent, view);
          case 28:
            if (!"layout/fragment_login_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_login is invalid. Received: ", tag)); 
            return new LoginBinding(bindingComponent, view);
          case 27:
            if (!"layout/fragment_loading_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_loading is invalid. Received: ", tag)); 
            return new EndowmentBindingImpl2(bindingComponent, view);
          case 26:
            if (!"layout/fragment_generate_qr_code_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_generate_qr_code is invalid. Received: ", tag)); 
            return new QrCodeDetailBinding(bindingComponent, view);
          case 25:
            if (!"layout/fragment_enrollment_pin_code_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_enrollment_pin_code is invalid. Received: ", tag)); 
            return new PinCodeBinding4(bindingComponent, view);
          case 24:
            if (!"layout/fragment_endowment_phone_otp_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_endowment_phone_otp is invalid. Received: ", tag)); 
            return new EndowmentBinding4(bindingComponent, view);
          case 23:
            if (!"layout/fragment_endowment_finish_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_endowment_finish is invalid. Received: ", tag)); 
            return new EndowmentBindingImpl(bindingComponent, view);
          case 22:
            if (!"layout/fragment_check_pin_code_error_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_check_pin_code_error is invalid. Received: ", tag)); 
            return new LoadingEnrollmentBinding(bindingComponent, view);
          case 21:
            if (!"layout/fragment_check_pin_code_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_check_pin_code is invalid. Received: ", tag)); 
            return new PinCodeDescriptionBinding(bindingComponent, view);
          case 20:
            if (!"layout/fragment_change_pin_finish_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_change_pin_finish is invalid. Received: ", tag)); 
            return new ChangePinBindingImpl(bindingComponent, view);
          case 19:
            if (!"layout/fragment_amount_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for fragment_amount is invalid. Received: ", tag)); 
            return new HomeBinding(bindingComponent, view);
          case 18:
            if (!"layout/data_protection_policy_item_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for data_protection_policy_item is invalid. Received: ", tag)); 
            return new SettingsBindingImpl(bindingComponent, view);
          case 17:
            if (!"layout/component_pincode_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for component_pincode is invalid. Received: ", tag)); 
            return new PinCodeGridBindingImpl(bindingComponent, view);
          case 16:
            if (!"layout/component_loading_animation_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for component_loading_animation is invalid. Received: ", tag)); 
            return new PinCodeAnimationBinding(bindingComponent, view);
          case 15:
            if (!"layout/activity_version_control_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_version_control is invalid. Received: ", tag)); 
            return new VersionControlBinding(bindingComponent, view);
          case 14:
            if (!"layout/activity_test_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_test is invalid. Received: ", tag)); 
            return new PinQrBindingImpl(bindingComponent, view);
          case 13:
            if (!"layout/activity_resetpincode_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_resetpincode is invalid. Received: ", tag)); 
            return new ResetPinBindingImpl(bindingComponent, view);
          case 12:
            if (!"layout/activity_qr_code_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_qr_code is invalid. Received: ", tag)); 
            return new QrToolbarBindingImpl(bindingComponent, view);
          case 11:
            if (!"layout/activity_payment_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_payment is invalid. Received: ", tag)); 
            return new PaymentToolbarBinding(bindingComponent, view);
          case 10:
            if (!"layout/activity_password_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_password is invalid. Received: ", tag)); 
            return new PasswordPagerBinding(bindingComponent, view);
          case 9:
            if (!"layout/activity_operation_history_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_operation_history is invalid. Received: ", tag)); 
            return new OperationHistoryBinding(bindingComponent, view);
          case 8:
            if (!"layout/activity_notification_redirection_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_notification_redirection is invalid. Received: ", tag)); 
            return new NotificationRedirectionBindingImpl(bindingComponent, view);
          case 7:
            if (!"layout/activity_modify_password_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_modify_password is invalid. Received: ", tag)); 
            return new ToolbarContainerBinding(bindingComponent, view);
          case 6:
            if (!"layout/activity_login_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_login is invalid. Received: ", tag)); 
            return new LoginFragmentBindingImpl(bindingComponent, view);
          case 5:
            if (!"layout/activity_generate_qr_code_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_generate_qr_code is invalid. Received: ", tag)); 
            return new GenerateQrCodeBindingImpl(bindingComponent, view);
          case 4:
            if (!"layout/activity_endowment_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_endowment is invalid. Received: ", tag)); 
            return new EndowmentBinding(bindingComponent, view);
          case 3:
            if (!"layout/activity_deeplink_redirection_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_deeplink_redirection is invalid. Received: ", tag)); 
            return new ConstraintBinding(bindingComponent, view);
          case 2:
            if (!"layout/activity_confirm_pincode_0".equals(tag))
              throw new IllegalArgumentException(Messages.format("The tag for activity_confirm_pincode is invalid. Received: ", tag)); 
            return new ConfirmPinCodeBinding(bindingComponent, view);
          // Index 1 leaves the inner switch here and continues to the activity_change_pin_code
          // check after it. This is the same break-then-check shape used for index 51.
          case 1:
            break;
        } 
        // Only index 1 reaches this check. Every other index in block 0 either returns its
        // binding, throws above, or returns null through the inner default.
        if (!"layout/activity_change_pin_code_0".equals(tag))
          throw new IllegalArgumentException(Messages.format("The tag for activity_change_pin_code is invalid. Received: ", tag)); 
        // Built only after the tag matched, so no binding object is ever constructed over a
        // mismatched root.
        viewDataBinding = new EnrollmentPagerBinding(bindingComponent, view);
        return viewDataBinding;
    } 
  }
  
  /**
   * Multi-root overload. It never builds a binding: for a layout in the table it only insists that
   * the first root has a tag, then returns null, as it does for any other layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The order of these tests matters. The length test keeps views[0] from being read on an empty
    // array, and the table test stops untagged roots of other layouts from throwing. Only the
    // first view is checked; the remaining roots are never inspected.
    if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    // Returns null for every input that doesn't throw, including layouts in the table.
    return null;
  }
  
  /**
   * Builds a fresh one-element list on each call, so a caller that changes the list doesn't affect
   * later calls. The only entry is a new instance of the library's base adapters mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }

  /**
   * The layout for a root tag "layout/<name>_0", among the layouts of the table above; 0 for any
   * other tag.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Rejects null, and any tag lacking either the "layout/" prefix or the "_0" suffix, before any
    // reflection runs.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0"))
      return 0;
    try {
      // Cuts off the 7-character prefix and the 2-character suffix to get the resource field name.
      // For example, "layout/fragment_login_0" becomes "fragment_login", and that public static
      // int field of R.layout is read with getInt(null).
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A name that resolves to a real layout id still gives 0 when that id has no index in the
      // table.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /** No BR name table is kept for this module's variables. */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }

  /** Builds the message of an invalid root tag: the text followed by the tag received. */
  static final class Messages {
    static String format(String message, Object tag) {
      // Concatenation turns the tag into text through String.valueOf, so a tag of any type works.
      // For example, a tag "abc" with the fragment_login message yields "The tag for
      // fragment_login is invalid. Received: abc".
      return message + tag;
    }
  }
}
