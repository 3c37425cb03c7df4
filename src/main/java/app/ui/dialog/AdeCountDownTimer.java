/*
 * Counts down from a given duration in one-second ticks. Start is ignored while the running flag
 * is set, and stop clears the flag. Subclasses supply the tick and finish handlers.
 */
package app.ui.dialog;

import android.os.CountDownTimer;

public abstract class AdeCountDownTimer extends CountDownTimer {
    public boolean running;

    public final synchronized void startTimer() {
        // Both methods are synchronized, so checking and setting running happen as one step across
        // threads.
        if (!this.running) {
            timber.log.Timber.Forest.d("[ADE] TEST START TIMER " + this);
            this.running = true;
            super.start();
        }

    }

    public final synchronized void stopTimer() {
        timber.log.Timber.Forest.d("[ADE] TEST STOP TIMER " + this);
        this.running = false;
        super.cancel();
    }

    public AdeCountDownTimer(long millisInFuture) {
        super(millisInFuture, (long)1000);
    }

}
