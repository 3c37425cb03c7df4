package app.callbacks;

import com.quanofen.mobile.payee.views.activities.ConnectedActivity;

import java.util.List;

public final class ConnectedListCallback extends ik.i_2 implements hk.l_2 {

    public final ConnectedActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // The list is logged through toString(), and only its size reaches the badge; an empty
        // list passes 0.
        List list = (List) obj;
        wl.a_2.a.a(list.toString());
        activity.updateNotificationBadge(list.size());
        return vj.p_2.a;
    }

    public ConnectedListCallback(ConnectedActivity connectedActivity) {
        super(1);
        this.activity = connectedActivity;
    }
}
