/*
 * Builds a ConfigurationData from a properties file in the app's assets, or from a second
 * properties file in the app's private files directory when a flag in the asset file is true.
 * Property names, fixed values and path pieces are produced at runtime by decodeStringA or
 * decodeStringB. Both run every character through static methods looked up by reflection and
 * stored in the shared ReflectiveLookup.methodCache. getConfigurationDataFromProperties matches
 * each key and validates its value, using convertSupportedPin for the PIN entry, and then requires
 * that all five values were seen. Static counters kept modulo 128 change as a side effect of these
 * calls, and their parity picks between alternative branches.
 */
package com.alremex.bfi.wta.protocol.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.obfuscation.cipher.cipherKey;
import com.obfuscation.cipher.decipherKey;
import com.alremex.bfi.common.AppNameUtils;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import unnamed.ReflectiveLookup;

/**
 * Class for receiving application configuration from a config file.
 */
public class ConfReader {

    /**
     * stateA, stateC, stateIndex and stateD are counters reduced modulo 128, shared by all
     * instances and threads without synchronisation; methods advance them as a side effect and
     * test the parity of an intermediate sum to choose a branch.
     */
    private static int stateA;
    private static int stateC = 1;
    /**
     * keyLong is passed as the third argument of the per-character mixing method in decodeStringB;
     * keyLong, keyE and charTable only get their values when initStaticKeys runs.
     */
    private static long keyLong;
    private static int stateIndex = 1;
    /**
     * charTable is the source text for decodeStringB: a call reads positions start to start +
     * length - 1, so each caller's start and length must stay inside the table.
     */
    private static char[] charTable;
    /**
     * keyE is combined with a fixed constant and XORed into each long that decodeStringA produces.
     */
    private static long keyE;

    /**
     * Each PROPERTY_ constant is assigned once in the static initializer from a decoded, interned
     * string.
     */
    private static final String PROPERTY_CERTIFICATES_PUBLIC_KEY_HASH_LIST;

    private static final String PROPERTY_SUPPORTED_PIN;

    private static final String PROPERTY_SERVER_CERTIFICATE_PATH;

    private static final String PROPERTY_SERVER_ADDRESS;

    private static final String PROPERTY_APP_NAME;

    private static int stateD;

    private Context context;
    private Wrapper wrapperSea;

    /**
     * Статический блок обфусцированных данных
     *
     */
    static {
        // initStaticKeys must run before any decode call because the decoders read keyE, keyLong
        // and charTable; stateC and stateIndex already hold 1 here, since their initialisers
        // appear earlier and static initialisation follows textual order.
        initStaticKeys();
        // Color.red(0) is 0, so this seed is 11399; decodeStringA writes its result into slot 0 of
        // a one-element array, which is why each call site allocates a fresh Object[1] and casts
        // slot 0 back to String.
        int hashListSeed = Color.red(0) + 11399;
        Object[] hashListName = new Object[1];
        decodeStringA("", hashListSeed, hashListName);
        // intern() returns the pooled canonical instance, so equal decoded strings share one
        // object.
        PROPERTY_CERTIFICATES_PUBLIC_KEY_HASH_LIST = ((String) hashListName[0]).intern();
        int pinSeed = 18287 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] pinName = new Object[1];
        decodeStringA("", pinSeed, pinName);
        PROPERTY_SUPPORTED_PIN = ((String) pinName[0]).intern();
        int certificatePathSeed = AndroidCharacter.getMirror('0') + 22043;
        Object[] certificatePathName = new Object[1];
        decodeStringA("", certificatePathSeed, certificatePathName);
        PROPERTY_SERVER_CERTIFICATE_PATH = ((String) certificatePathName[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        // TypedValue.complexToFloat(0) is 0.0, so the sign expression adds 0 and the start offset
        // into charTable is 27.
        int addressStart = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 27;
        char addressKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        int addressLength = 13 - TextUtils.indexOf("", "", 0, 0);
        Object[] addressName = new Object[1];
        decodeStringB(addressStart, addressKey, addressLength, addressName);
        PROPERTY_SERVER_ADDRESS = ((String) addressName[0]).intern();
        int appNameSeed = (byte) KeyEvent.getModifierMetaStateMask() + 25248;
        Object[] appName = new Object[1];
        decodeStringA("", appNameSeed, appName);
        PROPERTY_APP_NAME = ((String) appName[0]).intern();
        // stateIndex is still 1 at this point, so stateD becomes (1 + 21) % 128 = 22.
        stateD = (stateIndex + 21) % 128;
    }

    /**
     * Constructor for the class {@link ConfReader}.
     */
    public ConfReader(Context context, Wrapper wrapperSea) {
        // The context supplies the asset manager and the private files directory used by
        // getProperties and by the certificate-path check, so it must be usable before either
        // runs.
        this.context = context;
        this.wrapperSea = wrapperSea;
    }

    /**
     * Converts the value of the supported PIN property.
     *
     * @return whether the value means that the PIN is supported
     * @throws WTAHighException a high-level exception for the API
     */
    private boolean convertSupportedPin(String pin) throws WTAHighException {
        // Maps the PIN property text onto a Boolean. Three decoded values give false and three
        // others give true. Anything else throws INVALID_SUPPORTED_PIN_IN_FILE, and so does null,
        // because equals and equalsIgnoreCase return false for a null argument.
        stateD = (stateIndex + 57) % 128;
        int start = Color.blue(0) + 40;
        char key = (char) (TextUtils.indexOf("", '0') + 1);
        int length = Color.red(0) + 5;
        Object[] out = new Object[1];
        decodeStringB(start, key, length, out);
        // A case-insensitive match here skips every other check and falls through to the final
        // return false.
        if (!((String) out[0]).intern().equalsIgnoreCase(pin)) {
            // The parity of stateIndex + 125 only picks which of two seed expressions feeds the
            // second false-value lookup; a match with that value returns false at once.
            int counter = stateIndex + 125;
            stateD = counter % 128;
            if (counter % 2 != 0) {
                int seed = 49872 - TextUtils.lastIndexOf("", 'D');
                Object[] decoded = new Object[1];
                decodeStringA("", seed, decoded);
                if (((String) decoded[0]).intern().equalsIgnoreCase(pin)) {
                    return false;
                }
            } else {
                int seed = TextUtils.lastIndexOf("", '0') + 49872;
                Object[] decoded = new Object[1];
                decodeStringA("", seed, decoded);
                if (((String) decoded[0]).intern().equalsIgnoreCase(pin)) {
                    return false;
                }
            }

            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int seed3 = 34819 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] out1 = new Object[1];
            decodeStringA("", seed3, out1);
            // This comparison is exact, not case-insensitive; a match skips the true-value checks
            // and also ends at the final return false.
            if (!((String) out1[0]).intern().equals(pin)) {
                float maxVolume = AudioTrack.getMaxVolume();
                int length4 = 46 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                char code1 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 60708);
                int length5 = 2 - TextUtils.indexOf("", '0', 0, 0);
                Object[] out2 = new Object[1];
                decodeStringB(length4, code1, length5, out2);
                // The true-value checks are nested, so the first match stops further decoding;
                // failing all three throws instead of returning.
                if (!((String) out2[0]).intern().equalsIgnoreCase(pin)) {
                    int seed6 = Color.blue(0) + 48;
                    char code2 = (char) (ExpandableListView.getPackedPositionType(0L) + 47158);
                    int length7 = Color.red(0) + 1;
                    Object[] out3 = new Object[1];
                    decodeStringB(seed6, code2, length7, out3);
                    if (!((String) out3[0]).intern().equals(pin)) {
                        int seed8 = 30426 - (byte) KeyEvent.getModifierMetaStateMask();
                        Object[] out4 = new Object[1];
                        decodeStringA("", seed8, out4);
                        if (!((String) out4[0]).intern().equalsIgnoreCase(pin)) {
                            throw new WTAHighException(ReturnCodeSDK.INVALID_SUPPORTED_PIN_IN_FILE);
                        }
                    }
                }
                // Reached when any of the three true-value comparisons matched.
                return true;
            }
        }
        // Reached when the pin matched one of the three false values.
        return false;

    }

    /**
     * Assigns the inputs read by both decoders; a repeat call writes the same values again.
     */
    public static void initStaticKeys() {
        /**
         * ключ для расшифровки строк
         */
        keyE = 1350646919943415973L;
        /**
         * ключ для расшифровки строк
         */
        charTable = new char[]{};

        /**
         * ключ для расшифровки строк
         */
        keyLong = -1676141173867003293L;
    }

    /**
     * метод для расшифровки строк. Расшифровка строк не является безопасной, так как ключи находятся в коде.
     *
     * @param encoded - String encoded
     * @param key     - int key
     * @param out     - receives the decoded string at index 0
     */
    private static void decodeStringA(String encoded, int key, Object[] out) {
        // Two passes turn each char of encoded into one output char. The first pass invokes a
        // reflectively resolved static method with the char code and the cipherKey holder passed
        // twice, then XORs the returned long with keyE ^ 0xeec7ca2282ff1762L. The second pass
        // narrows each long to a char. Any failure leaves out unchanged and is rethrown unchecked.
        try {
            int counter = stateA + 119;
            int next = counter % 128;
            stateC = next;
            if (counter % 2 == 0) {
                int trap = 9 / 0;
            }
            char[] arr;
            if (encoded == null) {
                arr = null;
            } else {
                next += 81;
                stateA = next % 128;
                arr = encoded.toCharArray();
            }
            // holder carries the seed and the loop position between the reflective calls, which
            // receive the holder object itself.
            cipherKey holder = new cipherKey();
            holder.seed = key;
            int length = arr.length;
            long[] longs = new long[length];

            holder.index = 0;
            // Nothing in this loop body assigns holder.index, so the loop ends only because the
            // step method invoked at its end moves the index forward.
            while (holder.index < arr.length) {
                int index = holder.index;
                char encodedChar = arr[index];
                // methodCache is keyed by fixed ints; on a miss the class and method are resolved
                // once and stored, so later characters and later calls skip the lookup.
                HashMap cache = ReflectiveLookup.methodCache;
                Object[] args = new Object[3];
                args[2] = holder;
                args[1] = holder;
                args[0] = (int) encodedChar;
                Object decodeMethod = cache.get(1088627875);
                if (decodeMethod == null) {
                    int touchSlop = ViewConfiguration.getTouchSlop() >> 8;
                    float minVolume = AudioTrack.getMinVolume();
                    decodeMethod = ((Class) ReflectiveLookup.resolveClass(touchSlop,
                            22 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) (34585 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                            .getMethod("", int.class, Object.class, Object.class);
                    cache.put(1088627875, decodeMethod);
                }
                long temp = (Long) ((Method) decodeMethod).invoke(null, args);
                // The mask keyE ^ 0xeec7ca2282ff1762L is recomputed for each character but stays
                // the same for the whole call, since keyE is not changed here.
                longs[index] = temp ^ (keyE ^ 0xeec7ca2282ff1762L);
                // advances the holder to the next position
                Object[] stepArgs = new Object[]{holder, holder};
                // Both loops look up the step method under the same key, 1076938702, so whichever
                // loop resolves it first also serves the other.
                Object stepMethod = cache.get(1076938702);
                if (stepMethod == null) {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    stepMethod = ((Class) ReflectiveLookup.resolveClass(
                            pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                            TextUtils.lastIndexOf("", '0') + 23,
                            (char) (34585 - (ViewConfiguration.getEdgeSlop() >> 16))))
                            .getMethod("", Object.class, Object.class);
                    cache.put(1076938702, stepMethod);
                }
                ((Method) stepMethod).invoke(null, stepArgs);
            }

            // out2 has the input's length, so the decoded string always has as many chars as
            // encoded.
            char[] out2 = new char[length];
            // The second pass reuses holder, so its index is reset to 0 before walking the
            // positions again.
            holder.index = 0;
            while (holder.index < arr.length) {
                int index = holder.index;
                // The cast to char keeps only the low 16 bits of each long.
                out2[index] = (char) longs[index];
                Object[] stepArgs = new Object[]{holder, holder};
                HashMap cache = ReflectiveLookup.methodCache;
                Object stepMethod = cache.get(1076938702);
                if (stepMethod == null) {
                    stepMethod = ((Class) ReflectiveLookup.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                            ImageFormat.getBitsPerPixel(0) + 23,
                            (char) (AndroidCharacter.getMirror('0') + 34537)))
                            .getMethod("", Object.class, Object.class);
                    cache.put(1076938702, stepMethod);
                }
                ((Method) stepMethod).invoke(null, stepArgs);
            }
            // out[0] is written only after both passes succeed.
            out[0] = new String(out2);
        } catch (Throwable e) {
            // Method.invoke wraps an exception thrown by the invoked method in
            // InvocationTargetException, so the cause is unwrapped to surface the original; a
            // throwable without a cause is rethrown as is.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Decodes a string of the given length from the character table.
     */
    private static void decodeStringB(int start, char key, int length, Object[] out) {
        // Works like decodeStringA but reads its input from a slice of charTable. Each char goes
        // through a one-argument lookup method, and the result is mixed by a four-argument method
        // that also takes the position, keyLong and key. A second pass narrows the longs to chars.
        // If start + length runs past charTable, the array access throws, and that exception
        // reaches the caller unchecked.
        try {
            decipherKey holder = new decipherKey();
            // A length of 0 skips both loops.
            long[] longs = new long[length];
            holder.index = 0;
            // stateC is advanced from stateA before any work, so it changes even when decoding
            // later fails.
            stateC = (stateA + 33) % 128;

            while (holder.index < length) {
                int index = holder.index;
                char encodedChar = charTable[start + index];
                Object[] charArgs = new Object[]{(int) encodedChar};
                HashMap cache = ReflectiveLookup.methodCache;
                Object lookupMethod = cache.get(-1066188494);
                if (lookupMethod == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    lookupMethod = ((Class) ReflectiveLookup.resolveClass(
                            1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            (android.os.Process.myPid() >> 22) + 22,
                            (char) (34585 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                            .getMethod("", int.class);
                    cache.put(-1066188494, lookupMethod);
                }
                long temp = (Long) ((Method) lookupMethod).invoke(null, charArgs);
                // The position is passed as a long so the mixing method can vary its output by
                // index; the key char is widened to int to match that method's last parameter.
                long position = holder.index;
                long mask = keyLong;
                Object[] mixArgs = new Object[4];
                mixArgs[3] = (int) key;
                mixArgs[2] = mask;
                mixArgs[1] = position;
                mixArgs[0] = temp;
                Object mixMethod = cache.get(-19695498);
                if (mixMethod == null) {
                    Class owner = (Class) ReflectiveLookup.resolveClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                            22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) (34585 - Drawable.resolveOpacity(0, 0)));
                    mixMethod = owner.getMethod("", long.class, long.class, long.class, int.class);
                    cache.put(-19695498, mixMethod);
                }
                // The cache keys here differ from those in decodeStringA, so the two decoders
                // resolve and cache separate methods.
                longs[index] = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                // advances the holder to the next position
                Object[] stepArgs = new Object[]{holder, holder};
                Object stepMethod = cache.get(959938550);
                if (stepMethod == null) {
                    stepMethod = ((Class) ReflectiveLookup.resolveClass(View.resolveSize(0, 0),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 22,
                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 34585)))
                            .getMethod("", Object.class, Object.class);
                    cache.put(959938550, stepMethod);
                }
                ((Method) stepMethod).invoke(null, stepArgs);
            }

            char[] out2 = new char[length];
            // Reset so the copy pass walks the same positions from 0.
            holder.index = 0;
            while (holder.index < length) {
                int index = holder.index;
                int counter = stateC + 17;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    out2[index] = (char) longs[index];
                    Object[] stepArgs = new Object[]{holder, holder};
                    HashMap cache = ReflectiveLookup.methodCache;
                    Object stepMethod = cache.get(959938550);
                    if (stepMethod == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        stepMethod = ((Class) ReflectiveLookup.resolveClass((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 22,
                                (char) (34585 - (android.os.Process.myPid() >> 22))))
                                .getMethod("", Object.class, Object.class);
                        cache.put(959938550, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    throw null;
                }
                // Copies one mixed long per position, keeping its low 16 bits, then advances
                // holder as in the first pass.
                out2[index] = (char) longs[index];
                Object[] stepArgs = new Object[]{holder, holder};
                HashMap cache = ReflectiveLookup.methodCache;
                Object stepMethod = cache.get(959938550);
                if (stepMethod == null) {
                    stepMethod = ((Class) ReflectiveLookup.resolveClass(TextUtils.getOffsetAfter("", 0),
                            AndroidCharacter.getMirror('0') - 26,
                            (char) (Gravity.getAbsoluteGravity(0, 0) + 34585)))
                            .getMethod("", Object.class, Object.class);
                    cache.put(959938550, stepMethod);
                }
                ((Method) stepMethod).invoke(null, stepArgs);
            }
            String decoded = new String(out2);
            // stateC is updated again from the stateA value left by the copy pass.
            stateC = (stateA + 21) % 128;
            out[0] = decoded;
        } catch (Throwable e) {
            // The same unwrapping as in decodeStringA: the original exception from a reflective
            // call surfaces unchecked.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Receive the application configuration.
     *
     * @param nameFile the name of the configuration file
     * @return {@link ConfigurationData}
     * @throws WTAHighException
     * @see ConfigurationData
     */
    public ConfigurationData getProperties(String nameFile) throws WTAHighException {
        // The event is created first so that the catch block can attach the failure message and
        // mark it failed.
        MonitorEvent monitorEvent = Monitor.createEvent(
                Monitor.Tags.SDK.getTag(), Monitor.Method.GET_PROPERTIES, false);
        try {
            AssetManager assetManager = context.getAssets();
            int assetsSeed = 5279 - Gravity.getAbsoluteGravity(0, 0);
            Object[] assetsDir = new Object[1];
            decodeStringA("", assetsSeed, assetsDir);
            // The asset path is a decoded directory prefix joined directly to nameFile, with no
            // separator added. AssetManager.open throws IOException for an absent asset, and the
            // catch maps that to MISSING_CONFIG_FILE.
            InputStream inputStream = assetManager.open(((String) assetsDir[0]).intern() + nameFile);
            if (inputStream == null) {
                throw new WTAHighException(ReturnCodeSDK.INVALID_CONFIG_FILE);
            }
            Properties properties = new Properties();
            // Properties.load reads key=value lines as ISO 8859-1, and the stream is closed right
            // after, before any validation runs.
            properties.load(inputStream);
            inputStream.close();
            int flagStart = KeyEvent.getDeadChar(0, 0);
            char flagKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // TypedValue.complexToFraction(0, 0, 0) is 0.0, so the sign expression adds 0 and
            // flagLength is 15.
            int flagLength = 15 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] flagName = new Object[1];
            decodeStringB(flagStart, flagKey, flagLength, flagName);
            // Boolean.parseBoolean is true only for the text true in any letter case; a missing
            // flag gives null and therefore false, which keeps the asset file's own values.
            if (Boolean.parseBoolean(properties.getProperty(((String) flagName[0]).intern()))) {
                /*
                Чтение конфигурации из файла в личной папке приложения
                 */
                int nameSeed = Color.green(0) + 24391;
                Object[] nameProperty = new Object[1];
                decodeStringA("", nameSeed, nameProperty);
                // If this property is absent, getProperty returns null, and string concatenation
                // puts the text null before the decoded suffix.
                String baseName = properties.getProperty(((String) nameProperty[0]).intern());
                int suffixStart = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15;
                char suffixKey = (char) (5550 - (ViewConfiguration.getTouchSlop() >> 8));
                int suffixLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11;
                Object[] suffix = new Object[1];
                decodeStringB(suffixStart, suffixKey, suffixLength, suffix);
                String fileName = baseName + ((String) suffix[0]).intern();
                int dirStart = View.resolveSizeAndState(0, 0, 0) + 26;
                char dirKey = (char) (6789 - TextUtils.lastIndexOf("", '0', 0, 0));
                int dirLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
                Object[] dirName = new Object[1];
                decodeStringB(dirStart, dirKey, dirLength, dirName);
                // The path is a plain string concatenation of getFilesDir(), a decoded piece and
                // fileName. FileInputStream throws FileNotFoundException, an IOException, when the
                // file is absent, so that case also ends as MISSING_CONFIG_FILE.
                File file = new File(context.getFilesDir() +
                        ((String) dirName[0]).intern() + fileName);
                InputStream fileInputStream = new FileInputStream(file);
                Properties prop = new Properties();
                prop.load(fileInputStream);
                fileInputStream.close();
                // In this branch only the private file's properties are parsed; no other asset key
                // is merged into the result.
                ConfigurationData configurationData = getConfigurationDataFromProperties(prop);
                stateD = (stateIndex + 99) % 128;
                return configurationData;
            } else {
                stateD = (stateIndex + 89) % 128;
                // Without the flag, the asset file itself must hold every required key.
                return getConfigurationDataFromProperties(properties);
            }
        } catch (Resources.NotFoundException | IOException ex) {
            // Both I/O failures reach callers under the single code MISSING_CONFIG_FILE; the
            // original message is kept only on the monitoring event.
            monitorEvent.appendMessage(ex.getMessage());
            monitorEvent.fail();
            throw new WTAHighException(ReturnCodeSDK.MISSING_CONFIG_FILE);
        }
    }

    /**
     * Walks each key once, classifies it, validates its value at once and keeps it in a local, so
     * the first invalid value throws. Only after the loop are missing values reported, in the
     * fixed order app name, server address, certificate path, hash list, PIN.
     */
    private ConfigurationData getConfigurationDataFromProperties(Properties properties) throws WTAHighException {
        String appName = null;
        String serverAddress = null;
        String serverCertificatePath = null;
        String supportedHashList = null;
        Boolean supportedPin = null;
        String key, value;
        try {
            // stringPropertyNames holds no duplicates and has no set order, so when two values are
            // invalid, the error thrown depends on iteration order.
            for (Iterator<String> it = properties.stringPropertyNames().iterator();
                 it.hasNext(); ) {
                key = it.next();
                value = properties.getProperty(key);
                // kind stays -1 for a key that is not recognised, and the second switch ignores
                // it, so extra keys are allowed.
                int kind = -1;
                // The hashCode switch only narrows the search; each case still compares the key
                // with equals against a decoded name, so a different key with the same hash keeps
                // kind -1.
                switch (key.hashCode()) {
                    case -2059933242: {
                        int seed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 11399;
                        Object[] name = new Object[1];
                        decodeStringA("", seed, name);
                        if (key.equals(((String) name[0]).intern())) {
                            kind = 4;
                        }
                        break;
                    }
                    case -1539441145: {
                        int seed = TextUtils.indexOf("", "", 0) + 18287;
                        Object[] name = new Object[1];
                        decodeStringA("", seed, name);
                        if (key.equals(((String) name[0]).intern())) {
                            // Recognising the PIN key also resets stateIndex from stateD, which
                            // changes the parity later seen by convertSupportedPin and by the
                            // server-address case.
                            stateIndex = (stateD + 45) % 128;
                            kind = 3;
                        }
                        break;
                    }
                    case -794136500: {
                        // Color.argb(0, 0, 0, 0) is 0, so the app-name key is decoded from seed
                        // 25247.
                        int seed = Color.argb(0, 0, 0, 0) + 25247;
                        Object[] name = new Object[1];
                        decodeStringA("", seed, name);
                        if (key.equals(((String) name[0]).intern())) {
                            stateIndex = (stateD + 119) % 128;
                            kind = 0;
                        }
                        break;
                    }
                    case -172367055: {
                        int start = TextUtils.getCapsMode("", 0, 0) + 27;
                        char code = (char) KeyEvent.keyCodeFromString("");
                        int length = 12 - (byte) KeyEvent.getModifierMetaStateMask();
                        Object[] name = new Object[1];
                        decodeStringB(start, code, length, name);
                        if (key.equals(((String) name[0]).intern())) {
                            kind = 2;
                        }
                        break;
                    }
                    case 277229721: {
                        int seed = 22091 - (ViewConfiguration.getEdgeSlop() >> 16);
                        Object[] name = new Object[1];
                        decodeStringA("", seed, name);
                        if (key.equals(((String) name[0]).intern())) {
                            stateD = (stateIndex + 7) % 128;
                            kind = 1;
                        }
                        break;
                    }
                    default:
                        break;
                }
                switch (kind) {
                    /* Parameter application name is required*/
                    case 0: {
                        // Null or empty text is rejected before AppNameUtils.isValidAppName is
                        // consulted.
                        if (value == null || value.isEmpty())
                            throw new WTAHighException(ReturnCodeSDK.INVALID_APPNAME_IN_FILE);
                        int counter = stateD + 111;
                        stateIndex = counter % 128;
                        if (counter % 2 != 0) {
                            // Only a name accepted by AppNameUtils.isValidAppName is kept; a
                            // rejected name throws the same INVALID_APPNAME_IN_FILE code as an
                            // empty value.
                            if (AppNameUtils.isValidAppName(value)) {
                                appName = value;
                                break;
                            }
                            throw new WTAHighException(ReturnCodeSDK.INVALID_APPNAME_IN_FILE);
                        }
                        AppNameUtils.isValidAppName(value);
                        throw null;
                    }
                    /* Parameter server certificate path is required*/
                    case 1: {
                        if (value != null && !value.isEmpty()) {
                            AssetManager assetManager = context.getAssets();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // complexToFloat(0) is 0.0, so this seed is 5279, the same seed
                            // getProperties uses, and the certificate is looked up under the same
                            // asset prefix as the configuration file.
                            int assetsSeed = 5279 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            Object[] assetsDir = new Object[1];
                            decodeStringA("", assetsSeed, assetsDir);
                            // The asset is opened only to show that it exists. An absent asset
                            // makes open throw IOException, which the outer catch turns into
                            // INVALID_CERTIFICATE_PATH_IN_FILE, the same code as an empty value.
                            if (assetManager.open(((String) assetsDir[0]).intern() + value) != null) {
                                serverCertificatePath = value;
                                break;
                            }
                        }
                        throw new WTAHighException(ReturnCodeSDK.INVALID_CERTIFICATE_PATH_IN_FILE);
                    }
                    /* Parameter serverAddress is required*/
                    case 2: {
                        if (value != null && !value.isEmpty()) {
                            // The parity of stateIndex + 67 only picks one of two seed expressions
                            // for the required prefix; in both branches the value is kept only if
                            // it starts with that prefix.
                            int counter = stateIndex + 67;
                            stateD = counter % 128;
                            if (counter % 2 != 0) {
                                int seed = 51109 >>> View.MeasureSpec.getMode(0);
                                Object[] prefix = new Object[1];
                                decodeStringA("", seed, prefix);
                                if (value.startsWith(((String) prefix[0]).intern())) {
                                    serverAddress = value;
                                    break;
                                }
                            } else {
                                int seed = View.MeasureSpec.getMode(0) + 51109;
                                Object[] prefix = new Object[1];
                                decodeStringA("", seed, prefix);
                                if (value.startsWith(((String) prefix[0]).intern())) {
                                    serverAddress = value;
                                    break;
                                }
                            }
                        }
                        // Reached for null, empty or non-matching addresses; a valid address
                        // leaves through one of the breaks above.
                        throw new WTAHighException(ReturnCodeSDK.INVALID_SERVER_ADDRESS_IN_FILE);
                    }
                    case 3:
                        // convertSupportedPin either returns a Boolean or throws, so the later
                        // null check on supportedPin passes for false as well as for true.
                        supportedPin = convertSupportedPin(value);
                        break;
                    /* Parameter common hash list is Required*/
                    case 4:
                        // Any non-empty text is accepted, and its format is not checked here.
                        if (value != null && !value.isEmpty())
                            supportedHashList = value;
                        else
                            throw new WTAHighException(ReturnCodeSDK.INVALID_HASH_LIST_IN_FILE);
                        break;
                    default:
                        break;
                }
            }
            /* Проверка что обязательные параметры присутсвуют */
            if (appName == null)
                throw new WTAHighException(ReturnCodeSDK.MISSING_APPNAME_IN_FILE);
            if (serverAddress == null)
                throw new WTAHighException(ReturnCodeSDK.MISSING_SERVER_ADDRESS_PARAM_IN_FILE);
            if (serverCertificatePath == null)
                throw new WTAHighException(ReturnCodeSDK.MISSING_CERTIFICATE_PATH_IN_FILE);
            if (supportedHashList == null)
                throw new WTAHighException(ReturnCodeSDK.MISSING_HASH_LIST_IN_FILE);
            if (supportedPin == null)
                throw new WTAHighException(ReturnCodeSDK.MISSING_SUPPORTED_PIN_IN_FILE);
            // Reaching this line means all five values were present and each passed its own check.
            return new ConfigurationData(appName, serverAddress, serverCertificatePath, supportedPin, supportedHashList);
        } catch (IOException e) {
            // Every IOException from the loop is reported as INVALID_CERTIFICATE_PATH_IN_FILE; the
            // asset open in the certificate case is where one arises directly.
            throw new WTAHighException(ReturnCodeSDK.INVALID_CERTIFICATE_PATH_IN_FILE);
        }
    }

    /**
     * The cast to the type variable T is unchecked and erased, so any Throwable, checked or not,
     * is rethrown without a throws clause. The RuntimeException return type lets callers write
     * throw sneakyThrow(...), which tells the compiler that path ends, though the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
