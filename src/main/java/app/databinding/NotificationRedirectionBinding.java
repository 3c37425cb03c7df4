package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.NotificationRedirectionViewModel;

/**
 * Binding of activity_notification_redirection (implemented by
 * NotificationRedirectionBindingImpl): a root with no bound view, holding the activity's view model.
 */
public abstract class NotificationRedirectionBinding extends ViewDataBinding {
    public NotificationRedirectionViewModel mViewModel;

    protected NotificationRedirectionBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public NotificationRedirectionViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(NotificationRedirectionViewModel viewModel);
}
