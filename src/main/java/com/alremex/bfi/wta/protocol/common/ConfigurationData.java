/*
 * Holds application settings that Gson can map to and from JSON under the names in
 * @SerializedName: app name, server URL, certificate, a PIN-support flag and a public-key hash
 * list. Each getter and setter also steps the static flowCounter and flowState modulo 128, and
 * these counters are shared by every instance, so the order of calls across all instances decides
 * their values. toString builds its text by decoding one label per field through the private
 * decrypt method and interleaving the labels with the field values. A final decoded suffix and the
 * builder are then passed to ErrorReporter.appendAndBuild.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import reporting.ErrorReporter;

import com.cipher.runtime.decipher;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ReflectiveLookup;

public class ConfigurationData {

    /**
     * Gson skips static fields by default, so none of these counters or masks becomes part of the
     * JSON.
     */
    private static int cipherCounter;

    private static int cipherState = 1;

    private static int intMask = -1225499040;

    private static long longMask = 6948101527046479456L;

    private static int flowCounter = 1;

    private static int flowState;

    /**
     * charMask differs from the value in Filtered, so the same inputs and reflective results give
     * different output characters in the two classes.
     */
    private static char charMask = '\ud9b0';
    @SerializedName("appName")
    private String appName;
    @SerializedName("urlServer")
    private String urlServer;
    @SerializedName("certificate")
    private String certificate;
    @SerializedName("supportedPin")
    private boolean supportedPin;
    @SerializedName("certificatesPublicKeyHashList")
    private String certificatesPublicKeyHashList;

    /**
     * All five values are stored exactly as given, with no checks, so null strings are kept and
     * later print as null in toString.
     */
    public ConfigurationData(String appName, String urlServer, String certificate, boolean supportedPin,
                             String certificatesPublicKeyHashList) {
        this.appName = appName;
        this.urlServer = urlServer;
        this.certificate = certificate;
        this.supportedPin = supportedPin;
        this.certificatesPublicKeyHashList = certificatesPublicKeyHashList;
    }

    // Decodes an obfuscated string into result[0] using reflectively resolved cipher steps.
    private static void decrypt(int tableOffset, char keyXor, String input, String table, String key, Object[] result) {
        // Unlike Filtered.decrypt, the parity check here guards the table conversion, and the loop
        // itself does not step the counters. With cipherCounter at 0, counter is 81, which is odd,
        // so the table is converted.
        try {
            char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
            Object tableObject;
            if (table != null) {
                int counter = cipherCounter + 81;
                cipherState = counter % 128;
                if (counter % 2 == 0) {
                    table.toCharArray();
                    throw null;
                }
                tableObject = table.toCharArray();
            } else {
                tableObject = table;
            }
            char[] tableChars = (char[]) tableObject;
            Object inputObject;
            if (input != null) {
                inputObject = input.toCharArray();
                // cipherState is stepped from cipherCounter again, giving (0 + 81) % 128 = 81 on
                // the first call.
                cipherState = (cipherCounter + 81) % 128;
            } else {
                inputObject = input;
            }
            char[] inputChars = (char[]) inputObject;
            decipher state = new decipher();
            int keyLength = keyChars.length;
            char[] keyWork = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableWork = new char[tableLength];
            System.arraycopy(keyChars, 0, keyWork, 0, keyLength);
            System.arraycopy(tableChars, 0, tableWork, 0, tableLength);
            // The key needs at least one character, the table at least three, and
            // keyWork[state.index % 4] below needs four key characters.
            keyWork[0] ^= keyXor;
            tableWork[2] += (char) tableOffset;
            int inputLength = inputChars.length;
            char[] output = new char[inputLength];
            state.index = 0;
            while (state.index < inputLength) {
                Throwable failure;
                step: {
                    HashMap cache;
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] stateArgs = {state};
                        // The four cache keys are the same as in Filtered.decrypt, so a Method
                        // resolved by either class is reused here.
                        cache = ReflectiveLookup.methodCache;
                        Object tableIndexMethod = cache.get(-1219513214);
                        if (tableIndexMethod == null) {
                            // The three resolve arguments are built from platform calls with fixed
                            // inputs, in the same pattern as the other lookups below.
                            tableIndexMethod = ((Class) ReflectiveLookup.resolve(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    21 - ImageFormat.getBitsPerPixel(0), (char) (-16742631 - Color.rgb(0, 0, 0))))
                                    .getMethod("", Object.class);
                            cache.put(-1219513214, tableIndexMethod);
                        }
                        tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, stateArgs);
                        Object[] keyStateArgs = {state};
                        Object keyIndexMethod = cache.get(-1642215040);
                        if (keyIndexMethod == null) {
                            keyIndexMethod = ((Class) ReflectiveLookup.resolve(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    22 - TextUtils.indexOf("", ""),
                                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34585)))
                                    .getMethod("", Object.class);
                            cache.put(-1642215040, keyIndexMethod);
                        }
                        keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyStateArgs);
                    } catch (Throwable thrown) {
                        // break step skips continue and falls through to the code that unwraps and
                        // rethrows the failure.
                        failure = thrown;
                        break step;
                    }
                    int keyProduct = keyWork[state.index % 4] * 32718;
                    char tableChar = tableWork[tableIndex];
                    Object[] advanceArgs;
                    Object advanceMethod;
                    try {
                        advanceArgs = new Object[3];
                        advanceArgs[2] = (int) tableChar;
                        advanceArgs[1] = keyProduct;
                        advanceArgs[0] = state;
                        advanceMethod = cache.get(1609870369);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (advanceMethod == null) {
                            advanceMethod = ((Class) ReflectiveLookup.resolve(KeyEvent.normalizeMetaState(0),
                                    21 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (KeyEvent.keyCodeFromString("") + 34585)))
                                    .getMethod("", Object.class, intType, intType);
                            cache.put(1609870369, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    int indexedProduct = keyWork[keyIndex] * 32718;
                    char indexedTableChar = tableWork[tableIndex];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) indexedTableChar;
                        mixArgs[0] = indexedProduct;
                        Object mixMethod = cache.get(-1682248594);
                        if (mixMethod == null) {
                            mixMethod = ((Class) ReflectiveLookup.resolve(Color.argb(0, 0, 0, 0), View.resolveSizeAndState(0, 0, 0) + 22,
                                    (char) (34585 - Drawable.resolveOpacity(0, 0)))).getMethod("", intType, intType);
                            cache.put(-1682248594, mixMethod);
                        }
                        mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // Writing the mixed character and the new state value back at keyIndex makes
                    // each output character depend on the earlier steps.
                    tableWork[keyIndex] = mixed;
                    char stateValue = keyWork[keyIndex] = state.value;
                    int position = state.index;
                    // The state value, the input character and the three mask terms are XORed and
                    // cut to 16 bits by the char cast.
                    output[position] = (char) (int) (stateValue ^ inputChars[position] ^ (longMask ^ 0x606c9d86b6f45e60L)
                            ^ (int) (intMask ^ 0x606c9d86b6f45e60L) ^ (char) (int) (charMask ^ 0x606c9d86b6f45e60L));
                    state.index = position + 1;
                    continue;
                }
                // InvocationTargetException from Method.invoke carries the invoked method's
                // exception as its cause, which is thrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // result[0] is written only after every character is produced, so a failure leaves it
            // unchanged.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // rethrow throws the Throwable as it is, unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * With flowState at its starting 0, i is 103, which is odd, so flowCounter becomes 103 and
     * appName is returned.
     */
    public String getAppName() {
        int i = flowState + 103;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return appName;
    }

    /**
     * Two parity checks run, one on flowState + 91 and one on flowState + 113. From flowState 0
     * these give 91 and 113, both odd, so the field is returned and flowCounter ends at 113.
     */
    public String getCertificate() {
        int state = flowState;
        int i = state + 91;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String certificate = this.certificate;
        state += 113;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            int crash = 68 / 0;
        }
        return certificate;
    }

    /**
     * Unlike the other getters, this one reads flowCounter and writes flowState. From flowCounter
     * 1 it sets flowState to 94.
     */
    public String getCertificatesPublicKeyHashList() {
        int counter = flowCounter;
        String certificatesPublicKeyHashList = this.certificatesPublicKeyHashList;
        flowState = (counter + 93) % 128;
        return certificatesPublicKeyHashList;
    }

    /**
     * From flowState 0, i is 65, which is odd, so urlServer is returned and flowCounter becomes
     * 65.
     */
    public String getUrlServer() {
        int i = flowState + 65;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return urlServer;
    }

    /**
     * The field is read first, and flowCounter becomes flowState + 49 modulo 128, which is 49 from
     * the starting state.
     */
    public boolean isSupportedPin() {
        int state = flowState;
        boolean supportedPin = this.supportedPin;
        flowCounter = (state + 49) % 128;
        return supportedPin;
    }

    /**
     * Both counters change. From flowCounter 1, flowState becomes 98 and flowCounter becomes (98 +
     * 7) % 128 = 105.
     */
    public void setAppName(String appName) {
        int state = flowState = (flowCounter + 97) % 128;
        this.appName = appName;
        flowCounter = (state + 7) % 128;
    }

    /**
     * The field is assigned on both parity branches before any later check, so the new certificate
     * is already stored when either check runs.
     */
    public void setCertificate(String certificate) {
        int state = flowState;
        int i = state + 93;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            this.certificate = certificate;
            throw null;
        }
        this.certificate = certificate;
        state += 49;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            int crash = 88 / 0;
        }
    }

    /**
     * The field is stored, then flowState becomes flowCounter + 89 modulo 128, which is 90 from
     * flowCounter 1.
     */
    public void setSupportedPin(boolean supportedPin) {
        int counter = flowCounter;
        this.supportedPin = supportedPin;
        flowState = (counter + 89) % 128;
    }

    /**
     * From flowCounter 1, flowState becomes 118 and flowCounter becomes (118 + 119) % 128 = 109.
     */
    public void setUrlServer(String urlServer) {
        int state = flowState = (flowCounter + 117) % 128;
        this.urlServer = urlServer;
        flowCounter = (state + 119) % 128;
    }

    /**
     * The field is assigned on both branches, so the new list is stored whichever way the parity
     * of flowState + 95 falls.
     */
    public void setcertificatesPublicKeyHashList(String certificatesPublicKeyHashList) {
        int i = flowState + 95;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            this.certificatesPublicKeyHashList = certificatesPublicKeyHashList;
            throw null;
        }
        this.certificatesPublicKeyHashList = certificatesPublicKeyHashList;
    }

    @Override
    public String toString() {
        // Fields are added in a fixed order: appName, urlServer, certificate, supportedPin, then
        // the hash list, each after its own decoded label. StringBuilder writes a null field as
        // null and the boolean as true or false.
        StringBuilder sb = new StringBuilder();
        // Each label's offset and key come from platform calls with fixed inputs, reduced to sign
        // values or added to constants before being passed to decrypt.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int appNameOffset = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char appNameKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        Object[] appNameLabel = new Object[1];
        // Each label is decoded into its own new one-element array, so no label can pick up
        // another's result.
        decrypt(appNameOffset, appNameKey, "", "\0\0\0\0", "",
                appNameLabel);
        // intern returns the canonical instance of each decoded label before it is appended.
        StringBuilder withAppName = sb.append(((String) appNameLabel[0]).intern()).append(appName);
        int urlServerOffset = -560920552 - (KeyEvent.getMaxKeyCode() >> 16);
        char urlServerKey = (char) (23762 - TextUtils.lastIndexOf("", '0'));
        Object[] urlServerLabel = new Object[1];
        decrypt(urlServerOffset, urlServerKey, "",
                "\0\0\0\0", "", urlServerLabel);
        StringBuilder withUrlServer = withAppName.append(((String) urlServerLabel[0]).intern()).append(urlServer);
        int certificateOffset = 750379305 - Color.alpha(0);
        char certificateKey = (char) (TextUtils.indexOf("", "", 0, 0) + 12338);
        Object[] certificateLabel = new Object[1];
        decrypt(certificateOffset, certificateKey,
                "",
                "\0\0\0\0", "", certificateLabel);
        StringBuilder withCertificate = withUrlServer.append(((String) certificateLabel[0]).intern()).append(certificate);
        float maxVolume = AudioTrack.getMaxVolume();
        int supportedPinOffset = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char supportedPinKey = (char) (35123 - KeyEvent.getDeadChar(0, 0));
        Object[] supportedPinLabel = new Object[1];
        decrypt(supportedPinOffset, supportedPinKey,
                "",
                "\0\0\0\0", "", supportedPinLabel);
        StringBuilder withSupportedPin = withCertificate.append(((String) supportedPinLabel[0]).intern()).append(supportedPin);
        int hashListOffset = TextUtils.indexOf("", '0') - 731792809;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char hashListKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
        Object[] hashListLabel = new Object[1];
        decrypt(hashListOffset, hashListKey,
                "",
                "\0\0\0\0", "", hashListLabel);
        StringBuilder withHashList = withSupportedPin.append(((String) hashListLabel[0]).intern()).append(certificatesPublicKeyHashList);
        int suffixOffset = 1004622926 - Color.rgb(0, 0, 0);
        char suffixKey = (char) (29200 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        Object[] suffix = new Object[1];
        decrypt(suffixOffset, suffixKey, "", "\0\0\0\0", "", suffix);
        // ErrorReporter.appendAndBuild receives the decoded suffix and the filled builder, and its
        // result is the string returned.
        String text = ErrorReporter.appendAndBuild((String) suffix[0], withHashList);
        // flowCounter is updated only after all six labels are decoded, so an exception thrown by
        // decrypt leaves it unchanged.
        flowCounter = (flowState + 73) % 128;
        return text;
    }

    /**
     * The unchecked cast to T lets checked exceptions from decrypt leave without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
