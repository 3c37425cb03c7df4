/*
 * Holds device and app details (identifiers, locale, model, platform, app and SDK versions) that
 * Gson maps to snake_case JSON keys, and joins four of them into a formatted string through
 * toStringForSignature. Every getter and setter also advances one or both of two static counters,
 * opIndex and opCounter, by adding a constant and reducing modulo 128. Many then return or throw
 * depending on whether the new value is odd or even. Because the counters are static, the outcome
 * of one call depends on every earlier call on any instance. The format pattern is rebuilt at
 * runtime by decryptString from a static table and key.
 */
package com.ta.android.protocol.common;

import app.cipher.StateHolderK;

import android.view.KeyEvent;

import com.google.gson.annotations.SerializedName;

public class TerminalInformation {

	/** Properties **/
	@SerializedName("random_id")
	private String randomId;
	@SerializedName("udid")
	private String udid;
	@SerializedName("locale")
	private String locale;
	@SerializedName("device_model")
	private String deviceModel;
	@SerializedName("platform_name")
	private String osName;
	@SerializedName("platform_version")
	private String osVersion;
	@SerializedName("app_name")
	private String appName;
	@SerializedName("app_version")
	private String appVersion;
	@SerializedName("sdk_version")
	private String sdkVersion;
	@SerializedName("app_ident")
	private String appIdent;

	/** Getters **/
	public String getRandomId() {
		int base = opCounter;
		int step = base + 63;
		// Subtracting the truncated quotient times 128 gives the remainder mod 128 for a
		// non-negative sum: 208 becomes 208 - 128 = 80.
		int next = step - (step / 128) * 128;
		// From the starting opCounter of 0, opIndex becomes 63 here and then 107 below, and
		// randomId is returned with no branch.
		opIndex = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		String value = randomId;
		int step2 = base + 107;
		int next2 = step2 - (step2 / 128) * 128;
		opIndex = next2;
		int next2Copy = next2;
		int parity2 = next2Copy % 2;
		return value;
	}

	public String getUdid() {
		int base = opCounter;
		int step = base + 101;
		int next = step - (step / 128) * 128;
		opIndex = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		String value = udid;
		int step2 = base + 75;
		int next2 = step2 - (step2 / 128) * 128;
		opIndex = next2;
		int next2Copy = next2;
		int parity2 = next2Copy % 2;
		// Returns only when (opCounter + 75) % 128 is odd, as for the starting opCounter of 0;
		// otherwise throw null raises NullPointerException.
		if ((parity2) == 1) {
			return value;
		} else {
			throw null;
		}
	}

	public String getLocale() {
		int base = opCounter;
		int step = base + 27;
		int next = step - (step / 128) * 128;
		opIndex = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		if ((parity) == 1) {
			return locale;
		} else {
			throw null;
		}
	}

	public String getDeviceModel() {
		int base = opCounter;
		int step = base + 35;
		int next = step - (step / 128) * 128;
		opIndex = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		String value = deviceModel;
		int step2 = base + 121;
		int next2 = step2 - (step2 / 128) * 128;
		opIndex = next2;
		int next2Copy = next2;
		int parity2 = next2Copy % 2;
		return value;
	}

	public String getOsName() {
		int base = opIndex;
		int step = base + 107;
		int next = step - (step / 128) * 128;
		opCounter = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		String value;
		// Both branches read osName, but the odd one divides by zero, so a value returns only when
		// (opIndex + 107) % 128 is even; from opIndex 1 that is 108.
		if ((parity) == 1) {
			value = osName;
			int trap = 98 / 0;
		} else {
			value = osName;
		}
		return value;
	}

	public String getOsVersion() {
		int base = opIndex;
		int step = base + 11;
		int next = step - (step / 128) * 128;
		opCounter = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		String value = osVersion;
		int step2 = base + 81;
		int next2 = step2 - (step2 / 128) * 128;
		opCounter = next2;
		int next2Copy = next2;
		int parity2 = next2Copy % 2;
		// Only the second step decides: (opIndex + 81) % 128 must be even, and it replaces the
		// opCounter value stored just before.
		if ((parity2) == 0) {
			return value;
		} else {
			throw null;
		}
	}

	public String getAppName() {
		int base = opIndex;
		int step = base + 93;
		int next = step - (step / 128) * 128;
		opCounter = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		if ((parity) == 0) {
			return appName;
		} else {
			throw null;
		}
	}

	public String getAppVersion() {
		int base = opCounter;
		int step = base + 121;
		int next = step - (step / 128) * 128;
		opIndex = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		String value;
		// The selector is 63 for an even value, so the division by zero runs then and only an odd
		// value returns appVersion.
		if ((parity == 0 ? 63 : 93) != 93) {
			value = appVersion;
			int trap = 11 / 0;
		} else {
			value = appVersion;
		}
		// This step builds on the new opIndex rather than on the original opCounter: opIndex 63
		// gives opCounter (63 + 101) % 128 = 36.
		base = next + 101;
		next = base - (base / 128) * 128;
		opCounter = next;
		int next2 = next;
		int parity2 = next2 % 2;
		return value;
	}

	public String getSdkVersion() {
		int base = opIndex;
		int step = base + 123;
		int next = step - (step / 128) * 128;
		opCounter = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		// From opIndex 1, 124 is even, so sdkVersion is returned after opCounter is overwritten
		// with (1 + 23) % 128 = 24.
		if ((parity) == 0) {
			String value = sdkVersion;
			base = base + 23;
			next = base - (base / 128) * 128;
			opCounter = next;
			int next2 = next;
			int parity2 = next2 % 2;
			return value;
		} else {
			throw null;
		}
	}

	public String getAppIdent() {
		int base = opCounter;
		int step = base + 45;
		int next = step - (step / 128) * 128;
		opIndex = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		if ((parity) == 1) {
			return appIdent;
		} else {
			throw null;
		}
	}

	/** Setters **/
	public void setRandomId(String randomId) {
		int base = opCounter;
		int step = base + 7;
		int next = step - (step / 128) * 128;
		opIndex = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		this.randomId = randomId;
		int step2 = base + 7;
		int next2 = step2 - (step2 / 128) * 128;
		opIndex = next2;
		int next2Copy = next2;
		int parity2 = next2Copy % 2;
		// Both steps add 7 to the same base, so parity2 equals parity and the setter completes
		// only for an even opCounter.
		if ((parity2 == 0 ? 0 : 1) != 0) {
			return;
		} else {
			throw null;
		}
	}

	public void setUdid(String udid) {
		int base = opIndex;
		int step = base + 17;
		int next = step - (step / 128) * 128;
		opCounter = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		this.udid = udid;
		// Chains from the value just stored: opIndex 1 gives opCounter 18 and then opIndex 19.
		int step2 = next + 1;
		int next2 = step2 - (step2 / 128) * 128;
		opIndex = next2;
		int next2Copy = next2;
		int parity2 = next2Copy % 2;
	}

	public void setLocale(String locale) {
		int base = opCounter;
		int step = base + 83;
		base = step - (step / 128) * 128;
		opIndex = base;
		int nextCopy = base;
		int parity = nextCopy % 2;
		this.locale = locale;
		// Adds 89 to the opIndex just written, so from opCounter 0 this yields opIndex 83 and
		// opCounter (83 + 89) % 128 = 44.
		int step2 = base + 89;
		int next2 = step2 - (step2 / 128) * 128;
		opCounter = next2;
		int next2Copy = next2;
		int parity2 = next2Copy % 2;
	}

	public void setDeviceModel(String deviceModel) {
		int base = opIndex;
		int step = base + 13;
		int next = step - (step / 128) * 128;
		opCounter = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		this.deviceModel = deviceModel;
		int step2 = base + 19;
		int next2 = step2 - (step2 / 128) * 128;
		opCounter = next2;
		int next2Copy = next2;
		int parity2 = next2Copy % 2;
		if ((parity2 != 0 ? 1 : 0) == 1) {
			throw null;
		} else {
			return;
		}
	}

	public void setOsName(String osName) {
		int base = opIndex;
		int step = base + 63;
		int next = step - (step / 128) * 128;
		opCounter = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		this.osName = osName;
		int step2 = base + 99;
		int next2 = step2 - (step2 / 128) * 128;
		opCounter = next2;
		int next2Copy = next2;
		int parity2 = next2Copy % 2;
		if ((parity2 != 0 ? 0 : 1) != 1) {
			int trap = 39 / 0;
		}
	}

	public void setOsVersion(String osVersion) {
		int base = opCounter;
		int step = base + 91;
		base = step - (step / 128) * 128;
		opIndex = base;
		int nextCopy = base;
		int parity = nextCopy % 2;
		this.osVersion = osVersion;
		// As in every branching setter here, the field is assigned before the test, so a throw
		// still leaves the new value stored.
		if ((parity) == 0) {
			throw null;
		} else {
			return;
		}
	}

	public void setAppName(String appName) {
		int base = opIndex;
		int step = base + 75;
		int next = step - (step / 128) * 128;
		opCounter = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		this.appName = appName;
		if ((parity != 0 ? 0 : 1) != 1) {
			int trap = 45 / 0;
		}
	}

	public void setAppVersion(String appVersion) {
		int base = opIndex;
		int step = base + 39;
		int next = step - (step / 128) * 128;
		opCounter = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		this.appVersion = appVersion;
		int step2 = base + 31;
		int next2 = step2 - (step2 / 128) * 128;
		opCounter = next2;
		int next2Copy = next2;
		int parity2 = next2Copy % 2;
	}

	public void setSdkVersion(String sdkVersion) {
		int base = opIndex;
		int step = base + 39;
		int next = step - (step / 128) * 128;
		opCounter = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		// Selector 53 marks an even value; only then is opCounter advanced again, to (opIndex +
		// 99) % 128.
		int selector = parity != 0 ? 18 : 53;
		this.sdkVersion = sdkVersion;
		if (selector == 53) {
			base = base + 99;
			next = base - (base / 128) * 128;
			opCounter = next;
			int next2 = next;
			int parity2 = next2 % 2;
		} else {
			throw null;
		}
	}

	public void setAppIdent(String appIdent) {
		int base = opIndex;
		int step = base + 25;
		int next = step - (step / 128) * 128;
		opCounter = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		int selector = parity != 0 ? 12 : 56;
		this.appIdent = appIdent;
		if (selector == 12) {
			int trap = 10 / 0;
		}
	}

	public String toStringForSignature() {
		// Format arguments: udid, random id, app name, app ident
		int base = opIndex;
		int step = base + 87;
		int next = step - (step / 128) * 128;
		opCounter = next;
		int nextCopy = next;
		int parity = nextCopy % 2;
		// The pattern comes from decryptString with a delta of 127 minus KeyEvent.getDeadChar(0,
		// 0), and is interned.
		String result = String.format(decryptString(null, "", null, 127 - KeyEvent.getDeadChar(0, 0)).intern(),
				udid,
				randomId,
				appName,
				appIdent);
		// Reads back the opCounter assigned above, so this is (next + 57) % 128; the string is
		// returned only when that is odd.
		base = opCounter + 57;
		int next2 = base - (base / 128) * 128;
		opIndex = next2;
		int next2Copy = next2;
		int parity2 = next2Copy % 2;
		if ((parity2 == 0 ? 25 : 19) == 19) {
			return result;
		} else {
			throw null;
		}
	}

	static {
		// Both path flags are set true, and nothing in this class changes them, so decryptString
		// takes its byte branch.
		cipherKey = 122;
		cipherTable = new char[]{};
		useCharsPath = true;
		useBytesPath = true;
	}

	private static String decryptString(String charSource, String byteSource, int[] indexSource, int delta) {
		byte[] arrBytes;
		try {
			if (byteSource != null) {
				// ISO-8859-1 turns each char 0 to 255 into one byte; Java bytes are signed, so
				// chars above 127 become negative before delta is added.
				arrBytes = byteSource.getBytes("ISO-8859-1");
			} else {
				arrBytes = null;
			}
			char[] arrChars;
			if (charSource != null) {
				arrChars = charSource.toCharArray();
			} else {
				arrChars = null;
			}
			char charsNew[];

			// The loop index and length live in static StateHolderK fields, so the lock keeps
			// concurrent callers from overwriting each other's position.
			synchronized (StateHolderK.lock) {
				char cipherTableCopy[] = TerminalInformation.cipherTable;

				int cipherKeyCopy = TerminalInformation.cipherKey;

				if (useBytesPath) {
					char chars[] = new char[StateHolderK.second = arrBytes.length];

					for (StateHolderK.first = 0; StateHolderK.first < StateHolderK.second; StateHolderK.first++) {
						// Reads the source back to front: with length 3, output 0 takes input 2.
						// Each element, shifted by delta, indexes cipherTable, and cipherKey is
						// subtracted from the entry.
						chars[StateHolderK.first] = (char) (cipherTableCopy[arrBytes[(StateHolderK.second - 1)
								- StateHolderK.first] + delta] - cipherKeyCopy);
					}
					return new String(chars);
				} else if (useCharsPath) {
					char chars[] = new char[StateHolderK.second = arrChars.length];

					for (StateHolderK.first = 0; StateHolderK.first < StateHolderK.second; StateHolderK.first++) {
						chars[StateHolderK.first] = (char) (cipherTableCopy[arrChars[(StateHolderK.second
								- 1) - StateHolderK.first] - delta] - cipherKeyCopy);
					}
					return new String(chars);
				}

				// Reached only when both flags are false; this path subtracts delta, as the char
				// path does.
				charsNew = new char[StateHolderK.second = indexSource.length];

				for (StateHolderK.first = 0; StateHolderK.first < StateHolderK.second; StateHolderK.first++) {
					charsNew[StateHolderK.first] = (char) (cipherTableCopy[indexSource[(StateHolderK.second
							- 1) - StateHolderK.first] - delta] - cipherKeyCopy);
				}
			}
			return new String(charsNew);
		} catch (Throwable throwable) {
			// Any failure, including an unsupported charset or an index outside the table,
			// propagates unchanged through rethrow.
			throw rethrow(throwable);
		}
	}

	/**
	 * Subtracted from each table entry to produce an output char.
	 */
	private static int cipherKey;
	private static char[] cipherTable;
	/**
	 * Shared by all instances and advanced by every accessor; they start at 1 and 0 in the later
	 * static block.
	 */
	private static int opIndex;
	private static int opCounter;
	private static boolean useCharsPath;
	private static boolean useBytesPath;

	static {
		opIndex = 1;
		opCounter = 0;
	}

	/**
	 * The unchecked cast to T lets a checked Throwable leave without a throws clause; the method
	 * always throws, so the RuntimeException return type only allows callers to write throw
	 * rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T) e;
	}
}
