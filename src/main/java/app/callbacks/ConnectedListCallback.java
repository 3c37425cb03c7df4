/*
 * Receives a list, logs its toString at debug level through Timber, and sets the activity's
 * notification badge to the list's size, so an empty list gives a badge count of 0.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.ConnectedActivity;

import java.util.List;

public final class ConnectedListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ConnectedActivity activity;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        timber.log.Timber.Forest.d(list.toString());
        activity.updateNotificationBadge(list.size());
        return kotlin.Unit.INSTANCE;
    }

    public ConnectedListCallback(ConnectedActivity connectedActivity) {
        super(1);
        this.activity = connectedActivity;
    }
}
