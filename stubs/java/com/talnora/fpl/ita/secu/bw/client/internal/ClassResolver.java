package com.talnora.fpl.ita.secu.bw.client.internal;

import java.util.HashMap;

/**
 * Stand-in for the SDK's hidden reflective-lookup helper (the class whose name is worked out from
 * (int, int, char) triples). It decodes nothing: every lookup fails, so only the calling code compiles.
 */
public final class ClassResolver {

	public static final HashMap<Integer, Object> methodCache = new HashMap<>();

	public static Object resolve(int offset, int length, char seed) {
		throw new IllegalStateException("hidden class names are not decoded");
	}
}
