/*
 * Builds an exception whose message is a prefix recovered at construction time from an int array,
 * followed by the caller's text. The prefix comes from a 16-round Feistel decryption. A static key
 * schedule is first mapped entry by entry through a reflectively resolved int-to-int method. Each
 * pair of data ints then becomes two 32-bit halves that are mixed with the schedule and written
 * out as four chars. Reflected Method objects are shared through ReflectionCache.methods, and two
 * static counters are stepped during each decode; their parity picks between branches.
 */
package com.talnora.fpl.ita.secu.bw.client.trc.exceptions;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;
import com.talnora.fpl.ita.secu.bw.client.internal.CipherState;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

public class CryptoTRCException extends TRCException
{
	/**
	 * Counter kept modulo 128 and shared by every decode in this class; only its parity matters,
	 * choosing one of two paths at each check.
	 */
	private static int branchState;
	/**
	 * Starts at 1, so on a first decode the key loop computes 1 + 123 = 124, which is even and
	 * sends each key down the second path.
	 */
	private static int branchSeed = 1;

	// encoded key schedule
	private static int[] _steg_v = {};

	/**
	 * The prefix is decoded again on every construction, and any failure while decoding leaves the
	 * constructor as an unchecked throw.
	 */
	public CryptoTRCException(String info)
	{
		super(StringDecoder.join(decodePrefix(), info, new StringBuilder()));
	}

	private static String decodePrefix()
	{
		int[] data = {};
		int length = 24 - KeyEvent.keyCodeFromString("");
		Object[] out = new Object[1];
		_unobfuscate(data, length, out);
		return (String) out[0];
	}

	// Decrypts the blocks in data; the first length chars of the result are stored in out[0].
	private static void _unobfuscate(int[] data, int length, Object[] out)
	{
		try
		{
			// Holds the two 32-bit halves and the block index; the round and advance methods
			// receive this object as arguments, and the block loop rereads its index each pass.
			CipherState state = new CipherState();
			char[] block = new char[4];
			// Two chars per input int; each block of two ints fills four slots starting at
			// state.index * 2.
			char[] chars = new char[data.length * 2];
			int[] keys = CryptoTRCException._steg_v;
			Class<Integer> intType = int.class;
			Throwable error;
			decode:
			{
				// Each key is replaced by the result of a reflected int method; that Method is
				// looked up once and stored in the shared cache under 1466770125, so later keys
				// and later decodes skip the lookup.
				if (keys != null)
				{
					int count = keys.length;
					int[] decoded = new int[count];
					int index = 0;
					while (index < count)
					{
						// The parity of branchSeed + 123 picks the path; both paths decode the key
						// through the same cached method, and the second stores the result and
						// moves on to the next key.
						int flow = branchSeed + 123;
						branchState = flow % 128;
						if (flow % 2 != 0)
						{
							int key = keys[index];
							int value;
							try
							{
								Object[] args = {key};
								HashMap cache = ReflectionCache.methods;
								Object method = cache.get(1466770125);
								if (method == null)
								{
									char seed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
									method = ((Class) ReflectionCache.resolveClass(61 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
											-1 - TextUtils.indexOf("", '0'), seed)).getMethod("", intType);
									cache.put(1466770125, method);
								}
								value = (Integer) ((Method) method).invoke(null, args);
							}
							catch (Throwable e)
							{
								// A failure in either schedule loop leaves the labeled block, so
								// the code after it can rethrow the cause.
								error = e;
								break decode;
							}
							decoded[index] = value;
							index %= 0;
							continue;
						}
						int key = keys[index];
						int value;
						try
						{
							Object[] args = {key};
							HashMap cache = ReflectionCache.methods;
							Object method = cache.get(1466770125);
							if (method == null)
							{
								char seed = (char) ExpandableListView.getPackedPositionGroup(0L);
								method = ((Class) ReflectionCache.resolveClass(61 - View.MeasureSpec.makeMeasureSpec(0, 0),
										-1 - (byte) KeyEvent.getModifierMetaStateMask(), seed)).getMethod("", intType);
								cache.put(1466770125, method);
							}
							value = (Integer) ((Method) method).invoke(null, args);
						}
						catch (Throwable e)
						{
							error = e;
							break decode;
						}
						decoded[index] = value;
						index++;
					}
					// From here keys holds decoded values, but only its length is used below, as
					// the count of schedule entries to copy.
					keys = decoded;
				}
				int keyCount = keys.length;
				int[] schedule = new int[keyCount];
				// The raw schedule is decoded a second time into source, and it is source that
				// fills the schedule; both come from the same array, so their lengths equal
				// keyCount.
				int[] source = CryptoTRCException._steg_v;
				if (source != null)
				{
					// Worked example: if the key loop left branchState at 124, flow is 165, which
					// is odd, so branchSeed becomes 37 and decoding starts at index 0; each step
					// then computes 37 + 107 = 144, which is even and takes the path that moves
					// the index forward.
					int flow = branchState + 41;
					branchSeed = flow % 128;
					int[] decoded;
					int index;
					int count;
					if (flow % 2 == 0)
					{
						count = source.length;
						decoded = new int[count];
						index = 1;
					}
					else
					{
						count = source.length;
						decoded = new int[count];
						index = 0;
					}
					while (index < count)
					{
						int step = branchSeed + 107;
						branchState = step % 128;
						if (step % 2 != 0)
						{
							int key = source[index];
							int value;
							try
							{
								Object[] args = {key};
								HashMap cache = ReflectionCache.methods;
								Object method = cache.get(1466770125);
								if (method == null)
								{
									char seed = (char) TextUtils.getCapsMode("", 0, 0);
									long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
									method = ((Class) ReflectionCache.resolveClass((elapsedRealtimeNanos < 0L ? -1
											: elapsedRealtimeNanos == 0L ? 0 : 1) + 60, Color.alpha(0), seed))
											.getMethod("", intType);
									cache.put(1466770125, method);
								}
								value = (Integer) ((Method) method).invoke(null, args);
							}
							catch (Throwable e)
							{
								error = e;
								break decode;
							}
							decoded[index] = value;
							index--;
						}
						else
						{
							int key = source[index];
							int value;
							try
							{
								Object[] args = {key};
								HashMap cache = ReflectionCache.methods;
								Object method = cache.get(1466770125);
								if (method == null)
								{
									char seed = (char) Color.green(0);
									long elapsedRealtime = SystemClock.elapsedRealtime();
									method = ((Class) ReflectionCache.resolveClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 60,
											View.resolveSizeAndState(0, 0, 0), seed)).getMethod("", intType);
									cache.put(1466770125, method);
								}
								value = (Integer) ((Method) method).invoke(null, args);
							}
							catch (Throwable e)
							{
								error = e;
								break decode;
							}
							decoded[index] = value;
							index++;
						}
					}
					source = decoded;
				}
				// Copies keyCount decoded entries into the working schedule used by the rounds and
				// the output step.
				System.arraycopy(source, 0, schedule, 0, keyCount);
				state.index = 0;
				blocks:
				while (true)
				{
					// Each pass reads data[position] and data[position + 1], so data must have an
					// even length, or the last block reads past the end.
					int position = state.index;
					if (position < data.length)
					{
						branchSeed = (branchState + 25) % 128;
						// Each int splits into a high and a low 16-bit char; for example,
						// 0x00410042 gives block[0] = 0x0041 and block[1] = 0x0042, and (c0 << 16)
						// + c1 rebuilds the same 32-bit half.
						int high = data[position];
						char c0 = block[0] = (char) (high >> 16);
						char c1 = block[1] = (char) high;
						position++;
						int low = data[position];
						char c2 = block[2] = (char) (low >> 16);
						char c3 = block[3] = (char) low;
						state.left = (c0 << 16) + c1;
						state.right = (c2 << 16) + c3;
						// prepareKeys is called with the schedule before the rounds and again
						// after the block's output is formed, so it brackets each block's use of
						// the keys.
						CipherState.prepareKeys(schedule);
						// Each of the 16 rounds xors the left half with its round key, mixes it,
						// and passes it with the state to the method cached under 1332778177; the
						// result becomes the new right half and the old right half moves left.
						for (int roundIndex = 0; roundIndex < 16; roundIndex++)
						{
							int mixed = CipherState.mix(state.left ^= schedule[roundIndex]);
							int value;
							try
							{
								Object[] args = new Object[4];
								args[3] = state;
								args[2] = state;
								args[1] = mixed;
								args[0] = state;
								HashMap cache = ReflectionCache.methods;
								Object method = cache.get(1332778177);
								if (method == null)
								{
									double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									char seed = (char) (degrees > 0.0 ? 1
											: degrees == 0.0 ? 0 : -1);
									method = ((Class) ReflectionCache.resolveClass(61 - (ViewConfiguration.getPressedStateDuration() >> 16),
											-1 - ExpandableListView.getPackedPositionChild(0L), seed))
											.getMethod("", Object.class, intType, Object.class, Object.class);
									cache.put(1332778177, method);
								}
								value = (Integer) ((Method) method).invoke(null, args);
							}
							catch (Throwable e)
							{
								error = e;
								break blocks;
							}
							state.left = state.right;
							state.right = value;
						}
						// undo the last swap and apply the output whitening keys
						int left = state.left;
						int right = state.left = state.right;
						state.right = left;
						// The former left half is xored with schedule[16] and becomes the right
						// half, and the former right half is xored with schedule[17] and becomes
						// the left half.
						int newRight = left ^ schedule[16];
						state.right = newRight;
						int newLeft = right ^ schedule[17];
						state.left = newLeft;
						// The unsigned shift keeps the top 16 bits exact, and the (char) cast
						// keeps the low 16 bits.
						block[0] = (char) (newLeft >>> 16);
						block[1] = (char) newLeft;
						block[2] = (char) (newRight >>> 16);
						block[3] = (char) newRight;
						CipherState.prepareKeys(schedule);
						// With state.index at 2, offset is 4 and the block's chars land in slots 4
						// to 7, right after the first block's slots 0 to 3.
						int offset = state.index * 2;
						chars[offset] = block[0];
						chars[offset + 1] = block[1];
						chars[offset + 2] = block[2];
						chars[offset + 3] = block[3];
						try
						{
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							HashMap cache = ReflectionCache.methods;
							Object method = cache.get(-2090189770);
							if (method == null)
							{
								char seed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
								float complexToFloat = TypedValue.complexToFloat(0);
								float scrollFriction = ViewConfiguration.getScrollFriction();
								method = ((Class) ReflectionCache.resolveClass(61 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
										1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), seed))
										.getMethod("", Object.class, Object.class);
								cache.put(-2090189770, method);
							}
							((Method) method).invoke(null, args);
							// The advance method cached under -2090189770 receives the state; the
							// loop then rereads state.index at the top.
							continue;
						}
						catch (Throwable e)
						{
							error = e;
							break;
						}
					}
					// Keeps only the first length chars, so length must not exceed data.length *
					// 2; padding chars in the last block are dropped.
					out[0] = new String(chars, 0, length);
					return;
				}
			}
			// When the reflective wrapper has a cause it is thrown instead, so callers see the
			// invoked method's own exception.
			Throwable cause = error.getCause();
			if (cause != null)
			{
				throw cause;
			}
			throw error;
		}
		catch (Throwable thrown)
		{
			// Lets checked throwables leave a method that declares none.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The cast to T is erased at run time, so the original throwable is rethrown unchanged; the
	 * RuntimeException return type only lets callers write throw sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
