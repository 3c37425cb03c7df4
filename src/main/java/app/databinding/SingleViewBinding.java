/*
 * Base binding that keeps one layout view as its container and observes no fields; both
 * constructors store the container the same way.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
  public final android.view.View container;

  public SingleViewBinding(Object context, View viewRoot,
                       View container) {
    super(context, viewRoot, 0);

    this.container = container;
  }

  public SingleViewBinding(Object context, View viewRoot, ViewGroup container) {
    super(context, viewRoot, 0);

    this.container = container;
  }
}
