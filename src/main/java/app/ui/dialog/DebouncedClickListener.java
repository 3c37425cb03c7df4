/*
 * Click listener that runs its action at most once per 1000 ms window, timed on the
 * elapsed-realtime clock. Clicks that come sooner are dropped.
 */
package app.ui.dialog;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1<View, Unit> action;
    public final int intervalMillis;
    public long lastClickTime;

    @Override
    public final void onClick(View v) {
        // lastClickTime starts at 0, so the first click passes once uptime exceeds the interval.
        // With clicks at 5000 and 5600 ms, the second is dropped, since 600 < 1000.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < (long)this.intervalMillis) {
            // click ignored: still within the interval of the previous one
        } else {
            // The window restarts only on accepted clicks, so dropped clicks never extend it.
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.action.invoke(v);
        }
    }

    public DebouncedClickListener(ClickActionAdapter action) {
        super();
        this.action = action;
        this.intervalMillis = 1000;
    }
}
