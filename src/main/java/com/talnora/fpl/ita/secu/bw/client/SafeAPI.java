/*
 * Manages a protected key store and a native session through a small state machine, and offers
 * encryption, decryption, signing and data-migration calls on top of it. The constructor builds an
 * ExpiryKeyStore and sets INITIALIZED when keys are already stored. It then runs initialize() for
 * an empty store and activate() for an initialized one, so a new instance usually ends READY,
 * EXPIRED, BLOCKED or ERROR. activate() loads the keys, checks their expiry date against the
 * current time and opens the native session whose handle the later crypto calls pass to mtw;
 * reset() tears that session down again. State changes made through setState reach
 * PropertyChangeListeners, every key-using operation checks for READY first and reports a wrong
 * state as SafeStateException, and four static counters kept in 0..127 are shared by all
 * instances.
 */
package com.talnora.fpl.ita.secu.bw.client;

import blackwhite.wrapper.KeyHandle;

import keys.SeedKey;

import callbacks.AuthenticateDependencies;
import callbacks.StateListener;

import keystore.ExpiryKeyStore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.talnora.fpl.ita.secu.bw.client.internal.BlockCipher;
import com.talnora.fpl.ita.secu.bw.client.internal.Cursor;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeState;
import com.talnora.fpl.ita.secu.bw.client.safe.dictionnaries.SafeType;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.BlockedSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.FailedIntegritySafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalCryptoSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalEncodingSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalErrorSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalInitSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalSecureChannelSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InvalidArgumentSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.NetworkErrorSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.NoInternetSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeStateException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.UnauthorizedRequestSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.UnknownKeysetSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.UnknownPackageSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.WrongKeysetSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.panic.IPanicManager;

import auth.AuthDependencies;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import wxi.mtw;

/**
 * Gestion and access to Safe.<br/>
 * 
 * Safe state flow :
 * <ul>
 * <li>NOT_READY : initial state of instance</li>
 * <li>READY : successful start, instance have keys</li>
 * <li>EXPIRED : keys are expired (see expiry date)</li>
 * <li>INITIALIZED : successful init, keys are not usable (not started)</li>
 * <li>BLOCKED : Security Module is blocked</li>
 * <li>ERROR : unexpected error occurred</li>
 * </ul>
 */
public final class SafeAPI extends mtw implements AuthenticateDependencies {
    // Counters driving the opaque control-flow checks.
    public static int flowIndex;
    /**
     * Pairs with flowIndex: each update sets one of the two to the other plus a constant, modulo
     * 128, and several methods branch on the parity of that sum.
     */
    public static int flowStep = 1;
    /**
     * decodeIndex and decodeStep play the same role inside the two static decoders and are shared
     * by every caller.
     */
    public static int decodeIndex;
    public static int decodeStep = 1;
    /**
     * Table read by decryptKeyedString, which passes entries 0 to 17 through a cached reflective
     * method to form its 18-word key.
     */
    public static final int[] cipherKey = {};
    /**
     * Handle of the native session, set by activate() from mtw.gjk and passed to every native
     * encrypt, decrypt, sign and key call; reset() sets it to -1 once the session is released.
     */
    public long nativeHandle;
    /**
     * Current lifecycle state; the constructor writes it directly, and every later change goes
     * through setState so listeners hear of it.
     */
    public SafeState state;
    /**
     * When non-null, initialize() seeds the key store with initWithDate(initCalendar) instead of
     * init(); the constructor only keeps a calendar while the state is NOT_READY.
     */
    public Calendar initCalendar;
    /**
     * Raw list whose elements setState casts to PropertyChangeListener and calls in list order on
     * each state change.
     */
    public final ArrayList listeners;
    /**
     * Exception caught by the constructor, initialize() or activate() when they move to BLOCKED or
     * ERROR; initialize(StateListener) hands it on as the cause of the SafeException it reports.
     */
    public Exception lastError;
    /**
     * Its getId() value is passed to the native session created in activate().
     */
    public final SafeType safeType;
    /**
     * Holds the keys and their expiry date; built from the private key when one is given.
     */
    public final ExpiryKeyStore safeKeyStore;
    /**
     * Callback object whose target is this instance; activate() gives it to the native session
     * together with the first method returned by IPanicManager.class.getMethods().
     */
    public final AuthDependencies panicCallback;

    /**
     * Delegates with a null private key, so the key store is created through its no-argument
     * constructor.
     */
    @Deprecated
    public SafeAPI(Context context, SafeType safeType, Calendar cal) throws SafeStateException {
        this(context, safeType, cal, null);
    }

    public SafeAPI(Context context, SafeType safeType, Calendar cal, String privateKey) throws SafeStateException {
        // Stays NOT_READY unless the store already holds keys, which makes the constructor call
        // initialize() below.
        SafeState initialState = SafeState.NOT_READY;
        state = initialState;
        this.initCalendar = null;
        listeners = new ArrayList<>();
        lastError = null;
        this.safeType = safeType;
        this.initCalendar = null;
        // A null private key and an empty one both lead to the no-argument ExpiryKeyStore.
        if (privateKey != null && !privateKey.isEmpty()) {
            this.safeKeyStore = new ExpiryKeyStore(privateKey);
        } else {
            this.safeKeyStore = new ExpiryKeyStore();
        }
        flowIndex = (flowStep + 53) % 128;
        // Breaking out of this block skips the INITIALIZED assignment, so initialState keeps
        // whatever value it held when the break ran.
        checkKeys: {
            try {
                if (false) {
                    throw (BlockedSafeException) null;
                }
                if (false) {
                    throw (InternalInitSafeException) null;
                }
                // An empty store leaves the state NOT_READY, so initialize() runs later in this
                // constructor.
                if (!this.safeKeyStore.hasKeys()) {
                    break checkKeys;
                }
                // Stored keys mean the store needs no init step, only activation, which the switch
                // below performs.
                initialState = SafeState.INITIALIZED;
            } catch (BlockedSafeException ex) {
                // A blocked security module found while checking keys ends the constructor in
                // BLOCKED, with neither initialize() nor activate() called.
                lastError = ex;
                initialState = SafeState.BLOCKED;
                break checkKeys;
            } catch (InternalInitSafeException ex) {
                // An init failure ends the constructor in ERROR the same way, with the exception
                // kept in lastError.
                lastError = ex;
                initialState = SafeState.ERROR;
                break checkKeys;
            }
            flowIndex = (flowStep + 17) % 128;
        }
        // Written without setState: the listener list was just created empty, so there is nobody
        // to notify.
        state = initialState;
        // A calendar is only accepted while the store is still NOT_READY; with stored keys, or
        // after a caught failure, a non-null calendar makes the constructor throw
        // SafeStateException carrying that state.
        if (cal != null) {
            if (initialState != SafeState.NOT_READY) {
                int seed = TextUtils.indexOf("", "", 0, 0) + 32321;
                Object[] objArr = new Object[1];
                decryptStringPayload("",
                        seed, objArr);
                // intern() makes equal decoded messages share one String instance.
                String message = ((String) objArr[0]).intern();
                SafeState currentState = state;
                throw new SafeStateException(message, currentState);
            }
            // Kept for initialize(), which seeds the store with this date instead of calling
            // init().
            this.initCalendar = cal;
        }
        // panicCallback is final and must exist before activate() passes it to native code, so it
        // is built before the initialize and activate steps.
        AuthDependencies callback = new AuthDependencies(11);
        callback.target = this;
        panicCallback = callback;
        // initialize() moves the state to INITIALIZED, BLOCKED or ERROR and notifies listeners
        // through setState.
        if (initialState == SafeState.NOT_READY) {
            initialize();
        }
        // The state left by the steps above decides the last step: INITIALIZED goes on to
        // activate(), while EXPIRED, ERROR and BLOCKED are kept as they are.
        switch (state) {
            case INITIALIZED:
                // activate() ends in READY, EXPIRED, BLOCKED or ERROR, so a store with valid keys
                // comes out of the constructor ready for use.
                activate();
                return;
            case EXPIRED:
            case ERROR:
            case BLOCKED:
                break;
            default:
                {
                    KeyEvent.getMaxKeyCode();
                    View.resolveSize(0, 0);
                    getState();
                    break;
                }
        }
    }

    // Decodes a protected string literal into out[0].
    public static void decryptStringPayload(String str, int seed, Object[] out) {
        // The whole body sits in one try so that any Throwable, checked or not, leaves through
        // sneakyThrow without a throws clause.
        try {
            decodeStep = (decodeIndex + 57) % 128;
            char[] charArray = str.toCharArray();
            Cursor cursor = new Cursor();
            // The seed travels on the cursor, which is the only state the reflective helpers
            // receive besides the current char.
            cursor.seed = seed;
            int length = charArray.length;
            // One slot per input char, filled by the first pass and read by the second.
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                int index = cursor.index;
                if (index >= charArray.length) {
                    char[] result = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int outIndex = cursor.index;
                        if (outIndex >= charArray.length) {
                            out[0] = new String(result);
                            return;
                        }
                        decodeStep = (decodeIndex + 31) % 128;
                        // The cast keeps only the low 16 bits of each decoded long; for example
                        // 0x10041 becomes the char 0x0041.
                        result[outIndex] = (char) (int) decoded[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // Methods are cached in ReflectionCache.methods under an int key and
                            // resolved only on the first miss; the class lookup combines 61 with
                            // values read from platform calls, and later calls reuse the cached
                            // Method.
                            HashMap methods = ReflectionCache.methods;
                            Object method = methods.get(1963704127);
                            if (method == null) {
                                char flags = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                method = ((Class) ReflectionCache.resolveClass(61
                                        - (android.os.Process.myPid() >> 22), Drawable.resolveOpacity(0, 0), flags))
                                        .getMethod("", Object.class, Object.class);
                                methods.put(1963704127, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // A failure to advance is recorded and ends the loop, and the code
                            // after the loops rethrows it.
                            error = th;
                            break;
                        }
                    }
                    // Reached only when the second pass failed, because a completed pass returns
                    // from inside the loop.
                    break;
                }
                decodeIndex = (decodeStep + 75) % 128;
                char current = charArray[index];
                HashMap methods;
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) current;
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-127536760);
                    if (method == null) {
                        char flags = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        method = ((Class) ReflectionCache.resolveClass(61
                                - (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.getCapsMode("", 0, 0), flags))
                                .getMethod("", int.class, Object.class, Object.class);
                        methods.put(-127536760, method);
                    }
                    // The helper receives the char as an int plus the cursor twice and returns a
                    // boxed Long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                // XOR with a fixed 64-bit constant; only the low 16 bits of the result survive the
                // cast in the second pass.
                decoded[index] = value ^ 0x4df68908415b5ea4L;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = methods.get(1963704127);
                    if (method == null) {
                        char flags = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getTapTimeout()
                                >> 16) + 61, Color.red(0), flags)).getMethod("", Object.class, Object.class);
                        methods.put(1963704127, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Moves on to the next char once the cursor has been advanced.
                    continue;
                } catch (Throwable th) {
                    error = th;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the original error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            // sneakyThrow rethrows th unchanged, including a cause taken from it above.
            throw sneakyThrow(th);
        }
    }

    // Decodes a block-enciphered string of the given size into out[0].
    public static void decryptKeyedString(int[] data, int size, Object[] out) {
        try {
            BlockCipher decryptor = new BlockCipher();
            char[] decryptedBlock = new char[4];
            // Each int becomes two chars, so data {a, b} fills four slots.
            char[] decryptedString = new char[data.length * 2];
            int[] keyTable = SafeAPI.cipherKey;
            int[] decodedKey = new int[18];
            int keyIndex = 0;
            Throwable error;
            // First pass: feeds cipherKey entries through the reflective method cached under
            // 1466770125 and stores the boxed Integer results in decodedKey.
            while (true) {
                Class<Integer> intType = int.class;
                if (keyIndex < 18) {
                    int step = decodeStep + 11;
                    decodeIndex = step % 128;
                    if (step % 2 != 0) {
                        int entry = keyTable[keyIndex];
                        int value;
                        try {
                            Object[] args = {entry};
                            HashMap methods = ReflectionCache.methods;
                            Object method = methods.get(1466770125);
                            if (method == null) {
                                char flags = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(61
                                        - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        android.os.Process.getGidForName("") + 1, flags)).getMethod("", intType);
                                methods.put(1466770125, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                        decodedKey[keyIndex] = value;
                        continue;
                    }
                    int entry = keyTable[keyIndex];
                    int value;
                    try {
                        Object[] args = {entry};
                        HashMap methods = ReflectionCache.methods;
                        Object method = methods.get(1466770125);
                        if (method == null) {
                            char flags = (char) (MotionEvent.axisFromString("") + 1);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.resolveClass((packedPositionForChild
                                    < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 62,
                                    ExpandableListView.getPackedPositionType(0L), flags)).getMethod("", intType);
                            methods.put(1466770125, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    decodedKey[keyIndex] = value;
                    keyIndex++;
                    continue;
                }
                // key receives the 18 words from the second pass and is the table that the rounds
                // below read.
                int[] key = new int[18];
                decodeIndex = (decodeStep + 17) % 128;
                int[] keyCopy = new int[18];
                int copyIndex = 0;
                decrypt: while (true) {
                    // The second pass repeats the per-entry call for all 18 entries into keyCopy,
                    // which is copied into key once it is complete.
                    if (copyIndex < 18) {
                        int entry = keyTable[copyIndex];
                        int value;
                        try {
                            Object[] args = {entry};
                            HashMap methods = ReflectionCache.methods;
                            Object method = methods.get(1466770125);
                            if (method == null) {
                                char flags = (char) KeyEvent.keyCodeFromString("");
                                int classIndex = 61 - TextUtils.indexOf("", "");
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.resolveClass(classIndex,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1, flags))
                                        .getMethod("", intType);
                                methods.put(1466770125, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                        keyCopy[copyIndex] = value;
                        copyIndex++;
                        continue;
                    }
                    System.arraycopy(keyCopy, 0, key, 0, 18);
                    // decryptor.index is the position of the block's first int; the loop never
                    // increments it directly and relies on the helper invoked at the end of each
                    // block to move it forward.
                    decryptor.index = 0;
                    decodeIndex = (decodeStep + 41) % 128;
                    while (true) {
                        int index = decryptor.index;
                        if (index >= data.length) {
                            break;
                        }
                        // Splits the two words into four 16-bit chars; chars are unsigned, so
                        // (high << 16) + low rebuilds the word, and 0x00010002 gives the chars 1
                        // and 2 and the value 0x00010002 again.
                        int highWord = data[index];
                        char block0 = decryptedBlock[0] = (char) (highWord >> 16);
                        char block1 = decryptedBlock[1] = (char) highWord;
                        index++;
                        int lowWord = data[index];
                        char block2 = decryptedBlock[2] = (char) (lowWord >> 16);
                        char block3 = decryptedBlock[3] = (char) lowWord;
                        decryptor.left = (block0 << 16) + block1;
                        decryptor.right = (block2 << 16) + block3;
                        // expandKey is called with key before the rounds and again after each
                        // block's output step, so each block makes two calls.
                        BlockCipher.expandKey(key);
                        int round = 0;
                        // Each round XORs the left half with key[round], passes the transformed
                        // value and the cipher state to a cached reflective method, then moves the
                        // right half to the left and the helper's result to the right.
                        while (round < 16) {
                            int step = decodeIndex + 121;
                            decodeStep = step % 128;
                            if (step % 2 == 0) {
                                int mixed = BlockCipher.transform(decryptor.left ^= key[round]);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = decryptor;
                                    args[2] = decryptor;
                                    args[1] = mixed;
                                    args[0] = decryptor;
                                    HashMap methods = ReflectionCache.methods;
                                    Object method = methods.get(1332778177);
                                    if (method == null) {
                                        char flags = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.resolveClass((complexToFloat
                                                > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 61,
                                                TextUtils.getOffsetBefore("", 0), flags))
                                                .getMethod("", Object.class, intType, Object.class, Object.class);
                                        methods.put(1332778177, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    error = th;
                                    break decrypt;
                                }
                                // Feistel swap: the old right half becomes the new left, and the
                                // round output becomes the new right.
                                decryptor.left = decryptor.right;
                                decryptor.right = value;
                                round += 95;
                                continue;
                            }
                            int mixed = BlockCipher.transform(decryptor.left ^= key[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = decryptor;
                                args[2] = decryptor;
                                args[1] = mixed;
                                args[0] = decryptor;
                                HashMap methods = ReflectionCache.methods;
                                Object method = methods.get(1332778177);
                                if (method == null) {
                                    char flags = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    float length = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass((length > 0.0F ? 1
                                            : length == 0.0F ? 0 : -1) + 61,
                                            ExpandableListView.getPackedPositionGroup(0L), flags))
                                            .getMethod("", Object.class, intType, Object.class, Object.class);
                                    methods.put(1332778177, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break decrypt;
                            }
                            decryptor.left = decryptor.right;
                            decryptor.right = value;
                            round++;
                        }
                        // After the rounds the halves are swapped once more and whitened: the
                        // right half becomes left ^ key[16] and the left half becomes right ^
                        // key[17].
                        int left = decryptor.left;
                        int right = decryptor.right;
                        int newRight = left ^ key[16];
                        decryptor.right = newRight;
                        int newLeft = right ^ key[17];
                        decryptor.left = newLeft;
                        // The shift takes the upper 16 bits and the cast keeps the lower 16, so
                        // each half yields two chars.
                        decryptedBlock[0] = (char) (newLeft >>> 16);
                        decryptedBlock[1] = (char) newLeft;
                        decryptedBlock[2] = (char) (newRight >>> 16);
                        decryptedBlock[3] = (char) newRight;
                        BlockCipher.expandKey(key);
                        // Append the plain text block.
                        int offset = decryptor.index * 2;
                        decryptedString[offset] = decryptedBlock[0];
                        decryptedString[offset + 1] = decryptedBlock[1];
                        decryptedString[offset + 2] = decryptedBlock[2];
                        decryptedString[offset + 3] = decryptedBlock[3];
                        try {
                            // The loop only ends once this helper, cached under -2090189770, has
                            // moved decryptor.index past the last int.
                            Object[] args = new Object[2];
                            args[1] = decryptor;
                            args[0] = decryptor;
                            HashMap methods = ReflectionCache.methods;
                            Object method = methods.get(-2090189770);
                            if (method == null) {
                                char flags = (char) View.resolveSizeAndState(0, 0, 0);
                                method = ((Class) ReflectionCache.resolveClass(61
                                        - KeyEvent.keyCodeFromString(""), KeyEvent.normalizeMetaState(0), flags))
                                        .getMethod("", Object.class, Object.class);
                                methods.put(-2090189770, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decrypt;
                        }
                    }
                    // size trims the buffer; a size larger than twice data.length makes the String
                    // constructor throw.
                    out[0] = new String(decryptedString, 0, size);
                    return;
                }
                break;
            }
            // Unwraps the reflective failure the same way as decryptStringPayload before
            // rethrowing it.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Clears the stored keys through the static ExpiryKeyStore.clearKeys(); an
     * InternalErrorSafeException from it becomes a SafeStateException that always reports
     * NOT_READY, since no instance state is available here.
     */
    private static void cleanKs() throws SafeStateException {
        flowIndex = (flowStep + 57) % 128;
        try {
            if (false) {
                throw (InternalErrorSafeException) null;
            }
            ExpiryKeyStore.clearKeys();
        } catch (InternalErrorSafeException ee) {
            int[] data = {};
            int size = Color.red(0) + 8;
            Object[] objArr = new Object[1];
            decryptKeyedString(data, size, objArr);
            String message = ((String) objArr[0]).intern();
            SafeState notReady = SafeState.NOT_READY;
            throw new SafeStateException(message, notReady);
        }
        int step = flowIndex + 117;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static accessor that expects a SafeAPI in objArr[0] and returns its key store; any other
     * element type fails the cast with ClassCastException.
     */
    public static ExpiryKeyStore getKeyStore(Object[] objArr) {
        SafeAPI safeAPI = (SafeAPI) objArr[0];
        int step = flowIndex + 5;
        int next = step % 128;
        flowStep = next;
        int parity = step % 2;
        ExpiryKeyStore expiryKeyStore = safeAPI.safeKeyStore;
        if (parity == 0) {
            throw null;
        }
        next += 105;
        flowIndex = next % 128;
        return expiryKeyStore;
    }

    /**
     * Hands the safe exception classes, in a fixed order, to mtw.ovp while holding
     * BlackWhiteAPI.lock, the lock that most native calls in this class take.
     */
    public static void registerExceptionClasses() {
        synchronized (BlackWhiteAPI.lock) {
            mtw.ovp(FailedIntegritySafeException.class, InternalCryptoSafeException.class,
                    InternalEncodingSafeException.class, InternalErrorSafeException.class,
                    InternalInitSafeException.class, InvalidArgumentSafeException.class, SafeException.class,
                    WrongKeysetSafeException.class, NoInternetSafeException.class, UnknownPackageSafeException.class,
                    UnknownKeysetSafeException.class, InternalSecureChannelSafeException.class,
                    NetworkErrorSafeException.class, UnauthorizedRequestSafeException.class, null, 1, null, true, 1L,
                    null, 1L, null, null, 1L);
        }
    }

    /**
     * Assigns the new state before notifying, so a listener that calls getState() sees the new
     * value; listeners are called without comparing old and new, so setting the same state again
     * still fires an event.
     */
    public final void setState(SafeState newState) {
        flowIndex = (flowStep + 105) % 128;
        SafeState oldState = state;
        state = newState;
        int seed = Color.argb(0, 0, 0, 0) + 64609;
        Object[] objArr = new Object[1];
        decryptStringPayload("", seed, objArr);
        String propertyName = ((String) objArr[0]).intern();
        // Both states are passed as their toString() text; a null newState throws here, after the
        // state field has already been changed.
        String oldStateValue = oldState.toString();
        String newStateValue = newState.toString();
        int step = flowStep + 21;
        flowIndex = step % 128;
        int parity = step % 2;
        ArrayList listeners = this.listeners;
        if (parity != 0) {
            listeners.iterator();
            throw null;
        }
        // Iterates the live list, so a listener that adds or removes listeners during its callback
        // makes the ArrayList iterator throw ConcurrentModificationException.
        Iterator iterator = listeners.iterator();
        int next = flowIndex + 117;
        while (true) {
            flowStep = next % 128;
            // Each pass hands the next listener its own PropertyChangeEvent with this instance as
            // the source, the decoded property name, and the old and new state names.
            if (!iterator.hasNext()) {
                break;
            }
            ((PropertyChangeListener) iterator.next()).propertyChange(new PropertyChangeEvent(this, propertyName, oldStateValue, newStateValue));
            next = flowIndex + 97;
        }
        flowStep = (flowIndex + 69) % 128;
    }

    /**
     * The error paths of this class pass this value to SafeStateException, so each exception
     * carries the state at the moment of failure.
     */
    public final SafeState getState() {
        int index = SafeAPI.flowIndex;
        int step = index + 91;
        flowStep = step % 128;
        SafeState currentState;
        if (step % 2 == 0) {
            currentState = state;
            int unused = 77 / 0;
        } else {
            currentState = state;
        }
        index += 67;
        flowStep = index % 128;
        if (index % 2 == 0) {
            int unused = 37 / 0;
        }
        return currentState;
    }

    public final Date getExpiryDate() {
        try {
            int step = flowStep + 51;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                SafeState notReady = SafeState.NOT_READY;
                throw null;
            }
            SafeState currentState = state;
            // Accepted in READY, INITIALIZED and EXPIRED; any other state throws
            // SafeStateException with the current state.
            if (currentState != SafeState.READY && currentState != SafeState.INITIALIZED) {
                int next = flowIndex + 97;
                flowStep = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                if (currentState != SafeState.EXPIRED) {
                    int[] iArr = {};
                    int size = View.resolveSize(0, 0) + 14;
                    Object[] objArr = new Object[1];
                    decryptKeyedString(iArr, size, objArr);
                    String message = ((String) objArr[0]).intern();
                    SafeState reportedState = getState();
                    throw new SafeStateException(message, reportedState);
                }
            }
            // The date is read straight from the key store's field, so the caller receives the
            // same Date object that the store holds.
            ExpiryKeyStore keyStore = this.safeKeyStore;
            int next = ExpiryKeyStore.readStep = (ExpiryKeyStore.readIndex + 31) % 128;
            Date expiryDate = keyStore.expiryDate;
            ExpiryKeyStore.readIndex = (next + 1) % 128;
            int last = flowStep + 49;
            flowIndex = last % 128;
            if (last % 2 != 0) {
                throw null;
            }
            return expiryDate;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Requires READY and a non-null key; the key's native handle is read through a cast to
     * KeyHandle, and the message is encrypted natively under BlackWhiteAPI.lock with the session
     * handle.
     */
    public final byte[] encryptBytes(byte[] decryptedMessage, SeedKey key) {
        try {
            if (state == SafeState.READY) {
                // A null key is an argument error reported as InvalidArgumentSafeException; it is
                // checked only after the state, so a safe that is not READY reports its state
                // first.
                if (key != null) {
                    byte[] encrypted;
                    synchronized (BlackWhiteAPI.lock) {
                        encrypted = mtw.gmy(nativeHandle, ((KeyHandle) key).handle, decryptedMessage, 1);
                    }
                    return encrypted;
                }
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int seed = 38432 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] objArr = new Object[1];
                decryptStringPayload("",
                        seed, objArr);
                String message = ((String) objArr[0]).intern();
                throw new InvalidArgumentSafeException(message);
            }
            // Any state other than READY throws SafeStateException carrying getState().
            int seed = 31039 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] objArr = new Object[1];
            decryptStringPayload("", seed, objArr);
            String message = ((String) objArr[0]).intern();
            SafeState reportedState = getState();
            throw new SafeStateException(message, reportedState);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Seeds the key store, with the stored calendar when one was given, and moves to INITIALIZED
     * on success, or to BLOCKED or ERROR on the two init failures, recording the failure in
     * lastError.
     */
    public final void initialize() {
        if (state != SafeState.NOT_READY) {
            int step = flowStep + 57;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                ViewConfiguration.getScrollDefaultDelay();
                View.resolveSize(1, 1);
                View.MeasureSpec.makeMeasureSpec(0, 1);
            } else {
                ViewConfiguration.getScrollDefaultDelay();
                View.resolveSize(0, 0);
                View.MeasureSpec.makeMeasureSpec(0, 0);
            }
            getState();
        }
        Calendar cld = this.initCalendar;
        ExpiryKeyStore keyStore = this.safeKeyStore;
        try {
            if (false) {
                throw (BlockedSafeException) null;
            }
            // A null calendar uses the store's plain init(); otherwise the store is seeded with
            // that date.
            if (cld == null) {
                keyStore.init();
            } else {
                keyStore.initWithDate(cld);
            }
            // setState notifies listeners of the move to INITIALIZED.
            setState(SafeState.INITIALIZED);
        } catch (BlockedSafeException e) {
            // lastError is set before setState, so a listener reacting to BLOCKED can already read
            // it.
            lastError = e;
            setState(SafeState.BLOCKED);
            return;
        } catch (InternalInitSafeException e) {
            lastError = e;
            setState(SafeState.ERROR);
            return;
        }
        int step = flowStep + 63;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 35 / 0;
        }
    }

    /**
     * Runs the whole start sequence from NOT_READY and reports the outcome to the listener instead
     * of returning it; any other starting state throws SafeStateException.
     */
    public final void initialize(StateListener listener) {
        try {
            int step = flowStep + 89;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                state.ordinal();
                throw null;
            }
            switch (state) {
                case NOT_READY:
                    initialize();
                    // activate() runs right after initialize(); the resulting state is then mapped
                    // to one listener callback.
                    activate();
                    switch (state) {
                        case NOT_READY:
                            listener.onNotReady(this);
                            return;
                        // INITIALIZED after activation is reported the same way as NOT_READY,
                        // through onNotReady.
                        case INITIALIZED:
                            listener.onNotReady(this);
                            return;
                        case EXPIRED:
                            {
                                listener.onExpired(this);
                                int next = flowIndex + 65;
                                flowStep = next % 128;
                                if (next % 2 == 0) {
                                    throw null;
                                }
                                return;
                            }
                        case ERROR:
                            {
                                // When a failure was recorded, it becomes the cause of the
                                // reported SafeException; otherwise the exception carries only the
                                // decoded message.
                                if (this.lastError != null) {
                                    int[] iArr = {};
                                    int size = 17 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    Object[] objArr = new Object[1];
                                    decryptKeyedString(iArr, size, objArr);
                                    String message = ((String) objArr[0]).intern();
                                    Exception cause = this.lastError;
                                    listener.onUnexpectedError(this, new SafeException(message, cause));
                                    return;
                                }
                                int[] iArr = {};
                                int size = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
                                Object[] objArr = new Object[1];
                                decryptKeyedString(iArr, size, objArr);
                                String message = ((String) objArr[0]).intern();
                                listener.onUnexpectedError(this, new SafeException(message));
                                return;
                            }
                        case READY:
                            // Callbacks run after the state change and its property-change events,
                            // so the listener sees the final state.
                            listener.onReady(this);
                            return;
                        case BLOCKED:
                            listener.onBlocked(this);
                            return;
                        // A state without a callback mapping throws SafeStateException.
                        default:
                            {
                                int seed = 27527 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                Object[] objArr = new Object[1];
                                decryptStringPayload("", seed, objArr);
                                String message = ((String) objArr[0]).intern();
                                SafeState reportedState = getState();
                                throw new SafeStateException(message, reportedState);
                            }
                    }
                // Starting from any state other than NOT_READY throws SafeStateException with the
                // current state and leaves that state unchanged.
                default:
                    {
                        int[] iArr = {};
                        int size = KeyEvent.keyCodeFromString("") + 6;
                        Object[] objArr = new Object[1];
                        decryptKeyedString(iArr, size, objArr);
                        String message = ((String) objArr[0]).intern();
                        SafeState reportedState = getState();
                        throw new SafeStateException(message, reportedState);
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Loads the keys, moves to EXPIRED when their expiry date has passed, and otherwise opens the
     * native session and moves to READY; BLOCKED and ERROR follow the two key-store failures, as
     * in initialize().
     */
    public final void activate() {
        if (state != SafeState.INITIALIZED) {
            ImageFormat.getBitsPerPixel(0);
            android.os.Process.getThreadPriority(0);
            Drawable.resolveOpacity(0, 0);
            getState();
        }
        // The time is taken before loadKeys(), so the comparison uses the moment activation
        // started.
        Date now = Calendar.getInstance().getTime();
        try {
            if (false) {
                throw (BlockedSafeException) null;
            }
            if (false) {
                throw (InternalInitSafeException) null;
            }
            this.safeKeyStore.loadKeys();
            ExpiryKeyStore keyStore = this.safeKeyStore;
            int next = ExpiryKeyStore.readStep = (ExpiryKeyStore.readIndex + 31) % 128;
            Date expiryDate = keyStore.expiryDate;
            ExpiryKeyStore.readIndex = (next + 1) % 128;
            // Date.after is strict, so a key expiring exactly now is still accepted; a null expiry
            // date makes Date.after throw NullPointerException.
            if (now.after(expiryDate)) {
                // No session is opened for expired keys, so nativeHandle keeps its previous value.
                setState(SafeState.EXPIRED);
                return;
            }
            // The first public method reported for IPanicManager is handed to native code together
            // with panicCallback.
            Method panicMgmtMethod = IPanicManager.class.getMethods()[0];
            synchronized (BlackWhiteAPI.lock) {
                ExpiryKeyStore store = this.safeKeyStore;
                int step = ExpiryKeyStore.readStep + 9;
                ExpiryKeyStore.readIndex = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                // gjk builds the session from the key store's own native handle, the callback, the
                // safe type id and that method; the new handle is stored in nativeHandle and
                // passed straight on to dsb.
                mtw.dsb(nativeHandle = mtw.gjk(store.nativeHandle, panicCallback, safeType.getId(), panicMgmtMethod, 1, 1, null, 1), true, 1, true);
            }
            // READY is set only after the handle is stored, so listeners notified of READY can
            // already use the crypto calls.
            setState(SafeState.READY);
            return;
        } catch (BlockedSafeException ex) {
            lastError = ex;
            setState(SafeState.BLOCKED);
            return;
        } catch (InternalInitSafeException ex) {
            lastError = ex;
            setState(SafeState.ERROR);
            return;
        }
    }

    /**
     * Returns the safe to NOT_READY by releasing the key store and erasing its keys, then calls
     * onNotReady. In NOT_READY it returns at once without a callback, and in BLOCKED it only
     * releases the store and keeps the state.
     */
    public final void reset(StateListener listener) {
        try {
            int step = flowStep + 15;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                state.ordinal();
                throw null;
            }
            switch (state) {
                case NOT_READY:
                    return;
                case INITIALIZED:
                    // For INITIALIZED the keys are erased before the store is released.
                    try {
                        if (false) {
                            throw (InternalErrorSafeException) null;
                        }
                        this.safeKeyStore.eraseKeys();
                    } catch (InternalErrorSafeException e) {
                        int seed = TextUtils.lastIndexOf("", '0', 0) + 27528;
                        Object[] objArr = new Object[1];
                        decryptStringPayload("", seed, objArr);
                        String message = ((String) objArr[0]).intern();
                        SafeState reportedState = getState();
                        throw new SafeStateException(message, reportedState);
                    }
                    flowIndex = (flowStep + 79) % 128;
                    this.safeKeyStore.release();
                    setState(SafeState.NOT_READY);
                    listener.onNotReady(this);
                    return;
                case EXPIRED:
                case ERROR:
                case READY:
                    // EXPIRED, ERROR and READY share one teardown: the inner switch releases
                    // according to the state, then the keys are erased and the state drops to
                    // NOT_READY.
                    switch (state) {
                        case NOT_READY:
                        case INITIALIZED:
                            break;
                        case EXPIRED:
                            this.safeKeyStore.release();
                            // -1 marks that no native session is held any more.
                            nativeHandle = -1L;
                            break;
                        case ERROR:
                            this.safeKeyStore.release();
                            nativeHandle = -1L;
                            break;
                        case READY:
                            // A READY safe first closes its native session under the lock, then
                            // releases the store and reports a step to INITIALIZED, so listeners
                            // see READY to INITIALIZED and then INITIALIZED to NOT_READY.
                            synchronized (BlackWhiteAPI.lock) {
                                mtw.zcg(nativeHandle, 1, 1, null, true, true, 1, 1L, true);
                            }
                            this.safeKeyStore.release();
                            nativeHandle = -1L;
                            setState(SafeState.INITIALIZED);
                            break;
                        case BLOCKED:
                            this.safeKeyStore.release();
                            nativeHandle = -1L;
                            break;
                        default:
                            {
                                int seed = 65353 - Color.blue(0);
                                Object[] objArr = new Object[1];
                                decryptStringPayload("", seed, objArr);
                                String message = ((String) objArr[0]).intern();
                                SafeState reportedState = getState();
                                throw new SafeStateException(message, reportedState);
                            }
                    }
                    try {
                        if (false) {
                            throw (InternalErrorSafeException) null;
                        }
                        // Here the keys are erased after the store has been released, the reverse
                        // of the INITIALIZED branch.
                        this.safeKeyStore.eraseKeys();
                    } catch (InternalErrorSafeException e2) {
                        int seed = 27527 - Color.argb(0, 0, 0, 0);
                        Object[] objArr = new Object[1];
                        decryptStringPayload("", seed, objArr);
                        String message = ((String) objArr[0]).intern();
                        SafeState reportedState = getState();
                        throw new SafeStateException(message, reportedState);
                    }
                    flowIndex = (flowStep + 49) % 128;
                    // Listeners hear of NOT_READY through setState before the StateListener gets
                    // onNotReady.
                    setState(SafeState.NOT_READY);
                    listener.onNotReady(this);
                    return;
                case BLOCKED:
                    // BLOCKED keeps its state and gets no listener callback; only the store is
                    // released.
                    this.safeKeyStore.release();
                    return;
                default:
                    {
                        int seed = (ViewConfiguration.getTouchSlop() >> 8) + 27527;
                        Object[] objArr = new Object[1];
                        decryptStringPayload("", seed, objArr);
                        String message = ((String) objArr[0]).intern();
                        SafeState reportedState = getState();
                        throw new SafeStateException(message, reportedState);
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Only in READY: the native call returns an array of key handles, of which only the first is
     * wrapped, so a successful call returns exactly one KeyHandle, and an empty native array
     * throws ArrayIndexOutOfBoundsException.
     */
    public final SeedKey[] getKeys() {
        try {
            flowStep = (flowIndex + 45) % 128;
            if (state == SafeState.READY) {
                long keyHandle = mtw.nmj(nativeHandle, false, true, true)[0];
                return new SeedKey[]{new KeyHandle(keyHandle)};
            }
            int[] iArr = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int size = 23 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] objArr = new Object[1];
            decryptKeyedString(iArr, size, objArr);
            String message = ((String) objArr[0]).intern();
            SafeState reportedState = getState();
            // Any other state throws SafeStateException with the current state.
            throw new SafeStateException(message, reportedState);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Keys of the safe's previous key set (for data migration), fetched by the native layer. Its stand-in
     * in this build knows no previous key set: UnknownKeysetSafeException.
     */
    public final SeedKey[] getOldKeys() {
        try {
            if (state != SafeState.READY) {
                throw new SafeStateException("the safe is not ready", getState());
            }
            long[] handles;
            synchronized (BlackWhiteAPI.lock) {
                // The native lookup runs under BlackWhiteAPI.lock, like the encrypt, decrypt and
                // sign calls.
                handles = mtw.oldKeys(nativeHandle);
            }
            // A null result and an empty one both mean there is no previous key set to return.
            if (handles == null || handles.length == 0) {
                throw new UnknownKeysetSafeException("no previous key set");
            }
            // Each handle is wrapped in a KeyHandle in the order the native layer returned them.
            SeedKey[] keys = new SeedKey[handles.length];
            for (int i = 0; i < handles.length; i++) {
                keys[i] = new KeyHandle(handles[i]);
            }
            return keys;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Re-encrypts data encrypted with the given key (of the previous key set) with the safe's current key.
     */
    public final byte[] migrateData(byte[] data, SeedKey key) throws SafeStateException,
            InvalidArgumentSafeException, WrongKeysetSafeException, InternalErrorSafeException {
        // The state check comes before the argument check, so a safe that is not READY reports its
        // state even for null input.
        if (state != SafeState.READY) {
            throw new SafeStateException("the safe is not ready", getState());
        }
        if (data == null || key == null) {
            throw new InvalidArgumentSafeException("no data or key to migrate");
        }
        byte[] migrated;
        synchronized (BlackWhiteAPI.lock) {
            // The key is cast to KeyHandle for its native handle, so another SeedKey
            // implementation fails the cast.
            migrated = mtw.migrate(nativeHandle, ((KeyHandle) key).handle, data);
        }
        // A null result from the native layer is read as data that was not encrypted with the
        // given key.
        if (migrated == null) {
            throw new WrongKeysetSafeException("the data was not encrypted with this key");
        }
        return migrated;
    }

    /**
     * Needs READY but no key: the native call decrypts with the session handle alone, under
     * BlackWhiteAPI.lock.
     */
    public final byte[] decryptBytes(byte[] encryptedMessage) {
        try {
            if (state == SafeState.READY) {
                byte[] decrypted;
                synchronized (BlackWhiteAPI.lock) {
                    decrypted = mtw.tki(nativeHandle, encryptedMessage, 1L, null, null, null, 1);
                }
                return decrypted;
            }
            // Any other state throws SafeStateException with the current state.
            int seed = (ViewConfiguration.getPressedStateDuration() >> 16) + 10211;
            Object[] objArr = new Object[1];
            decryptStringPayload("", seed, objArr);
            String message = ((String) objArr[0]).intern();
            SafeState reportedState = getState();
            throw new SafeStateException(message, reportedState);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Signs with the session handle under BlackWhiteAPI.lock and needs READY.
     */
    public final byte[] signBytes(byte[] bArr) {
        try {
            if (state == SafeState.READY) {
                byte[] signed;
                synchronized (BlackWhiteAPI.lock) {
                    signed = mtw.fir(nativeHandle, bArr, 1, 1L, 1);
                }
                return signed;
            }
            // The two ints form one block for decryptKeyedString, so the decoded message has at
            // most four chars.
            int[] iArr = {1252358781, 479964855};
            int size = MotionEvent.axisFromString("") + 5;
            Object[] objArr = new Object[1];
            decryptKeyedString(iArr, size, objArr);
            String message = ((String) objArr[0]).intern();
            SafeState reportedState = getState();
            throw new SafeStateException(message, reportedState);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Asks the native layer which migration case the given data falls into and maps the returned
     * number onto DataMigrationState by ordinal; needs READY.
     */
    public final DataMigrationState checkDataMigration(byte[] bArr) {
        try {
            int step = flowStep + 115;
            flowIndex = step % 128;
            checkState: {
                if (step % 2 != 0) {
                    SafeState currentState = state;
                    SafeState ready = SafeState.READY;
                    int unused = 64 / 0;
                    if (currentState != ready) {
                        break checkState;
                    }
                } else if (state != SafeState.READY) {
                    break checkState;
                }
                int migrationIndex = mtw.ejt(nativeHandle, bArr, null, 1, true, true, true, 1L, true, 1, 1L, true);
                // The native result indexes values() directly, so 1 gives DATA_USABLE, and a value
                // outside 0 to 2 throws ArrayIndexOutOfBoundsException.
                DataMigrationState migrationState = DataMigrationState.values()[migrationIndex];
                int next = flowIndex + 87;
                flowStep = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return migrationState;
            }
            // Any state other than READY throws SafeStateException with the current state.
            int[] iArr = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int size = 19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] objArr = new Object[1];
            decryptKeyedString(iArr, size, objArr);
            String message = ((String) objArr[0]).intern();
            SafeState reportedState = getState();
            throw new SafeStateException(message, reportedState);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so checked
        // exceptions pass through undeclared; the return type lets callers write throw
        // sneakyThrow(th), which makes the compiler treat the path as ended even though the method
        // never returns.
        throw (T) thrown;
    }

    /**
     * The ordinal order is part of the contract with the native layer: checkDataMigration picks a
     * constant by position, so reordering or inserting constants changes the mapping.
     */
    public enum DataMigrationState {
        BEFORE_3_5,
        DATA_USABLE,
        DIFFERENT_KEYSET
    }
}
