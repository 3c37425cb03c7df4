/*
 * Client-side crypto engine that connects a configuration, a trust engine, a secure safe and Gson
 * serializers into one session-based flow. The caller builds it with a configuration and a key,
 * creates a session key with genSessionKey, installs it with setSessionKey, and sends it under the
 * server certificate's public key with trustSessionKeyWithPublicKey after initCertificate. The
 * trust*WithSessionKey and untrust*WithSessionKey methods pass user data, PINs and challenge keys
 * to the trust engine together with the shared sessionKey and paramSessionKey fields.
 * untrustChallengeKeyWithSessionKey stores a challenge key in the safe, and
 * checkContextWithChallengeKey and deriveKey later read it back. On Android, writeTablesAndroid
 * writes a tables file into private storage that readTablesAndroid later locates. Failures are
 * logged on a MonitorEvent and then rethrown as SDK exceptions, and error texts are built by
 * decodeString or decodeTableString.
 */
package com.alremex.bfi.sea.cryptoengine.client;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.stringcodec.state.cipher;
import com.stringcodec.state.decipherKey;
import com.alremex.bfi.sea.cryptoengine.common.CryptoEngineCommon;
import com.alremex.bfi.sea.cryptoengine.common.CryptoRuntimeException;
import com.alremex.bfi.sea.cryptoengine.common.CryptoUtil;
import com.alremex.bfi.sea.cryptoengine.common.IORuntimeException;
import com.alremex.bfi.sea.cryptoengine.common.MissingParameterException;
import com.alremex.bfi.sea.cryptoengine.common.UnsupportedTypeException;
import com.alremex.bfi.sea.protocol.common.SEAChallengeKeyData;
import com.alremex.bfi.sea.protocol.common.SEAPinData;
import com.alremex.bfi.sea.protocol.common.SEASessionKeyData;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.protocol.common.SEATrustedDataDetail;
import com.alremex.bfi.sea.protocol.common.SEAUserData;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.business.safe.SafeTA;
import com.ta.android.business.safe.exception.SafeException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ReflectiveLookup;

public class CryptoEngineClient extends CryptoEngineCommon {

	/** The cck - challenge key cipher engine. */
	private CipherChallengeKey cck;

	/** The csk - session key cipher engine. */
	private CipherKey csk;

	/** The GSON parser for the SEASessionKeyData object. */
	private Gson gsonSessionData;

	/** The configuration object. */
	private CryptoEngineClientConfig config;

	/** The CEC component. */
	private CryptoEngineComponent cec;

	/** The certificate. */
	private Certificate certificate;

	/** The trust engine. */
	private final TrustEngineClient trustEngine;

	/** The session key secret value in String format. */
	private String sessionKeyString;

	/** The session key object in SecretKey format. */
	private SecretKey sessionKey;

	/** The param session key. */
	private String paramSessionKey;

	/**
	 * Delegates with a null class name, so the returned trusted data carries no class name.
	 */
	public SEATrustedData trustAuthentData(String tableFilePrefix,
			String message) throws MissingParameterException, IntegrityException {
		sequenceSeedB = (sequenceSeedA + 27) % 128;
		SEATrustedData seaTrusted = trustAuthentData(tableFilePrefix, message, null);
		sequenceSeedA = (sequenceSeedB + 69) % 128;
		return seaTrusted;
	}

	/**
	 * Trust authentication data.
	 *
	 * @param tableFilePrefix the table file prefix
	 * @param message the message
	 * @param clazz the clazz
	 * @return the SEA trusted data
	 * @throws MissingParameterException the missing parameter exception
	 */
	public SEATrustedData trustAuthentData(String tableFilePrefix,
			String message, String clazz) throws MissingParameterException {

		// The event is created with a false flag; on the error path it records the exception
		// message and is failed before the rethrow.
		final MonitorEvent event = Monitor.createEvent(
				Monitor.Tags.SDK.getTag(), Monitor.Method.TRUST_AUTHENT_DATA,
				false);

		SEATrustedData seaTrusted = new SEATrustedData();

		try {

			File tableFile;

			// The Generic platform uses the configured tables file name as a path, and Android
			// resolves it under the app's private files directory with the caller's prefix. Any
			// other platform hands a null table file to the trust engine.
			if (config.getPlatform() == Platform.Generic) {
				tableFile = readTables();
			} else if (config.getPlatform() == Platform.Android) {
				int counter = sequenceSeedB + 121;
				sequenceSeedA = counter % 128;
				if (counter % 2 == 0) {
					tableFile = readTablesAndroid(tableFilePrefix);
				} else {
					readTablesAndroid(tableFilePrefix);
					throw null;
				}
			} else {
				tableFile = null;
			}

			// The same object passed to the trust engine is returned, so the caller sees whatever
			// data the engine leaves on it.
			seaTrusted.setClassName(clazz);
			seaTrusted.setData(message);

			// Only this call can raise the FileNotFoundException caught below, because creating
			// File objects in readTables and readTablesAndroid never opens them.
			trustEngine.trustAuthentData(seaTrusted, tableFile);

		} catch (FileNotFoundException e) {
			// The failure is recorded on the event before the message for the new exception is
			// built, and the original exception is kept as its cause.
			event.appendMessage(e.getMessage());
			event.fail();
			int rotation = 20 - TextUtils.getOffsetBefore("", 0);
			int length = TextUtils.getTrimmedLength("") + 42;
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			int offset = 202 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
			Object[] result = new Object[1];
			decodeString(rotation, length, "", true, offset, result);
			throw new MissingParameterException(((String) result[0]).intern(), e);
		}

		int counter = sequenceSeedA + 33;
		sequenceSeedB = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
		return seaTrusted;
	}

	/**
	 * Instantiates a new crypto engine client.
	 *
	 * @param configuration the configuration
	 * @param key the key given to the challenge key and key ciphers
	 * @throws MissingParameterException in case of missing 
	 * parameters
	 */
	public CryptoEngineClient(CryptoEngineClientConfig configuration,
			byte[] key) throws MissingParameterException {

		// This Gson, with Serializer.SessionKeySerializer registered, is the one setSessionKey
		// uses to build sessionKeyString, which moveSessionKey later stores.
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(SEASessionKeyData.class,
				new Serializer.SessionKeySerializer());
		gsonSessionData = builder.create();

		// Android needs a context because readTablesAndroid and writeTablesAndroid reach files
		// through it. The check runs before config is assigned or any engine is built.
		if (configuration.getPlatform() == Platform.Android
				&& configuration.getContext() == null) {
			float scrollFriction = ViewConfiguration.getScrollFriction();
			int rotation = 24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
			int length = 71 - (ViewConfiguration.getPressedStateDuration() >> 16);
			float maxVolume = AudioTrack.getMaxVolume();
			int offset = 206 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
			Object[] result = new Object[1];
			decodeString(rotation, length, "", false, offset, result);
			throw new MissingParameterException(((String) result[0]).intern());
		} else {
			config = configuration;
		}

		// The trust engine is built from the configuration argument, and cck and csk both receive
		// the same key array.
		trustEngine = new TrustEngineClient(configuration);
		cck = new CipherChallengeKey(key);
		csk = new CipherKey(key);

		// cec Base64-decodes the challenge key strings read from the safe in getChallengeKey and
		// deriveKey.
		cec = new CryptoEngineComponent();
	}

	/** Counters updated on each call; odd states raise errors. */
	private static int mixCounter;
	private static int mixState = 1;
	private static int sequenceSeedA;
	private static int sequenceSeedB = 1;
	/**
	 * Seed passed with each shifted character to the mixing call in decodeString.
	 */
	private static int obfuscationSeed = 1847235104;
	private static char[] emptyCharTable = {};
	/**
	 * Seed passed as the third argument to the per-position mixing call in decodeTableString.
	 */
	private static long longKeySeed = 9199120579685843815L;

	/**
	 * Decodes an obfuscated string into {@code result[0]}.
	 */
	private static void decodeString(int rotation, int length, String encoded,
			boolean reverse, int offset, Object[] result) {
		// The text is returned through result[0] rather than a return value. Any Throwable raised
		// inside, checked or not, leaves unchanged through sneakyThrow.
		try {
			char[] source = encoded != null ? encoded.toCharArray() : null;
			cipher state = new cipher();
			char[] chars = new char[length];
			state.index = 0;
			// Each pass adds offset to a source character, sends it with the seed to a
			// reflectively resolved mixing method, and stores the char that comes back. Only the
			// second invoked method, which receives state, can change state.index here, so the
			// loop advances only through that call.
			while (state.index < length) {
				int position = state.index;
				mixState = (mixCounter + 73) % 128;
				char shifted = chars[position] = (char) (offset + (state.current = source[position]));
				int seed = obfuscationSeed;
				HashMap cache;
				char mixed;
				try {
					Object[] args = new Object[2];
					args[1] = seed;
					args[0] = (int) shifted;
					cache = ReflectiveLookup.cache;
					// Resolved methods are cached in ReflectiveLookup.cache under fixed integer
					// keys. Class resolution and getMethod therefore run only on the first lookup
					// of each key, and later calls reuse the cached Method.
					Object method = cache.get(-794744913);
					if (method == null) {
						Class type = (Class) ReflectiveLookup.resolveClass(
								TextUtils.indexOf("", "", 0, 0),
								(KeyEvent.getMaxKeyCode() >> 16) + 22,
								(char) (34584 - TextUtils.lastIndexOf("", '0')));
						method = type.getMethod("", int.class, int.class);
						cache.put(-794744913, method);
					}
					mixed = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					// Method.invoke wraps exceptions from the called method in
					// InvocationTargetException. Rethrowing getCause() lets the original exception
					// surface, and a Throwable without a cause is rethrown as it is.
					Throwable cause = t.getCause();
					throw cause != null ? cause : t;
				}
				chars[position] = mixed;
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object method = cache.get(536291828);
					if (method == null) {
						float maxVolume = AudioTrack.getMaxVolume();
						long uptimeMillis = SystemClock.uptimeMillis();
						method = ((Class) ReflectiveLookup.resolveClass(
								1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
								23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
								(char) (34584 - MotionEvent.axisFromString(""))))
								.getMethod("", Object.class, Object.class);
						cache.put(536291828, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					throw cause != null ? cause : t;
				}
			}
			// This rotates left by rotation places: copy[shift..length) moves to the front and
			// copy[0..shift) to the end. For length 5, rotation 2 and chars ABCDE, the first
			// arraycopy writes AB into slots 3 and 4 and the second writes CDE into slots 0 to 2,
			// giving CDEAB. A rotation larger than length makes arraycopy throw.
			if (rotation > 0) {
				mixState = (mixCounter + 67) % 128;
				state.shift = rotation;
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int shift = state.shift;
				System.arraycopy(copy, 0, chars, length - shift, shift);
				int shiftAgain = state.shift;
				System.arraycopy(copy, shiftAgain, chars, 0, length - shiftAgain);
			}
			// In the reverse pass, reversed[i] takes chars[length - i - 1], so CDEAB becomes
			// BAEDC. Again the index moves only through the invoked state call.
			if (reverse) {
				mixCounter = (mixState + 87) % 128;
				char[] reversed = new char[length];
				state.index = 0;
				while (state.index < length) {
					int position = state.index;
					mixState = (mixCounter + 99) % 128;
					reversed[position] = chars[length - position - 1];
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						HashMap cache = ReflectiveLookup.cache;
						Object method = cache.get(536291828);
						if (method == null) {
							float maxVolume = AudioTrack.getMaxVolume();
							method = ((Class) ReflectiveLookup.resolveClass(
									1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
									22 - TextUtils.getTrimmedLength(""),
									(char) (ImageFormat.getBitsPerPixel(0) + 34586)))
									.getMethod("", Object.class, Object.class);
							cache.put(536291828, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						throw cause != null ? cause : t;
					}
				}
				chars = reversed;
			}
			result[0] = new String(chars);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Decodes an obfuscated string from the char table into
	 * {@code result[0]}.
	 */
	private static void decodeTableString(int start, char key, int length,
			Object[] result) {
		// The first pass turns each table character into a long through two reflective calls. The
		// second pass narrows each long back to a char and builds the string in result[0].
		try {
			decipherKey state = new decipherKey();
			long[] values = new long[length];
			state.index = 0;
			while (state.index < length) {
				int position = state.index;
				mixCounter = (mixState + 43) % 128;
				char encodedChar = emptyCharTable[start + position];
				HashMap cache;
				Long converted;
				try {
					Object[] args = new Object[] { (int) encodedChar };
					cache = ReflectiveLookup.cache;
					Object method = cache.get(-1066188494);
					if (method == null) {
						int resolveOpacity = Drawable.resolveOpacity(0, 0);
						float scrollFriction = ViewConfiguration.getScrollFriction();
						long uptimeMillis = SystemClock.uptimeMillis();
						method = ((Class) ReflectiveLookup.resolveClass(resolveOpacity,
								(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 21,
								(char) (34586 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
								.getMethod("", int.class);
						cache.put(-1066188494, method);
					}
					converted = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					throw cause != null ? cause : t;
				}
				// The mixing call receives the converted value, the position as a long,
				// longKeySeed and key, placed into args in that order.
				long indexValue = state.index;
				long seed = longKeySeed;
				long decoded;
				try {
					Object[] args = new Object[4];
					args[3] = (int) key;
					args[2] = seed;
					args[1] = indexValue;
					args[0] = converted;
					Object method = cache.get(-19695498);
					if (method == null) {
						Class type = (Class) ReflectiveLookup.resolveClass(
								-1 - TextUtils.indexOf("", '0', 0),
								android.os.Process.getGidForName("") + 23,
								(char) (34585 - View.MeasureSpec.makeMeasureSpec(0, 0)));
						method = type.getMethod("", long.class, long.class, long.class, int.class);
						cache.put(-19695498, method);
					}
					decoded = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					throw cause != null ? cause : t;
				}
				values[position] = decoded;
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object method = cache.get(959938550);
					if (method == null) {
						method = ((Class) ReflectiveLookup.resolveClass(
								ViewConfiguration.getMaximumFlingVelocity() >> 16,
								android.os.Process.getGidForName("") + 23,
								(char) (34585 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
								.getMethod("", Object.class, Object.class);
						cache.put(959938550, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					throw cause != null ? cause : t;
				}
			}
			// The cast (char)(int) keeps only the low 16 bits of each long, so for example 0x10041
			// becomes 0x0041.
			char[] chars = new char[length];
			state.index = 0;
			while (state.index < length) {
				int position = state.index;
				int counter = mixState + 59;
				mixCounter = counter % 128;
				chars[position] = (char) (int) values[position];
				if (counter % 2 != 0) {
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						HashMap cache = ReflectiveLookup.cache;
						Object method = cache.get(959938550);
						if (method == null) {
							method = ((Class) ReflectiveLookup.resolveClass(
									ViewConfiguration.getDoubleTapTimeout() >> 16,
									(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22,
									(char) ((android.os.Process.myTid() >> 22) + 34585)))
									.getMethod("", Object.class, Object.class);
							cache.put(959938550, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						throw cause != null ? cause : t;
					}
					int trap = 58 / 0;
				} else {
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						HashMap cache = ReflectiveLookup.cache;
						Object method = cache.get(959938550);
						if (method == null) {
							method = ((Class) ReflectiveLookup.resolveClass(
									TextUtils.lastIndexOf("", '0', 0) + 1,
									22 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
									(char) (34585 - (ViewConfiguration.getLongPressTimeout() >> 16))))
									.getMethod("", Object.class, Object.class);
							cache.put(959938550, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						throw cause != null ? cause : t;
					}
				}
			}
			result[0] = new String(chars);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Gets the challenge key.
	 *
	 * @param safe the safe
	 * @param contextString the context string
	 * @return the challenge key
	 * @throws IntegrityException if the challenge key cannot be read
	 */
	private SecretKey getChallengeKey(SafeTA safe, final String contextString)
			throws IntegrityException {

		final MonitorEvent event = Monitor.createEvent(
				Monitor.Tags.SDK.getTag(), Monitor.Method.GET_CHALLENGE_KEY,
				false);

		SecretKey challengeKey = null;
		String chal = null;

		try {
			// The safe holds the key as a Base64 string, the form saveChallengeKey stores. cec
			// decodes it to raw bytes, which become a key of the configured challenge algorithm.
			chal = safe.getChallengeKey(contextString);
			byte[] key = cec.decodeB64(chal);
			challengeKey = new SecretKeySpec(key,
					CryptoEngineClientConfig.getChallengeAlgorithm());

		} catch (SafeException e) {
			// A safe failure is rethrown as an IntegrityException carrying DECRYPTION_FAILURE,
			// after the event records the safe's message.
			event.appendMessage(e.getMessage());
			event.fail();
			throw new IntegrityException(e.getMessage(),
					Monitor.Method.CIPHER_PIN, ReturnCodeSDK.DECRYPTION_FAILURE);
		}
		sequenceSeedA = (sequenceSeedB + 9) % 128;
		return challengeKey;
	}

	/**
	 * Read tables file.
	 * 
	 * @return the file with tables
	 */
	private File readTables() {
		// The configured name is used directly as a path. new File does not check that the file
		// exists, so a missing file shows up only when the trust engine opens it.
		File tableFile = new File(CryptoEngineClientConfig.getWhiteBoxTablesFileName());
		int counter = sequenceSeedA + 37;
		sequenceSeedB = counter % 128;
		if (counter % 2 == 0) {
			int trap = 4 / 0;
		}
		return tableFile;
	}

	/**
	 * Read tables and convert them into file.
	 * 
	 * @param tableFilePrefix the table file prefix
	 * @return the file with tables
	 */
	private File readTablesAndroid(String tableFilePrefix) {
		Context context = config.getContext();
		// The name is the prefix, then a decoded piece, then the configured tables file name, the
		// same three parts writeTablesAndroid joins for its output. getFileStreamPath places it in
		// the app's private files directory without creating it.
		StringBuilder builder = new StringBuilder().append(tableFilePrefix);
		int rotation = 1 - TextUtils.getOffsetAfter("", 0);
		int length = 1 - ExpandableListView.getPackedPositionGroup(0L);
		int offset = 155 - TextUtils.indexOf("", '0', 0, 0);
		Object[] result = new Object[1];
		decodeString(rotation, length, "", false, offset, result);

		File tableFile = context.getFileStreamPath(builder
				.append(((String) result[0]).intern())
				.append(CryptoEngineClientConfig.getWhiteBoxTablesFileName())
				.toString());
		sequenceSeedB = (sequenceSeedA + 103) % 128;
		return tableFile;
	}

	/**
	 * Stores the challenge key in the safe component.
	 *
	 * @param safe the safe
	 * @param contextString the context string
	 * @param keyData the key data
	 */
	private void saveChallengeKey(SafeTA safe, final String contextString,
			final String keyData) {
		int counter = sequenceSeedA + 77;
		sequenceSeedB = counter % 128;
		// The Base64 text is stored as received, and getChallengeKey and deriveKey decode it later
		// under the same contextString.
		safe.setChallengeKey(contextString, keyData);
		if (counter % 2 == 0) {
			int trap = 53 / 0;
		}
	}

	/**
	 * Reads the challenge key for contextString and runs transactionData through the trust engine
	 * with it. It returns true only when the resulting string equals submitedData's data exactly,
	 * by case-sensitive String.equals.
	 */
	public boolean checkContextWithChallengeKey(SafeTA safe,
			final String contextString, SEATrustedData submitedData,
			String transactionData) throws MissingParameterException,
			UnsupportedTypeException, IntegrityException {
		sequenceSeedA = (sequenceSeedB + 9) % 128;
		final MonitorEvent event = Monitor.createEvent(
				Monitor.Tags.SDK.getTag(),
				Monitor.Method.CHECK_CONTEXT_WITH_CHALLENGE_KEY, false);

		// getChallengeKey runs outside the try, so its IntegrityException reaches the caller
		// directly. An InvalidKeyException from the trust engine instead becomes an unchecked
		// CryptoRuntimeException.
		SecretKey challengeKey = getChallengeKey(safe, contextString);
		String transactionMessage;
		boolean matches;

		try {
			transactionMessage = trustEngine.trustTransactionData(
					transactionData, challengeKey);
			matches = transactionMessage
					.equals(submitedData.getData());

		} catch (InvalidKeyException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		}
		int counter = sequenceSeedB + 99;
		sequenceSeedA = counter % 128;
		if (counter % 2 != 0) {
			int trap = 59 / 0;
		}
		return matches;
	}

	/**
	 * Derives a 16-byte, 128-bit key from the stored challenge key and the caller's iv through
	 * TADeriveData, and returns a newly allocated array.
	 */
	public byte[] deriveKey(SafeTA safe, String contextString, byte[] iv)
			throws NoSuchAlgorithmException, IntegrityException {

		final MonitorEvent event = Monitor.createEvent(
				Monitor.Tags.TACEC.getTag(), Monitor.Method.DERIVE_KEY);

		byte[] key;
		try {
			byte[] chal = cec
					.decodeB64(safe.getChallengeKey(contextString));
			TADeriveData deriveData = new TADeriveData(chal, iv);
			key = new byte[16];
			// generateBytes fills key from offset 0 for 16 bytes, its whole length.
			deriveData.generateBytes(key, 0, 16);
		} catch (SafeException e) {
			event.fail();
			throw new IntegrityException(e.getMessage(),
					Monitor.Method.CIPHER_PIN, ReturnCodeSDK.DECRYPTION_FAILURE);
		}
		int counter = sequenceSeedB + 31;
		sequenceSeedA = counter % 128;
		if (counter % 2 != 0) {
			int trap = 35 / 0;
		}
		return key;
	}

	/**
	 * Generate a session key and an initial value used for encryption.
	 *
	 * @return the SEA session key data
	 */
	public SEASessionKeyData genSessionKey() {

		final MonitorEvent event = Monitor.createEvent(
				Monitor.Tags.TACEC.getTag(), Monitor.Method.GEN_SESSION_KEY);
		
		// Nothing is stored on this object here. The caller must pass the result to setSessionKey
		// before calling any method that reads sessionKey.
		SEASessionKeyData sessionKeyData = new SEASessionKeyData();

		try {
			Key skey = CryptoUtil.genSecretKey(
					CryptoEngineClientConfig.getSessionAlgorithm(),
					CryptoEngineClientConfig.getSessionAlgorithmSize());
			IvParameterSpec iv = null;

			// An IV size of 0 means no IV is made: the param field is set to null, and
			// setSessionKey then stores a null paramSessionKey.
			if (CryptoEngineClientConfig.getIvSize() != 0) {
				byte[] ivec = CryptoUtil.genRandomData(CryptoEngineClientConfig
						.getIvSize());
				iv = new IvParameterSpec(ivec);
			}

			if (iv != null) {
				// NO_WRAP keeps the Base64 on one line with no trailing newline, which matches the
				// NO_WRAP decode in setSessionKey.
				sessionKeyData.setParamInB64(Base64.encodeToString(
						iv.getIV(), Base64.NO_WRAP));
			} else {
				sessionKeyData.setParamInB64(null);
			}

			sessionKeyData.setSkeyInB64(Base64.encodeToString(
					skey.getEncoded(), Base64.NO_WRAP));

			int rotation = -TextUtils.lastIndexOf("", '0', 0, 0);
			int length = 11 - (android.os.Process.myPid() >> 22);
			int offset = 212 - TextUtils.indexOf("", "");
			Object[] result = new Object[1];
			decodeString(rotation, length, "", false, offset, result);
			// Success is recorded on the event with a decoded message before the method returns.
			event.appendMessage(((String) result[0]).intern());
			event.success();

		} catch (NoSuchAlgorithmException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		}
		int counter = sequenceSeedB + 65;
		int next = counter % 128;
		sequenceSeedA = next;
		if (counter % 2 != 0) {
			throw null;
		}
		next += 73;
		sequenceSeedB = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return sessionKeyData;
	}

	/**
	 * Initialize certificate.
	 */
	public void initCertificate() {

		final MonitorEvent event = Monitor.createEvent(
				Monitor.Tags.TACEC.getTag(), Monitor.Method.INIT_CERTIFICATE);

		try {

			// Parses the server certificate stream from config with a factory of the configured
			// type. trustSessionKeyWithPublicKey takes its public key from the result, so this
			// must run first.
			CertificateFactory cf = CertificateFactory
					.getInstance(CryptoEngineClientConfig.getCertificateType());

			InputStream in = new BufferedInputStream(
					config.getServerCertificate());

			certificate = cf.generateCertificate(in);

			in.close();

		} catch (CertificateException e) {
			// Both parsing and stream failures become an unchecked CryptoRuntimeException after
			// the event is failed.
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		} catch (IOException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		}
		sequenceSeedB = (sequenceSeedA + 59) % 128;
	}

	/**
	 * Places the session key in the secure zone for storing.
	 * 
	 * @param safe the object for TA storage
	 * @param contextString identifier for session key inside secure zone
	 */
	public void moveSessionKey(SafeTA safe, String contextString) {
		int counter = sequenceSeedB + 87;
		sequenceSeedA = counter % 128;
		// Stores the JSON built by setSessionKey, which holds the Base64 key and the parameter. If
		// setSessionKey has not run, sessionKeyString is still null and the safe receives that
		// null.
		safe.setSessionKey(contextString, sessionKeyString);
		if (counter % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Sets the session key from the given session key data.
	 *
	 * @param sessionKeyData the session key data
	 */
	public void setSessionKey(SEASessionKeyData sessionKeyData) {
		// The JSON form is taken first, with the SessionKeySerializer registered in the
		// constructor, and moveSessionKey later stores exactly this string.
		sessionKeyString = gsonSessionData.toJson(sessionKeyData);
		// Base64.decode throws IllegalArgumentException on malformed input. In that case
		// sessionKeyString has already been replaced, but sessionKey and paramSessionKey keep
		// their earlier values.
		byte[] local = Base64.decode(sessionKeyData.getSkeyInB64(),
				Base64.NO_WRAP);
		sessionKey = new SecretKeySpec(local, 0, local.length,
				CryptoEngineClientConfig.getSessionAlgorithm());

		// The Base64 parameter is kept undecoded, and each trust and untrust call hands it to the
		// trust engine alongside sessionKey.
		paramSessionKey = sessionKeyData.getParamInB64();
		sequenceSeedB = (sequenceSeedA + 15) % 128;
	}

	/**
	 * Each user data item is serialized to JSON, passed to the trust engine with the session key
	 * and parameter, and paired with the item's name. The output keeps the input order, and an
	 * empty list yields an empty list.
	 */
	public List<SEATrustedDataDetail> trustEnrolmentDataWithSessionKey(
			List<SEAUserData> list) throws MissingParameterException {

		final MonitorEvent event = Monitor.createEvent(
				Monitor.Tags.SDK.getTag(),
				Monitor.Method.TRUST_ENROLMENT_DATA_WITH_SESSION_KEY, false);

		List<SEATrustedDataDetail> dataTrustedList = new ArrayList<SEATrustedDataDetail>();
		SEATrustedDataDetail element;

		// A separate Gson with Serializer.UserDataSerializer for SEAUserData is built on every
		// call.
		GsonBuilder rebuilder = new GsonBuilder();
		rebuilder.registerTypeAdapter(SEAUserData.class,
				new Serializer.UserDataSerializer());
		Gson localGsonData = rebuilder.create();

		SEATrustedData seaTrusted;

		// The session key is checked before the list, so when both are missing the error concerns
		// the session key.
		if (sessionKey == null) {
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			int rotation = 16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
			int length = Color.red(0) + 16;
			int offset = 210 - KeyEvent.getDeadChar(0, 0);
			Object[] result = new Object[1];
			decodeString(rotation, length, "", true, offset, result);
			event.appendMessage(((String) result[0]).intern());
			event.fail();
			int messageRotation = TextUtils.indexOf("", '0', 0, 0) + 43;
			int messageLength = 43 - (ViewConfiguration.getWindowTouchSlop() >> 8);
			int messageOffset = 203 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
			Object[] message = new Object[1];
			decodeString(messageRotation, messageLength, "", false, messageOffset, message);
			throw new MissingParameterException(((String) message[0]).intern());
		}

		if (list == null) {
			int start = View.MeasureSpec.getMode(0);
			char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 22583);
			int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 18;
			Object[] result = new Object[1];
			decodeTableString(start, key, length, result);
			event.appendMessage(((String) result[0]).intern());
			event.fail();
			int messageRotation = View.resolveSizeAndState(0, 0, 0) + 24;
			int messageLength = 32 - View.resolveSize(0, 0);
			int messageOffset = 203 - (ViewConfiguration.getTouchSlop() >> 8);
			Object[] message = new Object[1];
			decodeString(messageRotation, messageLength, "", true, messageOffset, message);
			throw new MissingParameterException(((String) message[0]).intern());
		}

		try {
		
			for (SEAUserData data : list) {
				element = new SEATrustedDataDetail();
				seaTrusted = new SEATrustedData();
				// Class.toString puts "class " before the name, for example "class a.b.Foo",
				// unlike the getName form used in trustSessionKeyWithPublicKey.
				seaTrusted.setClassName(data.getClass().toString());
				seaTrusted.setData(localGsonData.toJson(data));

				trustEngine.trustedEnrolmentData(seaTrusted, sessionKey,
						paramSessionKey);

				element.setDataName(data.getUserDataName());
				element.setSeaTrustedData(seaTrusted);

				dataTrustedList.add(element);
			}

		} catch (InvalidKeyException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		}

		sequenceSeedB = (sequenceSeedA + 47) % 128;
		return dataTrustedList;
	}

	/**
	 * Serializes the PIN with Serializer.PinDataSerializer and passes it to the trust engine with
	 * the session key and parameter. className is set on the result before any check runs.
	 */
	public SEATrustedData trustPinWithSessionKey(SEAPinData data, String className)
			throws MissingParameterException {

		final MonitorEvent event = Monitor.createEvent(
				Monitor.Tags.SDK.getTag(),
				Monitor.Method.TRUST_PIN_WITH_SESSION_KEY, false);

		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(SEAPinData.class, new Serializer.PinDataSerializer());

		Gson localGson = builder.create();

		SEATrustedData seaTrusted = new SEATrustedData();
		seaTrusted.setClassName(className);

		if (sessionKey == null) {
			int rotation = 16 - ExpandableListView.getPackedPositionType(0L);
			int length = View.resolveSize(0, 0) + 16;
			int offset = 209 - TextUtils.indexOf("", '0', 0, 0);
			Object[] result = new Object[1];
			decodeString(rotation, length, "", true, offset, result);
			event.appendMessage(((String) result[0]).intern());
			event.fail();
			int messageRotation = 42 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
			int messageLength = KeyEvent.keyCodeFromString("") + 43;
			int messageOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 204;
			Object[] message = new Object[1];
			decodeString(messageRotation, messageLength, "", false, messageOffset, message);
			throw new MissingParameterException(((String) message[0]).intern());
		}

		// An empty PIN string is rejected, and this check runs only after the session key check
		// passes.
		if (data.getPin().equals("")) {
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			int start = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19;
			char key = (char) Color.red(0);
			int length = View.resolveSizeAndState(0, 0, 0) + 9;
			Object[] result = new Object[1];
			decodeTableString(start, key, length, result);
			event.appendMessage(((String) result[0]).intern());
			event.fail();
			int messageRotation = 6 - (ViewConfiguration.getTouchSlop() >> 8);
			int messageLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22;
			int messageOffset = 201 - MotionEvent.axisFromString("");
			Object[] message = new Object[1];
			decodeString(messageRotation, messageLength, "", false, messageOffset, message);
			throw new MissingParameterException(((String) message[0]).intern());
		}

		try {
			seaTrusted.setData(localGson.toJson(data));

			trustEngine.trustedPinData(seaTrusted, sessionKey, paramSessionKey);

		} catch (InvalidKeyException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		}
		sequenceSeedB = (sequenceSeedA + 77) % 128;
		int counter = sequenceSeedB + 119;
		sequenceSeedA = counter % 128;
		if (counter % 2 != 0) {
			int trap = 82 / 0;
		}
		return seaTrusted;
	}

	/**
	 * Rebuilds session key data from the current sessionKey and paramSessionKey and passes it to
	 * the trust engine with the server certificate's public key. setSessionKey and initCertificate
	 * must have run first, because sessionKey and certificate are used here without checks.
	 */
	public SEATrustedData trustSessionKeyWithPublicKey()
			throws InvalidKeyException, MissingParameterException {

		final MonitorEvent event = Monitor.createEvent(
				Monitor.Tags.SDK.getTag(),
				Monitor.Method.TRUST_SESSION_KEY_WITH_PUBLIC_KEY, false);

		SEASessionKeyData localSEASessionKeyData = new SEASessionKeyData();
		SEATrustedData seaTrusted = new SEATrustedData();

		localSEASessionKeyData.setSkeyInB64(Base64.encodeToString(
				sessionKey.getEncoded(), Base64.NO_WRAP));

		localSEASessionKeyData.setParamInB64(paramSessionKey);

		try {
			seaTrusted.setData(trustEngine.trustSessionKey(
					localSEASessionKeyData, certificate.getPublicKey()));
		} catch (InvalidKeyException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			// The caller receives a new InvalidKeyException, and the original message is kept only
			// on the event.
			throw new InvalidKeyException();
		} catch (MissingParameterException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			int rotation = 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
			double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			int length = 28 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
			int offset = 211 - (KeyEvent.getMaxKeyCode() >> 16);
			Object[] result = new Object[1];
			decodeString(rotation, length, "", true, offset, result);
			throw new MissingParameterException(((String) result[0]).intern());
		}

		sequenceSeedA = (sequenceSeedB + 109) % 128;
		// The class name is the fully qualified SEASessionKeyData name, set only after the trust
		// call succeeds.
		seaTrusted.setClassName(SEASessionKeyData.class.getName());
		return seaTrusted;
	}

	/**
	 * Parses challenge key data from JSON and passes it with the session key to the trust engine.
	 * It then stores the Base64 challenge key in the safe under contextString, where
	 * getChallengeKey and deriveKey read it.
	 */
	public void untrustChallengeKeyWithSessionKey(SafeTA safe,
			String contextString, SEATrustedData challengeKeyData)
			throws UnsupportedTypeException, IllegalBlockSizeException,
			BadPaddingException, MissingParameterException,
			InvalidAlgorithmParameterException {

		final MonitorEvent event = Monitor.createEvent(
				Monitor.Tags.SDK.getTag(),
				Monitor.Method.UNTRUST_CHALLENGE_KEY_WITH_SESSION_KEY, false);

		GsonBuilder builder2 = new GsonBuilder();
		builder2.registerTypeAdapter(SEAChallengeKeyData.class,
				new Serializer.UserKeysDataSerializer());

		Gson localGsonKey = builder2.create();
		SEAChallengeKeyData challengeKeyDataParsed;

		if (challengeKeyData.getData() == null) {
			int start = 70 - TextUtils.indexOf("", '0', 0);
			long uptimeMillis = SystemClock.uptimeMillis();
			char key = (char) (65336 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int length = 21 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
			Object[] result = new Object[1];
			decodeTableString(start, key, length, result);
			event.appendMessage(((String) result[0]).intern());
			event.fail();
			int messageStart = 44 - View.MeasureSpec.getMode(0);
			float complexToFloat = TypedValue.complexToFloat(0);
			char messageKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			int messageLength = 26 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
			Object[] message = new Object[1];
			decodeTableString(messageStart, messageKey, messageLength, message);
			throw new MissingParameterException(((String) message[0]).intern());
		} else
			try {
				challengeKeyDataParsed = (SEAChallengeKeyData) localGsonKey.fromJson(
						challengeKeyData.getData(), SEAChallengeKeyData.class);
			} catch (JsonSyntaxException e) {
				event.appendMessage(e.getMessage());
				event.fail();
				int start = 91 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
				long elapsedRealtime = SystemClock.elapsedRealtime();
				char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 6752);
				int length = 31 - TextUtils.getOffsetAfter("", 0);
				Object[] result = new Object[1];
				decodeTableString(start, key, length, result);
				throw new MissingParameterException(((String) result[0]).intern());
			} catch (JsonParseException e) {
				event.appendMessage(e.getMessage());
				event.fail();
				int start = Color.alpha(0) + 91;
				char key = (char) (ExpandableListView.getPackedPositionType(0L) + 6753);
				int length = Color.argb(0, 0, 0, 0) + 31;
				Object[] result = new Object[1];
				decodeTableString(start, key, length, result);
				throw new MissingParameterException(((String) result[0]).intern());
			}

		int counter = sequenceSeedB + 73;
		sequenceSeedA = counter % 128;
		try {
			// The current session parameter is copied into the parsed data before the trust engine
			// reads it.
			challengeKeyDataParsed.setParamInb64(paramSessionKey);
			trustEngine.untrustUserKeys(challengeKeyDataParsed, sessionKey);
			if (counter % 2 != 0) {
				int trap = 69 / 0;
			}

		} catch (InvalidKeyException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		}

		counter = sequenceSeedB + 73;
		sequenceSeedA = counter % 128;
		// The key is saved only after the trust call has returned without an exception.
		saveChallengeKey(safe, contextString,
				challengeKeyDataParsed.getChallengeKeyInb64());
		if (counter % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Passes data to the trust engine with the session key and parameter, then returns
	 * data.getData() read from the same object after the call. The result is therefore whatever
	 * the engine left in data.
	 */
	public String untrustDataWithSessionKey(String contextString,
			SEATrustedData data) throws UnsupportedTypeException,
			IllegalBlockSizeException, BadPaddingException,
			MissingParameterException, InvalidAlgorithmParameterException {

		sequenceSeedA = (sequenceSeedB + 25) % 128;
		final MonitorEvent event = Monitor.createEvent(
				Monitor.Tags.SDK.getTag(),
				Monitor.Method.UNTRUST_DATA_WITH_SESSION_KEY, false);
		
		if (data.getData() == null) {
			int start = (KeyEvent.getMaxKeyCode() >> 16) + 71;
			char key = (char) (65335 - TextUtils.getOffsetBefore("", 0));
			int length = (android.os.Process.myTid() >> 22) + 20;
			Object[] result = new Object[1];
			decodeTableString(start, key, length, result);
			event.appendMessage(((String) result[0]).intern());
			event.fail();
			int messageStart = (ViewConfiguration.getJumpTapTimeout() >> 16) + 44;
			char messageKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			int messageLength = TextUtils.getOffsetBefore("", 0) + 27;
			Object[] message = new Object[1];
			decodeTableString(messageStart, messageKey, messageLength, message);
			throw new MissingParameterException(((String) message[0]).intern());
		}
		try {
			trustEngine.unTrustData(data, sessionKey, paramSessionKey);
		} catch (InvalidKeyException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		}

		sequenceSeedB = (sequenceSeedA + 121) % 128;
		return data.getData();
	}

	public SEAPinData untrustPinWithSessionKey(String contextString,
			SEATrustedData pinData) throws MissingParameterException {
		String resultStringData;
		MonitorEvent event;
		SEAPinData localPinData = null;

		int counter = sequenceSeedB + 53;
		sequenceSeedA = counter % 128;
		if (counter % 2 != 0) {
			event = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
					Monitor.Method.UNTRUST_PIN_WITH_SESSION_KEY, true);
		} else {
			event = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
					Monitor.Method.UNTRUST_PIN_WITH_SESSION_KEY, false);
		}

		if (pinData.getData() == null) {
			int start = 27 - (ViewConfiguration.getScrollBarSize() >> 8);
			char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
			int length = 17 - Color.green(0);
			Object[] result = new Object[1];
			decodeTableString(start, key, length, result);
			event.appendMessage(((String) result[0]).intern());
			event.fail();
			int messageStart = 44 - (ViewConfiguration.getLongPressTimeout() >> 16);
			char messageKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
			int messageLength = 26 - TextUtils.lastIndexOf("", '0');
			Object[] message = new Object[1];
			decodeTableString(messageStart, messageKey, messageLength, message);
			throw new MissingParameterException(((String) message[0]).intern());
		}

		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(SEAPinData.class, new Serializer.PinDataSerializer());

		Gson localGson = builder.create();

		try {
			// The trust engine returns a string for the PIN data, which
			// Serializer.PinDataSerializer then parses back into SEAPinData.
			resultStringData = trustEngine.unTrustPinData(pinData, sessionKey,
					paramSessionKey);
			localPinData = (SEAPinData) localGson.fromJson(resultStringData, SEAPinData.class);

		} catch (BadPaddingException e) {
			// Padding, key and block-size failures all become a CryptoRuntimeException after the
			// event is failed.
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		} catch (InvalidKeyException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		} catch (IllegalBlockSizeException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		}
		int next = sequenceSeedA + 29;
		sequenceSeedB = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return localPinData;
	}

	/**
	 * Writes the contents of a table file to a file in the application's
	 * private files.
	 *
	 * @param tableFilePrefix the table file prefix
	 * @param isTableLoad the inputStream to read from
	 */
	public void writeTablesAndroid(String tableFilePrefix, InputStream isTableLoad)
			throws UnsupportedTypeException, IllegalBlockSizeException,
			BadPaddingException, MissingParameterException,
			InvalidAlgorithmParameterException {

		final MonitorEvent event = Monitor.createEvent(
				Monitor.Tags.TACEC.getTag(),
				Monitor.Method.WRITE_TABLES_ANDROID);

		// The constructor ensures a context only for Platform.Android, so on other platforms this
		// value may be null.
		Context context = config.getContext();
		OutputStream os = null;

		try {
			StringBuilder builder = new StringBuilder().append(tableFilePrefix);
			int rotation = Color.alpha(0) + 1;
			int length = 1 - KeyEvent.getDeadChar(0, 0);
			int offset = View.MeasureSpec.getSize(0) + 156;
			Object[] result = new Object[1];
			decodeString(rotation, length, "", false, offset, result);
			// MODE_PRIVATE creates or overwrites the file in the app's private files directory.
			// The name has the same three parts that readTablesAndroid resolves.
			os = context.openFileOutput(
					builder.append(((String) result[0]).intern())
							.append(CryptoEngineClientConfig
									.getWhiteBoxTablesFileName())
							.toString(),
					Context.MODE_PRIVATE);

			byte[] buffer = new byte[256];
			int nRead;

			int counter = sequenceSeedB + 53;
			sequenceSeedA = counter % 128;
			// Copies in 256-byte chunks, writing only the nRead bytes actually read, until read
			// returns -1 at end of stream.
			while ((nRead = isTableLoad.read(buffer)) != -1) {
				os.write(buffer, 0, nRead);
				counter = sequenceSeedB + 73;
				sequenceSeedA = counter % 128;
			}

			// The streams are closed here on success and again in finally. Under the Closeable
			// contract a second close has no effect, and any IOException from it is ignored.
			os.close();
			isTableLoad.close();

		} catch (FileNotFoundException e) {
			// Both IO failures become an unchecked IORuntimeException. The finally block closes
			// the input stream on every path, so the caller hands it over and must not reuse it.
			event.appendMessage(e.getMessage());
			event.fail();
			throw new IORuntimeException(e);
		} catch (IOException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			throw new IORuntimeException(e);
		} finally {
			try {
				if (os != null) {
					os.close();
				}
			} catch (IOException ignored) {
			}
			try {
				isTableLoad.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call, so checked exceptions pass through
		// without a throws clause. The RuntimeException return type lets callers write throw
		// sneakyThrow(...) so the compiler treats that path as ending.
		throw (T) thrown;
	}

}
