package feedback.submission;

import android.view.View;

import app.events.DataBaseRepository;

import app.notify.FeedbackManager;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless adapter; the app hands it to the feedback SDK as its DataBaseRepository. Constructor
 * arguments are at most null-checked and are never stored.
 */
public final class ByteSliceAdapter implements DataBaseRepository {
    public static final ByteSliceAdapter instance = new ByteSliceAdapter();
    public static final ByteSliceAdapter sharedInstance = new ByteSliceAdapter();

    public ByteSliceAdapter() {
    }

    public ByteSliceAdapter(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * tempImageDir is neither checked nor kept.
     */
    public ByteSliceAdapter(File tempImageDir, SubmissionDaoHolder store) {
        Intrinsics.checkNotNullParameter(store, "store");
    }

    @Override
    public void activate() {
        FeedbackManager.active = true;
    }

    public Object apply(Object input) {
        // Identity conversion. Any input that is not a byte[] throws ClassCastException.
        return (byte[]) input;
    }

    public byte[] slice(int index, int offset, byte[] array) {
        byte[] dst = new byte[offset];
        System.arraycopy(array, index, dst, 0, offset);
        return dst;
    }
}
