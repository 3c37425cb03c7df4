/*
 * Stand-in for the morphing-button UI library (com.dd.morphingbutton), which no registry serves:
 * only the members the app calls. Written from the app's callers.
 */
package com.dd.morphingbutton;

/** What is told when a morph has finished. */
public final class MorphingAnimation {
    private MorphingAnimation() {
    }

    public interface Listener {
        void onAnimationEnd();
    }
}
