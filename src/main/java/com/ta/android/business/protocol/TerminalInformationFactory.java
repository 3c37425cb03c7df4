/*
 * Gathers terminal and app attributes: app identity, app version, package-certificate serial,
 * network subtype, device name, OS release, language, a hashed local IP address and a hashed
 * secure-settings value. Identifiers are hashed and Base64-encoded through the injected
 * CryptoEngineComponent, and app names come from the injected SafeTA. Fixed strings such as format
 * patterns, service names and settings keys are built at run time by decodeString and
 * decipherString, which depend on xorKey and keyWords being set by initKeys in the static
 * initializer. Most public getters open a Monitor event, report any exception to ErrorReporter
 * with it, and return an empty string instead of failing.
 */
package com.ta.android.business.protocol;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import reporting.ErrorReporter;

import com.cipher.core.cipherKey;
import com.cipher.core.getCipher;
import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.business.safe.SafeTA;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import unnamed.ReflectiveLookup;

import unnamed.StringDecoder;

public class TerminalInformationFactory {

    /**
     * Counters kept in 0..127 by the modulo updates in both decoders; being static, they are
     * shared by every instance and every call.
     */
    private static int mixCounter, mixCounterNext = 1;
    /**
     * Source words for the decipher round keys; decipherString maps each through a cached helper
     * first, then reads entries 16 and 17 as final keys, so a usable array needs at least 18
     * words.
     */
    private static int[] keyWords;
    /**
     * Counters kept in 0..127 by the modulo updates in the getters, shared by all instances; their
     * parity picks branches in several methods.
     */
    private static int phaseA = 1, phaseB = 0;
    /**
     * Mixed into every value decodeString produces, so it must be set by initKeys before any
     * decoding.
     */
    private static long xorKey;

	/**
	 * Set only by the constructor; the getters that hash, read app names or query the platform use
	 * them without null checks.
	 */
	private Context context;
	private SafeTA safe;
	private CryptoEngineComponent cec;
	private static final String OS_NAME;

    /**
     * Decodes an obfuscated string; the result is stored in outObjs[0].
     */
    private static void decodeString(String input, int seed, Object[] outObjs) {
        try {
            Object chars;
            // A null input leaves chars null, so reading its length below throws
            // NullPointerException, which the outer catch rethrows.
            if (input != null) {
                mixCounterNext = ((mixCounter + 85) % 128);
                chars = input.toCharArray();
                mixCounterNext = ((mixCounter + 91) % 128);
            } else {
                chars = input;
            }
            char[] inputChars = (char[]) chars;
            cipherKey key = new cipherKey();
            key.seed = seed;
            int length = inputChars.length;
            // The first pass fills longArr with one mixed value per input character; the second
            // pass narrows each value to a char.
            long[] longArr = new long[length];
            key.index = 0;
            Throwable failure;
            while (true) {
                // key.index is the cursor for both passes; no statement here increments it, so the
                // loop depends on the helper called at the end of each step to move it.
                int index = key.index;
                if (index >= inputChars.length) {
                    char[] outChars = new char[length];
                    key.index = 0;
                    while (true) {
                        int outIndex = key.index;
                        if (outIndex >= inputChars.length) {
                            outObjs[0] = new String(outChars);
                            return;
                        }
                        int next = mixCounterNext + 5;
                        mixCounter = next % 128;
                        if (next % 2 != 0) {
                            outChars[outIndex] = (char) (int) longArr[outIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = key;
                                args[0] = key;
                                // The helper is resolved once through ReflectiveLookup and kept in
                                // methodCache under a fixed key; the same key is used in both
                                // branches and in the first pass, so whichever resolves it first
                                // serves all later calls.
                                HashMap cache = ReflectiveLookup.methodCache;
                                Object method = cache.get(1076938702);
                                if (method == null) {
                                    int classIndex = MotionEvent.axisFromString("") + 1;
                                    float zeroLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectiveLookup.resolveClass(classIndex,
                                            22 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                            (char) (AndroidCharacter.getMirror('0') + 34537)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(1076938702, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            throw null;
                        }
                        outChars[outIndex] = (char) (int) longArr[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = key;
                            HashMap cache = ReflectiveLookup.methodCache;
                            Object method = cache.get(1076938702);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                                int nameLength = 22 - View.MeasureSpec.getMode(0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectiveLookup.resolveClass(classIndex, nameLength,
                                        (char) ((degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 34585)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1076938702, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                mixCounterNext = ((mixCounter + 67) % 128);
                char ch = inputChars[index];
                HashMap cache;
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = key;
                    args[0] = (int) ch;
                    cache = ReflectiveLookup.methodCache;
                    Object method = cache.get(1088627875);
                    if (method == null) {
                        method = ((Class) ReflectiveLookup.resolveClass(AndroidCharacter.getMirror('0') - 48,
                                22 - Color.argb(0, 0, 0, 0),
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 34585)))
                                .getMethod("", int.class, Object.class, Object.class);
                        cache.put(1088627875, method);
                    }
                    // The per-character helper gets the char code plus the cursor object and
                    // returns a boxed long, which is unboxed here.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The XOR mask is xorKey combined with a constant, so the output changes if
                // initKeys sets a different xorKey.
                longArr[index] = mixed ^ (xorKey ^ 0xeec7ca2282ff1762L);
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = key;
                    Object method = cache.get(1076938702);
                    if (method == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int classIndex = 1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                        int nameLength = Drawable.resolveOpacity(0, 0) + 22;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectiveLookup.resolveClass(classIndex, nameLength,
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                + 34584))).getMethod("", Object.class, Object.class);
                        cache.put(1076938702, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps helper failures in InvocationTargetException, so the wrapped
            // cause is thrown when present and the raw failure otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deciphers pairs of 32-bit words with a 16-round Feistel cipher; the
     * first length characters of the result are stored in outObjs[0].
     */
    private static void decipherString(int[] cipherWords, int length, Object[] outObjs) {
        try {
            getCipher cipher = new getCipher();
            char[] block = new char[4];
            char[] outChars = new char[cipherWords.length * 2];
            int[] keys = keyWords;
            Class<Integer> intType = int.class;
            Throwable failure;
            deciphering: {
                // Each key word goes through a cached one-int helper; this first mapped copy only
                // supplies keyCount.
                if (keys != null) {
                    int count = keys.length;
                    int[] mappedKeys = new int[count];
                    for (int k = 0; k < count; k++) {
                        int word = keys[k];
                        int mapped;
                        try {
                            Object[] args = {word};
                            HashMap cache = ReflectiveLookup.methodCache;
                            Object method = cache.get(-1067231179);
                            if (method == null) {
                                method = ((Class) ReflectiveLookup.resolveClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                        AndroidCharacter.getMirror('0') - 26,
                                        (char) (TextUtils.indexOf("", "", 0, 0) + 34585))).getMethod("", intType);
                                cache.put(-1067231179, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break deciphering;
                        }
                        mappedKeys[k] = mapped;
                    }
                    keys = mappedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Round keys come from a second mapping of keyWords, copied into the fresh
                // roundKeys array so permuteKeys can reorder them without touching keyWords.
                int[] sourceKeys = keyWords;
                if (sourceKeys != null) {
                    int count = sourceKeys.length;
                    int[] mappedKeys = new int[count];
                    for (int k = 0; k < count; k++) {
                        mixCounterNext = (mixCounter + 51) % 128;
                        int word = sourceKeys[k];
                        int mapped;
                        try {
                            Object[] args = {word};
                            HashMap cache = ReflectiveLookup.methodCache;
                            Object method = cache.get(-1067231179);
                            if (method == null) {
                                int classIndex = View.combineMeasuredStates(0, 0);
                                int nameLength = 21 - MotionEvent.axisFromString("");
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectiveLookup.resolveClass(classIndex, nameLength,
                                        (char) (34586 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1))))
                                        .getMethod("", intType);
                                cache.put(-1067231179, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break deciphering;
                        }
                        mappedKeys[k] = mapped;
                    }
                    sourceKeys = mappedKeys;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                cipher.index = 0;
                blocks: while (true) {
                    int position = cipher.index;
                    // The loop ends when the cursor reaches the word count; only the first length
                    // chars are kept, so length must not exceed twice the number of words.
                    if (position >= cipherWords.length) {
                        outObjs[0] = new String(outChars, 0, length);
                        return;
                    }
                    // Each block consumes two words, so cipherWords needs an even length; each
                    // word is split into a high and a low char.
                    int firstWord = cipherWords[position];
                    char high1 = block[0] = (char) (firstWord >> 16);
                    char low1 = block[1] = (char) firstWord;
                    position++;
                    int secondWord = cipherWords[position];
                    char high2 = block[2] = (char) (secondWord >> 16);
                    char low2 = block[3] = (char) secondWord;
                    // The char halves rejoin exactly: for word 0x00410042 the chars are 0x0041 and
                    // 0x0042, and (0x0041 << 16) + 0x0042 gives 0x00410042 back.
                    cipher.left = (high1 << 16) + low1;
                    cipher.right = (high2 << 16) + low2;
                    // permuteKeys runs once before the rounds and once after the final whitening
                    // of every block, so roundKeys is reordered twice per block.
                    getCipher.permuteKeys(roundKeys);
                    int round = 0;
                    while (round < 16) {
                        // Each round XORs left with the next round key, passes it through
                        // roundFunction, and lets the cached helper combine that with the cipher
                        // state; left then takes the old right and right takes the helper's
                        // result.
                        int mixed = getCipher.roundFunction(cipher.left ^= roundKeys[round]);
                        int roundResult;
                        try {
                            Object[] args = new Object[4];
                            args[3] = cipher;
                            args[2] = cipher;
                            args[1] = mixed;
                            args[0] = cipher;
                            HashMap cache = ReflectiveLookup.methodCache;
                            Object method = cache.get(-2058382972);
                            if (method == null) {
                                method = ((Class) ReflectiveLookup.resolveClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                        22 - Color.argb(0, 0, 0, 0), (char) (View.combineMeasuredStates(0, 0) + 34585)))
                                        .getMethod("", Object.class, intType, Object.class, Object.class);
                                cache.put(-2058382972, method);
                            }
                            roundResult = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break blocks;
                        }
                        cipher.left = cipher.right;
                        cipher.right = roundResult;
                        round++;
                        mixCounterNext = (mixCounter + 105) % 128;
                    }
                    // Undoes the last round's swap, then XORs the new right with roundKeys[16] and
                    // the new left with roundKeys[17].
                    int left = cipher.left;
                    int swappedLeft = cipher.left = cipher.right;
                    cipher.right = left;
                    int finalRight = left ^ roundKeys[16];
                    cipher.right = finalRight;
                    int finalLeft = swappedLeft ^ roundKeys[17];
                    cipher.left = finalLeft;
                    block[0] = (char) (finalLeft >>> 16);
                    block[1] = (char) finalLeft;
                    block[2] = (char) (finalRight >>> 16);
                    block[3] = (char) finalRight;
                    getCipher.permuteKeys(roundKeys);
                    // The four output chars are written starting at twice the cursor value; the
                    // helper called next is what moves the cursor on.
                    int outIndex = cipher.index * 2;
                    outChars[outIndex] = block[0];
                    outChars[outIndex + 1] = block[1];
                    outChars[outIndex + 2] = block[2];
                    outChars[outIndex + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        HashMap cache = ReflectiveLookup.methodCache;
                        Object method = cache.get(-1523441706);
                        if (method == null) {
                            method = ((Class) ReflectiveLookup.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                    22 - View.resolveSize(0, 0), (char) (TextUtils.indexOf("", '0') + 34586)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-1523441706, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    mixCounterNext = (mixCounter + 125) % 128;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

	static {
        // initKeys must come first because both decoders read xorKey and keyWords.
        initKeys();
        float zeroLength = PointF.length(0.0F, 0.0F);
        int seed = 37483 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
        Object[] outStrArr = new Object[1];
        decodeString("", seed, outStrArr);
        // The decoded string is interned once and kept for the class's lifetime.
        OS_NAME = ((String) outStrArr[0]).intern();
        int next = phaseA + 75;
		phaseB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
	}

    /**
     * Sets the decoding keys; calling it again restores the same fixed values.
     */
    public static void initKeys(){
        xorKey = 2309210843440781857L;
        keyWords = new int[] {};
    }

	public String getAppIdent(){
	    String result = "";
		phaseA = (phaseB + 25) % 128;
	    String appIdent;
		MonitorEvent ev = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_APP_IDENT, false);
		try {
			// Prefers the name SafeTA holds for its current identifier and hashes it via the
			// overload; otherwise SafeTA's default app name is hashed here the same way.
			if(safe.getAppName(safe.getCurrentIdentifier()) != null) {
				appIdent = this.getAppIdent(safe
						.getAppName(safe.getCurrentIdentifier()));
			} else {
				String appName = safe.getAppName();
				if (appName != null) {
                    byte[] bytes = appName.getBytes();
                    byte[] bytes2 = cec.hash(bytes);
					appIdent = cec.encodeB64(bytes2);
				} else {
					// No app name at all yields an empty identifier without reporting an error.
					appIdent = "";
				}
			}
		} catch (Exception e) {
            // Any failure in SafeTA or hashing is reported with this call's event and turns into
            // an empty identifier.
            ErrorReporter.report(e, ev);
            appIdent = "";
		}
		if (appIdent == null) {
			int next = phaseA + 35;
			phaseB = next % 128;
			if (next % 2 != 0) {
				int unused = 52 / 0;
			}
		} else {
			result = appIdent;
		}
		return result;
	}


	public String getAppIdent(String appName){
        int next = phaseB + 11;
        phaseA = next % 128;
        int parity = next % 2;
	    String result = "";
	    String appIdent;
	    computed: {
	        MonitorEvent ev;
	        Exception error;
	        // The counter's parity only changes the boolean passed to Monitor.createEvent; both
	        // branches hash and encode the same bytes.
	        if (parity == 0) {
	            ev = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_APP_IDENT, true);
	            try {
                    // getBytes uses the platform default charset, so non-ASCII names hash
                    // differently across charsets; a null appName throws NullPointerException and
                    // ends as an empty string.
                    byte[] bytes = appName.getBytes();
                    byte[] appNameHashBytes = cec.hash(bytes);
                    appIdent = this.cec.encodeB64(appNameHashBytes);
                    break computed;
				} catch (Exception e) {
                    error = e;
                }
	        } else {
	            ev = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_APP_IDENT, false);
	            try {
                    byte[] bytes = appName.getBytes();
                    byte[] appNameHashBytes = cec.hash(bytes);
                    appIdent = this.cec.encodeB64(appNameHashBytes);
                    break computed;
				} catch (Exception e) {
                    error = e;
                }
	        }
	        // Failures from either branch meet here: reported once with that branch's event and
	        // replaced by an empty string.
	        ErrorReporter.report(error, ev);
	        appIdent = "";
	    }

	    if (appIdent == null) {
	        int next2 = phaseA + 1;
	        phaseB = next2 % 128;
	        if (next2 % 2 != 0) {
	            throw null;
	        }
	    } else {
	        result = appIdent;
        }

	    return result;
	}

	public TerminalInformationFactory(Context applicationContext,
			SafeTA safeTa, CryptoEngineComponent cec) {
		// No argument is checked here; a null collaborator surfaces later as a reported exception
		// in the getters that use it.
		this.context = applicationContext;
		this.safe = safeTa;
		this.cec = cec;
	}

	private String getSDKMajorVersion() {
		phaseB = (phaseA + 7) % 128;
		String sdkv = getSDKVersion();
		int[] separatorWords = {1670859101, -238097326};
		int separatorLength = 3 - TextUtils.lastIndexOf("", '0', 0, 0);
		Object[] separatorOut = new Object[1];
		decipherString(separatorWords, separatorLength, separatorOut);
		// String.split treats the deciphered separator as a regular expression, not literal text.
		String[] sdkvArr = sdkv.split(((String) separatorOut[0]).intern());
		// Element 0 is the text before the first separator match, or the whole version string when
		// there is no match.
		String majorVersion = sdkvArr[0];
		int next = phaseA + 91;
		phaseB = next % 128;
		if (next % 2 != 0) {
			int unused = 90 / 0;
		}
		return majorVersion;
	}

	public String formatAppName(String appName, byte[] cert) 
			throws CertificateException{
		String sdkMajorVersion = this.getSDKMajorVersion();

		int[] typeWords = {};
		int typeLength = (android.os.Process.myTid() >> 22) + 5;
		Object[] typeOut = new Object[1];
		// The deciphered name is the certificate type passed to CertificateFactory.getInstance; an
		// unsupported type or malformed cert bytes raise CertificateException to the caller.
		decipherString(typeWords, typeLength, typeOut);
		String cryptoAlgoName = ((String) typeOut[0]).intern();

		ByteArrayInputStream inputCert = new ByteArrayInputStream(cert);    

		CertificateFactory cryptoAlgo = CertificateFactory
				.getInstance(cryptoAlgoName);
		// The cast assumes the factory returns X.509 certificates; any other type fails with
		// ClassCastException.
		X509Certificate certOfApp = (X509Certificate) cryptoAlgo
				.generateCertificate(inputCert);
		BigInteger certSerialNo = certOfApp.getSerialNumber();
		// The serial in lowercase hex without leading zeros.
		String serialNo = certSerialNo.toString(16);
		String certIdent;

		// Long serials keep their last six hex digits: serial 0x1a2b3c4d5e gives "1a2b3c4d5e",
		// length 10, substring from 4 is "3c4d5e".
		if (serialNo.length() > 6) {
			int next = phaseA + 45;
			phaseB = next % 128;
			certIdent = serialNo.substring(next % 2 != 0 ? serialNo.length() >> 107 : serialNo.length() - 6);
		} else {
			Locale locale = Locale.getDefault();
			long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
			int certFormatSeed = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 50207;
			Object[] certFormatOut = new Object[1];
			decodeString("", certFormatSeed, certFormatOut);
			String cert_format = ((String) certFormatOut[0]).intern();
			// Short serials are formatted from the BigInteger itself with a decoded pattern under
			// the default locale, so the pattern decides padding and case.
			certIdent = String.format(locale, cert_format, certSerialNo);
		}

		int formatSeed = Color.rgb(0, 0, 0) + 16839125;
		Object[] formatOut = new Object[1];
		decodeString("", formatSeed, formatOut);
		String format = ((String) formatOut[0]).intern();
		long elapsedNanos = SystemClock.elapsedRealtimeNanos();
		int osNameSeed = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 37482;
		Object[] formatArgs = new Object[4];
		formatArgs[0] = appName;
		formatArgs[1] = sdkMajorVersion;
		Object[] osNameOut = new Object[1];
		decodeString("", osNameSeed, osNameOut);
		formatArgs[2] = ((String) osNameOut[0]).intern();
		formatArgs[3] = certIdent;
		// The decoded pattern receives appName, the major SDK version, another decoded string and
		// the certificate identifier, in that order.
		String result = String.format(format, formatArgs);
		phaseB = (phaseA + 115) % 128;
		return result;
	}
	
	public String getAppVersion(){
		phaseB = (phaseA + 125) % 128;
		MonitorEvent ev = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_APP_VERSION, false);
		String vname;
		try {
			// A missing package raises NameNotFoundException, which is reported and gives an empty
			// string.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			vname = packageInfo.versionName;
		} catch (Exception e) {
			ErrorReporter.report(e, ev);
			return "";
		}
		// versionName is null when the manifest sets none, and that case maps to an empty string.
		if (vname != null) {
			return vname;
		}
		phaseA = (phaseB + 31) % 128;
		return "";			
	}

	public String getConnection() {
		String result = "";
        phaseA = (phaseB + 83) % 128;
		MonitorEvent ev = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_CONNECTION, false);
		String t;
		found: {
			noNetwork: {
				Exception error;
				failed: {
					ConnectivityManager conMan;
					try {
						int serviceSeed = 48235 - AndroidCharacter.getMirror('0');
						Object[] serviceOut = new Object[1];
						decodeString("", serviceSeed, serviceOut);
						String str = ((String) serviceOut[0]).intern();
						// The service name is decoded at run time; a null service skips to the
						// no-network path, and a non-connectivity service fails the cast and is
						// reported.
						conMan = (ConnectivityManager) this.context.getSystemService(str);
						if (conMan == null) {
							break noNetwork;
						}
					} catch (Exception e) {
						error = e;
						break failed;
					}
					int next = phaseA + 37;
					phaseB = next % 128;
					int parity = next % 2;
					NetworkInfo newwork;
					available: {
						try {
							if (parity == 0) {
								// With no active network t stays null and the result is an empty
								// string, with nothing reported.
								newwork = conMan.getActiveNetworkInfo();
								if (newwork != null) {
									break available;
								}
								break noNetwork;
							}
							newwork = conMan.getActiveNetworkInfo();
						} catch (Exception e) {
							error = e;
							break failed;
						}
						try {
							int unused = 57 / 0;
						} catch (Exception e) {
							error = e;
							break failed;
						}
						if (newwork == null) {
							break noNetwork;
						}
					}
					try {
						// Returns the active network's subtype label; a null label also ends as an
						// empty string.
						t = newwork.getSubtypeName();
						break found;
					} catch (Exception e) {
						error = e;
					}
				}
				ErrorReporter.report(error, ev);
				return "";
			}
			t = null;
		}

		if (t == null) {
			phaseA = (phaseB + 55) % 128;
		} else {
			result = t;
		}
		return result;
	}

	public String getDeviceModel() {
		int next = phaseB + 35;
		phaseA = next % 128;
		String device;
		if (next % 2 == 0) {
			// Reads Build.DEVICE, the device name, not Build.MODEL; a null value maps to an empty
			// string.
			device = Build.DEVICE;
			int unused = 46 / 0;
			if (device == null) {
				device = "";
			}
		} else {
			device = Build.DEVICE;
			if (device == null) {
				device = "";
			}
		}
		phaseA = (phaseB + 75) % 128;
		return device;
	}


	public String getIPAddress(){
		MonitorEvent ev = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_IP_ADDRESS, false);
		Iterator<NetworkInterface> nwInterfaceIterator;
		String result;
		Exception error;
		try {
			// Takes a snapshot of all interfaces; a SocketException, or a null enumeration failing
			// in Collections.list, is reported and gives an empty string.
			nwInterfaceIterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
			result = "";
		} catch (Exception e) {
			ErrorReporter.report(e, ev);
			return "";
		}
		while (true) {
			addressesDone: {
				InetAddress inetAddress;
				try {
					// Scans interfaces for the first non-loopback address, moving to the next
					// interface when one has only loopback addresses.
					interfaces: while (true) {
						if (!nwInterfaceIterator.hasNext()) {
							break addressesDone;
						}
						Iterator<InetAddress> nwAddresses = Collections
								.list(nwInterfaceIterator.next().getInetAddresses()).iterator();
						// skip loopback addresses of this interface
						do {
							if (!nwAddresses.hasNext()) {
								continue interfaces;
							}
							inetAddress = nwAddresses.next();
						} while (inetAddress.isLoopbackAddress());
						break;
					}
				} catch (Exception e) {
					error = e;
					break;
				}
				phaseA = (phaseB + 21) % 128;
				try {
					// Uppercasing keeps the hash the same for IPv6 addresses whatever case the hex
					// digits arrive in.
					String addrStr = inetAddress.getHostAddress()
							.toUpperCase(Locale.ROOT);
					byte[] addrBytes = addrStr.getBytes();
					addrBytes = cec.hash(addrBytes);
					// Hashes the address text and Base64-encodes it with flag 0.
					result = cec.encodeB64(addrBytes, 0);
					// continue resumes the scan at the next interface, so result is overwritten
					// each time: it ends as the hash of the first non-loopback address of the last
					// interface that has one, e.g. with wlan0 then rmnet0 both addressed, rmnet0
					// wins.
					continue;
				} catch (Exception e) {
					error = e;
					break;
				}
			}
			phaseB = (phaseA + 21) % 128;
			// With no non-loopback address anywhere, result stays empty.
			return result != null ? result : "";
		}
		ErrorReporter.report(error, ev);
		return "";
	}

	public String getLang(){
		int next = phaseB + 45;
		phaseA = next % 128;
		MonitorEvent ev;
		// The counter's parity only picks the boolean flag passed to the Monitor event; both
		// branches read the same value.
		if (next % 2 == 0) {
			ev = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_LANG, true);
			try {
				// Locale.getLanguage returns an empty string rather than null when no language is
				// set, so this normally returns at once.
				String language = Locale.getDefault().getLanguage();
				if (language != null) {
					return language;
				}
			} catch (Exception e) {
				ErrorReporter.report(e, ev);
				return "";
			}
		} else {
			ev = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_LANG, false);
			try {
				String language = Locale.getDefault().getLanguage();
				if (language != null) {
					return language;
				}
			} catch (Exception e) {
				ErrorReporter.report(e, ev);
				return "";
			}
		}
		int next2 = phaseA + 25;
		phaseB = next2 % 128;
		if (next2 % 2 == 0) {
			return "";
		}
		Exception error;
		try {
			throw null;
		} catch (Exception e) {
			error = e;
		}
		ErrorReporter.report(error, ev);
		return "";
	}

	public String getOSName(){
        phaseB = (phaseA + 89) % 128;
		int[] nameWords = {};
		int nameLength = 7 - (ViewConfiguration.getFadingEdgeLength() >> 16);
		Object[] nameOut = new Object[1];
		// The OS name is deciphered from a fixed word array each time, not read from the platform.
		decipherString(nameWords, nameLength, nameOut);
		String os = ((String) nameOut[0]).intern();
		phaseB = (phaseA + 101) % 128;
		return os;		
	}

	public String getOSVersion(){
		// The user-visible release string of the platform; a null value maps to an empty string.
		String osName = Build.VERSION.RELEASE;
		if (osName == null) {
			phaseA = (phaseB + 33) % 128;
			osName = "";
		}
		int next = phaseB + 77;
		phaseA = next % 128;
		if (next % 2 == 0) {
			int unused = 73 / 0;
		}
		return osName;
	}

	public String getSDKVersion() {
		int sdkctrlSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 58631;
		Object[] sdkctrlOut = new Object[1];
		decodeString("", sdkctrlSeed, sdkctrlOut);
        String sdkctrl = ((String) sdkctrlOut[0]).intern();
		int compareSeed = 58631 - (KeyEvent.getMaxKeyCode() >> 16);
		Object[] compareOut = new Object[1];
		decodeString("", compareSeed, compareOut);
		// Two decoded strings are compared; if equal no suffix is added, otherwise a third decoded
		// string becomes the suffix.
		boolean coop = sdkctrl.equals
				(((String) compareOut[0]).intern());
		String suffix;
		if(coop){
			suffix = "";
		} else {
			int suffixSeed = 24413 - (ViewConfiguration.getScrollBarSize() >> 8);
			Object[] suffixOut = new Object[1];
			decodeString("", suffixSeed, suffixOut);
			suffix = ((String) suffixOut[0]).intern();
            phaseB = (phaseA + 119) % 128;
		}
		StringBuilder stringBuilder = new StringBuilder();
		int[] versionWords = {};
		int versionLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
		Object[] versionOut = new Object[1];
		decipherString(versionWords, versionLength, versionOut);
		// The deciphered base version and the suffix are combined through StringDecoder.concat
		// with a fresh builder; getSDKMajorVersion splits this result.
		String safeVersion = StringDecoder.concat((String) versionOut[0], suffix, stringBuilder);
		int next = phaseA + 77;
		phaseB = next % 128;
		if (next % 2 != 0) {
			int unused = 76 / 0;
		}
		return safeVersion;
	}
	
	
	
	public String getUdid(){
		phaseB = (phaseA + 101) % 128;
		MonitorEvent ev = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_UDID, false);
		String result = "";
		try {
			ContentResolver contentResolver = context.getContentResolver();
			int[] queryWords = {};
			int queryLength = 10 - (ViewConfiguration.getTapTimeout() >> 16);
			Object[] queryOut = new Object[1];
			decipherString(queryWords, queryLength, queryOut);
			String android_id_query = ((String) queryOut[0]).intern();
			// The deciphered key is looked up in Settings.Secure; a missing setting gives null,
			// whose getBytes throws, so it is reported and yields an empty string.
			String androidIdStr = Settings.Secure.getString(contentResolver, android_id_query);
			byte[] androidIdByteArry = androidIdStr.getBytes();
			byte[] androidIdHash = cec.hash(androidIdByteArry);
			// Hashes the setting's bytes and Base64-encodes them with flag 0, so the raw value is
			// never returned.
			result = cec.encodeB64(androidIdHash, 0);
		} catch (Exception e) {
			ErrorReporter.report(e, ev);
			return "";
		}
		if (result != null) {
			return result;
		} else {
			phaseA = (phaseB + 59) % 128;
			return "";
		}

	}

    /**
     * Rethrows any Throwable without declaring it: T is inferred as RuntimeException at the call
     * sites, and the cast is erased, so checked exceptions pass through unchanged. Callers write
     * throw sneakyThrow(x) so the compiler sees the path end; the return is never reached.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
