/*
 * Tracks one monitored call as an event. The constructor records the level and method name and,
 * when the diagnostic tool is active, opens a stack in Diagtool and keeps its identifier. Callers
 * add text with appendMessage, report aggregates, and close the event with finish, which routes to
 * success or fail. Those pass the identifier and message to Diagtool and then build a summary line
 * for Log.trace. sendInformation publishes return details and version strings as a map under the
 * TA tag, each Diagtool call catches DiagtoolException and traces its message, and the static
 * state and savedState counters choose branches by parity.
 */
package com.ta.android.monitoring;

import app.cipher.CipherTables;
import app.cipher.StateHolderB;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import reporting.ErrorReporter;
import com.ta.android.diagtool.Diagtool;
import com.ta.android.diagtool.exception.DiagtoolException;

import unnamed.StringBuilders;

import java.util.HashMap;

public class MonitorEvent {

    final private String TAG = decodeXor("", 28018 - MotionEvent.axisFromString("")).intern();

    /**
     * Map keys used by the five-argument sendInformation.
     */
    final private static String APP_VERSION = "appVersion";

    final private static String SDK_VERSION = "sdkVersion";

    final private static String RETURN_CODE = "returnCode";

    final private static String RETURN_LABEL = "returnLabel";

    final private static String ORIGIN = "origin";

    final private static String METHOD = "method";

    /**
     * Call counters that are static and so shared by every instance; each method adds a constant,
     * keeps the sum modulo 128 and tests its parity, e.g. state 1 plus 111 gives 112, which is
     * even.
     */
    private static int state = 1;

    private static int savedState;

    /**
     * Set to true only by success; trace reads it to choose the status text.
     */
    private boolean status;

    /**
     * When false, the constructor, aggregate, success and fail skip Diagtool and identifier stays
     * 0; sendInformation does not check it.
     */
    private boolean diagtoolActivated;

    /**
     * Stack handle returned by Diagtool.startStack and passed back to successStack or failStack.
     */
    private int identifier;

    private String level;

    private String methodName;

    /**
     * Event text, starting empty; appendMessage adds to its end and appendCode puts a code in
     * front.
     */
    private String message;

    /**
     * Both version fields are read from Monitor when the event is created, so later changes there
     * are not seen by this event.
     */
    private final String sdkVersion = Monitor.sdkVersion;

    private final String appVersion = Monitor.appVersion;

    public MonitorEvent(String level, Monitor.Method method, boolean diagtoolActivated) {
        try {
            this.level = level;
            this.methodName = method.getName();
            this.message = "";
            this.status = false;
            this.diagtoolActivated = diagtoolActivated;
            if (this.diagtoolActivated) {
                // If startStack throws, identifier stays 0 while diagtoolActivated stays true, so
                // later calls still reach Diagtool with identifier 0.
                this.identifier = Diagtool.getInstance().startStack(level, methodName);
            }
        } catch (DiagtoolException e) {
            Log.trace(decodeXor("", TextUtils.indexOf("", "", 0) + 28019).intern(),
                    new StringBuilder()
                            .append(decodeXor("", View.getDefaultSize(0, 0) + 24697).intern())
                            .append(e.getMessage()).toString());
        }
    }

    public void aggregate(String theName, String theOperation, String theUnitOfMeasure) {
        int i2 = state + 111;
        savedState = i2 % 128;
        // Forwards with z true when i2 is even and false when it is odd; with state 1, i2 is 112,
        // so z is true.
        if (!(i2 % 2 != 0)) {
            aggregate(theName, theOperation, theUnitOfMeasure, null, true);
        } else {
            aggregate(theName, theOperation, theUnitOfMeasure, null, false);
        }
        int i3 = savedState + 49;
        state = i3 % 128;
        int i4 = i3 % 2;
    }

    public void aggregate(String str, String str2, String str3, boolean z) {
        int i = state + 97;
        savedState = i % 128;
        int i2 = i % 2;
        // Passes a null fourth argument through to the five-argument overload.
        aggregate(str, str2, str3, null, z);
        int i3 = state + 85;
        savedState = i3 % 128;
        int i4 = i3 % 2;
    }

    public void aggregate(String str, String str2, String str3, String str4, boolean z) {
        int i = state + 1;
        savedState = i % 128;
        // The Diagtool forwarding below runs when state plus 1 is even, e.g. state 1 gives 2.
        if (i % 2 == 0) {
            try {
                if (this.diagtoolActivated) {
                    Diagtool.getInstance().aggregate(str, str2, str3, str4, z);
                }
            } catch (DiagtoolException e) {
                // A failure is traced and ends the call early, before the counter update.
                Log.trace(decodeXor("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 28019).intern(),
                        new StringBuilder()
                                .append(cipherBlocks(new int[] {}, (ViewConfiguration.getScrollBarSize() >> 8) + 24)
                                        .intern())
                                .append(e.getMessage()).toString());
                return;
            }
            int i3 = savedState + 7;
            state = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public boolean appendMessage(String cutString) {
        int i = state + 105;
        savedState = i % 128;
        int i2 = i % 2;
        // A null text is replaced by one decoded fragment and an empty one by another, so the code
        // below never sees null.
        if (cutString != null) {
            if (cutString.isEmpty()) {
                int i3 = state + 113;
                savedState = i3 % 128;
                int i4 = i3 % 2;
                cutString = cipherBlocks(new int[] {}, 7 - View.resolveSizeAndState(0, 0, 0)).intern();
            }
        } else {
            cutString = decodeXor("", ExpandableListView.getPackedPositionType(0L) + 28387).intern();
            int i3 = savedState + 49;
            state = i3 % 128;
            int i4 = i3 % 2;
        }
        // When message already holds text, it is rebuilt through ErrorReporter.appendAndBuild with
        // a decoded fragment before the new text is added; the first append skips this step.
        if (!this.message.isEmpty()) {
            StringBuilder builder = new StringBuilder().append(this.message);
            this.message = ErrorReporter.appendAndBuild(decodeXor("", TextUtils.getCapsMode("", 0, 0) + 22787), builder);
        }
        // Every occurrence of a decoded fragment is removed from the new text before it is joined;
        // every path that completes returns true.
        String cut = cutString.replace(
                decodeXor("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 57947).intern(), "");
        this.message = new StringBuilder().append(this.message).append(cut).toString();
        return true;
    }

    public boolean appendMessage(boolean z) {
        int i2 = state + 7;
        savedState = i2 % 128;
        int odd = i2 % 2 != 0 ? 1 : 0;
        // String.valueOf turns z into the text true or false, which then goes through the String
        // overload.
        String str = String.valueOf(z);
        if (odd == 0) {
            return appendMessage(str);
        }
        appendMessage(str);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public void fail() {
        try {
            // failStack gets the identifier from the constructor and the text gathered so far.
            if (this.diagtoolActivated) {
                int i = savedState + 91;
                state = i % 128;
                int i2 = i % 2;
                if (i2 != 0) {
                    Diagtool.getInstance().failStack(this.identifier, this.message);
                } else {
                    Diagtool.getInstance().failStack(this.identifier, this.message);
                    int i3 = 37 / 0;
                }
            }
            // trace runs even when Diagtool is off, and status is still false unless success
            // already ran on this event, so the summary uses the failure text.
            trace();
        } catch (DiagtoolException e) {
            Log.trace(decodeXor("", (ViewConfiguration.getEdgeSlop() >> 16) + 28019).intern(),
                    new StringBuilder()
                            .append(decodeXor("", 65497 - TextUtils.indexOf("", "")).intern())
                            .append(e.getMessage()).toString());
            return;
        }
        int i4 = savedState + 119;
        state = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public void success() {
        int i = state + 105;
        savedState = i % 128;
        if ((i % 2 != 0 ? 22 : '\b') != 8) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            try {
                if (this.diagtoolActivated) {
                    int i2 = savedState + 105;
                    state = i2 % 128;
                    int i3 = i2 % 2;
                    Diagtool.getInstance().successStack(this.identifier, this.message);
                }
                // Set only after successStack returns, so a DiagtoolException there leaves status
                // false and skips trace.
                this.status = true;
                trace();
            } catch (DiagtoolException e) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Log.trace(decodeXor("",
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 28020).intern(),
                        new StringBuilder()
                                .append(decodeXor("", 54973 - (ViewConfiguration.getLongPressTimeout() >> 16))
                                        .intern())
                                .append(e.getMessage()).toString());
                return;
            }
            int i4 = savedState + 11;
            state = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    public void finish(boolean z, String str) {
        int i = state + 101;
        savedState = i % 128;
        int i1 = i % 2;
        // appendCode puts str in front of the message before finish sends it, so Diagtool and the
        // summary see the code first.
        appendCode(str);
        finish(z);
        if (i1 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public void finish(boolean z) {
        // true closes the event through success, false through fail.
        if (z) {
            int i = state + 57;
            savedState = i % 128;
            int i1 = i % 2;
            success();
            if (i1 == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        fail();
        int i = state + 57;
        savedState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public void sendInformation(String str, String str2, String str3, String str4) {
        try {
            Diagtool instance = Diagtool.getInstance();
            // Keys are decoded fragments; values are the four arguments in order, then the SDK and
            // app versions kept at construction.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(decodeXor("", 19777 - TextUtils.getOffsetBefore("", 0)).intern(), str);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            hashMap.put(decodeXor("",
                    7152 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), str2);
            hashMap.put(cipherBlocks(new int[] {}, View.combineMeasuredStates(0, 0) + 6).intern(), str3);
            hashMap.put(cipherBlocks(new int[] {}, 6 - (android.os.Process.myPid() >> 22)).intern(), str4);
            hashMap.put(decodeXor("", 25703 - Color.alpha(0)).intern(), this.sdkVersion);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            hashMap.put(decodeXor("",
                    20484 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), this.appVersion);
            // Unlike the constructor and aggregate, this call does not check diagtoolActivated.
            instance.setInfo(Monitor.Tags.TA.getTag(), hashMap);
        } catch (DiagtoolException e) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Log.trace(decodeXor("",
                    28020 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                    new StringBuilder()
                            .append(decodeXor("", TextUtils.getOffsetBefore("", 0) + 65497).intern())
                            .append(e.getMessage()).toString());
            return;
        }
        int i2 = savedState + 39;
        state = i2 % 128;
        int i3 = i2 % 2;
    }

    /** As sendInformation(code, label, method, origin), with the identifier of the current profile. */
    public void sendInformation(String str, String str2, String str3, String str4, String identifier) {
        try {
            Diagtool instance = Diagtool.getInstance();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(RETURN_CODE, str);
            hashMap.put(RETURN_LABEL, str2);
            hashMap.put(METHOD, str3);
            hashMap.put(ORIGIN, str4);
            hashMap.put(SDK_VERSION, this.sdkVersion);
            hashMap.put(APP_VERSION, this.appVersion);
            // Uses the setInfo overload that also takes the profile identifier; a failure is
            // traced under the TA tag.
            instance.setInfo(Monitor.Tags.TA.getTag(), identifier, hashMap);
        } catch (DiagtoolException e) {
            Log.trace(Monitor.Tags.TA.getTag(), e.getMessage());
        }
    }

    private void trace() {
        // Line layout: decoded prefix, status text, separator fragment and method name, then
        // another fragment and the message when message is non-empty.
        StringBuilder builder = new StringBuilder()
                .append(decodeXor("", TextUtils.indexOf("", '0', 0, 0) + 39954).intern());
        String result;
        // status picks one of two decoded status texts; false covers events closed by fail.
        if (!this.status) {
            result = decodeXor("", TextUtils.getTrimmedLength("") + 48259);
        } else {
            int i = savedState + 75;
            state = i % 128;
            int i2 = i % 2;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            result = decodeXor("",
                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 64608);
        }
        StringBuilder header = builder.append(result.intern());
        String line = StringBuilders.of(ErrorReporter.appendAndBuild(
                cipherBlocks(new int[] {}, ExpandableListView.getPackedPositionType(0L) + 2), header))
                .append(this.methodName).toString();
        if (!this.message.isEmpty()) {
            line = StringBuilders.of(line).append(cipherBlocks(new int[] {}, 3 - Color.alpha(0)).intern())
                    .append(this.message).toString();
            int i = savedState + 11;
            state = i % 128;
            int i2 = i % 2;
        }
        // The level given to the constructor is used as the trace tag.
        Log.trace(this.level, line);
    }

    public boolean appendMessage(int i) {
        int i2 = savedState + 3;
        state = i2 % 128;
        int i3 = i2 % 2;
        // String.valueOf gives decimal text, with a minus sign for negatives, and the result is
        // true, as from the String overload.
        boolean appended = appendMessage(String.valueOf(i));
        int i4 = state + 15;
        savedState = i4 % 128;
        int i5 = i4 % 2;
        return appended;
    }

    private void appendCode(String str) {
        int i = savedState + 85;
        state = i % 128;
        if (!(i % 2 != 0)) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            // null and empty codes are swapped for decoded fragments, as in appendMessage; for an
            // empty code the fragment depends on the parity of state plus 21.
            if (str != null) {
                if (str.isEmpty()) {
                    int i2 = state + 21;
                    savedState = i2 % 128;
                    String code = i2 % 2 != 0
                            ? cipherBlocks(new int[] {}, 104 - android.os.Process.getGidForName(""))
                            : cipherBlocks(new int[] {}, android.os.Process.getGidForName("") + 8);
                    str = code.intern();
                }
            } else {
                float maxVolume = AudioTrack.getMaxVolume();
                str = decodeXor("", 28388 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
            }
            String cleaned = str.replace(
                    decodeXor("", ExpandableListView.getPackedPositionGroup(0L) + 57947).intern(), "");
            // When a message exists, the code is rebuilt with a decoded fragment through
            // appendAndBuild and the message follows it; with an empty message the cleaned code
            // becomes the whole message.
            if (!this.message.isEmpty()) {
                StringBuilder builder = StringBuilders.of(cleaned);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                cleaned = ErrorReporter.appendAndBuild(cipherBlocks(new int[] {},
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2), builder);
            }
            this.message = StringBuilders.of(cleaned).append(this.message).toString();
        }
    }

    /**
     * Each output char is the input char XOR ((key * index) XOR seedKey), cut to 16 bits, so key
     * sets how the mask changes along the string and index 0 uses only seedKey.
     */
    private static String decodeXor(String text, int key) {
        char[] chars = text != null ? text.toCharArray() : null;
        // countA and countB are static in StateHolderB, so the lock stops concurrent decodes from
        // sharing them; text must be non-null.
        synchronized (StateHolderB.lock) {
            StateHolderB.countB = key;
            char[] output = new char[chars.length];
            StateHolderB.countA = 0;
            while (StateHolderB.countA < chars.length) {
                output[StateHolderB.countA] = (char) (chars[StateHolderB.countA] ^ ((StateHolderB.countB * StateHolderB.countA) ^ seedKey));
                StateHolderB.countA++;
            }
            return new String(output);
        }
    }

    /**
     * Round keys for cipherBlocks; each block reads entries 0 to 17.
     */
    private static int[] roundKeys = {};

    /**
     * Mixed into every char by decodeXor.
     */
    private static long seedKey = -2832827932914220226L;

    private static String cipherBlocks(int[] data, int length) {
        synchronized (CipherTables.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so output holds twice data.length chars and only the
            // first length of them are returned; data must have an even length.
            char[] output = new char[(data.length << 1)];
            // A working copy, so reverse never changes roundKeys itself.
            int[] keys = roundKeys.clone();
            CipherTables.index = 0;
            while (CipherTables.index < data.length) {
                block[0] = (char) (data[CipherTables.index] >> 16);
                block[1] = (char) data[CipherTables.index];
                block[2] = (char) (data[CipherTables.index + 1] >> 16);
                block[3] = (char) data[CipherTables.index + 1];

                // Two ints become two 32-bit halves, count and mode, each rebuilt from its high
                // and low chars.
                CipherTables.count = (block[0] << 16) + block[1];
                CipherTables.mode = (block[2] << 16) + block[3];

                CipherTables.reverse(keys);

                // Each round mixes a key into count, feeds substitute(count) into mode, then swaps
                // the two halves.
                for (int i = 0; i < 16; i++) {
                    CipherTables.count ^= keys[i];
                    CipherTables.mode = CipherTables.substitute(CipherTables.count) ^ CipherTables.mode;

                    int c = CipherTables.count;
                    CipherTables.count = CipherTables.mode;
                    CipherTables.mode = c;
                }

                // This swap undoes the last round's swap before the final two keys are applied.
                int c = CipherTables.count;
                CipherTables.count = CipherTables.mode;
                CipherTables.mode = c;

                CipherTables.mode ^= keys[16];
                CipherTables.count ^= keys[17];

                block[0] = (char) (CipherTables.count >>> 16);
                block[1] = (char) CipherTables.count;
                block[2] = (char) (CipherTables.mode >>> 16);
                block[3] = (char) CipherTables.mode;

                CipherTables.reverse(keys);

                output[CipherTables.index << 1] = block[0];
                output[(CipherTables.index << 1) + 1] = block[1];
                output[(CipherTables.index << 1) + 2] = block[2];
                output[(CipherTables.index << 1) + 3] = block[3];

                CipherTables.index += 2;
            }

            return new String(output, 0, length);
        }
    }
}
