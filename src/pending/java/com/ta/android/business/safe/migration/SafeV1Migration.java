/*
 * Moves data from the version 1 safe into the current SafeTA. migrate() loads the old safe and,
 * only when it holds a current identifier, runs migrateSafe(), which copies that identifier, each
 * listed profile and the profile list into the new safe. A profile's Base64 authentication key is
 * not copied: its decoded bytes are streamed by writeTablesAndroid() into a private app file named
 * after the profile, and the key is removed from the profile map. After a full copy,
 * removeOldSafeData() deletes the old entries; on SafeException or BlackAndWhiteException the old
 * safe is cleared and the static oldSafeCleared flag is set. The counters, the flag and the
 * decode() buffer are static, so all instances share them.
 */
package com.ta.android.business.safe.migration;

import app.cipher.StateHolderH;

import android.content.Context;
import android.util.Base64;

import com.alremex.bfi.sea.cryptoengine.client.CryptoEngineClientConfig;
import com.alremex.bfi.sea.cryptoengine.common.IORuntimeException;
import com.alremex.ta.security.blackandwhite.BlackAndWhiteAPIManager;
import com.alremex.ta.security.blackandwhite.exception.BlackAndWhiteException;
import com.ta.android.business.safe.SafeTA;
import com.ta.android.business.safe.SafeTA.ProfileElement;
import com.ta.android.business.safe.SafeTA.SafeElement;
import com.ta.android.business.safe.exception.SafeException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SafeV1Migration {
	
	// Old safe
	private SafeTAv1 oldSafe;
	private SafeTA safe;
	/**
	 * Supplies the context used to open output files.
	 */
	private CryptoEngineClientConfig config;
	
	// Set once the old safe has been cleared
	public static boolean oldSafeCleared =  false;
	// Counters updated along the code paths; their parity guards unreachable branches
	private static int guardCounter = 1, guardIndex = 0;
	// Encoded characters read by decode()
	private static char[] encodedChars = {};
	
	public SafeV1Migration(SafeTA safe, CryptoEngineClientConfig config,
			Context context) {
		super();
		this.safe = safe;
		this.config = config;
		// The old safe gets its own new BlackAndWhiteAPIManager; the constructor does not load it,
		// migrate() does.
		this.oldSafe = new SafeTAv1(context, new BlackAndWhiteAPIManager());
	}

	// Decodes a string from a slice of encodedChars
	private static String decode(String mask, int[] params, boolean reverse) {
		try {
			byte[] maskBytes = mask != null ? mask.getBytes("") : null;
			String result;
			// The whole transform runs under StateHolderH.lock because its loop index lives in the
			// shared StateHolderH.value instead of a local variable.
			synchronized (StateHolderH.lock) {
				// params holds start, length, shift and rotation in that order; the slice must lie
				// inside encodedChars, or arraycopy throws IndexOutOfBoundsException.
				int start = params[0];
				int length = params[1];
				int shift = params[2];
				int rotation = params[3];
				char[] chars = new char[length];
				System.arraycopy(encodedChars, start, chars, 0, length);
				if (maskBytes != null) {
					char[] unmasked = new char[length];
					StateHolderH.value = 0;
					char previous = '\0';
					while (StateHolderH.value < length) {
						int pos = StateHolderH.value;
						// Each output depends on the previous output, as out = 2 * in + maskBit -
						// previous; for example inputs 3 and 4 with mask bytes 1 and 0 give 7,
						// then 8 - 7 = 1. The mask needs at least length bytes.
						if (maskBytes[pos] == 1) {
							unmasked[pos] = (char) ((chars[pos] << 1) + 1 - previous);
						} else {
							unmasked[pos] = (char) ((chars[pos] << 1) - previous);
						}
						previous = unmasked[pos];
						StateHolderH.value = pos + 1;
					}
					chars = unmasked;
				}
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					// Rotates left by rotation, which must not exceed length; for example ABCDE
					// with rotation 2 becomes CDEAB.
					int rest = length - rotation;
					System.arraycopy(copy, 0, chars, rest, rotation);
					System.arraycopy(copy, rotation, chars, 0, rest);
				}
				if (reverse) {
					char[] reversed = new char[length];
					StateHolderH.value = 0;
					while (StateHolderH.value < length) {
						int pos = StateHolderH.value;
						reversed[pos] = chars[length - pos - 1];
						StateHolderH.value = pos + 1;
					}
					chars = reversed;
				}
				if (shift > 0) {
					StateHolderH.value = 0;
					while (StateHolderH.value < length) {
						int pos = StateHolderH.value;
						// The compound subtraction narrows back to char, so a value below shift
						// wraps around to a high code unit.
						chars[pos] -= shift;
						StateHolderH.value = pos + 1;
					}
				}
				result = new String(chars);
			}
			return result;
		} catch (UnsupportedEncodingException e) {
			// UnsupportedEncodingException is checked; rethrowUnchecked lets it escape although
			// the method declares no throws clause.
			throw rethrowUnchecked(e);
		}
	}
	
	// Migrate the old safe (v1) to the new one
	private void migrateSafe() throws SafeException {

		MonitorEvent eventInit = Monitor.createEvent(Monitor.Tags.TASAF.getTag(), Monitor.Method.MIGRATE_SAFE);

		try {

			// Unchecked cast; a stored value of another type fails with ClassCastException, which
			// the handler below does not catch.
			List<String> listProfile = (List<String>) oldSafe.getElement(SafeElement.PROFILE_LIST.getName());
			 
			// A missing profile list fails only this event and returns without throwing, so
			// migrate() still reports success.
			if ((listProfile == null) ? true : false) {
				
				int counter = guardCounter + 27;
				guardIndex = counter % 128;
				if (counter % 2 != 0) {
					eventInit.appendMessage(decode("", new int[]{}, true).intern());
				} else {
					eventInit.appendMessage(decode("", new int[]{}, false).intern());
				}
				eventInit.fail();
				return;
			} else {
				String currentIdentifier = (String) oldSafe.getElement(SafeElement.CURRENT_IDENTIFIER.getName());
				// The identifier is written before any profile, so a SafeException in the loop
				// leaves it in the new safe.
				safe.addElement(SafeElement.CURRENT_IDENTIFIER.getName(), currentIdentifier);
				
				Iterator<String> iterator = listProfile.iterator();

				while (iterator.hasNext()) {
					
					// Get profile informations
					String identifier = (String) iterator.next();
					String key = SafeElement.PROFILE.getName() + identifier;
					// Every listed identifier needs a stored profile map; a null map throws
					// NullPointerException on the next line.
					Map<String, Object> profile = (Map<String, Object>) oldSafe.getElement(key);

					String rawAuth = (String) profile.get(ProfileElement.AUTHENT_KEY.getName());

					// No authentication key to move for this profile
					if (rawAuth == null) {
						int counter = guardIndex + 101;
						guardCounter = counter % 128;
						eventInit.appendMessage(decode("", new int[]{}, true).intern());
					} else {
						// Write the tables and drop the key from the profile
						writeTablesAndroid(identifier, new ByteArrayInputStream(Base64.decode(rawAuth.getBytes(), Base64.DEFAULT)));
						profile.remove(ProfileElement.AUTHENT_KEY.getName());
					}
					// Each profile is stored under the same key it had in the old safe, whether or
					// not it carried an authentication key.
					safe.addElement(key, profile);

				}
				
				// The list is stored and the old data deleted only after every profile has been
				// copied; if a copy fails, the handler below clears the old safe.
				safe.addElement(SafeElement.PROFILE_LIST.getName(), listProfile);
				removeOldSafeData(listProfile);
				eventInit.success();
				int counter = guardIndex + 49;
				guardCounter = counter % 128;
				return;
			}
		} catch (SafeException e) {
			
			// Then clears the old safe
			eventInit.appendMessage(e.getMessage());
			eventInit.fail();
			
			// After clearing, the exception is rethrown, so migrate() records it on its own event
			// and returns true.
			oldSafe.clear();
			oldSafeCleared = true;
			throw e;
		}
	}


	// Remove all the data linked with the old safe
	private void removeOldSafeData(List<String> listProfile) {

		// Deletes each profile by the same prefixed key used when copying, then four top-level
		// entries; the public key and app name are among them, although the migration never copies
		// them.
		Iterator<String> iterator = listProfile.iterator();
		int counter = guardCounter + 67;
		guardIndex = counter % 128;
		while (iterator.hasNext()) {
			String profileName = iterator.next();
			String profileKey = SafeElement.PROFILE.getName() + profileName;
			oldSafe.removeElement(profileKey);
		}
		// Removing the rest
		oldSafe.removeElement(SafeElement.CURRENT_IDENTIFIER.getName());
		oldSafe.removeElement(SafeElement.PROFILE_LIST.getName());
		oldSafe.removeElement(SafeElement.PUBLIC_KEY.getName());
		oldSafe.removeElement(SafeElement.APP_NAME.getName());
		counter = guardCounter + 59;
		guardIndex = counter % 128;
		
	}

	// Write the white-box tables of a profile to a private file
	private void writeTablesAndroid(String identifier, InputStream is) {
		MonitorEvent eventInit = Monitor.createEvent(Monitor.Tags.TASAF.getTag(),
				Monitor.Method.WRITE_TABLES_ANDROID);

		OutputStream outputStream = null;
		try {

			// The file name joins the identifier, a decode() result and the configured tables file
			// name; mode 0 is Context.MODE_PRIVATE, which replaces any existing file.
			outputStream = this.config.getContext().openFileOutput(
					identifier + decode(null, new int[]{}, true).intern() + CryptoEngineClientConfig.getWhiteBoxTablesFileName(), 0);

			byte[] buffer = new byte[256];

			// Write the file
			int len;
			// Copies in chunks of at most 256 bytes until read returns -1.
			while ((len = is.read(buffer)) != -1) {
				int counter = guardIndex + 123;
				guardCounter = counter % 128;
				outputStream.write(buffer, 0, len);
				counter = guardCounter + 89;
				guardIndex = counter % 128;
			}
				
			// Close both
			outputStream.close();
			is.close();
			eventInit.success();
		} catch (FileNotFoundException e) {

			eventInit.appendMessage(e.getMessage());
			eventInit.fail();
			// Both failure kinds are logged on the event and rethrown wrapped in
			// IORuntimeException, which must be unchecked because the method declares no throws
			// clause.
			throw new IORuntimeException(e);
		} catch (IOException e) {
			eventInit.appendMessage(e.getMessage());
			eventInit.fail();
			throw new IORuntimeException(e);
		} finally {
			// Errors while closing during cleanup are ignored so that they do not hide an earlier
			// exception.
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException ignored) {
			}
			try {
				is.close();
			} catch (IOException ignored) {
			}
		}
	}
	
	// Method to call from outside to process the migration; returns true when it failed
	public boolean migrate() {
		MonitorEvent eventInit = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
				Monitor.Method.MIGRATE, false);

		boolean wasException = false;
		try {
			// load the old safe first
			this.oldSafe.getSafe();

			// If getSafe() throws, this line is never reached; the handlers below clear the old
			// safe and set the flag to true.
			oldSafeCleared = false;

			Object currentIdentifier = this.oldSafe.getElement(SafeElement.CURRENT_IDENTIFIER.getName());
			// Only a stored current identifier triggers migrateSafe(), which reads that value
			// again itself.
			if (currentIdentifier != null) {
				int counter = guardIndex + 19;
				guardCounter = counter % 128;
				this.migrateSafe();
				counter = guardCounter + 95;
				guardIndex = counter % 128;
			}

			// if there is nothing to migrate, the migration is counted as success.
			eventInit.success();
			int counter = guardCounter + 109;
			guardIndex = counter % 128;
		} catch (SafeException e) {
			wasException = true;
			// log the error
			eventInit.appendMessage(e.getMessage());
			eventInit.fail();
			this.oldSafe.clear();
			oldSafeCleared = true;
		} catch (BlackAndWhiteException e) {
			wasException = true;
			this.oldSafe.clear();
			oldSafeCleared = true;
			eventInit.fail();
		}

		int counter = guardCounter + 5;
		guardIndex = counter % 128;
		if (counter % 2 == 0) {
			// True when either handler ran, false after a migration that succeeded or had nothing
			// to do.
			return wasException;
		}
		throw new NullPointerException();
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
