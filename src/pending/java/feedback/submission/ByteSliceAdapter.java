package feedback.submission;

import android.view.View;

import app.events.DataBaseRepository;

import app.notify.FeedbackManager;

import app.timer.EncodableItem;
import app.timer.ItemRegistry;

import buffers.ByteSlicer;

import com.google.android.gms.internal.clearcut.z_2;
import com.google.android.gms.internal.measurement.da_2;
import com.google.android.gms.internal.vision.d2_2;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import transform.Converter;

/**
 * Stateless adapter serving several unrelated interfaces. Constructor arguments are at most
 * null-checked and are never stored.
 */
public final class ByteSliceAdapter implements EncodableItem, z_2, d2_2, Converter, ByteSlicer, DataBaseRepository {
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
    public Object zza() {
        List items = ItemRegistry.items;
        return da_2.b.zza().h();
    }

    @Override
    public void activate() {
        FeedbackManager.active = true;
    }

    @Override
    public Object apply(Object input) {
        // Identity conversion. Any input that is not a byte[] throws ClassCastException.
        return (byte[]) input;
    }

    @Override
    public byte[] slice(int index, int offset, byte[] array) {
        byte[] dst = new byte[offset];
        System.arraycopy(array, index, dst, 0, offset);
        return dst;
    }
}
