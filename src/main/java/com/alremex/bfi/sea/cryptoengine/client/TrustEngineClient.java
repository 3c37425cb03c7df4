/*
 * Performs the client-side cryptographic steps for protocol data. It hashes authentication data
 * and ciphers it with a white-box AES component, encrypts a session key's JSON form, computes an
 * HMAC over challenges, and encrypts or decrypts enrolment, PIN and key data under a session key
 * and a Base64-encoded IV. Each public method opens a monitoring event under one shared tag,
 * appends exception messages to it, and marks the outcome. Checked algorithm, provider and
 * input-length failures are wrapped in CryptoRuntimeException. When a required input is null, the
 * method throws a MissingParameterException whose text, like the monitor message, is built at
 * runtime by decodeString.
 */
package com.alremex.bfi.sea.cryptoengine.client;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.runtime.strings.decipher;
import com.alremex.bfi.sea.cryptoengine.common.CryptoRuntimeException;
import com.alremex.bfi.sea.cryptoengine.common.CryptoUtil;
import com.alremex.bfi.sea.cryptoengine.common.MissingParameterException;
import com.alremex.bfi.sea.protocol.common.SEAChallengeKeyData;
import com.alremex.bfi.sea.protocol.common.SEASessionKeyData;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.wb.client.InvalidInputLengthException;
import com.alremex.bfi.sea.wb.client.algorithm.aes.aes128.AesCipher;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ReflectiveLookup;

public class TrustEngineClient {
	
	// Masks mixed into every character produced by decodeString
	private static int intMask = -1638313905;
	private static char charMask = '\u5e60';
	/**
	 * Each mask is XORed with the same 64-bit constant only at the point of use, so changing any
	 * one of these fields changes every character decodeString produces.
	 */
	private static long longMask = 6948101527046479456L;
	
	/**
	 * Created once per client and reused by every trustAuthentData call on this instance; no other
	 * method touches it.
	 */
	private AesCipher wbComponent;
	private CryptoEngineClientConfig config;
	
	public TrustEngineClient(CryptoEngineClientConfig config){
		this.wbComponent = new AesCipher();
		// The config is read only for its platform, in trustAuthentData; every other setting comes
		// from static getters.
		this.config = config;
	}
	
	// Decodes an encoded string and stores the result in out[0]
	private static void decodeString(int offset, char mask, String input, String state, String key, Object[] out) {
		try {
			// A null argument leaves its array null, so the length reads below throw
			// NullPointerException, which the outer catch rethrows as it is.
			char[] keyChars = key != null ? key.toCharArray() : null;
			char[] stateChars = state != null ? state.toCharArray() : null;
			char[] inputChars = input != null ? input.toCharArray() : null;
			decipher cipherState = new decipher();
			int keyLength = keyChars.length;
			// Preconditions: the key needs at least four chars, because keyBuffer is indexed by
			// index % 4, and the state needs at least three, because of the write to
			// stateBuffer[2].
			char[] keyBuffer = new char[keyLength];
			int stateLength = stateChars.length;
			char[] stateBuffer = new char[stateLength];
			System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength);
			System.arraycopy(stateChars, 0, stateBuffer, 0, stateLength);
			// Mixing the mask into key char 0 and the offset into state char 2 makes the same
			// input decode differently for each (offset, mask) pair. The (char) cast keeps only
			// the low 16 bits of offset, so offset 0x10001 adds just 1.
			keyBuffer[0] ^= mask;
			stateBuffer[2] += (char) offset;
			int inputLength = inputChars.length;
			char[] output = new char[inputLength];
			// cipherState carries the loop position (index) and the last produced char (current)
			// between the reflective helper calls.
			cipherState.index = 0;
			while (cipherState.index < inputLength) {
				try {
					// Each helper Method is resolved once through ReflectiveLookup and memoised in
					// the shared methodCache under a fixed integer key. Later characters and later
					// decodeString calls reuse the cached Method.
					HashMap cache = ReflectiveLookup.methodCache;
					Object firstMethod = cache.get(-1219513214);
					if (firstMethod == null) {
						int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
						int lookupIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 23;
						float minVolume = AudioTrack.getMinVolume();
						firstMethod = ((Class) ReflectiveLookup.loadClass(resolveSizeAndState, lookupIndex,
								(char) (34585 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
								.getMethod("", Object.class);
						cache.put(-1219513214, firstMethod);
					}
					// The first helper turns cipherState into an index into stateBuffer. The
					// second, below, gives the slot that is read from keyBuffer and written in
					// both buffers.
					int firstIndex = (Integer) ((Method) firstMethod).invoke(null, new Object[] {cipherState});
					Object secondMethod = cache.get(-1642215040);
					if (secondMethod == null) {
						secondMethod = ((Class) ReflectiveLookup.loadClass(KeyEvent.getDeadChar(0, 0),
								22 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
								(char) (-16742631 - Color.rgb(0, 0, 0)))).getMethod("", Object.class);
						cache.put(-1642215040, secondMethod);
					}
					int secondIndex = (Integer) ((Method) secondMethod).invoke(null, new Object[] {cipherState});
					// The key char is chosen cyclically, so index 5 uses keyBuffer[1], and it is
					// scaled by 32718 before it is passed to the update helper.
					int keyValue = keyBuffer[cipherState.index % 4] * 32718;
					char stateChar = stateBuffer[firstIndex];
					Object updateMethod = cache.get(1609870369);
					if (updateMethod == null) {
						updateMethod = ((Class) ReflectiveLookup.loadClass(Color.red(0),
								(ViewConfiguration.getDoubleTapTimeout() >> 16) + 22,
								(char) (34584 - TextUtils.lastIndexOf("", '0', 0))))
								.getMethod("", Object.class, int.class, int.class);
						cache.put(1609870369, updateMethod);
					}
					((Method) updateMethod).invoke(null, new Object[] {cipherState, keyValue, (int) stateChar});
					int nextKeyValue = keyBuffer[secondIndex] * 32718;
					char nextStateChar = stateBuffer[firstIndex];
					Object charMethod = cache.get(-1682248594);
					if (charMethod == null) {
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						charMethod = ((Class) ReflectiveLookup.loadClass(1
								- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
								22 - Gravity.getAbsoluteGravity(0, 0), (char) (34585 - Color.blue(0))))
								.getMethod("", int.class, int.class);
						cache.put(-1682248594, charMethod);
					}
					char nextChar = (Character) ((Method) charMethod).invoke(null,
							new Object[] {nextKeyValue, (int) nextStateChar});
					// Writing the helper's result back into stateBuffer feeds it into later
					// iterations. This makes each output char depend on every earlier one.
					stateBuffer[secondIndex] = nextChar;
					// The same current char is also stored into keyBuffer[secondIndex], so the key
					// evolves alongside the state.
					char current = keyBuffer[secondIndex] = cipherState.current;
					int position = cipherState.index;
					// The output char is current XOR the input char XOR the three unmasked values,
					// narrowed to 16 bits by the char cast.
					output[position] = (char) (int) (current ^ inputChars[position] ^ (longMask ^ 0x606c9d86b6f45e60L)
							^ (int) (intMask ^ 0x606c9d86b6f45e60L)
							^ (char) (int) (charMask ^ 0x606c9d86b6f45e60L));
					cipherState.index = position + 1;
				} catch (Throwable thrown) {
					// Method.invoke wraps a helper's own exception in an
					// InvocationTargetException. Unwrapping the cause rethrows the helper's
					// exception, while reflection failures, which have no cause here, are rethrown
					// directly.
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			}
			out[0] = new String(output);
		} catch (Throwable thrown) {
			// rethrowUnchecked lets any checked Throwable escape this undeclared method unchanged.
			// It never returns normally, and the throw keyword only satisfies flow analysis.
			throw rethrowUnchecked(thrown);
		}
	}
	
	public void trustAuthentData(SEATrustedData data, File wbKey)
			throws FileNotFoundException {
		MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.TRUST_AUTHENT_DATA);
		// succeeded becomes true only after setData, so the finally block reports failure for
		// every exception, including a FileNotFoundException passing through.
		boolean succeeded = false;
		try {
			// Sized in bytes from a bit count: with a size of 128, the first 16 digest bytes are
			// kept. A digest shorter than that makes the arraycopy below throw.
			byte[] salt = new byte[CryptoEngineClientConfig
					.getAuthentAlgorithmSize() / 8];
	
			MessageDigest md = null;
	
			// Android uses the default provider lookup, and every other platform names the
			// configured provider explicitly, which can fail with NoSuchProviderException.
			if (config.getPlatform() == Platform.Android) {
				md = MessageDigest
						.getInstance(CryptoEngineClientConfig.getAuthentHash());
			} else {
				md = MessageDigest.getInstance(CryptoEngineClientConfig
						.getAuthentHash(), CryptoEngineClientConfig.getProvider());
			}
	
			// The copy holds exactly the bytes of getBytes(), encoded with the platform default
			// charset, so hash output depends on that charset for non-ASCII data.
			byte[] textBytes = new byte[data.getData().getBytes().length];
			System.arraycopy(data.getData().getBytes(), 0, textBytes, 0,
					textBytes.length);
	
			byte[] hashed = md.digest(textBytes);
	
			System.arraycopy(hashed, 0, salt, 0, salt.length);
			byte[] keyStoreWB = null;
	
			try {
				// The truncated digest is ciphered by the white-box component with the key file.
				// The result replaces the data in place as unwrapped Base64.
				keyStoreWB = wbComponent.cipher(salt, wbKey);
				data.setData(Base64.encodeToString(keyStoreWB, Base64.NO_WRAP));
				succeeded = true;
				// The return runs the finally block, which reports the success recorded just
				// above.
				return;
			} catch (InvalidInputLengthException invInputLengthEx) {
				monitor.appendMessage(invInputLengthEx.getMessage());
				throw new CryptoRuntimeException(invInputLengthEx);
			}
		} catch (NoSuchAlgorithmException noSuchAlgoEx) {
			monitor.appendMessage(noSuchAlgoEx.getMessage());
			throw new CryptoRuntimeException(noSuchAlgoEx);
		} catch (NoSuchProviderException noSuchProviderEx) {
			monitor.appendMessage(noSuchProviderEx.getMessage());
			throw new CryptoRuntimeException(noSuchProviderEx);
		} finally {
			monitor.finish(succeeded);
		}
	}

	public String trustSessionKey(SEASessionKeyData sKeyData, Key wbKey)
			throws MissingParameterException, InvalidKeyException {
		MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.TRUST_SESSION_KEY);
		String trustedSessionKey = null;
		// The session-key data is serialized only when its parameter field is present. Otherwise
		// the method records a failure and throws without producing a key.
		if (sKeyData.getParamInB64() != null) {
			try {
				GsonBuilder builder = new GsonBuilder();
				// The registered SessionKeySerializer controls the JSON shape, so the ciphertext
				// changes whenever that serializer changes.
				builder.registerTypeAdapter(SEASessionKeyData.class, new Serializer.SessionKeySerializer());
				Gson gson = builder.create();
				
				String skeyJson = gson.toJson(sKeyData);
				
				// A null parameter spec is passed, and the JSON bytes use the default charset. The
				// Base64 result is returned instead of being stored back into sKeyData.
				byte[] encrypted = CryptoUtil.cipher(
						CryptoEngineClientConfig
								.getSkeyAlgorithmModePadding(), wbKey, null,
						skeyJson.getBytes());
	
				trustedSessionKey = Base64.encodeToString(encrypted,
						Base64.NO_WRAP);
	
			} catch (NoSuchAlgorithmException e) {
				monitor.appendMessage(e.getMessage());
				monitor.fail();
				throw new CryptoRuntimeException(e);
			} catch (InvalidAlgorithmParameterException e) {
				monitor.appendMessage(e.getMessage());
				monitor.fail();
				throw new CryptoRuntimeException(e);
			}
		} else {
			// The missing-parameter branch decodes two texts with different offsets and masks. The
			// first is appended to the monitor, and the second becomes the exception message; both
			// are interned.
			int offset = android.os.Process.myTid() >> 22;
			char mask = (char) (KeyEvent.normalizeMetaState(0) + 65142);
			Object[] message = new Object[1];
			decodeString(offset, mask, "",
					"\0\0\0\0", "", message);
			monitor.appendMessage(((String) message[0]).intern());
			monitor.fail();
			int exceptionOffset = 1054242078 - TextUtils.indexOf("", "");
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			char exceptionMask = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
			Object[] exceptionMessage = new Object[1];
			decodeString(exceptionOffset, exceptionMask,
					"",
					"\0\0\0\0", "", exceptionMessage);
			throw new MissingParameterException(((String) exceptionMessage[0]).intern());
		}
		return trustedSessionKey;
	}

	public String trustTransactionData(String challenge, SecretKey wbKey)
			throws MissingParameterException, InvalidKeyException {
		MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.TRUST_TRANSACTION_DATA);
		String transactionDataHmac = null;
		if (challenge != null) {
			try {
				// The HMAC over the challenge uses the configured challenge algorithm with wbKey.
				// Only NoSuchAlgorithmException is wrapped; an InvalidKeyException propagates as
				// declared.
				byte[] encrypted = CryptoUtil.hmac(
						CryptoEngineClientConfig.getChallengeAlgorithm(),
						wbKey, challenge);
				transactionDataHmac = Base64.encodeToString(encrypted,
						Base64.NO_WRAP);
			} catch (NoSuchAlgorithmException e) {
				monitor.appendMessage(e.getMessage());
				monitor.fail();
				throw new CryptoRuntimeException(e);
			}
		} else {
			// A null challenge takes the same two-text failure path as in trustSessionKey, with
			// its own offsets and masks.
			int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1408443070;
			char mask = (char) (KeyEvent.keyCodeFromString("") + 23557);
			Object[] message = new Object[1];
			decodeString(offset, mask, "",
					"\0\0\0\0", "", message);
			monitor.appendMessage(((String) message[0]).intern());
			monitor.fail();
			int exceptionOffset = View.resolveSizeAndState(0, 0, 0) - 1153989438;
			char exceptionMask = (char) (TextUtils.getTrimmedLength("") + 48247);
			Object[] exceptionMessage = new Object[1];
			decodeString(exceptionOffset, exceptionMask,
					"",
					"\0\0\0\0", "", exceptionMessage);
			throw new MissingParameterException(((String) exceptionMessage[0]).intern());
		}
		return transactionDataHmac;
	}

	public void trustedEnrolmentData(SEATrustedData data, Key sessionKey,
			String paramEncrypted) throws MissingParameterException,
			InvalidKeyException {
		MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.TRUSTED_ENROLMENT_DATA);
		// The IV is decoded before the try. A malformed Base64 string throws
		// IllegalArgumentException without any message being added to the monitor.
		IvParameterSpec ivSpec = new IvParameterSpec(Base64.decode(
				paramEncrypted, Base64.NO_WRAP));
		try {
			// The data's default-charset bytes are encrypted under the session algorithm and IV,
			// and the data is overwritten with the Base64 ciphertext.
			byte[] encrypted = CryptoUtil.cipher(
					CryptoEngineClientConfig.getSessionAlgorithmModePadding(),
					sessionKey, ivSpec, data.getData().getBytes());
			data.setData(Base64.encodeToString(encrypted, Base64.NO_WRAP));
		} catch (NoSuchAlgorithmException e) {
			monitor.appendMessage(e.getMessage());
			monitor.fail();
			throw new CryptoRuntimeException(e);
		} catch (InvalidAlgorithmParameterException e) {
			monitor.appendMessage(e.getMessage());
			monitor.fail();
			throw new CryptoRuntimeException(e);
		}
	}

	public void trustedPinData(SEATrustedData data, Key sessionKey,
			String paramEncrypted) throws MissingParameterException,
			InvalidKeyException {
		// Follows the same steps as trustedEnrolmentData, but logs under the PIN monitor method.
		MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.TRUST_PIN_DATA);
		IvParameterSpec ivSpec = new IvParameterSpec(Base64.decode(
				paramEncrypted, Base64.NO_WRAP));
		try {
			byte[] encrypted = CryptoUtil.cipher(
					CryptoEngineClientConfig.getSessionAlgorithmModePadding(),
					sessionKey, ivSpec, data.getData().getBytes());
			data.setData(Base64.encodeToString(encrypted, Base64.NO_WRAP));
		} catch (NoSuchAlgorithmException e) {
			monitor.appendMessage(e.getMessage());
			monitor.fail();
			throw new CryptoRuntimeException(e);
		} catch (InvalidAlgorithmParameterException e) {
			monitor.appendMessage(e.getMessage());
			monitor.fail();
			throw new CryptoRuntimeException(e);
		}
	}

	public void unTrustData(SEATrustedData data, SecretKey sKey,
			String paramEncrypted) throws MissingParameterException,
			IllegalBlockSizeException, BadPaddingException,
			InvalidKeyException, InvalidAlgorithmParameterException {
		MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.UNTRUST_DATA);
		// succeeded starts true and is cleared only by the catch-all below. Any exception,
		// including MissingParameterException, is therefore reported as a failure.
		boolean succeeded = true;
		try {
			if(data.getData() != null) {
				IvParameterSpec ivSpec = null;
				
				// Without a parameter string, decryption gets a null IV spec.
				if(paramEncrypted != null) {
					ivSpec = new IvParameterSpec(
							Base64.decode(paramEncrypted, Base64.NO_WRAP));
				}
					
				try {
					byte[] decripted = CryptoUtil.decrypt(CryptoEngineClientConfig
							.getSessionAlgorithmModePadding(), sKey,
							ivSpec, Base64.decode(data.getData(),
									Base64.NO_WRAP));
					// The plaintext is re-encoded as Base64, so the data stays Base64 text but now
					// holds the decrypted bytes rather than the ciphertext.
					data.setData(Base64.encodeToString(decripted, Base64.NO_WRAP));
				} catch (NoSuchAlgorithmException e) {
					monitor.appendMessage(e.getMessage());
					throw new CryptoRuntimeException(e);
				}
			} else {
				// A null payload produces the decoded monitor message and exception text, with no
				// fail() call. The failure is recorded by the catch-all setting succeeded to
				// false.
				int offset = KeyEvent.normalizeMetaState(0);
				char mask = (char) TextUtils.indexOf("", "", 0, 0);
				Object[] message = new Object[1];
				decodeString(offset, mask, "", "\0\0\0\0",
						"", message);
				monitor.appendMessage(((String) message[0]).intern());
				int exceptionOffset = ViewConfiguration.getKeyRepeatDelay() >> 16;
				long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
				char exceptionMask = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
				Object[] exceptionMessage = new Object[1];
				decodeString(exceptionOffset, exceptionMask,
						"",
						"\0\0\0\0", "", exceptionMessage);
				throw new MissingParameterException(((String) exceptionMessage[0]).intern());
			}
		} catch (Throwable ex) {
			succeeded = false;
			throw ex;
		} finally {
			monitor.finish(succeeded);
		}
	}

	public String unTrustPinData(SEATrustedData pin, SecretKey sessionKey,
			String paramEncrypted) throws BadPaddingException,
			InvalidKeyException, IllegalBlockSizeException {
		MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.UNTRUST_PIN_DATA);
		String unTrustedPinData = null;
		// paramEncrypted is decoded as the IV without a null check, unlike unTrustData.
		try {
			IvParameterSpec ivSpec = new IvParameterSpec(Base64.decode(
					paramEncrypted, Base64.NO_WRAP));
			byte[] value;
			try {
				// The PIN text is Base64-decoded from its default-charset bytes and then decrypted
				// under the session algorithm.
				value = CryptoUtil
						.decrypt(
								CryptoEngineClientConfig
										.getSessionAlgorithmModePadding(),
									sessionKey, ivSpec, Base64.decode(pin
												.getData().getBytes(),
												Base64.NO_WRAP));
			} catch (NoSuchAlgorithmException e) {
				monitor.appendMessage(e.getMessage());
				throw new CryptoRuntimeException(e);
			} catch (InvalidAlgorithmParameterException e) {
				monitor.appendMessage(e.getMessage());
				throw new CryptoRuntimeException(e);
			}
	
			// The plaintext bytes are turned into a String with the default charset. The result is
			// returned, and the PIN object is left unchanged.
			unTrustedPinData = new String(value);
			return unTrustedPinData;
		} finally {
			// Success is reported exactly when a String was produced, because every exception path
			// leaves unTrustedPinData null.
			monitor.finish(unTrustedPinData != null);
		}
	}

	public void untrustUserKeys(SEAChallengeKeyData challengeKeyData,
			SecretKey sessionKey) throws MissingParameterException,
			IllegalBlockSizeException, BadPaddingException,
			InvalidKeyException, InvalidAlgorithmParameterException {
		MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.UNTRUST_USER_KEYS);
		boolean succeeded = true;
		try {
			if(challengeKeyData.getChallengeKeyInb64() != null) {
				IvParameterSpec ivSpec = null;
				
				// A missing parameter leaves the IV spec null, as in unTrustData.
				if(challengeKeyData.getParamInb64() != null) {
					ivSpec = new IvParameterSpec(
							Base64.decode(challengeKeyData.getParamInb64(), Base64.NO_WRAP));
				}
					
				try {
					byte[] decripted = CryptoUtil.decrypt(CryptoEngineClientConfig
							.getSessionAlgorithmModePadding(), sessionKey,
							ivSpec, Base64.decode(challengeKeyData.getChallengeKeyInb64(),
									Base64.NO_WRAP));
		
					// The decrypted bytes are wrapped as a key for the authentication algorithm.
					// An empty decryption result makes SecretKeySpec throw
					// IllegalArgumentException, which the catch-all reports as a failure.
					SecretKey wbKeck = new SecretKeySpec(
							decripted,
							CryptoEngineClientConfig.getAuthentAlgorithm());
					// getEncoded gives back the decrypted key bytes, so the challenge key field is
					// overwritten with the Base64 form of the plaintext key.
					challengeKeyData.setChallengeKeyInb64(Base64.encodeToString(wbKeck.getEncoded(),
							Base64.NO_WRAP));
				} catch (NoSuchAlgorithmException e) {
					monitor.appendMessage(e.getMessage());
					throw new CryptoRuntimeException(e);
				}
			} else {
				// A missing challenge key yields the decoded monitor message and exception text.
				// The outer catch then marks the event as failed.
				int offset = -977108291 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
				char mask = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
				Object[] message = new Object[1];
				decodeString(offset, mask, "",
						"\0\0\0\0", "", message);
				monitor.appendMessage(((String) message[0]).intern());
				int exceptionOffset = 1050426154 - (byte) KeyEvent.getModifierMetaStateMask();
				char exceptionMask = (char) KeyEvent.normalizeMetaState(0);
				Object[] exceptionMessage = new Object[1];
				decodeString(exceptionOffset, exceptionMask,
						"",
						"\0\0\0\0", "", exceptionMessage);
				throw new MissingParameterException(((String) exceptionMessage[0]).intern());
			}
		} catch (Throwable ex) {
			succeeded = false;
			throw ex;
		} finally {
			monitor.finish(succeeded);
		}
	}
	
	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original Throwable propagates unchanged.
		// Callers write "throw rethrowUnchecked(x)" so the compiler treats the call site as
		// ending.
		throw (T) thrown;
	}
		
}
