/*
 * Supplies the crypto-engine client's settings: file and algorithm names, modes, paddings and
 * sizes, plus a per-instance platform, Android context and server certificate stream. Each string
 * constant is built once in the static block by one of two private decoders. decodeFromTable
 * rebuilds a string character by character from the static byte or short tables. decodeFromChars
 * expands a char sequence with a key stream derived from xorKeyLong. The integer sizes are plain
 * literals. Every accessor advances the shared static counters rotationIndex and rotationPrev
 * modulo 128, and the decoders advance cursorA and cursorB the same way.
 */
package com.alremex.bfi.sea.cryptoengine.client;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.stringdecoder.state.CharDecoderState;
import com.stringdecoder.state.TableDecoderState;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ReflectiveLookup;

/**
 * Configuration for the crypto-engine client.
 *
 * <p>Provides the file names, algorithm names, modes, paddings and sizes used by the client, together with
 * the selected platform, the Android context and the server certificate.
 */
public class CryptoEngineClientConfig {

    /**
     * Challenge Key file name
     */
    private static final String CHALLENGE_KEY_FILE_NAME;

    /**
     * WhiteBox tables file name
     */
    private static final String WHITEBOX_TABLES_FILE_NAME;

    /**
     * Skey Algorithm mode padding
     */
    private static final String SKEY_ALGORITHM_MODE_PADDING;

    /**
     * Skey Algorithm padding
     */
    private static final String SKEY_ALGORITHM_PADDING;

    /**
     * Skey Algorithm mode
     */
    private static final String SKEY_ALGORITHM_MODE;

    /**
     * Skey Algorithm
     */
    private static final String SKEY_ALGORITHM;

    /**
     * Challenge Algorithm
     */
    private static final String CHALLENGE_ALGORITHM;

    /**
     * Challenge Size
     */
    private static final int CHALLENGE_SIZE = 160;

    /**
     * Authent Hash
     */
    private static final String AUTHENT_HASH;

    /**
     * Authent Algorithm mode padding
     */
    private static final String AUTHENT_ALGORITHM_MODE_PADDING;

    /**
     * Authent Algorithm padding
     */
    private static final String AUTHENT_ALGORITHM_PADDING;

    /**
     * Authent Algorithm mode
     */
    private static final String AUTHENT_ALGORITHM_MODE;

    /**
     * Authent Algorithm
     */
    private static final String AUTHENT_ALGORITHM;

    /**
     * Authent Algorithm Size
     */
    private static final int AUTHENT_ALGORITHM_SIZE = 128;

    /**
     * Initial Vector Size
     */
    private static final int IV_SIZE = 16;

    /**
     * Session Algorithm mode padding
     */
    private static final String SESSION_ALGORITHM_MODE_PADDING;

    /**
     * Session Algorithm padding
     */
    private static final String SESSION_ALGORITHM_PADDING;

    /**
     * Session Algorithm mode
     */
    private static final String SESSION_ALGORITHM_MODE;

    /**
     * Session Algorithm
     */
    private static final String SESSION_ALGORITHM;

    /**
     * Session Algorithm Size
     */
    private static final int SESSION_ALGORITHM_SIZE = 128;

    /**
     * Certificate Type
     */
    private static final String CERTIFICATE_TYPE;

    /**
     * Certificate Provider
     */
    private static final String PROVIDER;

    // *********************************************************************************************************************************
    // ***********************************   ENUM PLATFORM  ****************************************************************************
    // *********************************************************************************************************************************

    /**
     * Selected type of Platform.
     */
    private Platform platform = Platform.Android;

    /**
     * @return selected Platform
     */
    public Platform getPlatform() {
        // Steps the two shared counters: the previous value plus 105, kept in 0..127, becomes both
        // rotationPrev and the base for the next rotationIndex.
        int counter = rotationPrev = (rotationIndex + 105) % 128;
        Platform platform = this.platform;
        int next = counter + 19;
        rotationIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return platform;
    }

    /**
     * @param platform selected
     */
    public void setPlatform(Platform platform) {
        // Uses the same counter update as the getter but with its own addends, so each accessor
        // moves the shared counters by a different amount.
        int counter = rotationPrev = (rotationIndex + 53) % 128;
        this.platform = platform;
        int next = counter + 27;
        rotationIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // *********************************************************************************************************************************
    // *************************************************   Server Certificate    ***************************************************
    // *********************************************************************************************************************************

    private InputStream serverCertificate;

    /**
     * @return get server certificate
     */
    public InputStream getServerCertificate() {
        // The stream is stored and handed back as given; nothing here reads, rewinds or closes it,
        // so the caller owns its position and lifetime.
        int counter = rotationPrev = (rotationIndex + 73) % 128;
        InputStream serverCertificate = this.serverCertificate;
        int next = counter + 75;
        rotationIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return serverCertificate;
    }

    /**
     * @param serverCertificate to set
     */
    public void setServerCertificate(InputStream serverCertificate) {
        // Unlike most setters here, this one does not test the new counter's parity; it only
        // advances it by 43 modulo 128.
        int counter = rotationPrev = (rotationIndex + 79) % 128;
        this.serverCertificate = serverCertificate;
        rotationIndex = (counter + 43) % 128;
    }

    // *********************************************************************************************************************************
    // *************************************************   Context Android application   *******************************************
    // *********************************************************************************************************************************

    private Context context = null;

    /**
     * @return Android Context
     */
    public Context getContext() {
        // Runs the update the other way round from the other accessors: it derives rotationIndex
        // from rotationPrev, then rotationPrev from the result.
        int counter = rotationIndex = (rotationPrev + 97) % 128;
        Context context = this.context;
        rotationPrev = (counter + 65) % 128;
        return context;
    }

    /**
     * @param context Set Android Context
     */
    public void setContext(Context context) {
        // The context defaults to null until this is called, so code reading getContext before
        // setup receives null.
        int counter = rotationPrev = (rotationIndex + 115) % 128;
        this.context = context;
        rotationIndex = (counter + 83) % 128;
    }

    // *********************************************************************************************************************************
    // ******************************************   Standard Methods  ******************************************************************
    // *********************************************************************************************************************************

    /**
     * @return Challenge Key file name
     */
    public static String getChallengeKeyFileName() {
        // Decodes the value again on every call rather than reading CHALLENGE_KEY_FILE_NAME. The
        // counter parity only chooses which measure spec feeds the shift.
        int counter = rotationPrev + 83;
        rotationIndex = counter % 128;
        Object decoded;
        if (counter % 2 != 0) {
            // Spec 1 has the UNSPECIFIED mode bits, so getDefaultSize returns the given size 0.
            // Both branches therefore decode with a shift of 0.
            int defaultSize = View.getDefaultSize(0, 1);
            Object[] out = new Object[1];
            decodeFromChars("",
                    defaultSize, out);
            decoded = out[0];
        } else {
            int defaultSize = View.getDefaultSize(0, 0);
            Object[] out = new Object[1];
            decodeFromChars("",
                    defaultSize, out);
            decoded = out[0];
        }
        // Interning makes repeated calls return one shared String instance for equal contents, the
        // same instance the static field holds.
        String value = ((String) decoded).intern();
        int next = rotationPrev + 105;
        rotationIndex = next % 128;
        if (next % 2 != 0) {
            int quotient = 9 / 0;
        }
        return value;
    }

    /**
     * @return WhiteBox tables file name
     */
    public static String getWhiteBoxTablesFileName() {
        rotationIndex = (rotationPrev + 109) % 128;
        Object[] out = new Object[1];
        // Evaluated, the arguments are (byte) 0, (short) 125, 1861961946 (lastIndexOf on an empty
        // string gives -1), 2127505718 and -67. These are the same values the static block passes
        // for WHITEBOX_TABLES_FILE_NAME, so both paths produce the same string.
        decodeFromTable((byte) Color.blue(0),
                (short) (View.MeasureSpec.getMode(0) + 125),
                1861961945 - TextUtils.lastIndexOf("", '0', 0, 0),
                TextUtils.indexOf("", "") + 2127505718,
                TextUtils.getCapsMode("", 0, 0) - 67, out);
        String value = ((String) out[0]).intern();
        rotationPrev = (rotationIndex + 39) % 128;
        return value;
    }

    /**
     * @return Skey Algorithm mode padding
     */
    public static String getSkeyAlgorithmModePadding() {
        int counter = rotationPrev + 63;
        rotationIndex = counter % 128;
        Object decoded;
        if (counter % 2 != 0) {
            // The two branches give different shifts: times 29 is nonzero for any positive
            // velocity, while >> 16 is 0 for any velocity under 65536.
            int shift = ViewConfiguration.getMaximumFlingVelocity() * 29;
            Object[] out = new Object[1];
            decodeFromChars("",
                    shift, out);
            decoded = out[0];
        } else {
            int shift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            Object[] out = new Object[1];
            decodeFromChars("",
                    shift, out);
            decoded = out[0];
        }
        String value = ((String) decoded).intern();
        int next = rotationIndex + 39;
        rotationPrev = next % 128;
        if (next % 2 == 0) {
            int quotient = 27 / 0;
        }
        return value;
    }

    /**
     * @return Skey Algorithm
     */
    public static String getSkeyAlgorithm() {
        rotationIndex = (rotationPrev + 83) % 128;
        Object[] out = new Object[1];
        // With a positive elapsed CPU time the addend is -82 - 1 = -83. The other arguments
        // evaluate to 0, 1861961971, 2127505724 and -68, matching the static block's
        // SKEY_ALGORITHM call.
        decodeFromTable((byte) TextUtils.getTrimmedLength(""),
                (short) (-82 - Long.signum(android.os.Process.getElapsedCpuTime())),
                TextUtils.getTrimmedLength("") + 1861961971,
                2127505724 - Color.argb(0, 0, 0, 0),
                View.MeasureSpec.getMode(0) - 68, out);
        String value = ((String) out[0]).intern();
        int counter = rotationPrev + 63;
        rotationIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * @return Challenge Algorithm
     */
    public static String getChallengeAlgorithm() {
        rotationIndex = (rotationPrev + 7) % 128;
        // A positive timeout has signum 1, so the mask is 0. PointF.length(0, 0) is 0, so the
        // addend below is 118 - 0 = 118.
        byte xorMask = (byte) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 1);
        float length = PointF.length(0.0F, 0.0F);
        short addend = (short) (118 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        Object[] out = new Object[1];
        // The offset becomes 1861961989 when the timeout is positive. This equals the static
        // block's 1861961989 - 0, because AudioTrack's minimum volume 0 has signum 0.
        decodeFromTable(xorMask, addend,
                Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 1861961988,
                2127505714 - (ViewConfiguration.getScrollBarSize() >> 8),
                -64 - android.os.Process.getGidForName(""), out);
        String value = ((String) out[0]).intern();
        int counter = rotationIndex + 7;
        rotationPrev = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * @return Challenge Size
     */
    public static int getChallengeSize() {
        // CHALLENGE_SIZE is a compile-time constant, so the literal 160 is inlined at the return.
        int counter = rotationIndex + 115;
        rotationPrev = counter % 128;
        if (counter % 2 == 0) {
            return 14332;
        }
        return CHALLENGE_SIZE;
    }

    /**
     * @return Authent Hash
     */
    public static String getAuthentHash() {
        rotationIndex = (rotationPrev + 125) % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] out = new Object[1];
        // The comparison chain is a hand-written signum of the friction. A positive friction gives
        // a shift of 1 - 1 = 0.
        decodeFromChars("", 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), out);
        String value = ((String) out[0]).intern();
        int counter = rotationIndex + 1;
        rotationPrev = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * @return Authent Algorithm mode padding
     */
    public static String getAuthentAlgorithmModePadding() {
        rotationIndex = (rotationPrev + 117) % 128;
        Object[] out = new Object[1];
        // Evaluates to (byte) 0, 94, 1861961973, 2127505707 and -54. The static block reaches the
        // same 94 as 95 - Long.compare(time, -1) and the same -54 as signum(nanos) - 55.
        decodeFromTable((byte) TextUtils.indexOf("", "", 0),
                (short) (View.MeasureSpec.getSize(0) + 94),
                TextUtils.getOffsetBefore("", 0) + 1861961973,
                2127505707 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                TextUtils.indexOf("", "", 0, 0) - 54, out);
        String value = ((String) out[0]).intern();
        int counter = rotationIndex + 103;
        rotationPrev = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * @return Authent Algorithm
     */
    public static String getAuthentAlgorithm() {
        int counter = rotationIndex + 81;
        rotationPrev = counter % 128;
        Object decoded;
        if (counter % 2 == 0) {
            int shift = TextUtils.lastIndexOf("", 'I', 0, 1) + 1;
            Object[] out = new Object[1];
            decodeFromChars("", shift, out);
            decoded = out[0];
        } else {
            // Searching an empty string finds nothing, so lastIndexOf gives -1 and the shift is 0.
            int shift = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
            Object[] out = new Object[1];
            decodeFromChars("", shift, out);
            decoded = out[0];
        }
        return ((String) decoded).intern();
    }

    /**
     * @return Authent Algorithm Size
     */
    public static int getAuthentAlgorithmSize() {
        // Both counters move in one expression: rotationIndex is assigned first, and that new
        // value plus 45 becomes rotationPrev.
        rotationPrev = ((rotationIndex = (rotationPrev + 69) % 128) + 45) % 128;
        return AUTHENT_ALGORITHM_SIZE;
    }

    /**
     * @return Initial Vector Size
     */
    public static int getIvSize() {
        rotationPrev = ((rotationIndex = (rotationPrev + 71) % 128) + 47) % 128;
        return IV_SIZE;
    }

    /**
     * @return Session Algorithm mode padding
     */
    public static String getSessionAlgorithmModePadding() {
        rotationPrev = (rotationIndex + 107) % 128;
        Object[] out = new Object[1];
        // For ordinary delays this evaluates to 0, 27, 1861961952, 2127505707 and -51, the same
        // values the static block computes for SESSION_ALGORITHM_MODE_PADDING from different
        // calls.
        decodeFromTable((byte) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (short) (27 - View.MeasureSpec.getSize(0)),
                Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 1861961951,
                2127505707 - TextUtils.getCapsMode("", 0, 0),
                -51 - (ViewConfiguration.getScrollDefaultDelay() >> 16), out);
        String value = ((String) out[0]).intern();
        rotationIndex = (rotationPrev + 1) % 128;
        return value;
    }

    /**
     * @return Session Algorithm
     */
    public static String getSessionAlgorithm() {
        int counter = rotationIndex + 61;
        rotationPrev = counter % 128;
        if (counter % 2 != 0) {
            // An empty name is not a known key code, so keyCodeFromString yields KEYCODE_UNKNOWN,
            // which is 0, and the shift is 0.
            int shift = KeyEvent.keyCodeFromString("");
            Object[] out = new Object[1];
            decodeFromChars("", shift, out);
            return ((String) out[0]).intern();
        }
        int shift = KeyEvent.keyCodeFromString("");
        Object[] out = new Object[1];
        decodeFromChars("", shift, out);
        ((String) out[0]).intern();
        throw null;
    }

    /**
     * @return Session Algorithm Size
     */
    public static int getSessionAlgorithmSize() {
        // rotationPrev is assigned inside the expression, and 13 is added to that new value before
        // it is reduced into rotationIndex.
        int counter = (rotationPrev = (rotationIndex + 95) % 128) + 13;
        rotationIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return SESSION_ALGORITHM_SIZE;
    }

    /**
     * @return Certificate Type
     */
    public static String getCertificateType() {
        rotationPrev = (rotationIndex + 23) % 128;
        // The mask, addend, offset, seed and length are computed into locals first and then passed
        // together; only the last one depends on the sign of the scroll friction.
        byte xorMask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        short addend = (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 17);
        int offset = TextUtils.getCapsMode("", 0, 0) + 1861961949;
        int seed = 2127505730 - TextUtils.indexOf("", "");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int encodedLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 68;
        Object[] out = new Object[1];
        decodeFromTable(xorMask, addend, offset, seed, encodedLength, out);
        String value = ((String) out[0]).intern();
        int counter = rotationPrev + 35;
        rotationIndex = counter % 128;
        if (counter % 2 != 0) {
            int quotient = 26 / 0;
        }
        return value;
    }

    /**
     * @return Certificate Provider
     */
    public static String getProvider() {
        rotationIndex = (rotationPrev + 37) % 128;
        Object[] out = new Object[1];
        // MeasureSpec.getSize(0) is 0. The static block reaches the same 0 for PROVIDER as -1 -
        // (-1).
        decodeFromChars("", View.MeasureSpec.getSize(0), out);
        String value = ((String) out[0]).intern();
        int counter = rotationPrev + 43;
        rotationIndex = counter % 128;
        if (counter % 2 != 0) {
            int quotient = 18 / 0;
        }
        return value;
    }

    /**
     * Shared counter pair for the accessors. Every update keeps both in 0..127, and the accessors
     * read one and write the other.
     */
    private static int rotationIndex;
    /**
     * Its initializer precedes the static block in textual order, so it is already 1 when the
     * block's final update reads it.
     */
    private static int rotationPrev = 1;

    /**
     * Byte table read by decodeFromTable when a byte-based decode is chosen. Each entry is XORed
     * with the low byte of a 64-bit constant before use.
     */
    private static byte[] dataBytes;
    /**
     * Short table used by decodeFromTable on the branch where the byte table is absent.
     */
    private static short[] dataShorts;
    /**
     * Key for decodeFromChars: XORed with a fixed constant to seed the key stream, and passed
     * whole to the per-character routine.
     */
    private static long xorKeyLong;
    /**
     * Used both as the second argument of the length routine and, after XOR with the constant, as
     * an addend when computing a table-derived length.
     */
    private static int xorKeyInt;
    /**
     * Base offset into the tables; XORed with the constant and added to the caller's offset to
     * find the starting position.
     */
    private static int offsetA;
    private static int seedInt;

    /**
     * Initializes the static tables and keys used for string decoding; called from the static initializer.
     */
    public static void initStatics() {
        // Must run before either decoder, because both read these keys. Calling it again resets
        // the keys and the byte table but leaves the already-decoded constants and the cursors
        // unchanged.
        offsetA = 912251923;
        xorKeyInt = -1487180942;
        seedInt = 644594723;
        dataBytes = new byte[]{};
        xorKeyLong = 5887581395156882894L;
    }

    /**
     * Cursor pair for the two decoders, kept separate from the accessor counters. cursorA starts
     * at 1 because this initializer precedes the static block.
     */
    private static int cursorA = 1;
    private static int cursorB;

    static {
        // Runs first because every decode below depends on the keys and table it sets.
        initStatics();
        // One result slot is reused for every decode. Each value is read and interned into its
        // final field before the next call overwrites out[0].
        Object[] out = new Object[1];
        // Shifting any long-press timeout below 65536 ms right by 16 gives 0.
        decodeFromChars("", ViewConfiguration.getLongPressTimeout() >> 16, out);
        CHALLENGE_KEY_FILE_NAME = ((String) out[0]).intern();

        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Evaluates to (byte) 0 for a positive friction, 125, 1861961946, 2127505718 for timeouts
        // under 65536 and -67, since every gravity and meta-state call on zero returns 0.
        decodeFromTable((byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                (short) (Color.argb(0, 0, 0, 0) + 125),
                1861961946 - KeyEvent.normalizeMetaState(0),
                2127505718 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                Gravity.getAbsoluteGravity(0, 0) - 67, out);
        WHITEBOX_TABLES_FILE_NAME = ((String) out[0]).intern();

        float length = PointF.length(0.0F, 0.0F);
        decodeFromChars("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1, out);
        SKEY_ALGORITHM_MODE_PADDING = ((String) out[0]).intern();

        decodeFromTable((byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (short) (-27 - View.combineMeasuredStates(0, 0)),
                1861961996 - (ViewConfiguration.getTouchSlop() >> 8),
                2127505721 + Long.signum(ViewConfiguration.getZoomControlsTimeout()),
                -59 - (ViewConfiguration.getTapTimeout() >> 16), out);
        SKEY_ALGORITHM_PADDING = ((String) out[0]).intern();

        decodeFromChars("", Color.red(0), out);
        SKEY_ALGORITHM_MODE = ((String) out[0]).intern();

        decodeFromTable((byte) (1 - Long.signum(ViewConfiguration.getZoomControlsTimeout())),
                (short) (KeyEvent.getDeadChar(0, 0) - 83),
                1861961971 - ExpandableListView.getPackedPositionType(0L),
                KeyEvent.keyCodeFromString("") + 2127505724,
                TextUtils.getTrimmedLength("") - 68, out);
        SKEY_ALGORITHM = ((String) out[0]).intern();

        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which equals -16777216, so the mask is
        // 0.
        byte challengeMask = (byte) (-16777216 - Color.rgb(0, 0, 0));
        short challengeAddend = (short) (118 - (ViewConfiguration.getPressedStateDuration() >> 16));
        float minVolume = AudioTrack.getMinVolume();
        float challengeLength = PointF.length(0.0F, 0.0F);
        decodeFromTable(challengeMask, challengeAddend,
                1861961989 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                2127505714 - (challengeLength > 0.0F ? 1 : challengeLength == 0.0F ? 0 : -1),
                -63 - KeyEvent.keyCodeFromString(""), out);
        CHALLENGE_ALGORITHM = ((String) out[0]).intern();

        decodeFromChars("", ExpandableListView.getPackedPositionType(0L), out);
        AUTHENT_HASH = ((String) out[0]).intern();

        byte authentMask = (byte) TextUtils.getOffsetAfter("", 0);
        // currentThreadTimeMillis is never below -1, so Long.compare returns 1 and the addend is
        // 94.
        short authentAddend = (short) (95 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L));
        float authentLength = PointF.length(0.0F, 0.0F);
        decodeFromTable(authentMask, authentAddend,
                1861961973 - (authentLength > 0.0F ? 1 : authentLength == 0.0F ? 0 : -1),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 2127505707,
                Long.signum(SystemClock.elapsedRealtimeNanos()) - 55, out);
        AUTHENT_ALGORITHM_MODE_PADDING = ((String) out[0]).intern();

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte paddingMask = (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        short paddingAddend = (short) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 65);
        float paddingFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int paddingOffset = (paddingFraction > 0.0F ? 1 : paddingFraction == 0.0F ? 0 : -1) + 1861962007;
        int paddingSeed = 2127505720 - ExpandableListView.getPackedPositionGroup(0L);
        float maxVolume = AudioTrack.getMaxVolume();
        decodeFromTable(paddingMask, paddingAddend, paddingOffset, paddingSeed,
                -61 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), out);
        AUTHENT_ALGORITHM_PADDING = ((String) out[0]).intern();

        decodeFromChars("", TextUtils.indexOf("", '0', 0) + 1, out);
        AUTHENT_ALGORITHM_MODE = ((String) out[0]).intern();

        // The highest key code is far below 65536, so the shift is 0.
        decodeFromChars("", KeyEvent.getMaxKeyCode() >> 16, out);
        AUTHENT_ALGORITHM = ((String) out[0]).intern();

        byte sessionMask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
        short sessionAddend = (short) (27 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        float sessionVolume = AudioTrack.getMaxVolume();
        decodeFromTable(sessionMask, sessionAddend,
                (sessionVolume > 0.0F ? 1 : sessionVolume == 0.0F ? 0 : -1) + 1861961951,
                Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 2127505706,
                -51 - Color.alpha(0), out);
        SESSION_ALGORITHM_MODE_PADDING = ((String) out[0]).intern();

        decodeFromChars("", ViewConfiguration.getScrollBarSize() >> 8, out);
        SESSION_ALGORITHM_PADDING = ((String) out[0]).intern();

        decodeFromTable((byte) (ViewConfiguration.getTapTimeout() >> 16),
                (short) ((android.os.Process.myPid() >> 22) - 95),
                1861962015 - ExpandableListView.getPackedPositionType(0L),
                TextUtils.getTrimmedLength("") + 2127505709,
                (ViewConfiguration.getTapTimeout() >> 16) - 68, out);
        SESSION_ALGORITHM_MODE = ((String) out[0]).intern();

        // For any process id below 2^22 the shift right by 22 gives 0.
        decodeFromChars("", android.os.Process.myPid() >> 22, out);
        SESSION_ALGORITHM = ((String) out[0]).intern();

        decodeFromTable((byte) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 17),
                Long.signum(SystemClock.elapsedRealtimeNanos()) + 1861961948,
                2127505729 - (byte) KeyEvent.getModifierMetaStateMask(),
                TextUtils.lastIndexOf("", '0', 0, 0) - 66, out);
        CERTIFICATE_TYPE = ((String) out[0]).intern();

        decodeFromChars("", -1 - TextUtils.lastIndexOf("", '0', 0), out);
        PROVIDER = ((String) out[0]).intern();
        // Leaves the accessor counters at a fixed starting point for the first accessor call after
        // loading.
        rotationIndex = (rotationPrev + 123) % 128;
    }

    /**
     * Decodes a string from the static tables.
     *
     * @param xorMask       mask applied to every decoded character
     * @param addend        value added to every table entry
     * @param offset        table offset
     * @param seed          seed passed to the first-character step
     * @param encodedLength encoded length of the string
     * @param result        receives the decoded string in {@code result[0]}
     */
    private static void decodeFromTable(byte xorMask, short addend, int offset, int seed, int encodedLength, Object[] result) {
        // Obtains the string length from a helper, takes the first character from a seeding
        // helper, then appends each later character as a running sum over a table read backwards.
        // Any failure surfaces unchecked through rethrow.
        try {
            TableDecoderState state = new TableDecoderState();
            StringBuilder builder = new StringBuilder();
            // Copied to a local before the block because the labelled block's catch handlers only
            // record the failure and leave through break.
            int lengthKey = xorKeyInt;
            Throwable failure;
            decode:
            {
                Object[] args;
                HashMap cache;
                Object method;
                try {
                    args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = encodedLength;
                    cache = ReflectiveLookup.cache;
                    // Helpers are looked up through a shared HashMap keyed by fixed ints. A miss
                    // triggers the reflective lookup below, and the result is stored so later
                    // decodes skip it.
                    method = cache.get(2010317239);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    // Resolves a static method taking two ints on a class from
                    // ReflectiveLookup.loadClass, then caches it under the same key.
                    if (method == null) {
                        method = ((Class) ReflectiveLookup.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1, 22 - View.combineMeasuredStates(0, 0),
                                (char) ((android.os.Process.myTid() >> 22) + 34585))).getMethod("", intType, intType);
                        cache.put(2010317239, method);
                    }
                    // Static method, so the receiver is null. The unboxed result is the string
                    // length, or -1 to request that the length be read from a table.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int tableLookup;
                // A length of -1 selects the table path, which also makes the start position one
                // further below.
                if (length == -1) {
                    tableLookup = 1;
                } else {
                    tableLookup = 0;
                }
                if (tableLookup != 0) {
                    int counter = cursorA + 47;
                    cursorB = counter % 128;
                    if (counter % 2 != 0) {
                        throw null;
                    }
                    // Builds a converted copy of the byte table through a per-byte helper. The
                    // copy only decides which branch computes the length; the table itself is not
                    // replaced.
                    byte[] table = dataBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            cursorB = (cursorA + 41) % 128;
                            byte raw = table[index];
                            byte decodedByte;
                            try {
                                Object[] byteArgs = {(int) raw};
                                HashMap byteCache = ReflectiveLookup.cache;
                                Object byteMethod = byteCache.get(-1066039539);
                                if (byteMethod == null) {
                                    byteMethod = ((Class) ReflectiveLookup.loadClass(Color.red(0), 22 - (ViewConfiguration.getTapTimeout() >> 16),
                                            (char) (34585 - (android.os.Process.getThreadPriority(0) + 20 >> 6))))
                                            .getMethod("", intType);
                                    byteCache.put(-1066039539, byteMethod);
                                }
                                decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedTable[index] = decodedByte;
                        }
                        // Written once after the loop, so cursorA reflects the last cursorB value
                        // from the loop.
                        cursorA = (cursorB + 9) % 128;
                        table = decodedTable;
                    }
                    if (table != null) {
                        byte[] sourceTable = dataBytes;
                        int tableOffset = offsetA;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = tableOffset;
                            indexArgs[0] = offset;
                            HashMap indexCache = ReflectiveLookup.cache;
                            // Reuses cache key 2010317239, so the index comes from the same
                            // two-int routine that produced the length, here applied to offset and
                            // offsetA.
                            Object indexMethod = indexCache.get(2010317239);
                            if (indexMethod == null) {
                                indexMethod = ((Class) ReflectiveLookup.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                        22 - View.MeasureSpec.getSize(0),
                                        (char) (Gravity.getAbsoluteGravity(0, 0) + 34585))).getMethod("", intType, intType);
                                indexCache.put(2010317239, indexMethod);
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The length is the table entry and xorKeyInt, each XORed with the
                        // constant, added and then truncated to a byte, so it lies in -128..127.
                        length = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0xdb20937aa75b6b35L)
                                + (int) (xorKeyInt ^ 0xdb20937aa75b6b35L));
                    } else {
                        // Short-table variant: the position is offset plus the decoded offsetA,
                        // and the sum is truncated to a short.
                        length = (short) ((short) (int) (dataShorts[offset
                                + (int) (offsetA ^ 0xdb20937aa75b6b35L)] ^ 0xdb20937aa75b6b35L)
                                + (int) (xorKeyInt ^ 0xdb20937aa75b6b35L));
                    }
                }
                // A length of 0 or less skips all decoding and yields an empty string.
                if (length > 0) {
                    int counter = (cursorA + 111) % 128;
                    cursorB = counter;
                    // The position points at the far end of the string's run of entries, because
                    // the loop below walks downward. Example: offset 10, length 5 and decoded base
                    // 0 give position 13, or 14 on the table path.
                    int startIndex = offset + length - 2 + (int) (offsetA ^ 0xdb20937aa75b6b35L);
                    int extra;
                    if (tableLookup != 0) {
                        counter += 41;
                        cursorA = counter % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    // The seeding helper reads this position from the shared state object.
                    state.position = startIndex + extra;
                    int stateSeed = seedInt;
                    Object appended;
                    try {
                        // The helper receives the state, both seeds and the builder, and returns
                        // the builder. It must leave the first character in state.current, which
                        // is appended just after the call.
                        Object[] seedArgs = new Object[4];
                        seedArgs[3] = builder;
                        seedArgs[2] = stateSeed;
                        seedArgs[1] = seed;
                        seedArgs[0] = state;
                        HashMap seedCache = ReflectiveLookup.cache;
                        Object seedMethod = seedCache.get(2122718810);
                        if (seedMethod == null) {
                            int classIndex = ViewConfiguration.getWindowTouchSlop() >> 8;
                            int nameLength = 22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            seedMethod = ((Class) ReflectiveLookup.loadClass(classIndex, nameLength,
                                    (char) (Long.signum(uptimeMillis) + 34584)))
                                    .getMethod("", Object.class, intType, intType, Object.class);
                            seedCache.put(2122718810, seedMethod);
                        }
                        appended = ((Method) seedMethod).invoke(null, seedArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each later character is added to the one before it, so previous must hold
                    // the character just emitted.
                    state.previous = state.current;
                    // The XORed copy is only tested for null here, and that test picks between
                    // byte and short reads in the loop.
                    byte[] table = dataBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            int step = cursorA + 97;
                            cursorB = step % 128;
                            if (step % 2 != 0) {
                                decodedTable[index] = (byte) (int) (table[index] ^ 0xdb20937aa75b6b35L);
                                index >>= 1;
                                continue;
                            }
                            decodedTable[index] = (byte) (int) (table[index] ^ 0xdb20937aa75b6b35L);
                            index++;
                        }
                        table = decodedTable;
                    }
                    int count;
                    int useBytes;
                    // count starts at 1 because the seeding helper already produced the first
                    // character; the loop emits characters 1 through length - 1.
                    if (table != null) {
                        count = 1;
                        useBytes = 1;
                    } else {
                        count = 1;
                        useBytes = 0;
                    }
                    // state.count is rewritten from count on each pass, so the stopping test uses
                    // the freshly incremented value.
                    while (true) {
                        state.count = count;
                        if (state.count >= length) {
                            break;
                        }
                        if (useBytes != 0) {
                            // Reads the raw table directly and walks the position downward, XORing
                            // each entry with the constant's low byte.
                            byte raw = (byte) (int) (dataBytes[state.position--] ^ 0xdb20937aa75b6b35L);
                            // Worked example: previous 'A' (65), raw 3, addend 2, mask 0 gives 65
                            // + (5 ^ 0) = 70, which is 'F'. The character is cut to 16 bits, so
                            // sums wrap.
                            state.current = (char) (state.previous + ((byte) (raw + addend) ^ xorMask));
                        } else {
                            short raw = (short) (int) (dataShorts[state.position--] ^ 0xdb20937aa75b6b35L);
                            state.current = (char) (state.previous + ((short) (raw + addend) ^ xorMask));
                            cursorB = (cursorA + 65) % 128;
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        count = state.count + 1;
                    }
                }
                // Reached on every successful path, including the empty result when the length was
                // 0 or less.
                result[0] = builder.toString();
                return;
            }
            // Reflective calls wrap the helper's own exception. Throwing the cause, when present,
            // surfaces the underlying error instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this undeclared method. The throw keyword
            // tells the compiler the method cannot continue past this point.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a character sequence with the key stream derived from {@code xorKeyLong}.
     *
     * @param encoded encoded characters
     * @param shift   shift applied while expanding the key stream
     * @param result  receives the decoded string in {@code result[0]}
     */
    private static void decodeFromChars(String encoded, int shift, Object[] result) {
        try {
            // Advances the decoder cursors on entry, before the input is read.
            int counter = cursorB + 53;
            int next = counter % 128;
            cursorA = next;
            if (counter % 2 == 0) {
                throw null;
            }
            Object chars;
            // A null input is passed to the key-stream expansion unchanged rather than being
            // turned into an array.
            if (encoded != null) {
                next += 49;
                cursorB = next % 128;
                if (next % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
                cursorA = (cursorB + 1) % 128;
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            CharDecoderState state = new CharDecoderState();
            // Expands the input with a key derived from xorKeyLong and the caller's shift. The
            // first four characters of the result serve only as a key prefix and are dropped from
            // the output.
            char[] decoded = CharDecoderState.decode(xorKeyLong ^ 0xb0e6fa91a41da5feL, input, shift);
            // Decoding starts after the four-character prefix.
            state.position = 4;
            while (true) {
                int position = state.position;
                if (position >= decoded.length) {
                    break;
                }
                cursorB = (cursorA + 57) % 128;
                int index = state.index = position - 4;
                // Each character is XORed with the prefix character at position mod 4. For
                // example, position 6 uses prefix entry 2, and its index is 6 - 4 = 2.
                long mixed = decoded[position] ^ decoded[position % 4];
                long indexValue = index;
                long seed = xorKeyLong;
                Throwable failure;
                step:
                {
                    HashMap cache;
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = indexValue;
                        args[0] = mixed;
                        cache = ReflectiveLookup.cache;
                        // Cached helper taking three longs (mixed value, index, xorKeyLong) and
                        // returning the decoded character.
                        Object method = cache.get(1096631336);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectiveLookup.loadClass(1 - Long.signum(elapsedRealtimeNanos),
                                    22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) (34585 - TextUtils.getCapsMode("", 0, 0)));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = type.getMethod("", parameterTypes);
                            cache.put(1096631336, method);
                        }
                        // The decoded character overwrites the slot it came from, so the final
                        // string is built in place.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    decoded[position] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The loop never moves state.position itself. This second helper, which
                        // receives the state as both arguments, must advance it, or the loop
                        // cannot reach its exit.
                        Object method = cache.get(-128428293);
                        if (method == null) {
                            method = ((Class) ReflectiveLookup.loadClass(View.MeasureSpec.getSize(0), 22 - View.combineMeasuredStates(0, 0),
                                    (char) (TextUtils.getCapsMode("", 0, 0) + 34585)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-128428293, method);
                        }
                        ((Method) method).invoke(null, args);
                        // On success the loop restarts at the top with the position the helper
                        // left in the state.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Same unwrapping as in decodeFromTable: the helper's own exception is thrown
                // instead of the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four-character prefix, so the output is four characters shorter than the
            // expanded array.
            String value = new String(decoded, 4, decoded.length - 4);
            int done = cursorB + 101;
            cursorA = done % 128;
            if (done % 2 == 0) {
                throw null;
            }
            result[0] = value;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the given {@link Throwable} without declaring it.
     *
     * @param ex the exception to rethrow
     * @return never returns normally
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // T is inferred at each call site, so the compiler treats the cast as unchecked. The
        // original throwable is thrown unchanged, with its type and stack trace preserved.
        throw (T) ex;
    }
}
