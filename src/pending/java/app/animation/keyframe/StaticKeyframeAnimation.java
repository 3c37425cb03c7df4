/*
 * Keyframe animation with an empty keyframe list, whose value comes entirely from the value
 * callback set in the constructor; progress is fixed at 1, and a request for any keyframe returns
 * the callback's current value.
 */
package app.animation.keyframe;

import app.animation.Keyframe;
import app.animation.ToStringHelper;
import java.util.Collections;

public final class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {

    public StaticKeyframeAnimation(ToStringHelper callback) {
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(callback);
    }

    @Override public final float getProgress() {
        return 1f;
    }

    @Override
    public final void notifyListeners() {
        if (valueCallback == null) {
            // Listeners are only notified when a value callback is set.
            return;
        }
        super.notifyListeners();
    }

    @Override
    public final A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public final A getValue() {
        // Both arguments to valueFor are null, so the result depends only on the callback itself.
        return (A) this.valueCallback.valueFor(null, null);
    }
}
