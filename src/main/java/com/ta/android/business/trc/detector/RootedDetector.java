/*
 * Reports whether the device shows signs of root access: getValue runs four checks and returns one
 * of two strings decoded at call time. The checks decode their file paths, directory names and
 * package-name fragments through decipherString or decryptTea, each of which writes its result
 * into a one-element array. The checks then probe the file system or the installed-application
 * list. Each check creates a MonitorEvent before probing and passes it, with any caught exception,
 * to ErrorReporter. The static counter and key fields are shared by every instance and thread, and
 * the checks and decoders update the counters as they run.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageItemInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import reporting.ErrorReporter;

import com.strings.cipher.DecipherState;
import com.strings.cipher.SessionKeyState;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ReflectiveLookup;

/**
 * Only the Context is per instance; the rest of the state is static, so two detectors running at
 * once update the same counters.
 */
public class RootedDetector extends ADetector implements IDetector {
	// State for the string decoders' opaque branches.
	private static int counterB;
	/**
	 * counterA and counterB are rewritten on each decoder call and decoding round modulo 128, so
	 * they stay between 0 and 127.
	 */
	private static int counterA = 1;
	// Key material for the string decoders.
	private static char keyCharA = '\uc6ca';
	/**
	 * keyIntB, keyLongC and keyCharE feed only decipherString, and keyCharA, keyCharD, keyCharF
	 * and keyCharG feed only decryptTea; each is read and never written.
	 */
	private static int keyIntB = -1225499040;
	private static long keyLongC = 6948101527046479456L;
	private static char keyCharD = '\ud1ed';
	private static char keyCharE = '\uff4f';
	private static char keyCharF = '\ue6eb';
	private static char keyCharG = '\u37e0';
	// State for the detectors' opaque branches.
	private static int opaqueCounter = 1;
	private static int opaqueState;
	/**
	 * Used only by detectRootedApp, to reach the PackageManager.
	 */
	private final Context context;

	public RootedDetector(Context context) {
		this.context = context;
	}

	/**
	 * Returns the string decoded first when every check reports false, and a second decoded string
	 * when any check reports true. Errors inside a check are reported there and turned into a
	 * result, but a failure in either decode in this method propagates to the caller.
	 */
	@Override
	public String getValue() {
		// The counter updates in this method do not affect which string it returns.
		opaqueCounter = (opaqueState + 111) % 128;
		int seed = Gravity.getAbsoluteGravity(0, 0) - 1166050485;
		char key = (char) (View.MeasureSpec.getSize(0) + 35852);
		Object[] out = new Object[1];
		decipherString(seed, key, "", "", "", out);
		String ifNot = ((String) out[0]).intern();
		// All four checks are called before any result is tested, so each one runs, and can report
		// its own errors, even when an earlier one already came back true.
		boolean detectNewFile = detectNewFile();
		boolean detectRootedApp = detectRootedApp();
		boolean detectPermissions = detectPermissions();
		boolean detectBinaries = detectBinaries();
		// The fallback is returned only on the path where all four flags are false; every other
		// combination falls through to the second decode below.
		if (!detectNewFile && !detectRootedApp) {
			int step = (opaqueState + 45) % 128;
			opaqueCounter = step;
			if (!detectPermissions) {
				step += 105;
				opaqueState = step % 128;
				if (!detectBinaries) {
					return ifNot;
				}
			}
		}
		// For any double-tap timeout below 65536 ms the shift gives 0, so four characters are kept
		// from the decoded block.
		int len = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		Object[] out2 = new Object[1];
		decryptTea("", len, out2);
		return ((String) out2[0]).intern();
	}

	/**
	 * Checks one decoded path with File.exists and reports true when it is present. A failure
	 * while decoding or probing is reported under DETECT_NEW_FILE and gives false rather than
	 * propagating.
	 */
	private boolean detectNewFile() {
		String tag = Monitor.Tags.SDK.getTag();
		Monitor.Method method = Monitor.Method.DETECT_NEW_FILE;
		boolean detected = false;
		MonitorEvent event = Monitor.createEvent(tag, method, false);
		boolean exists;
		try {
			int seed = View.getDefaultSize(0, 0);
			char key = (char) (AndroidCharacter.getMirror('0') - 48);
			Object[] out = new Object[1];
			decipherString(seed, key,
					"",
					"", "", out);
			String path = ((String) out[0]).intern();
			// File.exists returns false for a missing path instead of throwing, so the catch is
			// reached only by a failing decode or a SecurityException.
			exists = new File(path).exists();
		} catch (Exception exception) {
			ErrorReporter.report(exception, event);
			return false;
		}
		if (exists) {
			opaqueState = (opaqueCounter + 19) % 128;
			detected = true;
		}
		opaqueState = (opaqueCounter + 117) % 128;
		return detected;
	}

	/**
	 * Returns true when the package name of some installed application contains one of seven
	 * decoded fragments. Failures while listing applications, decoding or iterating are reported
	 * under DETECT_ROOTED_APP and return the value detected holds at that moment.
	 */
	private boolean detectRootedApp() {
		opaqueCounter = (opaqueState + 67) % 128;
		String tag = Monitor.Tags.SDK.getTag();
		Monitor.Method method = Monitor.Method.DETECT_ROOTED_APP;
		boolean detected = false;
		MonitorEvent event = Monitor.createEvent(tag, method, false);
		List rootPackages;
		Iterator appIterator;
		Exception error;
		try {
			// Flags 0 ask for no extra metadata; on Android 11 and later the list holds only
			// packages visible to this app under the package-visibility rules.
			List<ApplicationInfo> installedApplications = context.getPackageManager().getInstalledApplications(0);
			int len1 = 8 - (android.os.Process.myTid() >> 22);
			String[] names = new String[7];
			Object[] out1 = new Object[1];
			decryptTea("", len1, out1);
			names[0] = ((String) out1[0]).intern();
			int len2 = 20 - ExpandableListView.getPackedPositionType(0L);
			Object[] out2 = new Object[1];
			decryptTea("",
					len2, out2);
			names[1] = ((String) out2[0]).intern();
			int len3 = 7 - Color.red(0);
			Object[] out3 = new Object[1];
			decryptTea("", len3, out3);
			names[2] = ((String) out3[0]).intern();
			int len4 = 9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			Object[] out4 = new Object[1];
			decryptTea("", len4, out4);
			names[3] = ((String) out4[0]).intern();
			int len5 = 22 - Gravity.getAbsoluteGravity(0, 0);
			Object[] out5 = new Object[1];
			decryptTea("",
					len5, out5);
			names[4] = ((String) out5[0]).intern();
			int len6 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 26;
			Object[] out6 = new Object[1];
			decryptTea("",
					len6, out6);
			names[5] = ((String) out6[0]).intern();
			int len7 = Color.argb(0, 0, 0, 0) + 22;
			Object[] out7 = new Object[1];
			decryptTea("",
					len7, out7);
			names[6] = ((String) out7[0]).intern();
			// Arrays.asList gives a fixed-size view; the list is only iterated, once per
			// application.
			rootPackages = Arrays.asList(names);
			appIterator = installedApplications.iterator();
		} catch (Exception exception) {
			error = exception;
			ErrorReporter.report(error, event);
			return detected;
		}
		restart: while (true) {
			detected = false;
			while (true) {
				PackageItemInfo info;
				Iterator nameIterator;
				try {
					// The scan ends only when the application list runs out, so every application
					// is visited even after a match and the method returns whatever detected holds
					// then; an empty list returns false.
					if (!appIterator.hasNext()) {
						return detected;
					}
					info = (ApplicationInfo) appIterator.next();
					nameIterator = rootPackages.iterator();
				} catch (Exception exception) {
					error = exception;
					ErrorReporter.report(error, event);
					return detected;
				}
				while (true) {
					try {
						if (!nameIterator.hasNext()) {
							break;
						}
					} catch (Exception exception) {
						error = exception;
						ErrorReporter.report(error, event);
						return detected;
					}
					opaqueState = (opaqueCounter + 47) % 128;
					try {
						String fragment = (String) nameIterator.next();
						// This is a substring test, so a fragment such as abc matches both
						// abc.tools and org.abc.x; an application that matches no fragment leaves
						// detected as it was.
						if (!info.packageName.contains(fragment)) {
							continue;
						}
					} catch (Exception exception) {
						error = exception;
						ErrorReporter.report(error, event);
						return detected;
					}
					int step = opaqueCounter + 47;
					opaqueState = step % 128;
					if (step % 2 != 0) {
						continue restart;
					}
					// After a match the remaining fragments for this application are skipped, and
					// the outer loop moves on to the next application with detected still true.
					detected = true;
					break;
				}
			}
		}
	}

	/**
	 * Returns true when a decoded root path is readable, or, failing that, when any of twelve
	 * further decoded paths is writable. Any failure in decoding or probing is reported under
	 * DETECT_PERMISSIONS and returns false, so an error never counts as a detection.
	 */
	private boolean detectPermissions() {
		MonitorEvent event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.DETECT_PERMISSIONS, false);
		readable: {
			Iterator pathIterator;
			Exception error;
			try {
				int len1 = 10 - KeyEvent.getDeadChar(0, 0);
				Object[] out1 = new Object[1];
				decryptTea("", len1, out1);
				String rootPath = ((String) out1[0]).intern();
				// A readable root path leaves the labelled block at once and returns true without
				// decoding the other paths.
				if (new File(rootPath).canRead()) {
					break readable;
				}
				int seed2 = TextUtils.lastIndexOf("", '0') + 1598895540;
				char key2 = (char) (20823 - View.getDefaultSize(0, 0));
				// All twelve entries are decoded before the scan starts; the last five pass
				// through locals first, which does not change their order in the array.
				String[] paths = new String[12];
				Object[] out2 = new Object[1];
				decipherString(seed2, key2, "", "", "", out2);
				paths[0] = ((String) out2[0]).intern();
				double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				int seed3 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
						- 1587869046;
				char key3 = (char) (13925 - KeyEvent.keyCodeFromString(""));
				Object[] out3 = new Object[1];
				decipherString(seed3, key3, "", "", "", out3);
				paths[1] = ((String) out3[0]).intern();
				int len4 = 7 - TextUtils.indexOf("", "", 0);
				Object[] out4 = new Object[1];
				decryptTea("", len4, out4);
				paths[2] = ((String) out4[0]).intern();
				int len5 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11;
				Object[] out5 = new Object[1];
				decryptTea("", len5, out5);
				paths[3] = ((String) out5[0]).intern();
				int seed6 = TextUtils.lastIndexOf("", '0') + 1;
				char key6 = (char) View.getDefaultSize(0, 0);
				Object[] out6 = new Object[1];
				decipherString(seed6, key6, "", "",
						"", out6);
				paths[4] = ((String) out6[0]).intern();
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				int len7 = 13 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
				Object[] out7 = new Object[1];
				decryptTea("", len7, out7);
				paths[5] = ((String) out7[0]).intern();
				float minVolume = AudioTrack.getMinVolume();
				int len8 = 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
				Object[] out8 = new Object[1];
				decryptTea("", len8, out8);
				paths[6] = ((String) out8[0]).intern();
				int seed9 = ViewConfiguration.getEdgeSlop() >> 16;
				char key9 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 21206);
				Object[] out9 = new Object[1];
				decipherString(seed9, key9, "", "", "", out9);
				String path7 = ((String) out9[0]).intern();
				int len10 = TextUtils.indexOf("", '0', 0) + 6;
				Object[] out10 = new Object[1];
				decryptTea("", len10, out10);
				String path8 = ((String) out10[0]).intern();
				int seed11 = ViewConfiguration.getDoubleTapTimeout() >> 16;
				long uptimeMillis = SystemClock.uptimeMillis();
				char key11 = (char) (25108 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
				Object[] out11 = new Object[1];
				decipherString(seed11, key11, "", "", "", out11);
				String path9 = ((String) out11[0]).intern();
				int seed12 = ImageFormat.getBitsPerPixel(0) - 1766626390;
				char key12 = (char) (TextUtils.getOffsetAfter("", 0) + 33573);
				Object[] out12 = new Object[1];
				decipherString(seed12, key12, "", "", "", out12);
				String path10 = ((String) out12[0]).intern();
				int offsetBefore = TextUtils.getOffsetBefore("", 0);
				char key13 = (char) (4525 - KeyEvent.keyCodeFromString(""));
				Object[] out13 = new Object[1];
				decipherString(offsetBefore, key13, "", "", "", out13);
				String path11 = ((String) out13[0]).intern();
				paths[7] = path7;
				paths[8] = path8;
				paths[9] = path9;
				paths[10] = path10;
				paths[11] = path11;
				pathIterator = Arrays.asList(paths).iterator();
			} catch (Exception exception) {
				error = exception;
				ErrorReporter.report(error, event);
				return false;
			}
			opaqueState = (opaqueCounter + 109) % 128;
			try {
				String path;
				// Stops at the first writable path and returns true. File.canWrite returns false
				// for a missing path, so absent paths fall through, and an exhausted list returns
				// false.
				do {
					if (!pathIterator.hasNext()) {
						return false;
					}
					path = (String) pathIterator.next();
				} while (!new File(path).canWrite());
			} catch (Exception exception) {
				error = exception;
				ErrorReporter.report(error, event);
				return false;
			}
			opaqueState = (opaqueCounter + 87) % 128;
			return true;
		}
		// Reached only through the readable-root break above.
		opaqueCounter = (opaqueState + 91) % 128;
		return true;
	}

	/**
	 * Returns true when one of four decoded binary names appears under a decoded root directory.
	 * Each root entry is compared against every name. Entries whose directory name equals one of
	 * four decoded names are searched one level down, and some of their subdirectories two levels
	 * down. found is never reset, so one hit makes the result true although the scan continues to
	 * the last entry. A failure is reported under DETECT_BINARIES and returns whatever was found
	 * before it.
	 */
	private boolean detectBinaries() {
		String tag = Monitor.Tags.SDK.getTag();
		Monitor.Method method = Monitor.Method.DETECT_BINARIES;
		boolean detected = false;
		MonitorEvent event = Monitor.createEvent(tag, method, false);
		Exception error;
		failed: {
			List binaries;
			File[] entries;
			int entryCount;
			int entryIndex;
			boolean found;
			try {
				int len1 = 1 - TextUtils.lastIndexOf("", '0');
				String[] names = new String[4];
				Object[] out1 = new Object[1];
				decryptTea("", len1, out1);
				names[0] = ((String) out1[0]).intern();
				int len2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
				Object[] out2 = new Object[1];
				decryptTea("", len2, out2);
				names[1] = ((String) out2[0]).intern();
				int seed3 = -992726428 - (ViewConfiguration.getWindowTouchSlop() >> 8);
				char key3 = (char) TextUtils.getOffsetBefore("", 0);
				Object[] out3 = new Object[1];
				decipherString(seed3, key3, "", "",
						"", out3);
				names[2] = ((String) out3[0]).intern();
				int len4 = 2 - TextUtils.getCapsMode("", 0, 0);
				Object[] out4 = new Object[1];
				decryptTea("", len4, out4);
				names[3] = ((String) out4[0]).intern();
				binaries = Arrays.asList(names);
				int len5 = TextUtils.indexOf("", "") + 8;
				Object[] out5 = new Object[1];
				decryptTea("", len5, out5);
				String rootPath = ((String) out5[0]).intern();
				// File.listFiles returns null when the root is not a directory or cannot be
				// listed; reading the length then throws, and the error path reports it and
				// returns false.
				entries = new File(rootPath).listFiles();
				entryCount = entries.length;
				entryIndex = 0;
				found = false;
			} catch (Exception exception) {
				error = exception;
				break failed;
			}
			// Looks for each binary name among the root's entries and inside selected directories.
			entryLoop: while (true) {
				// Each pass handles one root entry; when the index reaches the entry count, the
				// accumulated found flag is returned.
				if (entryIndex < entryCount) {
					scanEntry: {
						File entry;
						Iterator binaryIterator;
						try {
							entry = entries[entryIndex];
							binaryIterator = binaries.iterator();
						} catch (Exception exception) {
							error = exception;
							break scanEntry;
						}
						binaryLoop: while (true) {
							boolean hasNext;
							try {
								hasNext = binaryIterator.hasNext();
							} catch (Exception exception) {
								error = exception;
								break;
							}
							List nextBinaries;
							File[] nextEntries;
							nextEntry: {
								if (hasNext) {
									opaqueState = (opaqueCounter + 69) % 128;
									nextBinary: {
										boolean matches;
										compareName: {
											String binary;
											File[] children;
											int childCount;
											scanChildren: {
												try {
													binary = (String) binaryIterator.next();
													plainEntry: {
														// Only a readable directory whose name equals one of
														// the four names decoded below has its children
														// scanned; any other entry is compared by its own
														// name.
														if (entry.isDirectory() && entry.canRead()) {
															String name = entry.getName();
															int len1 = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
															Object[] out1 = new Object[1];
															decryptTea("", len1, out1);
															if (!name.equals(((String) out1[0]).intern())) {
																String name2 = entry.getName();
																int seed2 = ViewConfiguration.getTapTimeout() >> 16;
																char key2 = (char) (Color.argb(0, 0, 0, 0) + 2159);
																Object[] out2 = new Object[1];
																decipherString(seed2, key2, "", "",
																		"", out2);
																if (!name2.equals(((String) out2[0]).intern())) {
																	String name3 = entry.getName();
																	int len3 = (KeyEvent.getMaxKeyCode() >> 16) + 3;
																	Object[] out3 = new Object[1];
																	decryptTea("", len3, out3);
																	if (!name3.equals(((String) out3[0]).intern())) {
																		String name4 = entry.getName();
																		int seed4 = -914612111
																				- Drawable.resolveOpacity(0, 0);
																		char key4 = (char) (21535
																				- (ViewConfiguration.getDoubleTapTimeout()
																				>> 16));
																		Object[] out4 = new Object[1];
																		decipherString(seed4, key4, "", "",
																				"", out4);
																		if (!name4.equals(((String) out4[0]).intern())) {
																			break plainEntry;
																		}
																	}
																}
															}
															// A null listing throws here, and the unlabelled
															// break in the catch ends the whole scan through the
															// error path with the result so far.
															children = entry.listFiles();
															childCount = children.length;
															break scanChildren;
														}
													}
													nextBinaries = binaries;
													nextEntries = entries;
													// A match sets found and skips the remaining names
													// for this entry, going straight to the next entry.
													matches = entry.getName().equals(binary);
													break compareName;
												} catch (Exception exception) {
													error = exception;
													break;
												}
											}
											opaqueState = (opaqueCounter + 33) % 128;
											int childIndex = 0;
											// Each child is matched against the current binary
											// name: plain files by their own name, directories
											// through the branches below.
											while (childIndex < childCount) {
												opaqueState = (opaqueCounter + 123) % 128;
												nextChild: {
													File child;
													compareChild: {
														try {
															child = children[childIndex];
															// Children that are not directories go straight to
															// the name comparison.
															if (!child.isDirectory()) {
																nextBinaries = binaries;
																nextEntries = entries;
																break compareChild;
															}
														} catch (Exception exception) {
															error = exception;
															break binaryLoop;
														}
														// Which branch handles a child directory depends on
														// the parity of the shared counter, so the same tree
														// may be searched differently from one call to the
														// next.
														int step = opaqueCounter + 81;
														opaqueState = step % 128;
														int parity = step % 2;
														searchChild: {
															checkOtherName: {
																try {
																	if (parity == 0) {
																		if (child.canRead()) {
																			String name = entry.getName();
																			int len = (ViewConfiguration.getWindowTouchSlop()
																					>> 8) + 12;
																			nextBinaries = binaries;
																			nextEntries = entries;
																			Object[] out = new Object[1];
																			decryptTea("",
																					len, out);
																			if (!name.equals(((String) out[0]).intern())) {
																				break checkOtherName;
																			}
																			break searchChild;
																		}
																		nextBinaries = binaries;
																		nextEntries = entries;
																		break compareChild;
																	}
																	child.canRead();
																} catch (Exception exception) {
																	error = exception;
																	break binaryLoop;
																}
																try {
																	try {
																		throw null;
																	} catch (Exception exception) {
																		error = exception;
																		break binaryLoop;
																	}
																} catch (Throwable throwable) {
																	throw throwable;
																}
															}
															int step2 = opaqueState + 49;
															opaqueCounter = step2 % 128;
															int parity2 = step2 % 2;
															try {
																if (parity2 == 0) {
																	String name = entry.getName();
																	int seed = android.os.Process.myTid() >> 120;
																	char key = (char) (38080
																			>>> android.os.Process.getGidForName(""));
																	Object[] out = new Object[1];
																	decipherString(seed, key, "", "",
																			"", out);
																	if (!name.equals(((String) out[0]).intern())) {
																		break compareChild;
																	}
																} else {
																	String name = entry.getName();
																	int seed = android.os.Process.myTid() >> 22;
																	char key = (char) (38080
																			- android.os.Process.getGidForName(""));
																	Object[] out = new Object[1];
																	decipherString(seed, key, "", "",
																			"", out);
																	if (!name.equals(((String) out[0]).intern())) {
																		break compareChild;
																	}
																}
															} catch (Exception exception) {
																error = exception;
																break binaryLoop;
															}
														}
														// Lists the child directory and sets found if any
														// grandchild carries the binary name; the first hit
														// stops only this inner loop, and the scan moves on
														// to the next child.
														try {
															File[] grandchildren = child.listFiles();
															for (File grandchild : grandchildren) {
																if (grandchild.getName().equals(binary)) {
																	found = true;
																	break;
																}
															}
															break nextChild;
														} catch (Exception exception) {
															error = exception;
															break binaryLoop;
														}
													}
													boolean childMatches;
													try {
														// A child whose name equals the binary sets found
														// and moves on to the next binary name for the same
														// entry.
														childMatches = child.getName().equals(binary);
													} catch (Exception exception) {
														error = exception;
														break binaryLoop;
													}
													if (childMatches) {
														opaqueState = (opaqueCounter + 17) % 128;
														found = true;
														break nextBinary;
													}
												}
												childIndex++;
												binaries = nextBinaries;
												entries = nextEntries;
											}
											continue;
										}
										if (matches) {
											found = true;
											break nextEntry;
										}
									}
									binaries = nextBinaries;
									try {
										entries = nextEntries;
										continue;
									} catch (Exception exception) {
										error = exception;
										break;
									}
								}
								nextBinaries = binaries;
								nextEntries = entries;
							}
							entryIndex++;
							binaries = nextBinaries;
							entries = nextEntries;
							continue entryLoop;
						}
					}
					// Reached only after an exception broke out of the scan; the result so far is
					// kept, so the error report does not discard an earlier hit.
					detected = found;
					break;
				}
				return found;
			}
		}
		ErrorReporter.report(error, event);
		return detected;
	}

	// Decodes an encrypted string literal into out[0].
	private static void decipherString(int tableShift, char keyMask, String data, String table, String key, Object[] out) {
		// Copies the key and table, folds keyMask into the first key character and adds tableShift
		// to the third table character, then produces one output character per data character. The
		// key must hold at least four characters and the table at least three, or the array
		// accesses fail. A null key, table or data fails with a NullPointerException that is
		// rethrown unchecked.
		try {
			int step = counterB + 81;
			counterA = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
			char[] tableChars = (char[]) (table != null ? table.toCharArray() : table);
			Object dataObject;
			if (data != null) {
				int step2 = counterA + 3;
				counterB = step2 % 128;
				if (step2 % 2 != 0) {
					data.toCharArray();
					throw null;
				}
				dataObject = data.toCharArray();
			} else {
				dataObject = data;
			}
			char[] dataChars = (char[]) dataObject;
			DecipherState state = new DecipherState();
			int keyLength = keyChars.length;
			char[] keyCopy = new char[keyLength];
			int tableLength = tableChars.length;
			char[] tableCopy = new char[tableLength];
			System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
			System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
			keyCopy[0] ^= keyMask;
			tableCopy[2] += (char) tableShift;
			int dataLength = dataChars.length;
			char[] result = new char[dataLength];
			state.index = 0;
			while (state.index < dataLength) {
				counterA = (counterB + 105) % 128;
				Throwable failure;
				round: {
					HashMap cache;
					int tableIndex;
					int keyIndex;
					try {
						Object[] args = {state};
						// Each reflective method is looked up once, stored in
						// ReflectiveLookup.cache under a fixed integer key, and reused by later
						// rounds and later calls.
						cache = ReflectiveLookup.cache;
						Object method = cache.get(-1219513214);
						if (method == null) {
							float pointLength = PointF.length(0.0F, 0.0F);
							method = ((Class) ReflectiveLookup.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
									(ViewConfiguration.getScrollBarSize() >> 8) + 22,
									(char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 34585)))
									.getMethod("", Object.class);
							cache.put(-1219513214, method);
						}
						// The first two reflective calls read, from the shared state, the table
						// index and key index used for this round.
						tableIndex = (Integer) ((Method) method).invoke(null, args);
						Object[] args2 = {state};
						Object method2 = cache.get(-1642215040);
						if (method2 == null) {
							method2 = ((Class) ReflectiveLookup.loadClass(Color.blue(0), 22 - Color.alpha(0),
									(char) (Color.rgb(0, 0, 0) + 16811801))).getMethod("", Object.class);
							cache.put(-1642215040, method2);
						}
						keyIndex = (Integer) ((Method) method2).invoke(null, args2);
					} catch (Throwable throwable) {
						failure = throwable;
						break round;
					}
					// state.index % 4 cycles over the first four key characters; for example,
					// index 6 reads keyCopy[2].
					int product = keyCopy[state.index % 4] * 32718;
					char tableChar = tableCopy[tableIndex];
					Object[] args;
					Object method;
					try {
						// The third method takes the state plus two ints and updates the state in
						// place; its return value is not used.
						args = new Object[3];
						args[2] = (int) tableChar;
						args[1] = product;
						args[0] = state;
						method = cache.get(1609870369);
					} catch (Throwable throwable) {
						failure = throwable;
						break round;
					}
					Class<Integer> intType = int.class;
					try {
						if (method == null) {
							int trimmedLength = TextUtils.getTrimmedLength("");
							float complexToFloat = TypedValue.complexToFloat(0);
							method = ((Class) ReflectiveLookup.loadClass(trimmedLength,
									(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 22,
									(char) (34585 - TextUtils.getOffsetBefore("", 0))))
									.getMethod("", Object.class, intType, intType);
							cache.put(1609870369, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable throwable) {
						failure = throwable;
						break round;
					}
					int product2 = keyCopy[keyIndex] * 32718;
					char tableChar2 = tableCopy[tableIndex];
					char mixed;
					try {
						Object[] args2 = new Object[2];
						args2[1] = (int) tableChar2;
						args2[0] = product2;
						Object method2 = cache.get(-1682248594);
						if (method2 == null) {
							method2 = ((Class) ReflectiveLookup.loadClass(MotionEvent.axisFromString("") + 1,
									android.os.Process.getGidForName("") + 23,
									(char) (34585 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
									.getMethod("", intType, intType);
							cache.put(-1682248594, method2);
						}
						mixed = (Character) ((Method) method2).invoke(null, args2);
					} catch (Throwable throwable) {
						failure = throwable;
						break round;
					}
					// The table and key copies change every round, so each output character
					// depends on all earlier rounds, and the rounds must run in index order.
					tableCopy[keyIndex] = mixed;
					char keyChar = keyCopy[keyIndex] = state.value;
					int pos = state.index;
					// Each static key field is XORed with the same 64-bit mask and narrowed by the
					// casts before being combined with the round key and the data character; the
					// final char cast keeps the low 16 bits.
					result[pos] = (char) (int) (keyChar ^ dataChars[pos] ^ (keyLongC ^ 0x606c9d86b6f45e60L)
							^ (int) (keyIntB ^ 0x606c9d86b6f45e60L)
							^ (char) (int) (keyCharE ^ 0x606c9d86b6f45e60L));
					state.index = pos + 1;
					continue;
				}
				// Method.invoke wraps an exception thrown by the target in
				// InvocationTargetException; its cause is rethrown so callers see the original
				// exception, while failures from the lookup itself are rethrown as they are.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			// The output always has the same length as the data.
			out[0] = new String(result);
		} catch (Throwable undeclared) {
			// Every failure, checked or not, leaves through rethrow, so the method needs no throws
			// clause.
			throw rethrow(undeclared);
		}
	}

	// Decodes an encrypted string two chars at a time with a 16-round Feistel cipher; keeps the first length chars.
	private static void decryptTea(String data, int length, Object[] out) {
		// Requires data of even length, since each block reads a second character, and length no
		// greater than the data length, or the final String constructor throws. Each block runs
		// sixteen rounds that update the two halves in turn through reflective calls, is written
		// back in place, and then a reflective call moves the shared position on.
		try {
			char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
			SessionKeyState state = new SessionKeyState();
			char[] result = new char[dataChars.length];
			state.position = 0;
			char[] block = new char[2];
			blocks: while (true) {
				int pos = state.position;
				if (pos >= dataChars.length) {
					break;
				}
				counterA = (counterB + 13) % 128;
				block[0] = dataChars[pos];
				pos++;
				block[1] = dataChars[pos];
				// sum starts at 58224 and drops by 40503 per round as a plain int, giving 17721
				// after the first round and -22782 after the second.
				int sum = 58224;
				int round = 0;
				Throwable failure;
				while (true) {
					if (round < 16) {
						counterB = (counterA + 101) % 128;
						char right = block[1];
						char left = block[0];
						// Because + binds tighter than ^, this is (left + sum) ^ ((left << 4) +
						// narrowed key); the key field is XORed with a 64-bit mask and cut to a
						// char first.
						int mixed = left + sum ^ (left << 4) + (char) (int) (keyCharG ^ 0x9354f4b493413655L);
						int shifted = left >>> 5;
						char roundKey = keyCharF;
						Object[] args;
						HashMap cache;
						Object method;
						try {
							args = new Object[4];
							args[3] = (int) roundKey;
							args[2] = shifted;
							args[1] = mixed;
							args[0] = (int) right;
							cache = ReflectiveLookup.cache;
							method = cache.get(-952764825);
						} catch (Throwable throwable) {
							failure = throwable;
							break;
						}
						Class<Integer> intType = int.class;
						char newRight;
						try {
							if (method == null) {
								int classSeed = -1 - TextUtils.lastIndexOf("", '0');
								long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
								method = ((Class) ReflectiveLookup.loadClass(classSeed, 23 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
										(char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 34585)))
										.getMethod("", intType, intType, intType, intType);
								cache.put(-952764825, method);
							}
							// The reflective call combines the right half with the mixed value,
							// the shifted left half and the round key, and returns the new right
							// half.
							newRight = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable throwable) {
							failure = throwable;
							break;
						}
						block[1] = newRight;
						char left2 = block[0];
						int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (keyCharD ^ 0x9354f4b493413655L);
						int shifted2 = newRight >>> 5;
						char roundKey2 = keyCharA;
						char newLeft;
						try {
							Object[] args2 = new Object[4];
							args2[3] = (int) roundKey2;
							args2[2] = shifted2;
							args2[1] = mixed2;
							args2[0] = (int) left2;
							// Both halves use the same cache key, so once either lookup has run,
							// the other reuses that method.
							Object method2 = cache.get(-952764825);
							if (method2 == null) {
								method2 = ((Class) ReflectiveLookup.loadClass(TextUtils.indexOf("", "", 0, 0),
										(ViewConfiguration.getEdgeSlop() >> 16) + 22,
										(char) (34584 - (byte) KeyEvent.getModifierMetaStateMask())))
										.getMethod("", intType, intType, intType, intType);
								cache.put(-952764825, method2);
							}
							newLeft = (Character) ((Method) method2).invoke(null, args2);
						} catch (Throwable throwable) {
							failure = throwable;
							break;
						}
						block[0] = newLeft;
						sum -= 40503;
						round++;
						continue;
					}
					// The block is written at the offset it was read from, so input and output
					// positions line up.
					int blockPos = state.position;
					result[blockPos] = block[0];
					result[blockPos + 1] = block[1];
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						HashMap cache = ReflectiveLookup.cache;
						// The outer loop ends only when state.position reaches the data length,
						// which depends on this call moving it forward.
						Object method = cache.get(-858721585);
						if (method == null) {
							int alpha = Color.alpha(0);
							int classLength = TextUtils.getOffsetAfter("", 0) + 22;
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							method = ((Class) ReflectiveLookup.loadClass(alpha, classLength,
									(char) (34586
									- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
									.getMethod("", Object.class, Object.class);
							cache.put(-858721585, method);
						}
						((Method) method).invoke(null, args);
						continue blocks;
					} catch (Throwable throwable) {
						failure = throwable;
					}
					break;
				}
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			// Keeps the first length characters; for example, eight decoded characters with length
			// 7 yield a seven-character string.
			String decoded = new String(result, 0, length);
			counterA = (counterB + 43) % 128;
			out[0] = decoded;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
		// the RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
