/*
 * Builds an exception whose message is a decoded format string filled with a file and a function
 * name, followed by the given value. Decoding maps every char of a static table through a
 * reflected method and takes a slice of it. That slice can then be unmasked char by char, using
 * flag bytes from message and the previous decoded char, and afterwards rotated, reversed and
 * shifted down. The int key array carries the slice start, slice length, shift and rotation. Two
 * static counters stepped modulo 128 choose between branches by parity.
 */
package com.talnora.fpl.ita.secu.bw.client.trc.exceptions;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;
import com.talnora.fpl.ita.secu.bw.client.internal.ByteMixer;

import java.lang.reflect.Method;
import java.util.HashMap;

public class InvalidArgumentTRCException extends TRCException
{
	private static int branchState;
	private static int branchSeed = 1;

	// encoded character table
	private static char[] _steg_v = {};

	/**
	 * file and function fill the template's format arguments in that order; value is appended
	 * after the formatted text and is never passed to format.
	 */
	public InvalidArgumentTRCException(String file, String function, String value)
	{
		super(new StringBuilder()
			.append(String.format(decodeFormat().intern(), file, function))
			.append(value).toString());
	}

	private static String decodeFormat()
	{
		int[] key = {};
		Object[] out = new Object[1];
		_unobfuscate("",
				key, true, out);
		return (String) out[0];
	}

	// Decodes a slice of the character table using message as a mask; the result is stored in out[0].
	private static void _unobfuscate(String message, int[] key, boolean direction, Object[] out)
	{
		try
		{
			// A non-null message yields one ISO-8859-1 byte per position, used as a flag; a null
			// message skips the unmasking step and leaves the raw slice.
			Object source = message;
			if (message != null)
			{
				branchSeed = (branchState + 45) % 128;
				source = message.getBytes("ISO-8859-1");
			}
			byte[] b = (byte[]) source;
			ByteMixer mixer = new ByteMixer();
			// key must hold at least four entries: table start, slice length, shift amount and
			// rotation count, read in that order.
			int obfuscatek = key[0];
			int obfuscates = key[1];
			int obfuscatei = key[2];
			int obfuscator = key[3];
			char[] table = InvalidArgumentTRCException._steg_v;
			Class<Integer> intType = int.class;
			Throwable error;
			decode:
			{
				if (table != null)
				{
					branchSeed = (branchState + 17) % 128;
					int length = table.length;
					char[] p = new char[length];
					for (int j = 0; j < length; j++)
					{
						branchSeed = (branchState + 103) % 128;
						char c = table[j];
						char decoded;
						try
						{
							Object[] args = {(int) c};
							HashMap cache = ReflectionCache.methods;
							Object method = cache.get(1467097826);
							if (method == null)
							{
								char seed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
								method = ((Class) ReflectionCache.resolveClass(Color.blue(0) + 61, TextUtils.getOffsetBefore("", 0), seed))
										.getMethod("", intType);
								cache.put(1467097826, method);
							}
							decoded = (Character) ((Method) method).invoke(null, args);
						}
						catch (Throwable e)
						{
							error = e;
							break decode;
						}
						p[j] = decoded;
					}
					branchSeed = (branchState + 75) % 128;
					table = p;
				}
				char[] s = new char[obfuscates];
				System.arraycopy(table, obfuscatek, s, 0, obfuscates);
				if (b != null)
				{
					char[] p = new char[obfuscates];
					mixer.index = 0;
					// Carries the previous decoded char into each step; it is 0 for the first
					// position.
					char c = '\0';
					while (true)
					{
						int i = mixer.index;
						if (i >= obfuscates)
						{
							s = p;
							break;
						}
						if (b[i] == 1)
						{
							char current = s[i];
							char decoded;
							try
							{
								Object[] args = new Object[2];
								args[1] = (int) c;
								args[0] = (int) current;
								HashMap cache = ReflectionCache.methods;
								Object method = cache.get(-909752634);
								if (method == null)
								{
									float distance = PointF.length(0.0F, 0.0F);
									char seed = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
									method = ((Class) ReflectionCache.resolveClass(61 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
											ExpandableListView.getPackedPositionType(0L), seed)).getMethod("", intType, intType);
									cache.put(-909752634, method);
								}
								decoded = (Character) ((Method) method).invoke(null, args);
							}
							catch (Throwable e)
							{
								error = e;
								break decode;
							}
							p[i] = decoded;
						}
						else
						{
							char current = s[i];
							char decoded;
							try
							{
								Object[] args = new Object[2];
								args[1] = (int) c;
								args[0] = (int) current;
								HashMap cache = ReflectionCache.methods;
								Object method = cache.get(-1797256315);
								if (method == null)
								{
									char seed = (char) TextUtils.indexOf("", "", 0, 0);
									method = ((Class) ReflectionCache.resolveClass(60 - TextUtils.lastIndexOf("", '0', 0, 0), Color.alpha(0), seed))
											.getMethod("", intType, intType);
									cache.put(-1797256315, method);
								}
								decoded = (Character) ((Method) method).invoke(null, args);
							}
							catch (Throwable e)
							{
								error = e;
								break decode;
							}
							p[i] = decoded;
						}
						// Chains the char just decoded into the next position, so each output char
						// depends on every earlier one.
						c = p[mixer.index];
						// The step method receives mixer, and the loop rereads mixer.index after
						// it returns.
						try
						{
							Object[] args = new Object[2];
							args[1] = mixer;
							args[0] = mixer;
							HashMap cache = ReflectionCache.methods;
							Object method = cache.get(-636676281);
							if (method == null)
							{
								char seed = (char) (-16777216 - Color.rgb(0, 0, 0));
								long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
								method = ((Class) ReflectionCache.resolveClass(62
										- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
										TextUtils.indexOf("", '0') + 1, seed)).getMethod("", Object.class, Object.class);
								cache.put(-636676281, method);
							}
							((Method) method).invoke(null, args);
						}
						catch (Throwable e)
						{
							error = e;
							break decode;
						}
					}
				}
				// rotate the decoded chars
				if (obfuscator > 0)
				{
					int flow = branchSeed + 77;
					branchState = flow % 128;
					if (flow % 2 != 0)
					{
						char[] p = new char[obfuscates];
						System.arraycopy(s, 1, p, 1, obfuscates);
						System.arraycopy(p, 1, s, obfuscates << obfuscator, obfuscator);
						System.arraycopy(p, obfuscator, s, 1, obfuscates % obfuscator);
					}
					else
					{
						char[] p = new char[obfuscates];
						System.arraycopy(s, 0, p, 0, obfuscates);
						int split = obfuscates - obfuscator;
						System.arraycopy(p, 0, s, split, obfuscator);
						System.arraycopy(p, obfuscator, s, 0, split);
					}
				}
				// reverse the chars
				if (direction)
				{
					int flow = branchSeed + 95;
					branchState = flow % 128;
					char[] p;
					// The parity of branchSeed + 95 picks whether copying starts at index 0 or 1.
					if (flow % 2 != 0)
					{
						p = new char[obfuscates];
						mixer.index = 1;
					}
					else
					{
						p = new char[obfuscates];
						mixer.index = 0;
					}
					while (true)
					{
						int i = mixer.index;
						if (i >= obfuscates)
						{
							break;
						}
						// Mirrors each position: with 4 chars, p[0] takes s[3] and p[3] takes
						// s[0].
						p[i] = s[obfuscates - i - 1];
						i++;
						mixer.index = i;
					}
					s = p;
				}
				// Gated on key[2]; subtracting it from each char turns 'd' into 'a' for a shift of
				// 3, and results below zero wrap to high char values.
				if (obfuscatei > 0)
				{
					mixer.index = 0;
					while (true)
					{
						int i = mixer.index;
						if (i >= obfuscates)
						{
							break;
						}
						s[i] -= key[2];
						i++;
						mixer.index = i;
						branchSeed = (branchState + 17) % 128;
					}
				}
				out[0] = new String(s);
				return;
			}
			// Reached only when a reflected call fails; the wrapper's cause is thrown when
			// present.
			Throwable cause = error.getCause();
			if (cause != null)
			{
				throw cause;
			}
			throw error;
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The erased cast rethrows the original throwable unchanged, without wrapping checked types.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
