/*
 * Binds one navigation row: the item variable supplies an icon resource and a title, which
 * executeBindings copies into the image and text views. setVariable stores the item and marks flag
 * 0x1, and invalidateAll marks 0x2; either bit makes the next executeBindings reread the item.
 * Nothing is observed, so a change inside an existing item shows only after the item is set again
 * or the binding is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanofen.mobile.payee.model.NavigationMoreItem;

public final class NavigationMoreItemBinding extends NavigationItemBinding {
  public long mDirtyFlags = -1L;

  public NavigationMoreItemBinding(final DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private NavigationMoreItemBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (TextView) bindings[2]);
    // Clears the tags that mapBindings used to find the tagged icon, root and title views in slots
    // 1, 0 and 2.
    this.iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int index) {
    switch (localFieldId) {
        default: 
          return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        // Variable id 7 is the item; any other id returns false, so the caller knows the variable
        // was not taken.
        case 7 :
        {
            this.mItem = (NavigationMoreItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            break;
        }
        default:
        {
            variableSet = false;
        }
    }
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        final NavigationMoreItem item = this.mItem;
        int itemGetIconId = 0;
        java.lang.String itemGetTitle = null;

        // 0x3 covers both a new item (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the icon id stays 0 and the title stays null, and both are
                // still written to the views below.
                if (item != null) {
                    // read item.getTitle()
                    itemGetTitle = item.getTitle();
                    // read item.getIconId()
                    itemGetIconId = item.getIconId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setImageResource(itemGetIconId);
            TextViewBindingAdapter.setText(this.titleView, itemGetTitle);
        }
  }
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
