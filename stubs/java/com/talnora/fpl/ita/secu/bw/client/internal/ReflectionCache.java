package com.talnora.fpl.ita.secu.bw.client.internal;

import java.util.HashMap;

/**
 * Stand-in for the SDK's hidden reflective-lookup helper (the class whose name is worked out from
 * (int, int, char) triples). It decodes nothing: every lookup fails, so only the calling code compiles.
 */
public final class ReflectionCache {

	public static final HashMap<Integer, Object> CACHE = new HashMap<>();

	public static final HashMap<Integer, Object> cache = new HashMap<>();

	public static final HashMap<Integer, Object> methods = new HashMap<>();

	public static final HashMap<Integer, Object> methodCache = new HashMap<>();

	public static Object findClass(int offset, int length, char seed) {
		throw new IllegalStateException("hidden class names are not decoded");
	}

	public static Object loadClass(int offset, int length, char seed) {
		throw new IllegalStateException("hidden class names are not decoded");
	}

	public static Object resolve(int offset, int length, char seed) {
		throw new IllegalStateException("hidden class names are not decoded");
	}

	public static Object resolveClass(int offset, int length, char seed) {
		throw new IllegalStateException("hidden class names are not decoded");
	}

	public static Object lookup(int offset, int length, char seed) {
		throw new IllegalStateException("hidden class names are not decoded");
	}
}
