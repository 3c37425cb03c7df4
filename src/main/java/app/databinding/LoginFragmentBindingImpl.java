/*
 * Binds the login layout to a LoginViewModel: five view model values drive view visibility and the
 * header text, and four click listeners pass taps back to the view model. Observed values report
 * changes through onFieldChange, which sets one bit per value in mDirtyFlags; setViewModel and
 * invalidateAll set their own bits. executeBindings takes and clears the flags under the lock,
 * recomputes only the values whose mask meets them and applies each to its views. The constructor
 * ends with invalidateAll, so the first pass sets every view and attaches the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import fr.ancv.beneficiaire.R;

public final class LoginFragmentBindingImpl extends LoginFragmentBinding implements
	ClickListener.Listener{

  /**
   * Layout ids with no binding tag, placed in slots 10 to 28 of the mapBindings array after the
   * root and tagged views in slots 0 to 9; only slot 10 is used here, as loginLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.login_constraint_layout,10);
    sViewsWithIds.put(R.id.loginAlertBanner,11);
    sViewsWithIds.put(R.id.iconClose,12);
    sViewsWithIds.put(R.id.bannerTitle,13);
    sViewsWithIds.put(R.id.bannerDescr,14);
    sViewsWithIds.put(R.id.bg_top,15);
    sViewsWithIds.put(R.id.bug_icon,16);
    sViewsWithIds.put(R.id.button_debug,17);
    sViewsWithIds.put(R.id.login_header,18);
    sViewsWithIds.put(R.id.logo,19);
    sViewsWithIds.put(R.id.fc_connect,20);
    sViewsWithIds.put(R.id.separator_authent,21);
    sViewsWithIds.put(R.id.or_label,22);
    sViewsWithIds.put(R.id.separator_authent_right,23);
    sViewsWithIds.put(R.id.center_guideline,24);
    sViewsWithIds.put(R.id.frame_container,25);
    sViewsWithIds.put(R.id.login_footer,26);
    sViewsWithIds.put(R.id.background_bottom,27);
    sViewsWithIds.put(R.id.bg_bottom,28);

  }

  public final ClickListener franceConnectListener;
  public final ClickListener passwordHelpListener;
  public final ClickListener submitListener;
  public final ClickListener collaboratorLinkListener;

  /**
   * One bit per source: 1 showRememberMe, 2 bannerVisibility, 4 footerVisibility, 8
   * loginVisibility, 16 headerTitle, 32 a new view model, 64 a full invalidation. The
   * constructor's invalidateAll overwrites the all-bits start value.
   */
  public long mDirtyFlags = -1L;

  /**
   * Binds the login layout to its views
   *
   * @param bindingComponent the interface binding this one
   * @param root root View of the screen
   */
  public LoginFragmentBindingImpl(DataBindingComponent bindingComponent,
                                  View root
  )
  {
    // 29 is the slot count: the root and nine tagged views in slots 0 to 9, plus the 19 views
    // listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null,
        sViewsWithIds));
  }

  private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots are passed in the superclass parameter order, not index order; for example, titleView
    // is slot 5 and descriptionView slot 2. A change to the layout tags means rechecking this
    // list.
    super(
        bindingComponent
        ,root
        ,((ImageView)
          bindings[1])
        ,((TextView)
          bindings[5])
        ,((TextView)
          bindings[2])
        ,((TextView)
          bindings[6])
        ,((TextView)
          bindings[7])
        ,((Group)
          bindings[3])
        ,((TextView)
          bindings[9])
        ,((ConstraintLayout)
          bindings[10])
        ,((CircularProgressButton)
          bindings[4])
        ,((TextView)
          bindings[8])
    );

    // The binding tags served only to find these views in mapBindings, so each is cleared;
    // loginLayout came from the id map and keeps its tag.
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.descriptionView.setTag(null);
    this.bannerTitleView.setTag(null);
    this.bannerDescrView.setTag(null);
    this.rememberMeGroup.setTag(null);
    this.footerView.setTag(null);
    ((ScrollView)
    bindings[0])
    .setTag(null);
    this.loginButton.setTag(null);
    this.headerView.setTag(null);
    setRootTag(root);

    // Each listener carries its own id, which onClick uses to choose the view model action; they
    // reach the views only when executeBindings sees bit 64.
    this.franceConnectListener = new ClickListener(this,1);
    this.passwordHelpListener = new ClickListener(this,2);
    this.submitListener = new ClickListener(this,3);
    this.collaboratorLinkListener = new ClickListener(this,4);

    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(final int bindingVariableId, final Object viewModel)
  {
    if (8 == bindingVariableId)
    {
      this.setViewModel((LoginViewModel)viewModel);
      return true;
    }
    else
    {
      return false;
    }
  }

	/**
	 * The onClick interface binding
	 *
	 * @param dataBindingId id of the clicked {@link ClickListener}
	 */
  @Override
  public final void onClick(int dataBindingId)
  {
    // Each branch reads the current view model and does nothing if none is set. Ids 1 and 4 write
    // a fixed string into usernameState, 2 calls onContinue and 3 calls logout. From
    // executeBindings, id 1 serves descriptionView, 2 loginButton, 3 titleView and 4 footerView.
    LoginViewModel viewModel;
    var condVar = false;
    if (1 == dataBindingId)
    {
      viewModel = this.viewModel;
      condVar = viewModel != null;
      if (condVar)
      {
        viewModel.usernameState.setValue("https://franceconnect.gouv.fr/");
      }

    }
    if (2 == dataBindingId)
    {
      viewModel = this.viewModel;
      condVar = viewModel != null;
      if (condVar)
      {
        viewModel.onContinue();
      }

    }
    else if (3 == dataBindingId)
    {
      viewModel = this.viewModel;
      condVar = viewModel != null;
      if (condVar)
      {
        viewModel.logout();
      }
    }
    else if (4 == dataBindingId)
    {
      viewModel = this.viewModel;
      condVar = viewModel != null;
      if (condVar)
      {
        viewModel.usernameState.setValue("https://portal.example/collaborateur/");
      }
    }

  }

  /*CALLBACK METHODS*/
  public final boolean onChangeViewModelBannerVisibility(int localFieldId)
  {
    // Local field 1, bannerVisibility. Only property id 0 sets bit 2, which recomputes the
    // rememberMe group; any other id returns false and leaves the flags alone.
    if(localFieldId == 0){
	     synchronized(this){
	      	this.mDirtyFlags |= 2L;
	     }
     	 return true;
    }
    return false;
  }

  public final boolean onChangeViewModelFooterVisibility(int errorCode)
  {
    // Local field 2, footerVisibility. The errorCode parameter is the property id passed on by
    // onFieldChange; id 0 sets bit 4, which drives titleView visibility.
    if (errorCode == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }

    return false;
  }


  public final boolean onChangeViewModelLoginVisibility(int localFieldId)
  {
    // Local field 3, loginVisibility. Property id 0 sets bit 8, which drives iconView visibility.
    if(localFieldId == 0)
    {

      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
      }
      return true;
    }

    return false;
  }

  public final boolean onChangeViewModelHeaderVisibility(int localFieldId){
    // Local field 4, the headerTitle LiveData. Property id 0 sets bit 16, so the header text is
    // reapplied.
    if(localFieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
      }
      return true;
    }
    return false;
  }

  /**
   * Marks the binding of the changed observable field as dirty.
   *
   * @param AccessCode index of the observed field
   * @param localFieldId id of the changed property
   * @param viewModel the observed object
   */
  @Override
  public final boolean onFieldChange(int AccessCode, Object viewModel, int localFieldId)
  {
    // AccessCode is the local field index passed to updateRegistration or
    // updateLiveDataRegistration in executeBindings, so cases 0 to 4 must stay in step with those
    // calls. Returning true lets the base class schedule a rebind.
    switch (AccessCode)
    {
      case 0:
        // Field 0 is showRememberMe, handled inline; only property id 0 sets bit 1.
        if (localFieldId == 0)
        {
          synchronized (this)
          {
            this.mDirtyFlags |= 1L;
          }
          return true;
        }
        return false;
      case 1:
        return this.onChangeViewModelBannerVisibility(localFieldId);
      case 2:
        return this.onChangeViewModelFooterVisibility(localFieldId);
      case 3:
        return this.onChangeViewModelLoginVisibility(localFieldId);
      case 4:
        return this.onChangeViewModelHeaderVisibility(localFieldId);
      default:
        return false;
    }
  }

  /**
   * The main parameters
   */
  @Override
  public final void executeBindings()
  {
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    long dirty;
    synchronized (this)
    {
      dirty = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    LoginViewModel viewModel = this.viewModel;
    String headerTitle = null;
    int bannerDescrVisibility;
    int bannerTitleVisibility;
    int rememberMeVisibility;
    int titleVisibility;
    int iconVisibility;

    // 127 covers bits 1 to 64, so any dirty source enters. The else branch runs only when no flags
    // are set, and then nothing below is applied.
    if ((dirty & 127L) != 0L)
    {
      // 97 is 64|32|1: a full invalidation, a new view model or a showRememberMe change. For
      // example, after setViewModel dirty is 32, so this section and every later one recompute,
      // but the listeners, guarded by bit 64 alone, are not reattached.
      long rememberMeDirty = dirty & 97L;
      if (rememberMeDirty != 0L)
      {
        ObservableBoolean showRememberMe = viewModel != null
            ? viewModel.showRememberMe
            : null;

        // Registers the current observable as local field 0 so that later changes reach
        // onFieldChange case 0. With no view model, null is registered and the value reads as
        // false.
        this.updateRegistration(0, showRememberMe);

        boolean showRememberMeValue = showRememberMe != null ? showRememberMe.get() : false;

        if (rememberMeDirty != 0L)
        {
          long var7;
          long var8;
          if (showRememberMeValue)
          {
            var7 = dirty | 256L;
            var8 = 1024L;
          }
          else
          {
            var7 = dirty | 128L;
            var8 = 512L;
          }

          dirty = var7 | var8;
        }

        // 0 and 4 are View.VISIBLE and View.INVISIBLE. With showRememberMe true the description
        // shows and the title is hidden but keeps its space; false swaps them.
        bannerDescrVisibility = showRememberMeValue ? 0 : 4;
        bannerTitleVisibility = showRememberMeValue ? 4 : 0;
      }
      else
      {
        // These defaults are never applied, because the setter below tests the same mask that sent
        // control to this branch.
        bannerDescrVisibility = 0;
        bannerTitleVisibility = 0;
      }

      // 98 is 64|32|2: the bannerVisibility section.
      long bannerDirty = dirty & 98L;
      if (bannerDirty != 0L)
      {
        ObservableBoolean visibility = viewModel != null
            ? viewModel.bannerVisibility
            : null;

        this.updateRegistration(1, visibility);

        boolean visible = visibility != null ? visibility.get() : false;

        if (bannerDirty != 0L){
          dirty |= visible ? 65536L : 32768L;
        }
        // 8 is View.GONE, so the rememberMe group takes no space while the banner flag is false or
        // missing.
        rememberMeVisibility = visible ? 0 : 8;
      }
      else
      {
        rememberMeVisibility = 0;
      }

      // 100 is 64|32|4: footerVisibility makes titleView VISIBLE or INVISIBLE.
      long footerDirty = dirty & 100L;
      if (footerDirty != 0L)
      {
        ObservableBoolean visibility = viewModel != null
            ? viewModel.footerVisibility
            : null;

        this.updateRegistration(2, visibility);

        boolean visible = visibility != null ? visibility.get() : false;

        if (footerDirty != 0L)
        {
          dirty |= visible ? 4096L : 2048L;
        }
        titleVisibility = visible ? 0 : 4;
      }
      else
      {
        titleVisibility = 0;
      }

      // 104 is 64|32|8: loginVisibility drives iconView in the same way.
      long loginDirty = dirty & 104L;
      if (loginDirty != 0L)
      {
        ObservableBoolean visibility = viewModel != null
            ? viewModel.loginVisibility
            : null;

        this.updateRegistration(3, visibility);

        boolean visible = visibility != null ? visibility.get() : false;

        if (loginDirty != 0L)
        {
          dirty |= visible ? 16384L : 8192L;
        }
        iconVisibility = visible ? 0 : 4;
      }
      else
      {
        iconVisibility = 0;
      }

      // 112 is 64|32|16. headerTitle is LiveData, so it is registered with
      // updateLiveDataRegistration; a null LiveData leaves headerTitle null.
      if ((dirty & 112L) != 0L)
      {
        LiveData body = viewModel != null
            ? viewModel.headerTitle
            : null;

        this.updateLiveDataRegistration(4, body);

        if (body != null)
        {
          headerTitle = (String)body.getValue();
        }
      }
    }
    else
    {
      headerTitle = null;
      bannerDescrVisibility = 0;
      bannerTitleVisibility = 0;
      titleVisibility = 0;
      rememberMeVisibility = 0;
      iconVisibility = 0;
    }

    if ((dirty & 104L) != 0L)
    {
      this.iconView.setVisibility(iconVisibility);
    }

    if ((dirty & 100L) != 0L)
    {
      this.titleView.setVisibility(titleVisibility);
    }

    // Only a full invalidation attaches the four click listeners; a new view model keeps the ones
    // already set.
    if ((dirty & 64L) != 0L)
    {
      this.titleView.setOnClickListener(this.submitListener);
      this.descriptionView.setOnClickListener(this.franceConnectListener);
      this.footerView.setOnClickListener(this.collaboratorLinkListener);
      this.loginButton.setOnClickListener(this.passwordHelpListener);
    }

    if ((dirty & 97L) != 0L)
    {
      this.bannerTitleView.setVisibility(bannerTitleVisibility);
      this.bannerDescrView.setVisibility(bannerDescrVisibility);
    }

    if ((dirty & 98L) != 0L)
    {
      this.rememberMeGroup.setVisibility(rememberMeVisibility);
    }

    if ((dirty & 112L) != 0L)
    {
      TextViewBindingAdapter.setText(this.headerView, headerTitle);
    }
  }

  /**
   * @return <code>true</code> if rebinding is pending
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  /**
   * Marks every binding as dirty and requests a rebind
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Overwrites rather than ORs: bit 64 alone is enough, because every mask in executeBindings
      // includes it.
      this.mDirtyFlags = 64L;
    }
    this.requestRebind();

  }

  /**
   * a setter method for the {@link LoginViewModel} related
   * to the binding implementation
   *
   * @param viewModel
   */
  @Override
  public final void setViewModel(final LoginViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      // Bit 32 makes every value section recompute from the new view model; notifyPropertyChanged
      // uses 8, the same id setVariable accepts.
      this.mDirtyFlags |= 32L;
    }
    this.notifyPropertyChanged(8);
    this.requestRebind();
  }
}
