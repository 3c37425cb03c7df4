/*
 * Builds the message for a connection-pool exception. buildMessage passes an encoded literal and a
 * seed to decrypt, then gives its string, the caller's text and a new StringBuilder to
 * StringDecoder.decode to form the superclass message. decrypt makes two passes over a
 * LongDecodeState that carries the seed and the position. The first pass turns each character into
 * a long through a three-argument method found by reflection and XORs it with a mask derived from
 * key; the second narrows each long back to a char. Method objects are cached in
 * ReflectionCache.cache under integer keys, and failures are unwrapped and rethrown unchecked.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.LongDecodeState;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * This class represents an error in the secure channel connection pool.
 */
public class SecureChannelPoolException extends SecureChannelErrorException {

	private static int rotationIndex;
	private static int rotationStep = 1;
	/**
	 * Source of the XOR mask applied to each long in the first pass; each branch derives its mask
	 * from it in a different way.
	 */
	private static long key = 6192429294768650079L;

	public SecureChannelPoolException(String msg) {
		super(buildMessage(msg));
	}

	private static String buildMessage(String msg) {
		StringBuilder builder = new StringBuilder();
		// The seed comes from a platform call and is stored in state.seed, where the methods
		// called by reflection receive it through the state object.
		int seed = 18130 - TextUtils.indexOf("", '0', 0);
		Object[] objArray = new Object[1];
		decrypt("",
				seed, objArray);
		return StringDecoder.decode((String) objArray[0], msg, builder);
	}

	/**
	 * Decodes an obfuscated string literal; the result is stored in result[0].
	 */
	private static void decrypt(String encoded, int seed, Object[] result) {
		try {
			rotationIndex = (rotationStep + 15) % 128;
			// For a null literal cArray is null, and reading its length throws
			// NullPointerException, which the outer catch rethrows.
			char[] cArray = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
			LongDecodeState state = new LongDecodeState();
			state.seed = seed;
			// length sizes both the long and the char buffer, with one slot per input character.
			int length = cArray.length;
			long[] longArray = new long[length];
			state.index = 0;
			Throwable e;
			// First pass: state.index moves only through the (state, state) call, so ending the
			// loop depends on that call.
			while (true) {
				int index = state.index;
				if (index >= cArray.length) {
					char[] cArray1 = new char[length];
					// The index must be reset because the first pass left it at the array length.
					state.index = 0;
					while (true) {
						int index1 = state.index;
						if (index1 >= cArray.length) {
							result[0] = new String(cArray1);
							return;
						}
						// Casting to int and then to char keeps the low 16 bits, so any high bits
						// set by the XOR mask are dropped.
						cArray1[index1] = (char) (int) longArray[index1];
						try {
							Object[] objArray1 = new Object[2];
							objArray1[1] = state;
							objArray1[0] = state;
							HashMap cache = ReflectionCache.cache;
							Object method = cache.get(1963704127);
							if (method == null) {
								char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
								int i = 61 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
								long cpuTime = android.os.Process.getElapsedCpuTime();
								method = ((Class) ReflectionCache.resolve(i, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1, c))
										.getMethod("", Object.class, Object.class);
								cache.put(1963704127, method);
							}
							((Method) method).invoke(null, objArray1);
						} catch (Throwable e1) {
							e = e1;
							break;
						}
					}
					break;
				}
				int i = rotationStep + 49;
				rotationIndex = i % 128;
				// The branch follows the parity of rotationStep + 49; both branches take the same
				// steps and differ only in the mask and in the arguments used to look up the
				// methods.
				int i1 = i % 2;
				Class<Integer> intType = int.class;
				if (i1 != 0) {
					char charAt = cArray[index];
					HashMap cache;
					long longValue;
					try {
						Object[] objArray1 = new Object[3];
						objArray1[2] = state;
						objArray1[1] = state;
						objArray1[0] = (int) charAt;
						cache = ReflectionCache.cache;
						Object method = cache.get(-127536760);
						if (method == null) {
							char c = (char) TextUtils.getOffsetBefore("", 0);
							method = ((Class) ReflectionCache.resolve((ViewConfiguration.getEdgeSlop() >> 16) + 61,
									TextUtils.getOffsetBefore("", 0), c)).getMethod("", intType, Object.class, Object.class);
							cache.put(-127536760, method);
						}
						longValue = (Long) ((Method) method).invoke(null, objArray1);
					} catch (Throwable e1) {
						e = e1;
						break;
					}
					// % binds tighter than ^, so key is first reduced modulo the constant, and
					// that remainder is the mask.
					longArray[index] = longValue ^ key % 1978813382482816934L;
					try {
						Object[] objArray1 = new Object[2];
						objArray1[1] = state;
						objArray1[0] = state;
						Object method = cache.get(1963704127);
						if (method == null) {
							char c = (char) View.getDefaultSize(0, 0);
							method = ((Class) ReflectionCache.resolve(61 - (ViewConfiguration.getPressedStateDuration() >> 16),
									KeyEvent.normalizeMetaState(0), c)).getMethod("", Object.class, Object.class);
							cache.put(1963704127, method);
						}
						((Method) method).invoke(null, objArray1);
						continue;
					} catch (Throwable e1) {
						e = e1;
					}
				} else {
					char charAt = cArray[index];
					HashMap cache;
					long longValue;
					try {
						Object[] objArray1 = new Object[3];
						objArray1[2] = state;
						objArray1[1] = state;
						objArray1[0] = (int) charAt;
						cache = ReflectionCache.cache;
						Object method = cache.get(-127536760);
						if (method == null) {
							float minVolume = AudioTrack.getMinVolume();
							char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
							method = ((Class) ReflectionCache.resolve((ViewConfiguration.getKeyRepeatDelay() >> 16) + 61,
									-1 - android.os.Process.getGidForName(""), c))
									.getMethod("", intType, Object.class, Object.class);
							cache.put(-127536760, method);
						}
						longValue = (Long) ((Method) method).invoke(null, objArray1);
					} catch (Throwable e1) {
						e = e1;
						break;
					}
					// Here the parentheses make the mask key XORed with a constant.
					longArray[index] = longValue ^ (key ^ 0x1b76284983ad6fa6L);
					try {
						Object[] objArray1 = new Object[2];
						objArray1[1] = state;
						objArray1[0] = state;
						Object method = cache.get(1963704127);
						if (method == null) {
							char c = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
							// + binds tighter than >>, so 20 is added to the thread priority
							// before the shift by 6.
							method = ((Class) ReflectionCache.resolve(TextUtils.indexOf("", '0', 0, 0) + 62,
									android.os.Process.getThreadPriority(0) + 20 >> 6, c))
									.getMethod("", Object.class, Object.class);
							cache.put(1963704127, method);
						}
						((Method) method).invoke(null, objArray1);
						continue;
					} catch (Throwable e1) {
						e = e1;
					}
				}
				break;
			}
			// This unwraps InvocationTargetException so that the target method's own exception is
			// thrown.
			Throwable cause = e.getCause();
			if (cause != null) {
				throw cause;
			}
			throw e;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased, so the cast is unchecked and checked throwables escape without a throws
		// clause.
		throw (T) thrown;
	}

}
