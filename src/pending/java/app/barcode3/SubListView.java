/*
 * A ButtonRevealCallback subclass marked RandomAccess; the constructor forwards all four arguments
 * unchanged.
 */
package app.barcode3;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends ButtonRevealCallback implements RandomAccess {
   public SubListView(CloseClickListener listener, Object key, List list, ListSpec spec) {
      super(listener, key, list, spec);
   }
}
