package com.alremex.bfi.wta.high.client;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import reporting.ErrorReporter;

import com.stringcipher.engine.CryptoEngineClient;
import com.stringcipher.engine.cipherKey;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.BiometricPromptConfiguration;
import com.alremex.bfi.wta.protocol.common.ConfigurationData;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.enums.TaAuthenticationFactors;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.ta.android.network.Network;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ReflectiveLookup;

public class AuthenticationFactor extends Client {
    // counters updated alongside the control flow
    private static int stateSlotA;
    /**
     * Like stateSlotA, this slot is rewritten as the other slot plus a fixed step, reduced modulo
     * 128, so after its first update it stays within 0..127; only the initial value sits outside
     * that rhythm.
     */
    private static int stateSlotB = 1;
    /**
     * Read by decryptLiteral as offsetSeed: it is combined with startIndex to locate a byte in
     * byteTable, and its masked form also shifts the starting read position for the character
     * loop.
     */
    private static int seedB = 337609522;
    /**
     * Passed by decryptLiteral as initKey to the reflective init method, which produces the first
     * decoded character before the per-entry loop starts.
     */
    private static int seedC = 526923715;
    /**
     * Read by decryptLiteral both as the keySeed combined with lengthSeed to get the output length
     * and, masked, as an addend when that length has to be read back from a table.
     */
    private static int seedD = -1487181011;
    /**
     * XORed with a fixed constant inside decodeLiteral and applied to every value the reflective
     * transform returns, so changing it changes every string that method produces.
     */
    private static long longKey = 2628395392846488819L;
    /**
     * Shared with phase as a pair of counters: most updates set one of them to the other plus a
     * fixed step modulo 128, so both stay in 0..127 after they are first written.
     */
    private static int stateIndex;
    /**
     * Read by decryptLiteral only on paths where byteTable is null; entries are XORed with the
     * same 64-bit constant as the byte path and then narrowed to short.
     */
    private static short[] shortTable;
    /**
     * Several branches read this counter's parity; in the switch statements it decides which kind
     * certain keys are given, so its current value affects how requests are classified.
     */
    private static int phase = 1;
    /**
     * decryptLiteral uses this array, not shortTable, whenever it is non-null; each read entry is
     * XORed with a fixed constant and narrowed to a byte before use.
     */
    private static byte[] byteTable = {};
    /**
     * Created once per instance in the constructor; every public operation that does real work
     * delegates to it and reads its origin afterwards.
     */
    private FingerprintManagement fingerprintManagement;

    /**
     * The wrapper and context go to Client; the network is used only to build the
     * FingerprintManagement helper, so this class itself does no network work.
     */
    public AuthenticationFactor(Wrapper wrapper, Context context, Network network) {
        super(wrapper, context);
        this.fingerprintManagement = new FingerprintManagement(wrapper, context, network);
    }

    // Decodes a protected literal into result[0].
    private static void decodeLiteral(String text, int seed, Object[] result) {
        // Two passes are made over the input: the first turns each char into a masked long, the
        // second narrows each long back into a char. The second pass needs the whole values array,
        // which is why both are needed.
        try {
            char[] chars;
            if (text != null) {
                stateSlotB = (stateSlotA + 75) % 128;
                chars = text.toCharArray();
            } else {
                chars = null;
            }
            // The cipherKey carries the seed and the running index; both reflective methods
            // receive this same object, which is how the seed feeds the transform and how the
            // index moves on.
            cipherKey key = new cipherKey();
            key.seed = seed;
            int length = chars.length;
            // Holds one long per input character, filled by the first pass and read by the second,
            // so its length must match the character count exactly.
            long[] values = new long[length];
            key.index = 0;
            try {
                // the reflective step advances key.index
                while (key.index < chars.length) {
                    int index = key.index;
                    stateSlotB = (stateSlotA + 9) % 128;
                    char current = chars[index];
                    HashMap cache = ReflectiveLookup.cache;
                    // The transform method is resolved once and stored under a fixed integer key
                    // in the shared ReflectiveLookup.cache; later calls from any method reuse it
                    // without loading the class again.
                    Object transform = cache.get(1088627875);
                    if (transform == null) {
                        transform = ((Class) ReflectiveLookup.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                22 - TextUtils.getTrimmedLength(""),
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 34585)))
                                .getMethod("", int.class, Object.class, Object.class);
                        cache.put(1088627875, transform);
                    }
                    // The transform receives the character code plus the key twice; its long
                    // result is XORed with longKey masked by a fixed constant before being stored
                    // at the current index.
                    long value = (Long) ((Method) transform).invoke(null, (int) current, key, key);
                    values[index] = value ^ (longKey ^ 0xeec7ca2282ff1762L);
                    // The advance method is cached under one key that both passes use, so
                    // whichever pass misses first fills the cache for the other and for every
                    // later call.
                    Object advance = cache.get(1076938702);
                    if (advance == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        advance = ((Class) ReflectiveLookup.loadClass(
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                22 - View.MeasureSpec.getMode(0), (char) (TextUtils.indexOf("", '0') + 34586)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(1076938702, advance);
                    }
                    ((Method) advance).invoke(null, key, key);
                }
                // Narrowing a long to char keeps only its low 16 bits, so only that part of each
                // masked value reaches the output.
                char[] decodedChars = new char[length];
                // The first pass left key.index at the end of the input; without this reset the
                // second loop would not run and every output character would stay at its default
                // value.
                key.index = 0;
                while (key.index < chars.length) {
                    int index = key.index;
                    stateSlotB = (stateSlotA + 67) % 128;
                    decodedChars[index] = (char) values[index];
                    HashMap cache = ReflectiveLookup.cache;
                    Object advance = cache.get(1076938702);
                    if (advance == null) {
                        advance = ((Class) ReflectiveLookup.loadClass(Color.green(0),
                                TextUtils.indexOf("", "", 0) + 22, (char) (34585 - Color.red(0))))
                                .getMethod("", Object.class, Object.class);
                        cache.put(1076938702, advance);
                    }
                    ((Method) advance).invoke(null, key, key);
                }
                // The string is built only after both passes finish; until the assignment below,
                // result[0] keeps whatever the caller put there.
                String decoded = new String(decodedChars);
                stateSlotB = (stateSlotA + 21) % 128;
                result[0] = decoded;
            } catch (Throwable thrown) {
                // Failures inside the reflectively invoked methods arrive wrapped, so the cause is
                // thrown when one exists; this means callers see the underlying exception rather
                // than the wrapper.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method, which declares none, without
            // being wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Validates the request list for initAuthentication and returns a map from each accepted
     * request key to its value. Type, callback, activity and transaction id are required; a prompt
     * configuration is accepted when present. The monitor event is finished with true only when
     * the map is complete and with false when a validation step throws inside the inner try.
     */
    private Map<String, Object> filterInitAuthenticationParams(List<? extends SdkRequest> sdkRequestList)
            throws WTAHighException {
        try {
            MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(),
                    Monitor.Method.FILTER_INIT_AUTHENTICATION_PARAMS);
            // This check runs before the inner try, so a null or empty list throws
            // MISSING_REQUEST_LIST without the monitor event being finished.
            if (sdkRequestList == null || sdkRequestList.isEmpty()) {
                throw new WTAHighException(ReturnCodeSDK.MISSING_REQUEST_LIST);
            }
            // Values go into the map under the caller's own key string; initAuthentication later
            // reads them back by decoding the same literals, so keys here and there must stay in
            // step.
            Map<String, Object> unwrappedDataMap = new HashMap<>();
            try {
                Iterator<? extends SdkRequest> iterator = sdkRequestList.iterator();
                String type = null;
                IFingerprintCallback iFingerprintCallback = null;
                FragmentActivity activity = null;
                String transactionId = null;
                while (iterator.hasNext()) {
                    int counter = stateIndex + 67;
                    phase = counter % 128;
                    SdkRequest sdkRequest = iterator.next();
                    if (counter % 2 == 0) {
                        sdkRequest.getKey();
                        int trap = 16 / 0;
                    }
                    // Requests whose key is null are passed over: their values are neither
                    // validated nor copied into the map.
                    if (sdkRequest.getKey() != null) {
                        String key = sdkRequest.getKey();
                        int kind = -1;
                        // The hash code only narrows the candidates; each case then decodes one
                        // literal and compares it with equals, so a key that merely shares a hash
                        // is left with kind -1. A key with kind -1 matches none of the branches
                        // below and is silently dropped.
                        switch (key.hashCode()) {
                            case -1756398054: {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                byte mask = (byte) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                short shift = (short) (View.getDefaultSize(0, 0) + 11);
                                int startIndex = 1287329791 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int initSeed = (ViewConfiguration.getPressedStateDuration() >> 16) + 1204593516;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int lengthSeed = -25 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                Object[] decoded = new Object[1];
                                // The five arguments are built from platform calls plus fixed
                                // offsets; decryptLiteral needs all five to produce this literal,
                                // so none of them can be changed on its own.
                                decryptLiteral(mask, shift, startIndex, initSeed, lengthSeed, decoded);
                                if (key.equals(((String) decoded[0]).intern())) {
                                    kind = 4;
                                }
                                break;
                            }
                            case -1655966961: {
                                int seed = TextUtils.lastIndexOf("", '0', 0) + 10244;
                                Object[] decoded = new Object[1];
                                decodeLiteral("", seed, decoded);
                                if (key.equals(((String) decoded[0]).intern())) {
                                    kind = 1;
                                }
                                break;
                            }
                            case -1043863346: {
                                int seed = 10936 - ImageFormat.getBitsPerPixel(0);
                                Object[] decoded = new Object[1];
                                decodeLiteral("", seed, decoded);
                                if (key.equals(((String) decoded[0]).intern())) {
                                    stateIndex = (phase + 107) % 128;
                                    kind = 2;
                                }
                                break;
                            }
                            case 3575610: {
                                int seed = 52153 - View.MeasureSpec.getMode(0);
                                Object[] decoded = new Object[1];
                                decodeLiteral("", seed, decoded);
                                if (key.equals(((String) decoded[0]).intern())) {
                                    // For this key the kind depends on the parity of phase plus
                                    // 111: an odd sum selects the activity branch (1) and an even
                                    // sum the type branch (0). For example, with phase at 1 the
                                    // sum is 112, which is even, so the value is handled as a
                                    // type.
                                    int current = phase;
                                    int next = current + 111;
                                    stateIndex = next % 128;
                                    if (next % 2 != 0) {
                                        kind = 1;
                                    } else {
                                        kind = 0;
                                    }
                                    stateIndex = (current + 75) % 128;
                                }
                                break;
                            }
                            case 448240793: {
                                int seed = 14886 - TextUtils.indexOf("", '0');
                                Object[] decoded = new Object[1];
                                decodeLiteral("", seed, decoded);
                                if (key.equals(((String) decoded[0]).intern())) {
                                    // Matching this key also advances phase from stateIndex before
                                    // kind 3 (transaction id) is chosen.
                                    phase = (stateIndex + 17) % 128;
                                    kind = 3;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        // isValidAFType returns false when the value is not a String, because its
                        // ClassCastException is caught, so the cast below runs only after a
                        // passing check. Any failure throws INVALID_TYPE at once, ending the scan.
                        if (kind == 0) {
                            if (!isValidAFType(sdkRequest.getValue())) {
                                throw new WTAHighException(ReturnCodeSDK.INVALID_TYPE);
                            }
                            type = (String) sdkRequest.getValue();
                            StringBuilder stringBuilder = new StringBuilder();
                            int seed = ExpandableListView.getPackedPositionGroup(0L) + 17167;
                            Object[] decoded = new Object[1];
                            decodeLiteral("", seed, decoded);
                            // The message is a decoded prefix followed by the value; the same
                            // pattern is used for every kind, each with its own prefix literal.
                            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern()).append(type)
                                    .toString());
                            // A repeated key overwrites both the map entry and the local variable,
                            // so the last valid occurrence wins.
                            unwrappedDataMap.put(sdkRequest.getKey(), sdkRequest.getValue());
                            // The continue skips the counter update at the bottom of the loop,
                            // which therefore runs only for kind 4, unknown keys and null keys.
                            continue;
                        }
                        if (kind == 1) {
                            // instanceof is false for null, so a null activity is reported as
                            // INVALID_ACTIVITY rather than later as missing.
                            if (!(sdkRequest.getValue() instanceof FragmentActivity)) {
                                throw new WTAHighException(ReturnCodeSDK.INVALID_ACTIVITY);
                            }
                            activity = (FragmentActivity) sdkRequest.getValue();
                            StringBuilder stringBuilder = new StringBuilder();
                            byte mask = (byte) View.MeasureSpec.getSize(0);
                            short shift = (short) ((ViewConfiguration.getTouchSlop() >> 8) + 57);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int startIndex = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1287329818;
                            int initSeed = 1204593515 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int lengthSeed = Color.blue(0) - 25;
                            Object[] decoded = new Object[1];
                            decryptLiteral(mask, shift, startIndex, initSeed, lengthSeed, decoded);
                            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                                    .append(activity).toString());
                            unwrappedDataMap.put(sdkRequest.getKey(), sdkRequest.getValue());
                            continue;
                        }
                        if (kind == 2) {
                            // A null or wrongly typed callback is rejected here with
                            // INVALID_CALLBACKS, so the missing-callback check below fires only
                            // when the key never appears.
                            if (!(sdkRequest.getValue() instanceof IFingerprintCallback)) {
                                throw new WTAHighException(ReturnCodeSDK.INVALID_CALLBACKS);
                            }
                            iFingerprintCallback = (IFingerprintCallback) sdkRequest.getValue();
                            StringBuilder stringBuilder = new StringBuilder();
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            byte mask = (byte) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            short shift = (short) (ExpandableListView.getPackedPositionChild(0L) + 50);
                            int startIndex = 1287329830 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int initSeed = Color.rgb(0, 0, 0) + 1221370733;
                            int lengthSeed = TextUtils.lastIndexOf("", '0') - 24;
                            Object[] decoded = new Object[1];
                            decryptLiteral(mask, shift, startIndex, initSeed, lengthSeed, decoded);
                            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                                    .append(iFingerprintCallback).toString());
                            unwrappedDataMap.put(sdkRequest.getKey(), sdkRequest.getValue());
                            continue;
                        }
                        if (kind == 3) {
                            // Whether the transaction id is acceptable is decided by the inherited
                            // isValidData; a rejected value throws INVALID_TRANSACTION_ID and ends
                            // the scan.
                            if (!isValidData(sdkRequest.getValue())) {
                                throw new WTAHighException(ReturnCodeSDK.INVALID_TRANSACTION_ID);
                            }
                            transactionId = (String) sdkRequest.getValue();
                            StringBuilder stringBuilder = new StringBuilder();
                            int seed = Color.alpha(0) + 20443;
                            Object[] decoded = new Object[1];
                            decodeLiteral("", seed, decoded);
                            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                                    .append(transactionId).toString());
                            unwrappedDataMap.put(sdkRequest.getKey(), sdkRequest.getValue());
                            continue;
                        }
                        // The prompt configuration is optional: a wrong type is rejected, but
                        // there is no missing check after the loop, so the map may lack this key.
                        if (kind == 4) {
                            if (!(sdkRequest.getValue() instanceof BiometricPromptConfiguration)) {
                                throw new WTAHighException(ReturnCodeSDK.INVALID_PROMPT_CONFIG);
                            }
                            BiometricPromptConfiguration biometricPromptConfiguration = (BiometricPromptConfiguration) sdkRequest
                                    .getValue();
                            StringBuilder stringBuilder = new StringBuilder();
                            int seed = 57329 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            Object[] decoded = new Object[1];
                            decodeLiteral("", seed, decoded);
                            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                                    .append(biometricPromptConfiguration).toString());
                            unwrappedDataMap.put(sdkRequest.getKey(), sdkRequest.getValue());
                        }
                    }
                    stateIndex = (phase + 75) % 128;
                }
                // The required fields are checked in a fixed order, which sets the code returned
                // when several are absent. A list holding only a valid activity yields
                // MISSING_TYPE, not MISSING_CALLBACKS.
                if (type == null) {
                    throw new WTAHighException(ReturnCodeSDK.MISSING_TYPE);
                }
                if (iFingerprintCallback == null) {
                    throw new WTAHighException(ReturnCodeSDK.MISSING_CALLBACKS);
                }
                if (activity == null) {
                    throw new WTAHighException(ReturnCodeSDK.MISSING_ACTIVITY);
                }
                if (transactionId == null) {
                    throw new WTAHighException(ReturnCodeSDK.MISSING_TRANSACTION_ID);
                }
            } catch (Throwable thrown) {
                monitorEvent.finish(false);
                throw thrown;
            }
            monitorEvent.finish(true);
            return unwrappedDataMap;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the value of the request whose key matches the decoded type literal. If several
     * requests match, the last valid one wins, but an invalid one anywhere throws INVALID_TYPE at
     * once. A null or empty list gives MISSING_REQUEST_LIST and a list without the key gives
     * MISSING_TYPE.
     */
    private String filterType(List<? extends SdkRequest> lst) throws WTAHighException {
        if (lst == null || lst.isEmpty()) {
            throw new WTAHighException(ReturnCodeSDK.MISSING_REQUEST_LIST);
        }
        Iterator<? extends SdkRequest> it = lst.iterator();
        String str = null;
        while (it.hasNext()) {
            int counter = stateIndex + 83;
            phase = counter % 128;
            SdkRequest next = it.next();
            int seed = KeyEvent.keyCodeFromString("") + 52153;
            Object[] decoded = new Object[1];
            // The literal is decoded again on every iteration, so the cost grows with the number
            // of requests in the list.
            decodeLiteral("", seed, decoded);
            // The decoded literal is the receiver of equals, so a request with a null key simply
            // fails to match and is skipped.
            if (!((String) decoded[0]).intern().equals(next.getKey())) {
                continue;
            }
            if (!isValidAFType(next.getValue())) {
                throw new WTAHighException(ReturnCodeSDK.INVALID_TYPE);
            }
            str = (String) next.getValue();
        }
        // Reached with str still null when no request carried the type key, even if other keys
        // were present.
        if (str == null) {
            throw new WTAHighException(ReturnCodeSDK.MISSING_TYPE);
        }
        int counter = stateIndex + 55;
        phase = counter % 128;
        if (counter % 2 == 0) {
            int trap = 56 / 0;
        }
        return str;
    }

    /**
     * Validates the request list for unregisterAF and returns the accepted key/value map. Only the
     * type is strictly required. Callback and activity must come together or not at all, an
     * optional data value is kept only when isValidData accepts it, and a prompt configuration is
     * accepted when present.
     */
    private Map<String, Object> filterUnregisterAFParams(List<? extends SdkRequest> sdkRequestList)
            throws WTAHighException {
        try {
            phase = (stateIndex + 75) % 128;
            MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(),
                    Monitor.Method.FILTER_UNREGISTERAF_PARAMETERS);
            // As in the init filter, this throw happens before the inner try, so the monitor event
            // is not finished on this path.
            if (sdkRequestList == null || sdkRequestList.isEmpty()) {
                throw new WTAHighException(ReturnCodeSDK.MISSING_REQUEST_LIST);
            }
            Map<String, Object> unwrappedDataMap = new HashMap<>();
            try {
                Iterator<? extends SdkRequest> iterator = sdkRequestList.iterator();
                String type = null;
                IFingerprintCallback iFingerprintCallback = null;
                FragmentActivity activity = null;
                while (iterator.hasNext()) {
                    SdkRequest sdkRequest = iterator.next();
                    // Null keys are skipped before hashing, which avoids calling hashCode on null.
                    if (sdkRequest.getKey() == null) {
                        continue;
                    }
                    String key = sdkRequest.getKey();
                    int kind = -1;
                    // Unlike the init filter, this switch also recognizes a data key (case
                    // -934964668) and has no transaction-id case, so a transaction-id request is
                    // dropped here.
                    switch (key.hashCode()) {
                        case -1756398054: {
                            byte mask = (byte) (TextUtils.indexOf("", '0') + 1);
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            short shift = (short) ((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 11);
                            int startIndex = 1287329791 - View.MeasureSpec.getMode(0);
                            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int initSeed = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1204593517;
                            long packedChildAgain = ExpandableListView.getPackedPositionForChild(0, 0);
                            int lengthSeed = -26 - (packedChildAgain < 0L ? -1 : packedChildAgain == 0L ? 0 : 1);
                            Object[] decoded = new Object[1];
                            decryptLiteral(mask, shift, startIndex, initSeed, lengthSeed, decoded);
                            if (key.equals(((String) decoded[0]).intern())) {
                                kind = 4;
                            }
                            break;
                        }
                        case -1655966961: {
                            int seed = ExpandableListView.getPackedPositionChild(0L) + 10244;
                            Object[] decoded = new Object[1];
                            decodeLiteral("", seed, decoded);
                            if (key.equals(((String) decoded[0]).intern())) {
                                phase = (stateIndex + 67) % 128;
                                kind = 1;
                            }
                            break;
                        }
                        case -1043863346: {
                            int seed = 10936 - TextUtils.indexOf("", '0', 0);
                            Object[] decoded = new Object[1];
                            decodeLiteral("", seed, decoded);
                            if (key.equals(((String) decoded[0]).intern())) {
                                // For this key the kind follows the parity of phase plus 1: an
                                // even sum selects the callback branch (3) and an odd sum the
                                // prompt-configuration branch (4). With phase at 1 the sum is 2,
                                // so the value is checked as a callback.
                                int counter = phase + 1;
                                stateIndex = counter % 128;
                                if (counter % 2 == 0) {
                                    kind = 3;
                                } else {
                                    kind = 4;
                                }
                            }
                            break;
                        }
                        case -934964668: {
                            int seed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3499;
                            Object[] decoded = new Object[1];
                            decodeLiteral("", seed, decoded);
                            if (key.equals(((String) decoded[0]).intern())) {
                                kind = 2;
                            }
                            break;
                        }
                        case 3575610: {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int seed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 52153;
                            Object[] decoded = new Object[1];
                            decodeLiteral("", seed, decoded);
                            if (key.equals(((String) decoded[0]).intern())) {
                                kind = 0;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    // The kinds are handled in an if/else chain instead of with continue
                    // statements, so every request goes through the same path to the next
                    // iteration.
                    if (kind == 0) {
                        if (!isValidAFType(sdkRequest.getValue())) {
                            throw new WTAHighException(ReturnCodeSDK.INVALID_TYPE);
                        }
                        type = (String) sdkRequest.getValue();
                        StringBuilder stringBuilder = new StringBuilder();
                        int seed = 17167 - Color.red(0);
                        Object[] decoded = new Object[1];
                        decodeLiteral("", seed, decoded);
                        monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern()).append(type)
                                .toString());
                        unwrappedDataMap.put(sdkRequest.getKey(), sdkRequest.getValue());
                    } else if (kind == 1) {
                        if (!(sdkRequest.getValue() instanceof FragmentActivity)) {
                            throw new WTAHighException(ReturnCodeSDK.INVALID_ACTIVITY);
                        }
                        activity = (FragmentActivity) sdkRequest.getValue();
                        StringBuilder stringBuilder = new StringBuilder();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        byte mask = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        short shift = (short) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 58);
                        int startIndex = TextUtils.indexOf("", "", 0) + 1287329819;
                        int initSeed = 1204593515 - TextUtils.getTrimmedLength("");
                        int lengthSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) - 25;
                        Object[] decoded = new Object[1];
                        decryptLiteral(mask, shift, startIndex, initSeed, lengthSeed, decoded);
                        monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern()).append(activity)
                                .toString());
                        unwrappedDataMap.put(sdkRequest.getKey(), sdkRequest.getValue());
                    } else if (kind == 2) {
                        // An invalid data value is ignored without an error, unlike the
                        // transaction id in the init filter; the map then has no data entry and
                        // unregisterAF reads null for it.
                        if (isValidData(sdkRequest.getValue())) {
                            String data = (String) sdkRequest.getValue();
                            StringBuilder stringBuilder = new StringBuilder();
                            int seed = (ViewConfiguration.getEdgeSlop() >> 16) + 52807;
                            Object[] decoded = new Object[1];
                            decodeLiteral("", seed, decoded);
                            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern()).append(data)
                                    .toString());
                            unwrappedDataMap.put(sdkRequest.getKey(), sdkRequest.getValue());
                        }
                    } else if (kind == 3) {
                        if (!(sdkRequest.getValue() instanceof IFingerprintCallback)) {
                            throw new WTAHighException(ReturnCodeSDK.INVALID_CALLBACKS);
                        }
                        iFingerprintCallback = (IFingerprintCallback) sdkRequest.getValue();
                        StringBuilder stringBuilder = new StringBuilder();
                        byte mask = (byte) Drawable.resolveOpacity(0, 0);
                        short shift = (short) (49 - Color.green(0));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int startIndex = 1287329831 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        int initSeed = 1204593517 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int lengthSeed = -24 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decryptLiteral(mask, shift, startIndex, initSeed, lengthSeed, decoded);
                        monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                                .append(iFingerprintCallback).toString());
                        unwrappedDataMap.put(sdkRequest.getKey(), sdkRequest.getValue());
                    } else if (kind == 4) {
                        if (!(sdkRequest.getValue() instanceof BiometricPromptConfiguration)) {
                            throw new WTAHighException(ReturnCodeSDK.INVALID_PROMPT_CONFIG);
                        }
                        BiometricPromptConfiguration biometricPromptConfiguration = (BiometricPromptConfiguration) sdkRequest
                                .getValue();
                        StringBuilder stringBuilder = new StringBuilder();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int seed = 57330 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decodeLiteral("", seed, decoded);
                        monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                                .append(biometricPromptConfiguration).toString());
                        unwrappedDataMap.put(sdkRequest.getKey(), sdkRequest.getValue());
                    }
                }
                // The type is the only field whose absence always fails here.
                if (type == null) {
                    throw new WTAHighException(ReturnCodeSDK.MISSING_TYPE);
                }
                // Callback and activity must be given as a pair: a callback alone gives
                // MISSING_ACTIVITY and an activity alone gives MISSING_CALLBACKS. When both are
                // absent validation passes, and unregisterAF takes its data-only path.
                if (iFingerprintCallback == null && activity != null) {
                    throw new WTAHighException(ReturnCodeSDK.MISSING_CALLBACKS);
                }
                if (activity == null && iFingerprintCallback != null) {
                    throw new WTAHighException(ReturnCodeSDK.MISSING_ACTIVITY);
                }
            } catch (Throwable thrown) {
                monitorEvent.finish(false);
                throw thrown;
            }
            monitorEvent.finish(true);
            return unwrappedDataMap;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns false when TaAuthenticationFactors.valueOf rejects the value: a null gives a
     * NullPointerException, a non-string a ClassCastException and an unknown name an
     * IllegalArgumentException, and all three are caught. Beyond that enum check, the result and
     * whether the method returns normally also depend on parity tests of sums built from phase,
     * and the method rewrites stateIndex as it goes.
     */
    private boolean isValidAFType(Object object) {
        int counter = phase + 69;
        stateIndex = counter % 128;
        try {
            TaAuthenticationFactors.valueOf((String) object);
        } catch (Exception e) {
            return false;
        }
        if (counter % 2 != 0) {
            return false;
        }
        int next = phase + 101;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return true;
    }

    // Decrypts a protected literal from the static tables into result[0].
    private static void decryptLiteral(byte mask, short shift, int startIndex, int initSeed, int lengthSeed,
            Object[] result) {
        // Produces one string from the static tables, driven by five caller arguments: mask and
        // shift alter each table entry, startIndex locates the data, initSeed starts the first
        // character and lengthSeed yields the output length.
        try {
            // The CryptoEngineClient is a mutable cursor: position, count, current and previous
            // carry the decoding state from one loop iteration to the next.
            CryptoEngineClient cryptoEngineClient = new CryptoEngineClient();
            StringBuilder sb = new StringBuilder();
            int keySeed = seedD;
            try {
                HashMap cache = ReflectiveLookup.cache;
                Object combine = cache.get(2010317239);
                if (combine == null) {
                    combine = ((Class) ReflectiveLookup.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                            22 - View.getDefaultSize(0, 0),
                            (char) (34585 - (ViewConfiguration.getLongPressTimeout() >> 16))))
                            .getMethod("", int.class, int.class);
                    cache.put(2010317239, combine);
                }
                // The length comes from a reflective combine of lengthSeed with seedD; a result of
                // -1 means the real length has to be read from a table instead.
                int length = (Integer) ((Method) combine).invoke(null, lengthSeed, keySeed);
                int fromTable;
                // fromTable records that the length was read from a table; it is later added to
                // the start position, shifting the first read by one entry.
                if (length == -1) {
                    stateSlotB = (stateSlotA + 57) % 128;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable == 1) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        // Each byte goes through a separate reflective convert method, cached
                        // under its own key, when the length has to be fetched from the tables.
                        for (int index = 0; index < tableLength; index++) {
                            byte entry = table[index];
                            HashMap entryCache = ReflectiveLookup.cache;
                            Object convert = entryCache.get(-1066039539);
                            if (convert == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                                int second = 22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                convert = ((Class) ReflectiveLookup.loadClass(first, second,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                + 34584))).getMethod("", int.class);
                                entryCache.put(-1066039539, convert);
                            }
                            converted[index] = (Byte) ((Method) convert).invoke(null, (int) entry);
                        }
                        table = converted;
                    }
                    if (table != null) {
                        byte[] original = byteTable;
                        int offsetSeed = seedB;
                        HashMap offsetCache = ReflectiveLookup.cache;
                        // This is the same cache key as the combine method above, so both lookups
                        // resolve to one shared Method; whichever runs first stores it.
                        Object offsetMethod = offsetCache.get(2010317239);
                        if (offsetMethod == null) {
                            offsetMethod = ((Class) ReflectiveLookup.loadClass(View.MeasureSpec.getSize(0),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 22,
                                    (char) (34585 - View.combineMeasuredStates(0, 0))))
                                    .getMethod("", int.class, int.class);
                            offsetCache.put(2010317239, offsetMethod);
                        }
                        // The offset into byteTable comes from startIndex combined with seedB; the
                        // entry there, masked, plus masked seedD gives the length.
                        int offset = (Integer) ((Method) offsetMethod).invoke(null, startIndex, offsetSeed);
                        // Narrowing to byte wraps the sum, so a table-derived length lies in
                        // -128..127; a wrapped negative value falls to the non-positive case
                        // below.
                        length = (byte) ((byte) (int) (original[offset] ^ 0xdb20937aa75b6b35L)
                                + (int) (seedD ^ 0xdb20937aa75b6b35L));
                    } else {
                        // Used only when byteTable is null; the short path indexes shortTable
                        // directly at startIndex plus masked seedB, with no reflective offset
                        // step.
                        length = (short) ((short) (int) (shortTable[startIndex + (int) (seedB ^ 0xdb20937aa75b6b35L)]
                                ^ 0xdb20937aa75b6b35L) + (int) (seedD ^ 0xdb20937aa75b6b35L));
                    }
                }
                // A length of zero or less skips all decoding, leaving sb empty, and its empty
                // content becomes the result.
                if (length > 0) {
                    // Reading starts at the high end of the entry range and moves downward through
                    // position--, so table entries are consumed in reverse order.
                    cryptoEngineClient.position = startIndex + length - 2 + (int) (seedB ^ 0xdb20937aa75b6b35L)
                            + fromTable;
                    int initKey = seedC;
                    HashMap initCache = ReflectiveLookup.cache;
                    Object init = initCache.get(2122718810);
                    if (init == null) {
                        int first = ViewConfiguration.getWindowTouchSlop() >> 8;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        init = ((Class) ReflectiveLookup.loadClass(first,
                                23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) (34586 - (currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1))))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        initCache.put(2122718810, init);
                    }
                    // The init method writes the first character into the cursor and returns the
                    // builder, which then receives it; previous is seeded from that same character
                    // for the delta loop.
                    Object started = ((Method) init).invoke(null, cryptoEngineClient, initSeed, initKey, sb);
                    ((StringBuilder) started).append(cryptoEngineClient.current);
                    cryptoEngineClient.previous = cryptoEngineClient.current;
                    // Only whether the table is null matters below: a non-null table selects the
                    // byte branch, and the loop reads byteTable directly.
                    byte[] table = byteTable;
                    if (table != null) {
                        stateSlotB = (stateSlotA + 113) % 128;
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            converted[index] = (byte) (int) (table[index] ^ 0xdb20937aa75b6b35L);
                        }
                        table = converted;
                    }
                    int count;
                    int useBytes;
                    if (table != null) {
                        stateSlotA = (stateSlotB + 93) % 128;
                        count = 1;
                        useBytes = 1;
                    } else {
                        stateSlotB = (stateSlotA + 103) % 128;
                        count = 1;
                        useBytes = 0;
                    }
                    // count runs from 1 up to length minus 1, so together with the first character
                    // the output has exactly length characters. For example, length 3 yields the
                    // initial character plus the ones for count 1 and 2.
                    while (true) {
                        cryptoEngineClient.count = count;
                        if (cryptoEngineClient.count >= length) {
                            break;
                        }
                        if (useBytes != 0) {
                            stateSlotA = (stateSlotB + 13) % 128;
                            // Each entry is a delta: the new char is previous plus ((entry +
                            // shift) narrowed, then XOR mask). For example, previous 65 with entry
                            // 1, shift 1 and mask 0 gives 67. A sum such as entry 120 plus shift
                            // 11 is 131, which narrows to -125 before the addition.
                            byte entry = (byte) (int) (byteTable[cryptoEngineClient.position--] ^ 0xdb20937aa75b6b35L);
                            cryptoEngineClient.current = (char) (cryptoEngineClient.previous
                                    + ((byte) (entry + shift) ^ mask));
                        } else {
                            short entry = (short) (int) (shortTable[cryptoEngineClient.position--]
                                    ^ 0xdb20937aa75b6b35L);
                            cryptoEngineClient.current = (char) (cryptoEngineClient.previous
                                    + ((short) (entry + shift) ^ mask));
                            stateSlotA = (stateSlotB + 111) % 128;
                        }
                        sb.append(cryptoEngineClient.current);
                        // Updating previous after each append is what makes every character
                        // relative to the one before it; skipping this would change every later
                        // character.
                        cryptoEngineClient.previous = cryptoEngineClient.current;
                        count = cryptoEngineClient.count + 1;
                    }
                }
                // The result is written only after the loop completes; exceptions skip it and
                // propagate.
                result[0] = sb.toString();
            } catch (Throwable thrown) {
                // The reflectively invoked methods report failures wrapped, so the cause is thrown
                // when present, giving callers the underlying exception.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Checks that the request list carries a type and callbacks, but makes no call to
     * fingerprintManagement. The response is filled in only by the catch blocks, so on success it
     * is returned as constructed.
     */
    public SdkCommonResponse addBiometry(List<? extends SdkRequest> sdkRequestList) {
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.ADD_BIOMETRY);
        SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
        try {
            // Availability and profile checks run before the list is examined, so their failures
            // are reported in preference to any problem in the request.
            business.checkAvailability(Monitor.Method.ADD_BIOMETRY);
            business.hasProfiles();
            // Only null is rejected here; an empty list passes into the loop and then fails with
            // MISSING_TYPE.
            if (sdkRequestList == null) {
                throw new WTAHighException(ReturnCodeSDK.MISSING_REQUEST_LIST);
            }
            Iterator<? extends SdkRequest> iterator = sdkRequestList.iterator();
            String type = null;
            Object callbacks = null;
            while (iterator.hasNext()) {
                SdkRequest sdkRequest = iterator.next();
                if (sdkRequest.getKey() == null) {
                    continue;
                }
                int counter = stateIndex + 19;
                phase = counter % 128;
                int kind;
                if (counter % 2 != 0) {
                    String key = sdkRequest.getKey();
                    int hashCode = key.hashCode();
                    kind = -1;
                    // Only two keys are recognized; any other key leaves kind at -1 and the
                    // request is ignored.
                    if (hashCode == -1043863346) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int seed = 10938 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decodeLiteral("", seed, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            kind = 1;
                        }
                    } else if (hashCode == 3575610) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int seed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52152;
                        Object[] decoded = new Object[1];
                        decodeLiteral("", seed, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            // For this key the kind follows the parity of phase plus 79: even
                            // selects the type branch (0) and odd the callback branch (1). With
                            // phase at 1 the sum is 80, so the value is taken as a type.
                            int next = phase + 79;
                            stateIndex = next % 128;
                            if (next % 2 == 0) {
                                kind = 0;
                            } else {
                                kind = 1;
                            }
                        }
                    }
                } else {
                    sdkRequest.getKey().hashCode();
                    throw null;
                }
                // The callback value is stored without any type check, unlike the filters; a null
                // value leaves callbacks null and leads to MISSING_CALLBACKS after the loop.
                if (kind == 1) {
                    callbacks = sdkRequest.getValue();
                    StringBuilder stringBuilder = new StringBuilder();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    byte mask = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                    short shift = (short) (49 - KeyEvent.getDeadChar(0, 0));
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int startIndex = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1287329831;
                    int initSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1204593517;
                    int lengthSeed = -26 - android.os.Process.getGidForName("");
                    Object[] decoded = new Object[1];
                    decryptLiteral(mask, shift, startIndex, initSeed, lengthSeed, decoded);
                    monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern()).append(callbacks)
                            .toString());
                } else if (kind == 0) {
                    // Here the request object, not its value, is type-checked: only an
                    // SdkDataRequest can supply the type, and its getValue already returns the
                    // string.
                    if (!(sdkRequest instanceof SdkDataRequest)) {
                        throw new WTAHighException(ReturnCodeSDK.INVALID_TYPE);
                    }
                    type = ((SdkDataRequest) sdkRequest).getValue();
                    StringBuilder stringBuilder = new StringBuilder();
                    float maxVolume = AudioTrack.getMaxVolume();
                    int seed = 17168 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decodeLiteral("", seed, decoded);
                    monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern()).append(type)
                            .toString());
                }
            }
            if (type == null) {
                throw new WTAHighException(ReturnCodeSDK.MISSING_TYPE);
            }
            if (callbacks == null) {
                throw new WTAHighException(ReturnCodeSDK.MISSING_CALLBACKS);
            }
        } catch (AlreadyInUseException alreadyInUseException) {
            sdkCommonResponse.setSdkReturnCode(alreadyInUseException.getCode().getCode());
            sdkCommonResponse.setSdkReturnLabel(alreadyInUseException.getLabel());
        } catch (IntegrityException integrityException) {
            sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
            sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
            // Integrity failures also attach the triggered detector list and the last violation
            // report id from business to the response.
            sdkCommonResponse.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
            sdkCommonResponse.setCompromissionReportId(business.getLastViolationReportId());
        } catch (ConfigurationException configurationException) {
            // Any ConfigurationException is reported as SDK_INIT_FAILED, whatever its detail.
            ReturnCodeSDK returnCodeSDK = ReturnCodeSDK.SDK_INIT_FAILED;
            sdkCommonResponse.setSdkReturnCode(returnCodeSDK.getCode());
            sdkCommonResponse.setSdkReturnLabel(returnCodeSDK.getLabel());
        } catch (WTAHighException wTAHighException) {
            // WTAHighException carries its ReturnCodeSDK through getraison; the code and label are
            // also logged with a decoded separator between them.
            sdkCommonResponse.setSdkReturnCode(wTAHighException.getraison().getCode());
            sdkCommonResponse.setSdkReturnLabel(wTAHighException.getraison().getLabel());
            StringBuilder stringBuilder = new StringBuilder().append(wTAHighException.getraison().getCode());
            int seed = 19753 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] decoded = new Object[1];
            decodeLiteral("", seed, decoded);
            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                    .append(wTAHighException.getraison().getLabel()).toString());
        } finally {
            // The finally block releases business with the response on every path, including
            // exceptions that no catch here handles.
            business.release(sdkCommonResponse);
        }
        String sdkReturnCode = sdkCommonResponse.getSdkReturnCode();
        String sdkReturnLabel = sdkCommonResponse.getSdkReturnLabel();
        String name = Monitor.Method.ADD_BIOMETRY.getName();
        byte mask = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        short shift = (short) (-77 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int startIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1287329785;
        int initSeed = TextUtils.lastIndexOf("", '0') + 1204593503;
        int lengthSeed = -25 - TextUtils.getTrimmedLength("");
        Object[] decodedOrigin = new Object[1];
        // The origin label sent with the monitoring information is decoded after the try, so it is
        // the same whatever the outcome.
        decryptLiteral(mask, shift, startIndex, initSeed, lengthSeed, decodedOrigin);
        monitorEvent.sendInformation(sdkReturnCode, sdkReturnLabel, name, ((String) decodedOrigin[0]).intern(),
                business.getCurrentIdentifierForDiagtool());
        StringBuilder stringBuilder = new StringBuilder().append(sdkCommonResponse.getSdkReturnCode());
        int seed = Color.alpha(0) + 54799;
        Object[] decoded = new Object[1];
        decodeLiteral("", seed, decoded);
        // This entry point passes the literal false as the last argument of report, whereas the
        // others pass their computed success flag.
        ErrorReporter.report((String) decoded[0], stringBuilder, sdkCommonResponse, monitorEvent, false);
        phase = (stateIndex + 57) % 128;
        return sdkCommonResponse;
    }

    /**
     * Validates that the list names a type, then asks fingerprintManagement to cancel a pending
     * authentication and returns its response. The type value is only logged, not passed on.
     */
    public SdkCommonResponse cancelInitAuthentication(List<? extends SdkRequest> sdkRequestList) {
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(),
                Monitor.Method.CANCEL_INIT_AUTHENTICATION);
        SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
        boolean success;
        try {
            business.checkAvailability(Monitor.Method.CANCEL_INIT_AUTHENTICATION);
            business.hasProfiles();
            String string = this.filterType(sdkRequestList);
            StringBuilder stringBuilder = new StringBuilder();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int seed = 17168 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeLiteral("", seed, decoded);
            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern()).append(string).toString());
            // The response is replaced by the helper's; success records only that no exception was
            // raised, not that the returned code means OK.
            sdkCommonResponse = this.fingerprintManagement.cancelInitAuthentication();
            success = true;
        } catch (WTAHighException wTAHighException) {
            // A WTAHighException here can come from filterType as well as from the business
            // checks, and it leaves the initial response to carry the code.
            sdkCommonResponse.setSdkReturnCode(wTAHighException.getraison().getCode());
            sdkCommonResponse.setSdkReturnLabel(wTAHighException.getraison().getLabel());
            StringBuilder stringBuilder = new StringBuilder().append(wTAHighException.getraison().getCode());
            int seed = android.os.Process.getGidForName("") + 19754;
            Object[] decoded = new Object[1];
            decodeLiteral("", seed, decoded);
            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                    .append(wTAHighException.getraison().getLabel()).toString());
            success = false;
        } catch (IntegrityException integrityException) {
            sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
            sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
            sdkCommonResponse.setSdkTriggeredDetectorList(this.business.getFormattedTriggeredDetectorList());
            sdkCommonResponse.setCompromissionReportId(this.business.getLastViolationReportId());
            success = false;
        } catch (AlreadyInUseException alreadyInUseException) {
            sdkCommonResponse.setSdkReturnCode(alreadyInUseException.getCode().getCode());
            sdkCommonResponse.setSdkReturnLabel(alreadyInUseException.getLabel());
            success = false;
        } catch (ConfigurationException configurationException) {
            ReturnCodeSDK returnCodeSDK = ReturnCodeSDK.SDK_INIT_FAILED;
            sdkCommonResponse.setSdkReturnCode(returnCodeSDK.getCode());
            sdkCommonResponse.setSdkReturnLabel(returnCodeSDK.getLabel());
            success = false;
        } finally {
            this.business.release(sdkCommonResponse);
        }
        String sdkReturnCode = sdkCommonResponse.getSdkReturnCode();
        String sdkReturnLabel = sdkCommonResponse.getSdkReturnLabel();
        String name = Monitor.Method.CANCEL_INIT_AUTHENTICATION.getName();
        byte mask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        short shift = (short) (TextUtils.indexOf("", '0') - 76);
        int startIndex = 1287329785 - (ViewConfiguration.getScrollBarSize() >> 8);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int initSeed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1204593501;
        int lengthSeed = (android.os.Process.myTid() >> 22) - 25;
        Object[] decodedOrigin = new Object[1];
        decryptLiteral(mask, shift, startIndex, initSeed, lengthSeed, decodedOrigin);
        // The origin here comes from a decoded literal, not from fingerprintManagement.getOrigin
        // as in initAuthentication.
        monitorEvent.sendInformation(sdkReturnCode, sdkReturnLabel, name, ((String) decodedOrigin[0]).intern(),
                this.business.getCurrentIdentifierForDiagtool());
        StringBuilder stringBuilder = new StringBuilder().append(sdkCommonResponse.getSdkReturnCode());
        int seed = MotionEvent.axisFromString("") + 54800;
        Object[] decoded = new Object[1];
        decodeLiteral("", seed, decoded);
        ErrorReporter.report((String) decoded[0], stringBuilder, sdkCommonResponse, monitorEvent, success);
        int counter = phase + 85;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return sdkCommonResponse;
    }

    /**
     * Decodes a default origin, validates the request map, then starts an authentication through
     * fingerprintManagement with the activity, callback, transaction id and optional prompt
     * configuration.
     */
    public SdkCommonResponse initAuthentication(List<? extends SdkRequest> sdkRequestList) {
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.INIT_AUTHENTICATION);
        byte by = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        short s = (short) (TextUtils.indexOf("", "", 0, 0) - 77);
        int n3 = 1287329785 - Color.green(0);
        int n4 = 1204593502 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int n5 = View.resolveSizeAndState(0, 0, 0) - 25;
        Object[] decodedOrigin = new Object[1];
        decryptLiteral(by, s, n3, n4, n5, decodedOrigin);
        // The origin is decoded before the try so that a value is ready for monitoring if
        // validation fails; on success it is replaced by the helper's origin.
        String origin = ((String) decodedOrigin[0]).intern();
        SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
        boolean success;
        try {
            this.business.checkAvailability(Monitor.Method.INIT_AUTHENTICATION);
            this.business.hasProfiles();
            // The map is read back with the same decoded literals the filter matched, so these
            // casts agree with the types the filter checked. The prompt configuration may be null
            // because the filter treats it as optional.
            Map<String, Object> map = this.filterInitAuthenticationParams(sdkRequestList);
            int transactionIdSeed = 14887 - TextUtils.indexOf("", "", 0, 0);
            Object[] decodedTransactionId = new Object[1];
            decodeLiteral("", transactionIdSeed, decodedTransactionId);
            String transactionId = (String) map.get(((String) decodedTransactionId[0]).intern());
            float minVolume = AudioTrack.getMinVolume();
            int callbackSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10937;
            Object[] decodedCallback = new Object[1];
            decodeLiteral("", callbackSeed, decodedCallback);
            IFingerprintCallback iFingerprintCallback = (IFingerprintCallback) map
                    .get(((String) decodedCallback[0]).intern());
            int activitySeed = ExpandableListView.getPackedPositionGroup(0L) + 10243;
            Object[] decodedActivity = new Object[1];
            decodeLiteral("", activitySeed, decodedActivity);
            FragmentActivity activity = (FragmentActivity) map.get(((String) decodedActivity[0]).intern());
            byte by2 = (byte) ExpandableListView.getPackedPositionType(0L);
            short s2 = (short) (11 - View.combineMeasuredStates(0, 0));
            int n6 = 1287329791 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int n7 = TextUtils.indexOf("", '0', 0, 0) + 1204593517;
            int n8 = (android.os.Process.myPid() >> 22) - 25;
            Object[] decodedConfiguration = new Object[1];
            decryptLiteral(by2, s2, n6, n7, n8, decodedConfiguration);
            BiometricPromptConfiguration biometricPromptConfiguration = (BiometricPromptConfiguration) map
                    .get(((String) decodedConfiguration[0]).intern());
            sdkCommonResponse = this.fingerprintManagement.initAuthentication(activity, iFingerprintCallback,
                    transactionId, biometricPromptConfiguration);
            // getOrigin is read after initAuthentication returns, so it reflects the helper's
            // state after this call.
            origin = this.fingerprintManagement.getOrigin();
            success = true;
        } catch (AlreadyInUseException alreadyInUseException) {
            sdkCommonResponse.setSdkReturnCode(alreadyInUseException.getCode().getCode());
            sdkCommonResponse.setSdkReturnLabel(alreadyInUseException.getLabel());
            success = false;
        } catch (WTAHighException wTAHighException) {
            sdkCommonResponse.setSdkReturnCode(wTAHighException.getraison().getCode());
            sdkCommonResponse.setSdkReturnLabel(wTAHighException.getraison().getLabel());
            StringBuilder stringBuilder = new StringBuilder().append(wTAHighException.getraison().getCode());
            int seed = TextUtils.getTrimmedLength("") + 19753;
            Object[] decoded = new Object[1];
            decodeLiteral("", seed, decoded);
            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                    .append(wTAHighException.getraison().getLabel()).toString());
            success = false;
        } catch (IntegrityException integrityException) {
            sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
            sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
            sdkCommonResponse.setSdkTriggeredDetectorList(this.business.getFormattedTriggeredDetectorList());
            sdkCommonResponse.setCompromissionReportId(this.business.getLastViolationReportId());
            success = false;
        } catch (ConfigurationException configurationException) {
            ReturnCodeSDK returnCodeSDK = ReturnCodeSDK.SDK_INIT_FAILED;
            sdkCommonResponse.setSdkReturnCode(returnCodeSDK.getCode());
            sdkCommonResponse.setSdkReturnLabel(returnCodeSDK.getLabel());
            success = false;
        } finally {
            this.business.release(sdkCommonResponse);
        }
        monitorEvent.sendInformation(sdkCommonResponse.getSdkReturnCode(), sdkCommonResponse.getSdkReturnLabel(),
                Monitor.Method.INIT_AUTHENTICATION.getName(), origin, this.business.getCurrentIdentifierForDiagtool());
        StringBuilder stringBuilder = new StringBuilder().append(sdkCommonResponse.getSdkReturnCode());
        int seed = 54799 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] decoded = new Object[1];
        decodeLiteral("", seed, decoded);
        ErrorReporter.report((String) decoded[0], stringBuilder, sdkCommonResponse, monitorEvent, success);
        int counter = phase + 53;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return sdkCommonResponse;
    }

    /**
     * Checks fingerprint availability and starts registration only when the availability code is
     * OK or AF_10_INVALID_BIOMETRIC_KEYS. For any other code the availability response itself is
     * returned and reported with success false, even though no exception occurred.
     */
    public SdkCommonResponse initRegisterAF(List<? extends SdkRequest> sdkRequestList) {
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.INIT_REGISTER_AF);
        float maxVolume = AudioTrack.getMaxVolume();
        byte by = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        long l = SystemClock.currentThreadTimeMillis();
        short s = (short) ((l < -1L ? -1 : l == -1L ? 0 : 1) - 78);
        int n2 = TextUtils.indexOf("", '0') + 1287329786;
        int n3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1204593502;
        long l2 = android.os.Process.getElapsedCpuTime();
        int n4 = (l2 < 0L ? -1 : l2 == 0L ? 0 : 1) - 26;
        Object[] decodedOrigin = new Object[1];
        decryptLiteral(by, s, n2, n3, n4, decodedOrigin);
        String origin = ((String) decodedOrigin[0]).intern();
        SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
        boolean success;
        try {
            this.business.checkAvailability(Monitor.Method.INIT_REGISTER_AF);
            this.business.hasProfiles();
            // The type is validated and logged but not passed to fingerprintManagement.
            String string2 = this.filterType(sdkRequestList);
            StringBuilder stringBuilder = new StringBuilder();
            int n5 = 17167 - KeyEvent.normalizeMetaState(0);
            Object[] decoded = new Object[1];
            decodeLiteral("", n5, decoded);
            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern()).append(string2).toString());
            sdkCommonResponse = this.fingerprintManagement.isFingerprintAvailable();
            // registration also proceeds when the biometric keys were invalidated
            boolean canRegister = ReturnCodeSDK.OK.getCode().equals(sdkCommonResponse.getSdkReturnCode());
            if (!canRegister) {
                stateIndex = (phase + 61) % 128;
                canRegister = ReturnCodeSDK.AF_10_INVALID_BIOMETRIC_KEYS.getCode()
                        .equals(sdkCommonResponse.getSdkReturnCode());
            }
            if (canRegister) {
                sdkCommonResponse = this.fingerprintManagement.initRegisterFingerprint();
                // The origin changes to the helper's only when registration was actually started;
                // otherwise the decoded default stays.
                origin = this.fingerprintManagement.getOrigin();
                phase = (stateIndex + 101) % 128;
            }
            success = canRegister;
        } catch (AlreadyInUseException alreadyInUseException) {
            sdkCommonResponse.setSdkReturnCode(alreadyInUseException.getCode().getCode());
            sdkCommonResponse.setSdkReturnLabel(alreadyInUseException.getLabel());
            success = false;
        } catch (WTAHighException wTAHighException) {
            sdkCommonResponse.setSdkReturnCode(wTAHighException.getraison().getCode());
            sdkCommonResponse.setSdkReturnLabel(wTAHighException.getraison().getLabel());
            StringBuilder stringBuilder = new StringBuilder().append(wTAHighException.getraison().getCode());
            int n6 = TextUtils.indexOf("", "") + 19753;
            Object[] decoded = new Object[1];
            decodeLiteral("", n6, decoded);
            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                    .append(wTAHighException.getraison().getLabel()).toString());
            success = false;
        } catch (IntegrityException integrityException) {
            sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
            sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
            sdkCommonResponse.setSdkTriggeredDetectorList(this.business.getFormattedTriggeredDetectorList());
            sdkCommonResponse.setCompromissionReportId(this.business.getLastViolationReportId());
            success = false;
        } catch (ConfigurationException configurationException) {
            ReturnCodeSDK returnCodeSDK = ReturnCodeSDK.SDK_INIT_FAILED;
            sdkCommonResponse.setSdkReturnCode(returnCodeSDK.getCode());
            sdkCommonResponse.setSdkReturnLabel(returnCodeSDK.getLabel());
            success = false;
        } finally {
            this.business.release(sdkCommonResponse);
        }
        monitorEvent.sendInformation(sdkCommonResponse.getSdkReturnCode(), sdkCommonResponse.getSdkReturnLabel(),
                Monitor.Method.INIT_REGISTER_AF.getName(), origin, this.business.getCurrentIdentifierForDiagtool());
        StringBuilder stringBuilder = new StringBuilder().append(sdkCommonResponse.getSdkReturnCode());
        int seed = 54799 - TextUtils.indexOf("", "", 0);
        Object[] decoded = new Object[1];
        decodeLiteral("", seed, decoded);
        ErrorReporter.report((String) decoded[0], stringBuilder, sdkCommonResponse, monitorEvent, success);
        return sdkCommonResponse;
    }

    /**
     * Validates the type, then returns fingerprintManagement's availability response; success is
     * true whenever no exception occurred, regardless of the code returned.
     */
    public SdkCommonResponse isAFAvailable(List<? extends SdkRequest> sdkRequestList) {
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.IS_AF_AVAILABLE);
        SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
        boolean success;
        try {
            this.business.checkAvailability(Monitor.Method.IS_AF_AVAILABLE);
            this.business.hasProfiles();
            String string = this.filterType(sdkRequestList);
            StringBuilder stringBuilder = new StringBuilder();
            int n = 17167 - TextUtils.indexOf("", "");
            Object[] decoded = new Object[1];
            decodeLiteral("", n, decoded);
            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern()).append(string).toString());
            sdkCommonResponse = this.fingerprintManagement.isFingerprintAvailable();
            phase = (stateIndex + 77) % 128;
            success = true;
        } catch (AlreadyInUseException alreadyInUseException) {
            sdkCommonResponse.setSdkReturnCode(alreadyInUseException.getCode().getCode());
            sdkCommonResponse.setSdkReturnLabel(alreadyInUseException.getLabel());
            success = false;
        } catch (WTAHighException wTAHighException) {
            sdkCommonResponse.setSdkReturnCode(wTAHighException.getraison().getCode());
            sdkCommonResponse.setSdkReturnLabel(wTAHighException.getraison().getLabel());
            StringBuilder stringBuilder = new StringBuilder().append(wTAHighException.getraison().getCode());
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int n = 19753 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decodeLiteral("", n, decoded);
            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                    .append(wTAHighException.getraison().getLabel()).toString());
            success = false;
        } catch (IntegrityException integrityException) {
            sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
            sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
            sdkCommonResponse.setSdkTriggeredDetectorList(this.business.getFormattedTriggeredDetectorList());
            sdkCommonResponse.setCompromissionReportId(this.business.getLastViolationReportId());
            success = false;
        } catch (ConfigurationException configurationException) {
            ReturnCodeSDK returnCodeSDK = ReturnCodeSDK.SDK_INIT_FAILED;
            sdkCommonResponse.setSdkReturnCode(returnCodeSDK.getCode());
            sdkCommonResponse.setSdkReturnLabel(returnCodeSDK.getLabel());
            success = false;
        } finally {
            this.business.release(sdkCommonResponse);
        }
        String sdkReturnCode = sdkCommonResponse.getSdkReturnCode();
        String sdkReturnLabel = sdkCommonResponse.getSdkReturnLabel();
        String name = Monitor.Method.IS_AF_AVAILABLE.getName();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte mask = (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        long globalActionKeyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
        short shift = (short) (-76
                - (globalActionKeyTimeoutAgain < 0L ? -1 : globalActionKeyTimeoutAgain == 0L ? 0 : 1));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int startIndex = 1287329786 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int initSeed = TextUtils.indexOf("", "") + 1204593502;
        int lengthSeed = TextUtils.indexOf("", '0', 0) - 24;
        Object[] decodedOrigin = new Object[1];
        // As in addBiometry, the origin reported here is a decoded literal, not the helper's
        // getOrigin.
        decryptLiteral(mask, shift, startIndex, initSeed, lengthSeed, decodedOrigin);
        monitorEvent.sendInformation(sdkReturnCode, sdkReturnLabel, name, ((String) decodedOrigin[0]).intern(),
                this.business.getCurrentIdentifierForDiagtool());
        StringBuilder stringBuilder = new StringBuilder().append(sdkCommonResponse.getSdkReturnCode());
        int seed = 54798 - TextUtils.lastIndexOf("", '0');
        Object[] decoded = new Object[1];
        decodeLiteral("", seed, decoded);
        ErrorReporter.report((String) decoded[0], stringBuilder, sdkCommonResponse, monitorEvent, success);
        int counter = phase + 101;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return sdkCommonResponse;
    }

    /**
     * Validates the type and calls registerFingerprint directly, without the availability
     * pre-check that initRegisterAF performs; the origin stays the decoded default because
     * getOrigin is not read here.
     */
    public SdkCommonResponse registerAF(List<? extends SdkRequest> sdkRequestList) {
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.REGISTER_AF);
        byte by = (byte) View.resolveSizeAndState(0, 0, 0);
        short s = (short) (View.MeasureSpec.getSize(0) - 77);
        int n = 1287329785 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int n4 = Color.green(0) + 1204593502;
        int n5 = TextUtils.lastIndexOf("", '0', 0, 0) - 24;
        Object[] objArr = new Object[1];
        decryptLiteral(by, s, n, n4, n5, objArr);
        String origin = ((String) objArr[0]).intern();
        SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
        boolean success;
        try {
            this.business.checkAvailability(Monitor.Method.REGISTER_AF);
            this.business.hasProfiles();
            String string2 = this.filterType(sdkRequestList);
            StringBuilder stringBuilder = new StringBuilder();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int n6 = 17168 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeLiteral("", n6, decoded);
            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern()).append(string2).toString());
            sdkCommonResponse = this.fingerprintManagement.registerFingerprint();
            phase = (stateIndex + 11) % 128;
            success = true;
        } catch (AlreadyInUseException alreadyInUseException) {
            sdkCommonResponse.setSdkReturnCode(alreadyInUseException.getCode().getCode());
            sdkCommonResponse.setSdkReturnLabel(alreadyInUseException.getLabel());
            success = false;
        } catch (WTAHighException wTAHighException) {
            sdkCommonResponse.setSdkReturnCode(wTAHighException.getraison().getCode());
            sdkCommonResponse.setSdkReturnLabel(wTAHighException.getraison().getLabel());
            StringBuilder stringBuilder = new StringBuilder().append(wTAHighException.getraison().getCode());
            int n7 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19753;
            Object[] decoded = new Object[1];
            decodeLiteral("", n7, decoded);
            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                    .append(wTAHighException.getraison().getLabel()).toString());
            success = false;
        } catch (IntegrityException integrityException) {
            sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
            sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
            sdkCommonResponse.setSdkTriggeredDetectorList(this.business.getFormattedTriggeredDetectorList());
            sdkCommonResponse.setCompromissionReportId(this.business.getLastViolationReportId());
            success = false;
        } catch (ConfigurationException configurationException) {
            ReturnCodeSDK returnCodeSDK = ReturnCodeSDK.SDK_INIT_FAILED;
            sdkCommonResponse.setSdkReturnCode(returnCodeSDK.getCode());
            sdkCommonResponse.setSdkReturnLabel(returnCodeSDK.getLabel());
            success = false;
        } finally {
            this.business.release(sdkCommonResponse);
        }
        monitorEvent.sendInformation(sdkCommonResponse.getSdkReturnCode(), sdkCommonResponse.getSdkReturnLabel(),
                Monitor.Method.REGISTER_AF.getName(), origin, this.business.getCurrentIdentifierForDiagtool());
        StringBuilder stringBuilder = new StringBuilder().append(sdkCommonResponse.getSdkReturnCode());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int seed = 54800 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeLiteral("", seed, decoded);
        ErrorReporter.report((String) decoded[0], stringBuilder, sdkCommonResponse, monitorEvent, success);
        return sdkCommonResponse;
    }

    /**
     * Forwards the configuration data to fingerprintManagement; both parity branches make the same
     * forwarding call before the counters are updated.
     */
    public void setConfigurationDataForChildren(ConfigurationData configurationData) {
        int counter = phase + 105;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            this.fingerprintManagement.setConfigurationData(configurationData);
            int trap = 67 / 0;
        } else {
            this.fingerprintManagement.setConfigurationData(configurationData);
        }
        int next = phase + 15;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Forwards the TA service to fingerprintManagement; both parity branches make the same
     * forwarding call.
     */
    public void setTaServiceForChildren(TaService taService) {
        int counter = phase + 73;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            this.fingerprintManagement.setTaService(taService);
            throw null;
        }
        this.fingerprintManagement.setTaService(taService);
        int next = stateIndex + 19;
        phase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Unregisters the biometric factor through fingerprintManagement, choosing between a full
     * variant and a data-only variant according to whether a callback was supplied.
     */
    public SdkCommonResponse unregisterAF(List<? extends SdkRequest> sdkRequestList) {
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.UNREGISTER_AF);
        byte by = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        short s = (short) (Color.argb(0, 0, 0, 0) - 77);
        int n7 = 1287329785 - View.combineMeasuredStates(0, 0);
        int n8 = 1204593502 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int n9 = -25 - TextUtils.indexOf("", "");
        Object[] objectArray = new Object[1];
        decryptLiteral(by, s, n7, n8, n9, objectArray);
        String origin = ((String) objectArray[0]).intern();
        SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
        boolean success;
        try {
            this.business.checkAvailability(Monitor.Method.UNREGISTER_AF);
            this.business.hasProfiles();
            // The filter has already made sure that callback and activity are either both present
            // or both absent, and a data value that failed validation is simply missing from the
            // map.
            Map<String, Object> map = this.filterUnregisterAFParams(sdkRequestList);
            int dataSeed = 3499 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] decodedData = new Object[1];
            decodeLiteral("", dataSeed, decodedData);
            // data is null when no data key was sent or isValidData rejected it; both unregister
            // variants receive it as is.
            String data = (String) map.get(((String) decodedData[0]).intern());
            int callbackSeed = 10936 - ExpandableListView.getPackedPositionChild(0L);
            Object[] decodedCallback = new Object[1];
            decodeLiteral("", callbackSeed, decodedCallback);
            IFingerprintCallback iFingerprintCallback = (IFingerprintCallback) map
                    .get(((String) decodedCallback[0]).intern());
            int activitySeed = TextUtils.indexOf("", '0', 0) + 10244;
            Object[] decodedActivity = new Object[1];
            decodeLiteral("", activitySeed, decodedActivity);
            FragmentActivity activity = (FragmentActivity) map.get(((String) decodedActivity[0]).intern());
            byte by2 = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
            short s2 = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) + 11);
            int n3 = 1287329791 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            double d = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int n4 = (d > 0.0 ? 1 : d == 0.0 ? 0 : -1) + 1204593516;
            int n5 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 25;
            Object[] objectArray2 = new Object[1];
            decryptLiteral(by2, s2, n3, n4, n5, objectArray2);
            BiometricPromptConfiguration biometricPromptConfiguration = (BiometricPromptConfiguration) map
                    .get(((String) objectArray2[0]).intern());
            // With a callback the full variant runs with activity, callback, data and prompt
            // configuration; without one a monitor message is appended and only the data is
            // passed.
            if (iFingerprintCallback != null) {
                sdkCommonResponse = this.fingerprintManagement.unregisterFingerprint(activity, iFingerprintCallback,
                        data, biometricPromptConfiguration);
            } else {
                int counter = stateIndex + 81;
                phase = counter % 128;
                if (counter % 2 == 0) {
                    int messageSeed = ViewConfiguration.getKeyRepeatDelay() / 92 * 58013;
                    Object[] decodedMessage = new Object[1];
                    decodeLiteral("", messageSeed, decodedMessage);
                    monitorEvent.appendMessage(((String) decodedMessage[0]).intern());
                } else {
                    int messageSeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 58013;
                    Object[] decodedMessage = new Object[1];
                    decodeLiteral("", messageSeed, decodedMessage);
                    monitorEvent.appendMessage(((String) decodedMessage[0]).intern());
                }
                sdkCommonResponse = this.fingerprintManagement.unregisterFingerprint(data);
            }
            // The origin comes from fingerprintManagement on both branches, replacing the decoded
            // default.
            origin = this.fingerprintManagement.getOrigin();
            stateIndex = (phase + 3) % 128;
            success = true;
        } catch (WTAHighException wTAHighException) {
            sdkCommonResponse.setSdkReturnCode(wTAHighException.getraison().getCode());
            sdkCommonResponse.setSdkReturnLabel(wTAHighException.getraison().getLabel());
            StringBuilder stringBuilder = new StringBuilder().append(wTAHighException.getraison().getCode());
            int n10 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19753;
            Object[] decoded = new Object[1];
            decodeLiteral("", n10, decoded);
            monitorEvent.appendMessage(stringBuilder.append(((String) decoded[0]).intern())
                    .append(wTAHighException.getraison().getLabel()).toString());
            success = false;
        } catch (IntegrityException integrityException) {
            sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
            sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
            sdkCommonResponse.setSdkTriggeredDetectorList(this.business.getFormattedTriggeredDetectorList());
            sdkCommonResponse.setCompromissionReportId(this.business.getLastViolationReportId());
            success = false;
        } catch (ConfigurationException configurationException) {
            ReturnCodeSDK returnCodeSDK = ReturnCodeSDK.SDK_INIT_FAILED;
            sdkCommonResponse.setSdkReturnCode(returnCodeSDK.getCode());
            sdkCommonResponse.setSdkReturnLabel(returnCodeSDK.getLabel());
            success = false;
        } catch (AlreadyInUseException alreadyInUseException) {
            sdkCommonResponse.setSdkReturnCode(alreadyInUseException.getCode().getCode());
            sdkCommonResponse.setSdkReturnLabel(alreadyInUseException.getLabel());
            success = false;
        } finally {
            this.business.release(sdkCommonResponse);
        }
        monitorEvent.sendInformation(sdkCommonResponse.getSdkReturnCode(), sdkCommonResponse.getSdkReturnLabel(),
                Monitor.Method.UNREGISTER_AF.getName(), origin, this.business.getCurrentIdentifierForDiagtool());
        StringBuilder stringBuilder = new StringBuilder().append(sdkCommonResponse.getSdkReturnCode());
        int seed = View.MeasureSpec.getMode(0) + 54799;
        Object[] decoded = new Object[1];
        decodeLiteral("", seed, decoded);
        ErrorReporter.report((String) decoded[0], stringBuilder, sdkCommonResponse, monitorEvent, success);
        return sdkCommonResponse;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, and callers infer T as RuntimeException,
        // so the compiler asks for no declaration. The RuntimeException return type lets callers
        // write throw rethrow(x), which tells flow analysis the path ends.
        throw (T) thrown;
    }
}
