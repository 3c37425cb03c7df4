/*
 * Abstract base that holds a retry button, a LoadingAnimation and a message text view for a
 * loading layout. The zero it passes to ViewDataBinding means it registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

public abstract class LoadingButtonBinding extends ViewDataBinding {
  /**
   * Fixed at 0 by the static initializer below.
   */
  public static final int DEFAULT_VALUE;

  public final Button retryButton;

  public final LoadingAnimation loadingAnimation;

  public final TextView messageView;

  static {
    DEFAULT_VALUE = 0;
  }

  public LoadingButtonBinding(final Object bindingComponent,
      final View root, final Button retryButton,
      final LoadingAnimation loadingAnimation, final TextView messageView
      ) {
    super(bindingComponent, root, 0);
    this.retryButton = retryButton;
    this.loadingAnimation = loadingAnimation;
    this.messageView = messageView;
  }
}
