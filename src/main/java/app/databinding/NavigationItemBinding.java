/*
 * Abstract base for a navigation row binding that holds an icon view, a title view and the
 * NavigationMoreItem to show. It registers no observable fields, so a row updates only when a new
 * item is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.model.NavigationMoreItem;

public abstract class NavigationItemBinding extends ViewDataBinding {
  public NavigationMoreItem mItem;

  public final ImageView iconView;

  public final TextView titleView;

  public NavigationItemBinding(final Object bindingComponent,
      final View root, final ImageView iconView,
      final TextView titleView) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
