/*
 * Abstract base for a binding that exposes a button, a LoadingAnimation and an image view, and
 * holds an EndowmentViewModel. Subclasses supply setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

public abstract class EndowmentBinding2 extends ViewDataBinding {
  public EndowmentViewModel mViewModel;

  public final Button button;

  public final LoadingAnimation loadingAnimation;

  public final ImageView iconView;

  public EndowmentBinding2(final Object bindingComponent, final View root,
      final Button button, final LoadingAnimation loadingAnimation, final ImageView iconView
      ) {
    // The last argument tells ViewDataBinding how many observable fields the subclass may
    // register; here it is one.
    super(bindingComponent, root, 1);
    this.button = button;
    this.loadingAnimation = loadingAnimation;
    this.iconView = iconView;
  }

  public abstract void setViewModel(final EndowmentViewModel viewModel);
}
