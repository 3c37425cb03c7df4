/*
 * Parses numbers from text. parseDouble returns Double.MIN_NORMAL for one exact input string and
 * passes every other string to Double.parseDouble. The String parseInt builds values of up to nine
 * plain digits, with an optional leading minus, by hand and hands every other shape to
 * Integer.parseInt. The char-array parseInt reads a given run of digits without checking them.
 */
package app.json.util;

public final class NumberParsing {

	public static double parseDouble(String string) throws NumberFormatException {
		// Only this exact spelling is matched; any other text for the same value still goes
		// through Double.parseDouble.
		if ("2.2250738585072012e-308".equals(string)) {
			return Double.MIN_NORMAL;
		}
		return Double.parseDouble(string);
	}

	/**
	 * The magnitude digits of Long.MIN_VALUE, with the sign dropped by substring(1).
	 */
	public final static String MIN_LONG_DIGITS = String.valueOf(Long.MIN_VALUE).substring(1);

	public final static String MAX_LONG_STRING = String.valueOf(Long.MAX_VALUE);

	/**
	 * Parses short plain digit strings directly; anything else is left
	 * to {@link Integer#parseInt(String)}.
	 */
	public static int parseInt(String text) {
		boolean negative = false;
		// An empty string throws StringIndexOutOfBoundsException here rather than
		// NumberFormatException.
		char c = text.charAt(0);
		int length = text.length();
		int offset = 1;
		if (c == '-') {
			negative = true;
		}
		if (negative) {
			// A lone minus, or more than nine digits after it, goes to Integer.parseInt; nine
			// digits at most cannot overflow int.
			if (length == 1 || length > 10) {
				return Integer.parseInt(text);
			}
			c = text.charAt(1);
			offset = 2;
		} else if (length > 9) {
			return Integer.parseInt(text);
		}
		// A leading plus or any other non-digit is left to Integer.parseInt.
		if (c > '9' || c < '0') {
			return Integer.parseInt(text);
		}
		int number = c - '0';
		if (offset < length) {
			c = text.charAt(offset++);
			if (c > '9' || c < '0') {
				return Integer.parseInt(text);
			}
			number = number * 10 + (c - '0');
			if (offset < length) {
				c = text.charAt(offset++);
				if (c > '9' || c < '0') {
					return Integer.parseInt(text);
				}
				number = number * 10 + (c - '0');
				if (offset < length) {
					do {
						c = text.charAt(offset++);
						if (c > '9' || c < '0') {
							return Integer.parseInt(text);
						}
						number = number * 10 + (c - '0');
					} while (offset < length);
				}
			}
		}
		// Example: for "-42", c is '4' and offset is 2; reading '2' gives 42, and the result is
		// -42.
		return negative ? -number : number;
	}

	/**
	 * Reads {@code length} decimal digits starting at {@code offset};
	 * the digits are not validated.
	 */
	public static int parseInt(char[] digits, int offset, int length) {
		// Requires a length of at least one. For length 6 and "123456", the first block gives
		// 12345, length drops to 2, and the tail adds 6.
		int number = digits[offset] - '0';
		if (length > 4) {
			number = number * 10 + (digits[++offset] - '0');
			number = number * 10 + (digits[++offset] - '0');
			number = number * 10 + (digits[++offset] - '0');
			number = number * 10 + (digits[++offset] - '0');
			length -= 4;
			if (length > 4) {
				number = number * 10 + (digits[++offset] - '0');
				number = number * 10 + (digits[++offset] - '0');
				number = number * 10 + (digits[++offset] - '0');
				number = number * 10 + (digits[++offset] - '0');
				return number;
			}
		}
		if (length > 1) {
			number = number * 10 + (digits[++offset] - '0');
			if (length > 2) {
				number = number * 10 + (digits[++offset] - '0');
				if (length > 3) {
					number = number * 10 + (digits[++offset] - '0');
				}
			}
		}
		return number;
	}
}
