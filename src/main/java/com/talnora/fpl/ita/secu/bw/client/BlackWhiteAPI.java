/*
 * Keeps the lifecycle of a security library in one private BWState and guards most entry points
 * against it. loadLibrary checks the device ABI and loads "bw-api-client-android" to reach LOADED.
 * load or initialize then runs qcf.zyj and the session, safe, request and TRCAPI initializers to
 * reach INITIALIZED. Calls that go through ensureInitialized or load first run checkTampering,
 * which throws once the state is PANICKED, and then make the loaded or initialized test their
 * operation needs. Message strings are built at runtime by decode from methods found through
 * ClassResolver and cached in ClassResolver.methodCache, while most methods also step the shared
 * flowState and flowCounter counters.
 */
package com.talnora.fpl.ita.secu.bw.client;

import blackwhite.wrapper.Logger;
import session.RequestHandler;
import session.SessionDependencies;
import session.SessionManager;

import request.RequestBuilder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import callbacks.StateListener;

import com.talnora.fpl.ita.secu.bw.client.channel.ChannelListener;
import com.talnora.fpl.ita.secu.bw.client.channel.SecureChannel;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SecureChannelErrorException;
import com.talnora.fpl.ita.secu.bw.client.crypto.CryptoAPI;
import com.talnora.fpl.ita.secu.bw.client.exceptions.AlreadyLoadedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.ConfidentialDataPoolException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NoCompromisesException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NotInitializedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NotLoadedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.PanickedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.internal.ClassResolver;
import com.talnora.fpl.ita.secu.bw.client.internal.StreamCorruptedException;
import com.talnora.fpl.ita.secu.bw.client.internal.resolveOpacity;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeState;
import com.talnora.fpl.ita.secu.bw.client.safe.dictionnaries.SafeType;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeStateException;
import com.talnora.fpl.ita.secu.bw.client.services.IsolatedService;
import com.talnora.fpl.ita.secu.bw.client.trc.TRCUtils;

import gzm.qcf;

import java.lang.reflect.Method;
import java.util.HashMap;

import loader.LibraryLoader;

import ozv.qzx;

import rqz.bnd;

import handlers.RequestPreparer;

public final class BlackWhiteAPI extends qcf
{
    /**
     * Lifecycle states of the library.
     */
    public enum BWState
    {
        /**
         * Starting state set by the static initializer. isLoaded returns false only in this state,
         * so getVersion, getSecureData and load throw NotLoadedBlackWhiteAPIException while it
         * holds.
         */
        NOT_LOADED,
        /**
         * Set by loadLibrary once LibraryLoader.load has returned; load requires at least this
         * state before it will run qcf.zyj.
         */
        LOADED,
        /**
         * Set by load only when qcf.zyj reports completion. isInitialized, and through it
         * ensureInitialized and runChecks, accept only this state.
         */
        INITIALIZED,
        /**
         * Tested by isPanicked. checkTampering throws PanickedBlackWhiteAPIException in this
         * state, yet isLoaded still reports true for it.
         */
        PANICKED
    }

    /**
     * Connection handed to bindService. Each bindIsolatedService call replaces it with a new
     * SessionDependencies holding a fresh one-slot IsolatedServiceApi array.
     */
    public static SessionDependencies serviceConnection;
    /**
     * Context given to load. It is stored after the initialization attempt whether or not qcf.zyj
     * completed, and createSafe passes it to each new SafeAPI.
     */
    public static Context context;
    /**
     * decodeTable and key feed decode: table entries are mapped to characters and key becomes the
     * shift subtracted from them. initStatics assigns both before the logger exists.
     */
    public static char[] decodeTable;
    public static int key;
    /**
     * decode reads checksEnabled and strictMode before it builds any character; initStatics sets
     * both to true.
     */
    public static boolean checksEnabled;
    public static boolean strictMode;
    /**
     * flowCounter and flowState are rewritten at most steps as (other + constant) % 128. Both
     * start non-negative here, so they stay in 0..127, and the parity of these sums selects
     * between branches.
     */
    public static int flowCounter;
    /**
     * Final and set to 1, so every parity test on branchSeed plus a constant has a fixed outcome;
     * in decode (1 + 29) and (1 + 37) are both even.
     */
    public static final int branchSeed;
    public static final Logger logger;
    /**
     * Private, so only this class's methods move the state. Every read compares an enum constant
     * with equals against it, which yields false rather than throwing if it were null.
     */
    private static BWState internalState;
    /**
     * This class only ever assigns null here; load initializes sessions through the static
     * SessionManager.initialize instead.
     */
    public static SessionManager sessionManager;
    public static CryptoAPI cryptoInstance;
    public static final Object lock;
    /**
     * The first load sets this to true whatever qcf.zyj returns. getCompromises,
     * getCompromiseReport and getLastViolationReportId test this flag, while ensureInitialized
     * tests internalState. After an incomplete load the first group passes its check and the
     * second does not.
     */
    public static boolean initialized;
    public static int flowState;

    static
    {
        // flowState and branchSeed are set first, then initStatics fills the decoding fields, so
        // decode has its table and key before anything else in the class can call it.
        flowState = 1;
        branchSeed = 1;
        initStatics();
        logger = new Logger(BlackWhiteAPI.class);
        internalState = BWState.NOT_LOADED;
        sessionManager = null;
        lock = new Object();
        initialized = false;
        // flowCounter still holds its default 0 here, so step is 93, flowState becomes 93 and, 93
        // being odd, the even branch is skipped.
        int step = flowCounter + 93;
        flowState = step % 128;
        if (step % 2 == 0)
        {
            int trap = 32 / 0;
        }
    }

    /**
     * Decodes an obfuscated string and stores the result in {@code result[0]}.
     */
    public static void decode(String encoded, int offset, Object[] result)
    {
        // On any failure result[0] is left as the caller passed it, and the throwable is rethrown
        // unchecked.
        try
        {
            // ISO-8859-1 maps every char from 0 to 255 to exactly one byte, so bytes.length equals
            // encoded.length(). Java bytes are signed, so chars above 127 arrive as negative
            // values.
            byte[] bytes = encoded.getBytes("ISO-8859-1");
            // state carries the loop position in prepare and the length in CipherOutputStream. It
            // is passed to the reflected step method, and nothing else in the loop below advances
            // prepare.
            StreamCorruptedException state = new StreamCorruptedException();
            char[] table = BlackWhiteAPI.decodeTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding:
            {
                // Each table entry is replaced by the char returned from the method cached under
                // 1466591379. The results go into a new array, so decodeTable itself keeps its
                // contents.
                if (table != null)
                {
                    int length = table.length;
                    char[] resolved = new char[length];
                    for (int index = 0; index < length; index++)
                    {
                        char entry = table[index];
                        char charValue;
                        try
                        {
                            Object[] args = {(int) entry};
                            HashMap cache = ClassResolver.methodCache;
                            // Lookup is lazy: ClassResolver.resolve and getMethod run only when
                            // the cache lacks this key, and the Method is stored for every later
                            // call. The platform-derived arguments to resolve are therefore
                            // computed only on that first miss.
                            Object method = cache.get(1466591379);
                            if (method == null)
                            {
                                char seed = (char) TextUtils.getTrimmedLength("");
                                method = ((Class) ClassResolver.resolve(60
                                        - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.getOffsetBefore("", 0), seed))
                                        .getMethod("", intType);
                                cache.put(1466591379, method);
                            }
                            // Method.invoke wraps any exception from the target in
                            // InvocationTargetException, and a non-Character result fails the
                            // cast. Either way the throwable lands in failure, and the labelled
                            // break jumps to the unwrapping code after the block.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                            break decoding;
                        }
                        resolved[index] = charValue;
                    }
                    table = resolved;
                }
                // key goes through the method cached under 1466531797, and the resulting shift is
                // subtracted from every table value looked up below.
                int keyValue = BlackWhiteAPI.key;
                int shift;
                try
                {
                    Object[] args = {keyValue};
                    HashMap cache = ClassResolver.methodCache;
                    Object method = cache.get(1466531797);
                    if (method == null)
                    {
                        char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        method = ((Class) ClassResolver.resolve(TextUtils.lastIndexOf("", '0')
                                + 62, MotionEvent.axisFromString("") + 1, seed)).getMethod("", intType);
                        cache.put(1466531797, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                }
                catch (Throwable t)
                {
                    failure = t;
                    break decoding;
                }
                // initStatics sets strictMode to true, so decoding passes over this block unless
                // another class clears the public field.
                if (!strictMode)
                {
                    if (!checksEnabled)
                    {
                        throw null;
                    }
                    if ((branchSeed + 83) % 2 != 0)
                    {
                        throw null;
                    }
                    throw null;
                }
                char[] decoded;
                // With branchSeed at 1, (1 + 29) % 2 is 0 and the else branch runs. decoded gets
                // one char per input byte, and prepare starts at 0.
                if ((branchSeed + 29) % 2 != 0)
                {
                    decoded = new char[state.CipherOutputStream = bytes.length];
                    state.prepare = 1;
                }
                else
                {
                    decoded = new char[state.CipherOutputStream = bytes.length];
                    state.prepare = 0;
                }
                while (true)
                {
                    // Position and length are read back from state on each pass because the
                    // reflected step call receives state and may change both fields.
                    int position = state.prepare;
                    int end = state.CipherOutputStream;
                    if (position >= end)
                    {
                        // The only normal exit: every position below the length has been written
                        // by then.
                        result[0] = new String(decoded);
                        return;
                    }
                    // (1 + 37) is even, so every character is produced by the else branch below.
                    if ((branchSeed + 37) % 2 != 0)
                    {
                        decoded[position] = (char) (table[bytes[end << position] / offset] >> shift);
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            HashMap cache = ClassResolver.methodCache;
                            Object method = cache.get(-1425469649);
                            if (method == null)
                            {
                                char seed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ClassResolver.resolve(62
                                        - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                                        KeyEvent.keyCodeFromString(""), seed)).getMethod("", Object.class, Object.class);
                                cache.put(-1425469649, method);
                            }
                            ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                            break;
                        }
                    }
                    else
                    {
                        // end is a local copy, so decrementing it leaves state unchanged, and
                        // position p reads bytes[length - 1 - p]. For three bytes, positions 0, 1
                        // and 2 read bytes[2], bytes[1] and bytes[0], so the input is consumed
                        // back to front.
                        end--;
                        // The signed byte plus offset selects the table entry; for example, a byte
                        // of -5 with offset 128 selects entry 123, and shift is then subtracted
                        // from that entry.
                        decoded[position] = (char) (table[bytes[end - position] + offset] - shift);
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            HashMap cache = ClassResolver.methodCache;
                            Object method = cache.get(-1425469649);
                            if (method == null)
                            {
                                char seed = (char) Color.blue(0);
                                int classIndex = TextUtils.indexOf("", '0', 0) + 62;
                                long realtime = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ClassResolver.resolve(classIndex,
                                        (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1, seed))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-1425469649, method);
                            }
                            ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                            break;
                        }
                    }
                }
            }
            // Most failures come from Method.invoke. getCause unwraps InvocationTargetException so
            // callers see the target's own exception, and a throwable without a cause is thrown as
            // it is.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown)
        {
            // rethrow lets decode pass on checked exceptions, such as UnsupportedEncodingException
            // from getBytes, without declaring them.
            throw rethrow(thrown);
        }
    }

    /**
     * Checks whether the primary ABI of the device is supported.
     */
    public static boolean checkAbi()
    {
        flowCounter = (flowState + 37) % 128;
        // Build.SUPPORTED_ABIS lists ABIs in order of preference, so element 0 is the device's
        // primary ABI. A null or empty array falls back to an empty name.
        String[] abis = Build.SUPPORTED_ABIS;
        String primaryAbi;
        if (abis != null && abis.length > 0)
        {
            flowCounter = (flowState + 59) % 128;
            primaryAbi = abis[0];
        }
        else
        {
            primaryAbi = "";
        }
        int offset = ImageFormat.getBitsPerPixel(0) + 128;
        Object[] decoded = new Object[1];
        // The first decoded name is compared first, and only on a mismatch is a second name
        // decoded and compared. Which offset the second decode gets depends on the parity of step,
        // and the method returns true when either name matches.
        decode("", offset, decoded);
        // equals compares contents, so intern on the decoded String does not change the outcome.
        if (!((String) decoded[0]).intern().equals(primaryAbi))
        {
            int step = flowCounter + 75;
            flowState = step % 128;
            int parity = step % 2;
            // The CPU time only feeds an offset term of -1, 0 or 1 through the sign comparisons
            // below.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            if (parity == 0)
            {
                Object[] alternative = new Object[1];
                decode("",
                        16 >> (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1), alternative);
                if (!((String) alternative[0]).intern().equals(primaryAbi))
                {
                    return false;
                }
            }
            else
            {
                Object[] alternative = new Object[1];
                decode("",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, alternative);
                if (!((String) alternative[0]).intern().equals(primaryAbi))
                {
                    return false;
                }
            }
        }
        flowState = (flowCounter + 25) % 128;
        return true;
    }

    /**
     * checkTampering runs before the INITIALIZED test, so a panicked library reports
     * PanickedBlackWhiteAPIException rather than NotInitializedBlackWhiteAPIException.
     * prepareRequest and createSafe call this method before they touch their arguments.
     */
    public static void ensureInitialized()
    {
        try
        {
            int step = flowState + 7;
            BlackWhiteAPI.flowCounter = step % 128;
            if (step % 2 != 0)
            {
                checkTampering();
                isInitialized();
                throw null;
            }
            checkTampering();
            if (!isInitialized())
            {
                throw new NotInitializedBlackWhiteAPIException();
            }
            int next = flowState + 55;
            BlackWhiteAPI.flowCounter = next % 128;
            if (next % 2 != 0)
            {
                throw null;
            }
        }
        catch (Throwable thrown)
        {
            // Lets checked exceptions from checkTampering leave the method undeclared.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns false without calling qcf.cks unless internalState is INITIALIZED, and otherwise
     * returns what qcf.cks reports. isDeviceSafe and a load on an already initialized library both
     * return this value.
     */
    public static boolean runChecks()
    {
        int step = flowState + 63;
        BlackWhiteAPI.flowCounter = step % 128;
        if (step % 2 != 0)
        {
            boolean ready = isInitialized();
            int trap = 41 / 0;
            if (!ready)
            {
                flowState = (BlackWhiteAPI.flowCounter + 93) % 128;
                return false;
            }
        }
        else if (!isInitialized())
        {
            flowState = (BlackWhiteAPI.flowCounter + 93) % 128;
            return false;
        }
        boolean passed = qcf.cks(1L, 1, 1, true, true, null, 1L, 1L, 1);
        int next = BlackWhiteAPI.flowCounter + 75;
        flowState = next % 128;
        if (next % 2 == 0)
        {
            int trap = 11 / 0;
        }
        return passed;
    }

    /**
     * Needs the loaded state and the initialized flag, then returns the array from qzx.jtr. A null
     * array becomes NoCompromisesException, so callers never receive null. No checkTampering call
     * precedes it, so a panicked library still answers.
     */
    public static int[] getCompromises()
    {
        try
        {
            int step = BlackWhiteAPI.flowState + 51;
            flowCounter = step % 128;
            if (step % 2 != 0)
            {
                isLoaded();
                throw null;
            }
            if (!isLoaded())
            {
                throw new NotLoadedBlackWhiteAPIException();
            }
            if (!initialized)
            {
                throw new NotInitializedBlackWhiteAPIException();
            }
            BlackWhiteAPI.flowState = (flowCounter + 57) % 128;
            // getClass throws NullPointerException when TRCAPI.instance is null, so this call
            // fails unless TRCAPI already holds an instance. load calls TRCAPI.initialize only on
            // a complete initialization.
            TRCAPI.instance.getClass();
            TRCAPI.flowCounter = (TRCAPI.flowState + 75) % 128;
            int[] compromises = qzx.jtr(true, 1, 1L, 1, 1, null, 1, 1);
            if (compromises == null)
            {
                throw new NoCompromisesException();
            }
            TRCAPI.flowCounter = (TRCAPI.flowState + 123) % 128;
            BlackWhiteAPI.flowState = (flowCounter + 31) % 128;
            return compromises;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses the same guards as getCompromises. The report comes from qzx.bez with arguments chosen
     * by the parity of step, and both a null and an empty report end in NoCompromisesException.
     */
    public static String getCompromiseReport()
    {
        try
        {
            if (!isLoaded())
            {
                throw new NotLoadedBlackWhiteAPIException();
            }
            if (!initialized)
            {
                throw new NotInitializedBlackWhiteAPIException();
            }
            flowCounter = (flowState + 17) % 128;
            TRCAPI.instance.getClass();
            int step = TRCAPI.flowCounter + 11;
            TRCAPI.flowState = step % 128;
            // The labelled block lets a null report from either branch skip straight to the shared
            // NoCompromisesException throw.
            reporting:
            {
                String report;
                if (step % 2 != 0)
                {
                    report = qzx.bez(false, 1L, null, 1, 1L, 0);
                    if (report == null)
                    {
                        break reporting;
                    }
                }
                else
                {
                    report = qzx.bez(true, 1L, null, 1, 1L, 1);
                    if (report == null)
                    {
                        break reporting;
                    }
                }
                if (!report.isEmpty())
                {
                    TRCAPI.flowState = (TRCAPI.flowCounter + 45) % 128;
                    int next = flowCounter + 27;
                    flowState = next % 128;
                    if (next % 2 == 0)
                    {
                        throw null;
                    }
                    return report;
                }
            }
            throw new NoCompromisesException();
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * ensureInitialized runs before RequestPreparer.prepare, so an uninitialized or panicked
     * library throws before the builder is read.
     */
    public static RequestHandler prepareRequest(RequestBuilder builder)
    {
        int step = flowState + 47;
        flowCounter = step % 128;
        if (step % 2 != 0)
        {
            ensureInitialized();
            RequestPreparer.prepare(builder);
            throw null;
        }
        ensureInitialized();
        return RequestPreparer.prepare(builder);
    }

    /**
     * Opens a new safe of the given type and reports its state to the callback.
     */
    public static SafeAPI createSafe(StateListener callback, SafeType type, String password)
    {
        try
        {
            // The initialization check comes first. The SafeAPI is then built from the stored
            // context, and its state picks one callback method, called on the calling thread
            // before the api is returned.
            ensureInitialized();
            Context appContext = context;
            SafeAPI api = new SafeAPI(appContext, type, null, password);
            switch (api.getState())
            {
            case READY:
                callback.onReady(api);
                break;
            // NOT_READY and INITIALIZED both report through onNotReady.
            case NOT_READY:
            case INITIALIZED:
                callback.onNotReady(api);
                flowCounter = (flowState + 61) % 128;
                break;
            case BLOCKED:
                callback.onBlocked(api);
                break;
            case EXPIRED:
                callback.onExpired(api);
                break;
            // For ERROR, api.lastError becomes the cause of the SafeException when present;
            // without it the SafeException carries only a decoded message.
            case ERROR:
            {
                int step = SafeAPI.flowIndex = (SafeAPI.flowStep + 39) % 128;
                Exception error = api.lastError;
                int next = step + 41;
                SafeAPI.flowStep = next % 128;
                if (next % 2 != 0)
                {
                    int trap = 14 / 0;
                }
                if (error != null)
                {
                    int offset = 126 - ImageFormat.getBitsPerPixel(0);
                    Object[] decoded = new Object[1];
                    decode("",
                            offset, decoded);
                    String message = ((String) decoded[0]).intern();
                    callback.onUnexpectedError(api, new SafeException(message, error));
                    break;
                }
                int offset = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] decoded = new Object[1];
                decode("",
                        offset, decoded);
                String message = ((String) decoded[0]).intern();
                callback.onUnexpectedError(api, new SafeException(message));
                break;
            }
            // Any other state is reported as a SafeStateException carrying the state read again
            // from the api.
            default:
            {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int offset = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                decode("",
                        offset, decoded);
                String message = ((String) decoded[0]).intern();
                SafeState state = api.getState();
                callback.onUnexpectedError(api, new SafeStateException(message, state));
                break;
            }
            }
            flowState = (flowCounter + 33) % 128;
            return api;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Needs only the loaded state, not initialization. The bytes from qcf.esw become a String
     * through the platform default charset.
     */
    public static String getSecureData()
    {
        try
        {
            int step = flowCounter + 39;
            BlackWhiteAPI.flowState = step % 128;
            if (step % 2 == 0)
            {
                isLoaded();
                throw null;
            }
            if (!isLoaded())
            {
                throw new NotLoadedBlackWhiteAPIException();
            }
            byte[] secureData = qcf.esw(1L, 1, 1, 1L);
            String value = new String(secureData);
            BlackWhiteAPI.flowState = (flowCounter + 29) % 128;
            return value;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Initializes the loaded library, or runs the checks if it is already initialized.
     */
    public static boolean load(Context context) throws NotLoadedBlackWhiteAPIException
    {
        // The whole body holds the class monitor, so two load or initialize calls never run
        // qcf.zyj at the same time.
        try
        {
            boolean checksPassed;
            synchronized (BlackWhiteAPI.class)
            {
                System.currentTimeMillis();
                flowState = (flowCounter + 57) % 128;
                // Panic is checked before the loaded test, so a panicked library throws
                // PanickedBlackWhiteAPIException even here.
                checkTampering();
                if (!isLoaded())
                {
                    throw new NotLoadedBlackWhiteAPIException();
                }
                int step = flowState + 47;
                flowCounter = step % 128;
                if (step % 2 != 0)
                {
                    int trap = 17 / 0;
                }
                // Tests internalState, not the initialized flag. After a load whose qcf.zyj
                // returned false, the next load therefore runs qcf.zyj again instead of runChecks.
                if (!isInitialized())
                {
                    boolean complete = qcf.zyj(context, null, 1L, null, 1L, null, 1L, null, 1);
                    // Set before the result is examined, so the flag is true even when
                    // initialization did not complete.
                    initialized = true;
                    if (complete)
                    {
                        // The initializers run in this fixed order, and internalState becomes
                        // INITIALIZED only after all of them return. If one throws, the state
                        // stays LOADED and the exception leaves through rethrow.
                        SessionManager.initialize();
                        SafeAPI.registerExceptionClasses();
                        RequestHandler.initialize();
                        bnd.qsg(ConfidentialDataPoolException.class, true, null, 1L, 1, 1L, null, true, null, 1L, 1);
                        TRCAPI.initialize();
                        internalState = BWState.INITIALIZED;
                    }
                    BlackWhiteAPI.context = context;
                    TRCAPI trcApi = TRCAPI.instance;
                    boolean suspicious;
                    // Java monitors are reentrant, so entering the class monitor again is allowed.
                    // qzx.xdr is consulted only when not panicked and INITIALIZED, so an
                    // incomplete initialization never binds the isolated service.
                    synchronized (BlackWhiteAPI.class)
                    {
                        if (!isPanicked() && isInitialized())
                        {
                            suspicious = qzx.xdr(1, 1L);
                        }
                        else
                        {
                            suspicious = false;
                        }
                    }
                    if (suspicious)
                    {
                        // The service is bound with the same context just stored, before the
                        // decoded message is produced.
                        bindIsolatedService(context);
                        Logger log = BlackWhiteAPI.logger;
                        int offset = TextUtils.getOffsetBefore("", 0) + 127;
                        Object[] decoded = new Object[1];
                        decode("",
                                offset, decoded);
                        ((String) decoded[0]).intern();
                        log.getClass();
                    }
                    // Returns whether initialization completed, not a check result; only an
                    // already initialized library returns runChecks.
                    return complete;
                }
                checksPassed = runChecks();
            }
            return checksPassed;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as ensureInitialized: throws NotInitializedBlackWhiteAPIException (or PanickedBlackWhiteAPIException)
     * when the library can't be used.
     */
    public static void checkInitialized()
    {
        ensureInitialized();
    }

    /**
     * Initializes the loaded library (see load).
     */
    public static boolean initialize(Context context)
    {
        // rethrow lets load's declared NotLoadedBlackWhiteAPIException pass through without this
        // method declaring it.
        try
        {
            return load(context);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * True when the library is initialized and its device checks pass.
     */
    public static boolean isDeviceSafe()
    {
        return runChecks();
    }

    /**
     * Version of the native library.
     */
    public static String getVersion()
    {
        try
        {
            // Needs only the loaded state; no tampering or initialization check precedes qcf.ver.
            if (!isLoaded())
            {
                throw new NotLoadedBlackWhiteAPIException();
            }
            return qcf.ver();
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Identifier of the last violation report the native library sent; NoCompromisesException when none.
     */
    public static String getLastViolationReportId()
    {
        try
        {
            if (!isLoaded())
            {
                throw new NotLoadedBlackWhiteAPIException();
            }
            // Tests the initialized flag, which load sets even when initialization did not
            // complete.
            if (!initialized)
            {
                throw new NotInitializedBlackWhiteAPIException();
            }
            String reportId = qzx.rid();
            if (reportId == null || reportId.isEmpty())
            {
                throw new NoCompromisesException();
            }
            return reportId;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Opens a secure channel for the listener. The channel is set up by the native library; its stand-in
     * in this build has none, so this ends with SecureChannelErrorException once the library is usable.
     */
    public static SecureChannel openSecureChannel(ChannelListener listener)
            throws NotInitializedBlackWhiteAPIException, SecureChannelErrorException, PanickedBlackWhiteAPIException
    {
        // Panic is checked before initialization, in the same order as ensureInitialized.
        checkTampering();
        if (!isInitialized())
        {
            throw new NotInitializedBlackWhiteAPIException();
        }
        throw new SecureChannelErrorException("the native layer of this build has no secure channel");
    }

    public static boolean isInitialized()
    {
        flowState = (flowCounter + 89) % 128;
        // Only INITIALIZED counts; LOADED and PANICKED both give false.
        boolean equals = BWState.INITIALIZED.equals(internalState);
        flowState = (flowCounter + 103) % 128;
        return equals;
    }

    public static boolean isLoaded()
    {
        flowCounter = (flowState + 55) % 128;
        // True for LOADED, INITIALIZED and PANICKED alike, since only NOT_LOADED is excluded.
        if (BWState.NOT_LOADED.equals(internalState))
        {
            return false;
        }
        flowState = ((flowCounter = (flowState + 123) % 128) + 73) % 128;
        return true;
    }

    public static boolean isPanicked()
    {
        flowCounter = (flowState + 37) % 128;
        // Callers such as checkTampering and load rely on this for the panicked test; it does not
        // check loading.
        boolean equals = BWState.PANICKED.equals(internalState);
        int step = flowState + 59;
        flowCounter = step % 128;
        if (step % 2 != 0)
        {
            int trap = 47 / 0;
        }
        return equals;
    }

    /**
     * Loads the native library once; throws if it was already loaded.
     */
    public static boolean loadLibrary(Context context)
    {
        try
        {
            int step = flowState + 85;
            flowCounter = step % 128;
            if (step % 2 != 0)
            {
                checkAbi();
                throw null;
            }
            // The ABI is checked first, then whether the library is already loaded, then the
            // context. An unsupported ABI does not throw: a message is decoded, the state stays as
            // it was, and the final isLoaded returns false unless an earlier call already loaded
            // the library.
            boolean abiSupported = checkAbi();
            Logger log = BlackWhiteAPI.logger;
            if (!abiSupported)
            {
                flowCounter = (flowState + 29) % 128;
                int offset = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] decoded = new Object[1];
                decode("",
                        offset, decoded);
                ((String) decoded[0]).intern();
                log.getClass();
                flowCounter = (flowState + 119) % 128;
            }
            else
            {
                // A second call after a successful load throws
                // AlreadyLoadedBlackWhiteAPIException. Its message is decoded inline with the same
                // table-and-shift scheme as decode, using the exception's ENCODED_CHARS.
                if (isLoaded())
                {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 127;
                    int exceptionStep = AlreadyLoadedBlackWhiteAPIException.flowState + 75;
                    AlreadyLoadedBlackWhiteAPIException.flowCounter = exceptionStep % 128;
                    if (exceptionStep % 2 != 0)
                    {
                        ""
                                .getBytes("ISO-8859-1");
                        throw null;
                    }
                    byte[] bytes = ""
                            .getBytes("ISO-8859-1");
                    AlreadyLoadedBlackWhiteAPIException.flowState = (AlreadyLoadedBlackWhiteAPIException.flowCounter + 67) % 128;
                    StreamCorruptedException state = new StreamCorruptedException();
                    char[] messageChars = AlreadyLoadedBlackWhiteAPIException.ENCODED_CHARS;
                    // Has 18 slots, so ENCODED_CHARS must hold at least 18 entries. Each goes
                    // through the method cached under 1466591379, the same one decode uses for
                    // decodeTable.
                    char[] table = new char[18];
                    int index = 0;
                    Throwable failure;
                    while (true)
                    {
                        Class<Integer> intType = int.class;
                        if (index < 18)
                        {
                            char entry = messageChars[index];
                            char charValue;
                            try
                            {
                                Object[] args = {(int) entry};
                                HashMap cache = ClassResolver.methodCache;
                                Object method = cache.get(1466591379);
                                if (method == null)
                                {
                                    char seed = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    method = ((Class) ClassResolver.resolve(60
                                            - TextUtils.indexOf("", '0', 0, 0), KeyEvent.getMaxKeyCode() >> 16, seed))
                                            .getMethod("", intType);
                                    cache.put(1466591379, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                failure = t;
                                break;
                            }
                            table[index] = charValue;
                            index++;
                            continue;
                        }
                        int shift;
                        try
                        {
                            // This constant plays the part that key plays in decode and goes
                            // through the same method cached under 1466531797.
                            Object[] args = {-1895116737};
                            HashMap cache = ClassResolver.methodCache;
                            Object method = cache.get(1466531797);
                            if (method == null)
                            {
                                char seed = (char) View.resolveSizeAndState(0, 0, 0);
                                method = ((Class) ClassResolver.resolve(Color.argb(0, 0, 0, 0)
                                        + 61, View.resolveSizeAndState(0, 0, 0), seed)).getMethod("", intType);
                                cache.put(1466531797, method);
                            }
                            shift = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                            break;
                        }
                        // One message char per byte. As in decode, bytes are read back to front,
                        // and the position is read from state after each reflected step.
                        char[] message = new char[state.CipherOutputStream = bytes.length];
                        state.prepare = 0;
                        while (true)
                        {
                            int position = state.prepare;
                            int end = state.CipherOutputStream;
                            if (position >= end)
                            {
                                String text = ((String) (new Object[]{new String(message)})[0]).intern();
                                // The decoded text becomes the exception message, and the
                                // exception leaves through the outer rethrow.
                                throw new AlreadyLoadedBlackWhiteAPIException(text);
                            }
                            end--;
                            message[position] = (char) (table[bytes[end - position] + offset] - shift);
                            try
                            {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                HashMap cache = ClassResolver.methodCache;
                                Object method = cache.get(-1425469649);
                                if (method == null)
                                {
                                    char seed = (char) TextUtils.getOffsetBefore("", 0);
                                    method = ((Class) ClassResolver.resolve(61
                                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            ViewConfiguration.getMaximumDrawingCacheSize() >> 24, seed))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-1425469649, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                failure = t;
                                break;
                            }
                        }
                        break;
                    }
                    // The same unwrapping as in decode: the target's exception is thrown when
                    // Method.invoke wrapped it.
                    Throwable cause = failure.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw failure;
                }
                int next = flowCounter + 67;
                flowState = next % 128;
                Object decodedName;
                if (next % 2 == 0)
                {
                    // The null-context test comes only after the ABI and already-loaded checks,
                    // and it throws IllegalArgumentException before anything is loaded.
                    LibraryLoader libraryLoader = new LibraryLoader(4);
                    if (context == null)
                    {
                        throw new IllegalArgumentException("Given context is null");
                    }
                    LibraryLoader.log("Beginning load of %s...", "bw-api-client-android");
                    // LibraryLoader.load must return normally. internalState becomes LOADED only
                    // afterwards, so a failing load leaves NOT_LOADED and a later call can try
                    // again.
                    libraryLoader.load(context);
                    int offset = 3588 / android.os.Process.getGidForName("");
                    Object[] decoded = new Object[1];
                    decode("",
                            offset, decoded);
                    decodedName = decoded[0];
                }
                else
                {
                    LibraryLoader libraryLoader = new LibraryLoader(4);
                    if (context == null)
                    {
                        throw new IllegalArgumentException("Given context is null");
                    }
                    LibraryLoader.log("Beginning load of %s...", "bw-api-client-android");
                    libraryLoader.load(context);
                    int offset = android.os.Process.getGidForName("") + 128;
                    Object[] decoded = new Object[1];
                    decode("",
                            offset, decoded);
                    decodedName = decoded[0];
                }
                ((String) decodedName).intern();
                log.getClass();
                // From here isLoaded is true, and load may proceed to initialization.
                internalState = BWState.LOADED;
                flowState = (flowCounter + 59) % 128;
            }
            // After a successful load this returns true, since the state has just become LOADED.
            return isLoaded();
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Binds the isolated service through a new service connection.
     */
    public static void bindIsolatedService(Context context)
    {
        // The array starts with one null element and is handed to the connection before the
        // connection is published in serviceConnection.
        IsolatedServiceApi[] dependencies = new IsolatedServiceApi[1];
        SessionDependencies connection = new SessionDependencies();
        connection.dependencies = dependencies;
        serviceConnection = connection;
        Intent intent = new Intent(context, IsolatedService.class);
        int offset = ExpandableListView.getPackedPositionGroup(0L) + 127;
        Object[] decoded = new Object[1];
        decode("",
                offset, decoded);
        // The value from TRCUtils.getIsolatedServiceStrings is passed to the service as an extra
        // under a decoded key.
        intent.putExtra(((String) decoded[0]).intern(), TRCUtils.getIsolatedServiceStrings());
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running. The
        // boolean returned by bindService is not examined.
        context.bindService(intent, serviceConnection, 1);
        flowCounter = (flowState + 63) % 128;
    }

    /**
     * Called from the static initializer before logger and internalState are set. decode reads
     * every value written here.
     */
    public static void initStatics()
    {
        decodeTable = new char[]{};
        strictMode = true;
        key = -1895116382;
        checksEnabled = true;
    }

    /**
     * Throws a decoded PanickedBlackWhiteAPIException when the library is in the panicked state.
     */
    public static void checkTampering()
    {
        try
        {
            // A normal return means the state was not PANICKED. In the panicked state the method
            // decrypts the exception message and throws PanickedBlackWhiteAPIException.
            int step = flowCounter + 19;
            flowState = step % 128;
            tampering:
            {
                if (step % 2 == 0)
                {
                    boolean panicked = isPanicked();
                    int trap = 0 / 0;
                    if (!panicked)
                    {
                        break tampering;
                    }
                }
                else if (!isPanicked())
                {
                    break tampering;
                }
                // Supplies the cipher text, two ints per block; the block loop reads entries 0 to
                // 17 in pairs.
                int[] encrypted = {};
                int messageLength = 36 - KeyEvent.keyCodeFromString("");
                resolveOpacity cipher = new resolveOpacity();
                char[] block = new char[4];
                // Nine blocks of four chars fill these 36 slots, since blockIndex advances through
                // 18 ints two at a time.
                char[] message = new char[36];
                // Eighteen entries of PanickedBlackWhiteAPIException.table go through the method
                // cached under 1466770125, once into firstKeys and again into decodedKeys.
                int[] messageData = PanickedBlackWhiteAPIException.table;
                int[] firstKeys = new int[18];
                int index = 0;
                Throwable failure;
                while (true)
                {
                    Class<Integer> intType = int.class;
                    if (index < 18)
                    {
                        int entry = messageData[index];
                        int intValue;
                        try
                        {
                            Object[] args = {entry};
                            HashMap cache = ClassResolver.methodCache;
                            Object method = cache.get(1466770125);
                            if (method == null)
                            {
                                char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                method = ((Class) ClassResolver.resolve(TextUtils.indexOf("",
                                        "") + 61, ViewConfiguration.getMaximumDrawingCacheSize() >> 24, seed))
                                        .getMethod("", intType);
                                cache.put(1466770125, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                            break;
                        }
                        firstKeys[index] = intValue;
                        index++;
                        continue;
                    }
                    PanickedBlackWhiteAPIException.counter = (PanickedBlackWhiteAPIException.state + 59) % 128;
                    int[] keys = new int[18];
                    int[] decodedKeys = new int[18];
                    int keyIndex = 0;
                    rounds:
                    while (true)
                    {
                        if (keyIndex < 18)
                        {
                            PanickedBlackWhiteAPIException.counter = (PanickedBlackWhiteAPIException.state + 61) % 128;
                            int entry = messageData[keyIndex];
                            int intValue;
                            try
                            {
                                Object[] args = {entry};
                                HashMap cache = ClassResolver.methodCache;
                                Object method = cache.get(1466770125);
                                if (method == null)
                                {
                                    char seed = (char) (android.os.Process.myPid() >> 22);
                                    method = ((Class) ClassResolver.resolve(Gravity.getAbsoluteGravity(0,
                                            0) + 61, View.MeasureSpec.getSize(0), seed)).getMethod("", intType);
                                    cache.put(1466770125, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                failure = t;
                                break;
                            }
                            decodedKeys[keyIndex] = intValue;
                            keyIndex++;
                            continue;
                        }
                        // The copy leaves decodedKeys as it was; transformKeys is given keys, not
                        // decodedKeys.
                        System.arraycopy(decodedKeys, 0, keys, 0, 18);
                        // Block counter. The loop only reads it, so only the reflected call under
                        // -2090189770, which receives cipher, can advance it.
                        cipher.removeMslAltitude = 0;
                        while (true)
                        {
                            int blockIndex = cipher.removeMslAltitude;
                            if (blockIndex >= 18)
                            {
                                break;
                            }
                            // Each int is split into its high and low 16 bits, and (first << 16) +
                            // second rebuilds it. For example, 0x00120034 gives chars 0x0012 and
                            // 0x0034, which recombine to 0x120034.
                            int high = encrypted[blockIndex];
                            char first = block[0] = (char) (high >> 16);
                            char second = block[1] = (char) high;
                            blockIndex++;
                            int low = encrypted[blockIndex];
                            char third = block[2] = (char) (low >> 16);
                            char fourth = block[3] = (char) low;
                            // nextFloat holds the left half and cancel the right half of the
                            // 64-bit block.
                            cipher.nextFloat = (first << 16) + second;
                            cipher.cancel = (third << 16) + fourth;
                            resolveOpacity.transformKeys(keys);
                            int round = 0;
                            // Sixteen Feistel rounds. The left half is XORed with keys[round] and
                            // passed through roundFunction. The reflected call then yields the new
                            // right half, while the old right half moves to the left.
                            while (round < 16)
                            {
                                int mixed = resolveOpacity.roundFunction(cipher.nextFloat ^= keys[round]);
                                int intValue;
                                try
                                {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = mixed;
                                    args[0] = cipher;
                                    HashMap cache = ClassResolver.methodCache;
                                    Object method = cache.get(1332778177);
                                    if (method == null)
                                    {
                                        char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        method = ((Class) ClassResolver.resolve(Color.blue(0)
                                                + 61, View.MeasureSpec.getSize(0), seed))
                                                .getMethod("", Object.class, intType, Object.class, Object.class);
                                        cache.put(1332778177, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                }
                                catch (Throwable t)
                                {
                                    failure = t;
                                    break rounds;
                                }
                                cipher.nextFloat = cipher.cancel;
                                cipher.cancel = intValue;
                                round++;
                                PanickedBlackWhiteAPIException.state = (PanickedBlackWhiteAPIException.counter + 21) % 128;
                            }
                            // After the rounds the halves are swapped back and whitened with the
                            // last two keys: right becomes left ^ keys[16] and left becomes right
                            // ^ keys[17], so all 18 keys are used.
                            int left = cipher.nextFloat;
                            int right = cipher.cancel;
                            int newRight = left ^ keys[16];
                            cipher.cancel = newRight;
                            int newLeft = right ^ keys[17];
                            cipher.nextFloat = newLeft;
                            // Unsigned shifts give the high 16 bits, and the char casts keep the
                            // low 16, splitting each half back into two chars.
                            block[0] = (char) (newLeft >>> 16);
                            block[1] = (char) newLeft;
                            block[2] = (char) (newRight >>> 16);
                            block[3] = (char) newRight;
                            resolveOpacity.transformKeys(keys);
                            // Doubled because each int yields two chars. With the counter at 0, 2
                            // and 4, the blocks land at 0..3, 4..7 and 8..11.
                            int outIndex = cipher.removeMslAltitude * 2;
                            message[outIndex] = block[0];
                            message[outIndex + 1] = block[1];
                            message[outIndex + 2] = block[2];
                            message[outIndex + 3] = block[3];
                            try
                            {
                                Object[] args = new Object[2];
                                args[1] = cipher;
                                args[0] = cipher;
                                HashMap cache = ClassResolver.methodCache;
                                Object method = cache.get(-2090189770);
                                if (method == null)
                                {
                                    char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    method = ((Class) ClassResolver.resolve(KeyEvent.keyCodeFromString("")
                                            + 61, TextUtils.indexOf("", '0', 0) + 1, seed))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-2090189770, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                failure = t;
                                break rounds;
                            }
                        }
                        // Only the first messageLength of the 36 chars form the exception message.
                        String text = ((String) (new Object[]{new String(message, 0, messageLength)})[0]).intern();
                        throw new PanickedBlackWhiteAPIException(text);
                    }
                    break;
                }
                // The same unwrapping as in decode, so the target's exception escapes rather than
                // the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw failure;
            }
            int next = flowCounter + 29;
            flowState = next % 128;
            if (next % 2 == 0)
            {
                throw null;
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast to T, inferred as RuntimeException at each call site, lets a checked
        // throwable leave methods that do not declare it. The RuntimeException return type lets
        // callers write throw rethrow(t), so the compiler sees that path end.
        throw (T) thrown;
    }
}
