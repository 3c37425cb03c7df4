/*
 * Holds integer dimensions (width_, height_, depth_, scale_) and two float sequences, xCoords_ and
 * yCoords_, which the add methods feed one value at a time. setWidth and setHeight store a value
 * and set bits 1 and 2 of bitFields. Before each add, when the sequence's a flag is false, it is
 * replaced with a larger copy of its backing float array. One default instance made at class load
 * backs getDefaultInstance, newBuilder and o.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

import java.util.Arrays;
import java.util.List;

public final class WeightTable extends t1_2 implements b3_2 {
    private final static WeightTable defaultInstance;
    private int bitFields;
    private y1_2 xCoords_ = n1_2.d;
    private y1_2 yCoords_ = n1_2.d;

    /**
     * Reads the current list. If its a flag is false, builds a new n1_2 from list.c and a copy of
     * list.b sized to the new capacity. Then passes f to b on whatever xCoords_ holds at that
     * point. Capacity is 10 for an empty list and twice the size otherwise, so 4 values give 8.
     */
    public static void addXCoords(WeightTable weightTable, float f) {
        List xCoords = weightTable.xCoords_;
        if (!((p0_2) xCoords).a) {
            // Replace the immutable list with a mutable copy of doubled capacity
            int size = xCoords.size();
            int capacity = size == 0 ? 10 : size + size;
            n1_2 list = (n1_2) xCoords;
            // A capacity below list.c throws IllegalArgumentException before xCoords_ is touched,
            // so the table keeps its old list and f is not added.
            if (capacity < list.c) {
                throw new IllegalArgumentException();
            }
            Object emptyList = n1_2.d;
            // Arrays.copyOf pads with 0.0f when capacity exceeds the length of list.b and
            // truncates when it is shorter.
            float[] values = Arrays.copyOf(list.b, capacity);
            weightTable.xCoords_ = new n1_2(list.c, values);
        }
        ((n1_2) weightTable.xCoords_).b(f);
    }

    /**
     * Mirrors addXCoords step for step on yCoords_, so any change to the growth rule has to be
     * made in both.
     */
    public static void addYCoords(WeightTable weightTable, float f) {
        List yCoords = weightTable.yCoords_;
        if (!((p0_2) yCoords).a) {
            // Replace the immutable list with a mutable copy of doubled capacity
            int size = yCoords.size();
            int capacity = size == 0 ? 10 : size + size;
            n1_2 list = (n1_2) yCoords;
            if (capacity < list.c) {
                throw new IllegalArgumentException();
            }
            Object emptyList = n1_2.d;
            float[] values = Arrays.copyOf(list.b, capacity);
            weightTable.yCoords_ = new n1_2(list.c, values);
        }
        ((n1_2) weightTable.yCoords_).b(f);
    }

    @Override
    public final Object o(t1_2 message, int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new l3_2(defaultInstance,
                        "",
                        new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new WeightTable();
            case 4:
                return new WeightTableBuilder(0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static WeightTableBuilder newBuilder(
    ) {
        return (WeightTableBuilder) defaultInstance.h();
    }

    public static WeightTable getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * No method in this class writes depth_ or scale_, so in instances built here they stay 0
     * while height_ and width_ can be set.
     */
    public static void setHeight(WeightTable weightTable, int i) {
        weightTable.bitFields |= 2;
        weightTable.height_ = i;
    }

    public static void setWidth(WeightTable weightTable, int i) {
        weightTable.bitFields |= 1;
        weightTable.width_ = i;
    }

    private int depth_;

    private int height_;

    private int scale_;

    private int width_;

    static {
        WeightTable weightTable = new WeightTable();
        defaultInstance = weightTable;
        t1_2.m(WeightTable.class, weightTable);
    }
}
