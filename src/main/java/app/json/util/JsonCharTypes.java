package app.json.util;

import java.util.Arrays;

public final class JsonCharTypes {
	/**
	 * Lookup table used for determining which input characters
	 * need special handling when contained in text segment.
	 */
	public static final int[] ESCAPE_CODES_ASCII;
	public static final int[] ESCAPE_CODES_UTF8;

	/**
	 * Lookup table used for determining which input characters
	 * need special handling when contained in name (property)
	 */
	public static final int[] NAME_CHARS;

	/**
	 * Escape replacement per ASCII character: 0 for none, -1 for a
	 * generic \\u00XX escape, else the character written after the backslash.
	 */
	public static final int[] ESCAPE_REPLACEMENTS;

	public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

	public static final byte[] HEX_BYTES;

	public static final int[] HEX_VALUES;

	static {
		int len = HEX_CHARS.length;
		// Every hex char is ASCII, so the byte cast keeps each value.
		HEX_BYTES = new byte[len];
		for (int i = 0; i < len; i++) {
			HEX_BYTES[i] = (byte) HEX_CHARS[i];
		}

		int i;
		// Sized 256 so any byte value can index it. 0 means no special handling, -1 a control
		// character, 1 a quote or backslash.
		ESCAPE_CODES_ASCII = new int[256];
		// Control characters need escaping
		for (i = 0; i < 32; ++i) {
			ESCAPE_CODES_ASCII[i] = -1;
		}
		// ... and so do quotes and backslash
		ESCAPE_CODES_ASCII['\"'] = 1;
		ESCAPE_CODES_ASCII['\\'] = 1;

		// And for UTF-8 we only need to worry about 2- 3- and 4-byte starters:
		ESCAPE_CODES_UTF8 = new int[ESCAPE_CODES_ASCII.length];
		System.arraycopy(ESCAPE_CODES_ASCII, 0, ESCAPE_CODES_UTF8, 0, ESCAPE_CODES_ASCII.length);
		// Only bytes from 0x80 up change. Example: 0xC3 & 0xE0 == 0xC0 gives 2, 0xE5 gives 3, 0xF0
		// gives 4. Continuation bytes 0x80 to 0xBF and 0xF8 to 0xFF get -1.
		for (i = 0x80; i < 256; ++i) {
			int code = (i & 0xE0) == 0xC0 ? 2
					: (i & 0xF0) == 0xE0 ? 3
					: (i & 0xF8) == 0xF0 ? 4
					: -1;
			ESCAPE_CODES_UTF8[i] = code;
		}

		NAME_CHARS = new int[256];
		Arrays.fill(NAME_CHARS, -1);
		// Starting at 33 leaves space and the control characters below it at -1.
		for (int i1 = 33; i1 < 256; i1++) {
			if (Character.isJavaIdentifierPart((char) i1)) {
				NAME_CHARS[i1] = 0;
			}
		}
		NAME_CHARS['@'] = 0;
		NAME_CHARS['#'] = 0;
		NAME_CHARS['*'] = 0;
		NAME_CHARS['-'] = 0;
		NAME_CHARS['+'] = 0;

		// Further tables for names, comments and white space; built but not kept
		int[] nameCharsLatin1 = new int[256];
		System.arraycopy(NAME_CHARS, 0, nameCharsLatin1, 0, 256);
		Arrays.fill(nameCharsLatin1, 128, 128, 0);

		int[] commentCodes = new int[256];
		System.arraycopy(ESCAPE_CODES_UTF8, 128, commentCodes, 128, 128);
		Arrays.fill(commentCodes, 0, 32, -1);
		commentCodes['\t'] = 0;
		commentCodes['\n'] = '\n';
		commentCodes['\r'] = '\r';
		commentCodes['*'] = '*';

		int[] whitespaceCodes = new int[256];
		System.arraycopy(ESCAPE_CODES_UTF8, 128, whitespaceCodes, 128, 128);
		Arrays.fill(whitespaceCodes, 0, 32, -1);
		whitespaceCodes[' '] = 1;
		whitespaceCodes['\t'] = 1;
		whitespaceCodes['\n'] = '\n';
		whitespaceCodes['\r'] = '\r';
		whitespaceCodes['/'] = '/';
		whitespaceCodes['#'] = '#';

		// Only 128 entries: appendEscaped copies characters from 128 up unchanged.
		ESCAPE_REPLACEMENTS = new int[128];
		// Control characters get the generic escape by default
		for (i = 0; i < 32; ++i) {
			ESCAPE_REPLACEMENTS[i] = -1;
		}
		// ... quotes, backslash and the common control characters a short one
		ESCAPE_REPLACEMENTS['"'] = '"';
		ESCAPE_REPLACEMENTS['\\'] = '\\';
		ESCAPE_REPLACEMENTS['\b'] = 'b';
		ESCAPE_REPLACEMENTS['\t'] = 't';
		ESCAPE_REPLACEMENTS['\f'] = 'f';
		ESCAPE_REPLACEMENTS['\n'] = 'n';
		ESCAPE_REPLACEMENTS['\r'] = 'r';

		// Indexed by char below 128, with -1 for a non-hex character. Example: 'c' and 'C' both
		// map to 12.
		HEX_VALUES = new int[128];
		Arrays.fill(HEX_VALUES, -1);
		for (i = 0; i < 10; ++i) {
			HEX_VALUES['0' + i] = i;
		}
		for (i = 0; i < 6; ++i) {
			HEX_VALUES['a' + i] = 10 + i;
			HEX_VALUES['A' + i] = 10 + i;
		}
	}

	/**
	 * Appends the given text to the builder, escaping the characters
	 * that need it inside a JSON string value.
	 */
	public final static void appendEscaped(StringBuilder sb, String content) {
		final int[] escCodes = ESCAPE_REPLACEMENTS;
		final int escLen = escCodes.length;
		// content must not be null, since length() is called on it.
		for (int i = 0, len = content.length(); i < len; ++i) {
			char c = content.charAt(i);
			if (c >= escLen || escCodes[c] == 0) {
				sb.append(c);
				continue;
			}
			sb.append('\\');
			int escCode = escCodes[c];
			if (escCode < 0) { // generic quoting (hex value)
				// We know it's a control char, so only the last 2 chars are non-0
				sb.append('u');
				sb.append('0');
				sb.append('0');
				int value = c; // widen
				// A control char is below 32, so value >> 4 is 0 or 1. Example: 0x1F gives
				// HEX_CHARS[1] and HEX_CHARS[15], written as u001F after the backslash.
				sb.append(HEX_CHARS[value >> 4]);
				sb.append(HEX_CHARS[value & 0xF]);
			} else { // 'regular' escape
				sb.append((char)escCode);
			}
		}
	}

}
