/*
 * Builds an exception whose message is a decoded prefix followed by the caller's text.
 * BlockCipher.process turns the encoded chars into a working array under a key derived from _key.
 * Each char after the first four is then unmasked with a repeating four-char mask and passed, with
 * its position and _key, to a reflected long-to-char method. The first four chars are dropped from
 * the result.
 */
package com.talnora.fpl.ita.secu.bw.client.trc.exceptions;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;
import com.talnora.fpl.ita.secu.bw.client.internal.BlockCipher;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

public class InternalErrorTRCException extends TRCException
{
	/**
	 * Counters stepped modulo 128; at the start of a decode their parity decides how the text is
	 * converted.
	 */
	private static int branchState;
	private static int branchSeed = 1;
	/**
	 * Used twice: xored with a constant to key BlockCipher.process, and passed as is to every
	 * per-char decode call.
	 */
	private static long _key = -7111356791309511489L;

	public InternalErrorTRCException(String info)
	{
		super(StringDecoder.join(decodePrefix(), info, new StringBuilder()));
	}

	private static String decodePrefix()
	{
		int offset = TextUtils.getTrimmedLength("");
		Object[] out = new Object[1];
		_unobfuscate("",
				offset, out);
		return (String) out[0];
	}

	// Decodes the given text; the result without its four leading chars is stored in out[0].
	private static void _unobfuscate(String encoded, int offset, Object[] out)
	{
		try
		{
			// Worked example: with branchState at 0, flow is 45, then 45 + 79 = 124, which is
			// even, so the text is converted with toCharArray on the normal path.
			int flow = (branchState + 45) % 128;
			branchSeed = flow;
			Object source;
			if (encoded != null)
			{
				flow += 79;
				branchState = flow % 128;
				if (flow % 2 != 0)
				{
					encoded.toCharArray();
					throw null;
				}
				source = encoded.toCharArray();
			}
			else
			{
				source = encoded;
			}
			char[] input = (char[]) source;
			BlockCipher bd = new BlockCipher();
			char[] chars = BlockCipher.process(_key ^ 0xc61eab21d4d3e849L, input, offset);
			// Chars 0 to 3 form the mask; they are never decoded themselves and are left out of
			// the output.
			bd.index = 4;
			while (true)
			{
				int index = bd.index;
				if (index >= chars.length)
				{
					break;
				}
				branchState = (branchSeed + 125) % 128;
				int counter = bd.counter = index - 4;
				// The mask repeats every four chars: at index 6 the char is xored with chars[2]
				// and decoded with position 2.
				long value = chars[index] ^ chars[index % 4];
				long position = counter;
				long key = _key;
				Throwable error;
				step:
				{
					HashMap cache;
					char decoded;
					try
					{
						Object[] args = new Object[3];
						args[2] = key;
						args[1] = position;
						args[0] = value;
						cache = ReflectionCache.methods;
						// Resolved once and kept in the shared cache under -15985199; its three
						// long arguments are the masked char, its position counted from 0, and
						// _key.
						Object method = cache.get(-15985199);
						if (method == null)
						{
							char seed = (char) Color.alpha(0);
							Class owner = (Class) ReflectionCache.resolveClass(109 - AndroidCharacter.getMirror('0'),
									TextUtils.lastIndexOf("", '0', 0) + 1, seed);
							Class[] types = new Class[3];
							Class<Long> longType = long.class;
							types[0] = longType;
							types[1] = longType;
							types[2] = longType;
							method = owner.getMethod("", types);
							cache.put(-15985199, method);
						}
						decoded = (Character) ((Method) method).invoke(null, args);
					}
					catch (Throwable e)
					{
						error = e;
						break step;
					}
					chars[index] = decoded;
					try
					{
						Object[] args = new Object[2];
						args[1] = bd;
						args[0] = bd;
						// The step method receives bd, and the loop rereads bd.index after it
						// returns.
						Object method = cache.get(-1001822927);
						if (method == null)
						{
							char seed = (char) (-16777216 - Color.rgb(0, 0, 0));
							float scrollFriction = ViewConfiguration.getScrollFriction();
							method = ((Class) ReflectionCache.resolveClass(62 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
									ViewConfiguration.getMaximumFlingVelocity() >> 16, seed))
									.getMethod("", Object.class, Object.class);
							cache.put(-1001822927, method);
						}
						((Method) method).invoke(null, args);
						continue;
					}
					catch (Throwable e)
					{
						error = e;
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
			out[0] = new String(chars, 4, chars.length - 4);
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
