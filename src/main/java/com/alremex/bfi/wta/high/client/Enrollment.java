package com.alremex.bfi.wta.high.client;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.crypto.state.trustPinWithSessionKey;
import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.protocol.common.SEAPinData;
import com.alremex.bfi.sea.protocol.common.SEAResponse;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.high.asynctask.AsyncTaskActivation;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetChallengeKeyActionResponseObject;
import com.ta.android.business.Business;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import unnamed.ReflectiveLookup;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.security.cipher.BlockCipherState;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedDataDetail;
import com.alremex.bfi.sea.protocol.common.SEAUserData;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.ActivationByTokenAndCodeRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.OTPRequestData;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.UserDataActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.WTATokenRequestData;
import com.alremex.bfi.wta.protocol.request.OOB.containers.ActivationByTokenAndCodeActionRequest;
import java.util.ArrayList;
import java.util.Map;
import android.text.AndroidCharacter;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UserDataActionRequest;
import android.graphics.ImageFormat;
import reporting.ErrorReporter;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.exceptions.IntegrityException;
import java.util.TimerTask;
import unnamed.StringDecoder;
import com.alremex.bfi.common.AppNameUtils;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorServer;
import com.alremex.bfi.wta.protocol.codeError.ServerCodeMap;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAServerException;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetDynamicKeyboardActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.InitEnrollmentActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetDynamicKeyboardActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitEnrollementActionRequest;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetDynamicKeyboardActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.InitEnrollmentActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetDynamicKeyboardActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.InitEnrollmentActionResponse;
import java.io.IOException;
import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.UserDataActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.containers.UserDataActionResponse;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.RegisterPinActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RegisterPinActionRequest;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.RegisterPinActionResponse;
import static unnamed.HiddenText.decode;
import static unnamed.HiddenText.decodeFromInts;
import static unnamed.HiddenText.decodeFromString;
import static unnamed.HiddenText.decodeIntArray;
import static unnamed.HiddenText.decodeIntArrayString;
import static unnamed.HiddenText.decodeInts;
import static unnamed.HiddenText.decodeText;
import static unnamed.HiddenText.resolveCodedText;
import static unnamed.HiddenText.resolveText;

/**
 * API to User Enrollment
 *
 */
@SuppressWarnings("SpellCheckingInspection")
public class Enrollment extends Client {
	/**
	 * Public and mutable; the getter and setter below read and write this same field without
	 * validating the value.
	 */
	public GetChallengeKeyActionResponseObject getChallengeKeyActionResponseObject;
	/**
	 * Set through setTau02. When it equals 1, checkState returns a decoded label instead of the
	 * label of the current status.
	 */
	private int tau02;
	/**
	 * Set by checkParameters when the retry key is present, and reset to false at the start of
	 * every check. activate passes it to the activation task, and the check after the parameter
	 * loop reads it to reject a retry combined with a PIN.
	 */
	private Boolean retry = false;
	/**
	 * The PIN read by checkParameters for the current activate call; it is reset to null at the
	 * start of each check. When it is non-null after the check, activate ciphers it into
	 * seaTrustedPinData.
	 */
	private SEAPinData seaPin = null;
	/**
	 * Activation progress that checkState reports. initActivation resets it to 0, and only the
	 * exact value 100 makes checkState return the test authentication data and stop the task.
	 */
	private int progress = 0;
	/**
	 * Returned by checkState as the SDK return code. initActivation puts it back to this starting
	 * value. The ERROR and WARNING activation failure values make checkState cancel the task and
	 * drop the ciphered PIN.
	 */
	private ReturnCodeSDK statusActivation = ReturnCodeSDK.DOWNLOAD_CONF_SDK_IN_PROGRESS;
	/**
	 * Clear data that checkState copies into its response once progress reaches 100.
	 * initActivation clears it, and setResponseTestAuthent stores the list as given.
	 */
	private List<SEAClearData> responseTestAuthent = null;

	// Progression
	public static Integer timerValue = null;
	/**
	 * The last progress value delivered to the callback. It starts at -1, so a first update of 0
	 * is still delivered, and a value equal to the last one is dropped.
	 */
	private static int currentProgress = -1;
	/**
	 * These three flags record which outcome has fired for the current activation. activate clears
	 * all three before it schedules the timer, and the timer task reports a timeout only when the
	 * success and error flags are both still false.
	 */
	public static boolean isSuccessCallbackReached = false;
	public static boolean isErrorCallbackReached = false;
	public static boolean isTimerCallbackReached = false;
	/**
	 * The single listener used by all trigger methods. checkParameters sets it only from a
	 * TAActivationCallback value, and the timer path clears it. It is static, so one callback
	 * serves every instance.
	 */
	public static TAActivationCallback activationCallback = null;
	/**
	 * Created by activate only when a callback and a non-zero timeout are present. The success,
	 * error and timer triggers cancel it when it exists.
	 */
	private static Timer timer;
	/**
	 * Shared by all instances; every constructor call overwrites it with its own wrapper.
	 */
	private static Wrapper wrapperLowLevel;
	/**
	 * Raised by triggerOnActivationSuccess after it aggregates the profile state.
	 * getStatusActivation reads it to skip its own aggregation once, then resets it.
	 */
	private static boolean isAggregationDone;
	/**
	 * The ciphered PIN, shared across instances. registerPin and activate fill it. initActivation,
	 * checkState (on completion or failure) and triggerOnActivationError (with the warning code)
	 * clear it. While it is set, checkParameters rejects any new PIN with ERROR_TECHNICAL.
	 */
	private static SEATrustedData seaTrustedPinData = null;
	/**
	 * The activation task started by the latest activate call. cancelActivation, checkState and
	 * the timer trigger cancel it, and getStatusActivation reads its origin.
	 */
	private static AsyncTaskActivation asyncTaskThread;
	/**
	 * Set through setConfiguration. cancelActivation calls notifyAction on it, so it has to be set
	 * before a cancel reaches that branch.
	 */
	private static Configuration configuration;
	// Rolling counters that select between equivalent code paths
	private static int counterPrimary;
	private static int stateIndex = 1;
	private static int rotationSeed;
	private static int rotationCounter = 1;
	/**
	 * These four key characters feed each round of decodeString: the first-half pair is mixed into
	 * the new second character, and the second-half pair into the new first character. initKeys
	 * assigns them.
	 */
	private static char secondHalfKey;
	private static char secondHalfShiftKey;
	private static char firstHalfKey;
	private static char firstHalfShiftKey;
	private static char cursor;
	private static int[] intDecodeTable;

	static {
		// Runs once when the class is loaded, so the decoder keys are assigned before any static
		// or instance method decodes a string.
		initKeys();
		int nextState = rotationSeed + 63;
		stateIndex = nextState % 128;
		if (nextState % 2 == 0) {
			throw null;
		}
	}

	/**********************************************************************/
	/************************** INITIALIZATION ****************************/
	/**********************************************************************/

	public Enrollment(Wrapper wrapperLowLevel, Context context) {
		// The same wrapper goes to the superclass and to the static field. The static copy is
		// replaced for every instance whenever another Enrollment is created.
		super(wrapperLowLevel, context);
		Enrollment.wrapperLowLevel = wrapperLowLevel;
	}

	/**
	 * Checks the request parameters and registers the PIN when one is given.
	 * @param parametersCallBack
	 * @throws WTAHighException
	 * @throws WTALowException
	 */
	private void checkParameters(List<? extends SdkRequest> parametersCallBack) throws WTAHighException, WTALowException {
		// The event is finished in the finally block with isSuccess. That flag turns false when
		// any throwable leaves the method, including the WTAHighException validation errors.
		MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.CHECK_PARAMETERS);
		boolean isSuccess = true;

		try {
			boolean isPinPresent = false;
			// Both fields are cleared so that a retry flag or PIN from an earlier call cannot
			// carry into this one. With a null list they stay cleared and the method returns
			// without error.
			retry = false;
			seaPin = null;

			if (parametersCallBack != null) {
				for (SdkRequest parametersType : parametersCallBack) {

					// Entries with a null key are skipped silently. An entry with a key is matched
					// and then handled by the second switch.
					if (parametersType.getKey() != null) {
						String key = parametersType.getKey();

						// Maps the key to its parameter kind; -1 when the key is unknown.
						int parameterIndex = -1;
						// The hash switch only filters candidates. Each case still compares the
						// key with a decoded name, so a different key with a colliding hash keeps
						// index -1 and ends in the default branch, which only logs it.
						switch (key.hashCode()) {
							case -1006538882: {
								Object[] decoded = new Object[1];
								decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9, decoded);
								if (key.equals(((String) decoded[0]).intern())) {
									rotationSeed = (stateIndex + 27) % 128;
									parameterIndex = 0;
								}
								break;
							}
							case -172220347: {
								Object[] decoded = new Object[1];
								decodeString("", View.getDefaultSize(0, 0) + 8, decoded);
								if (key.equals(((String) decoded[0]).intern())) {
									parameterIndex = 2;
								}
								break;
							}
							case 110997: {
								int[] encoded = {1296355284, -992402219};
								long uptimeMillis = SystemClock.uptimeMillis();
								Object[] decoded = new Object[1];
								decodeIntArrayString(encoded, 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), decoded);
								if (key.equals(((String) decoded[0]).intern())) {
									parameterIndex = 1;
								}
								break;
							}
							case 110364485: {
								Object[] decoded = new Object[1];
								decodeString("", ExpandableListView.getPackedPositionGroup(0L) + 5, decoded);
								if (key.equals(((String) decoded[0]).intern())) {
									parameterIndex = 3;
								}
								break;
							}
							default:
								break;
						}

						// Index 2 takes the callback, 0 the retry flag, 1 the PIN and 3 the timer.
						// Any other index, including -1 for an unknown key, is logged and not
						// rejected.
						switch (parameterIndex) {
							case 2:
								// A value of another type is rejected rather than ignored. A null
								// value is rejected too, since instanceof is false for null.
								if (parametersType.getValue() instanceof TAActivationCallback) {
									activationCallback = (TAActivationCallback) parametersType.getValue();
								} else {
									throw new WTAHighException(ReturnCodeSDK.INVALID_ACTIVATION_CALLBACK);
								}
								break;
							case 0: {
								// The retry flag set here feeds the MULTIPLE_KEY check after the
								// loop and is later handed to the activation task.
								retry = true;
								Object[] decoded = new Object[1];
								decodeIntArrayString(new int[]{}, TextUtils.indexOf("", '0') + 12, decoded);
								event.appendMessage(((String) decoded[0]).intern());
							}
							// falls through: the value is handled as a PIN
							case 1: {
								Object[] decodedPinKey = new Object[1];
								decodeIntArrayString(new int[]{1296355284, -992402219}, 3 - (ViewConfiguration.getScrollBarSize() >> 8), decodedPinKey);
								// isPinPresent is set only when the entry's own key is the PIN
								// key. A retry entry that reaches this code through the
								// fall-through therefore does not count as a PIN.
								if (((String) decodedPinKey[0]).intern().equals(parametersType.getKey())) {
									int nextState = rotationSeed + 71;
									stateIndex = nextState % 128;
									if (nextState % 2 == 0) {
										isPinPresent = true;
										int trap = 12 / 0;
									} else {
										isPinPresent = true;
									}
								}

								// configurationData comes from the superclass. A PIN is refused
								// outright when the configuration does not support PINs, before
								// the value is even looked at.
								if (!configurationData.isSupportedPin()) {
									throw new WTAHighException(ReturnCodeSDK.UNEXPECTED_PIN);
								}

								// A PIN already ciphered, by registerPin or an earlier activate,
								// blocks a new one until initActivation or one of the failure
								// paths clears seaTrustedPinData.
								if (seaTrustedPinData != null) {
									throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
								}

								// isValidData from the superclass decides. A rejected value ends
								// the whole check with INVALID_PIN, and the later entries are not
								// read.
								if (isValidData(parametersType.getValue())) {
									seaPin = new SEAPinData();
									seaPin.setPin((String) parametersType.getValue());
									double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									Object[] decodedPrefix = new Object[1];
									decodeString("", 5 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), decodedPrefix);
									// The PIN itself is kept out of the monitoring message.
									event.appendMessage(((String) decodedPrefix[0]).intern());
									// The PIN is registered with the secure element while the
									// parameters are still being read. An entry that fails
									// validation later in the list does not undo this registration
									// here.
									SEAResponse resultRegisterPin = this.wrapperSea.registerPin(seaPin);

									// The wrapper's return code is passed through
									// codeErrorGetter.uniformCode and compared with the SDK OK
									// code. Any other code becomes a WTALowException with a
									// decoded label, and activate maps it to ERROR_TECHNICAL.
									if (!ReturnCodeSDK.OK.getCode().equals(this.codeErrorGetter.uniformCode(resultRegisterPin.getReturnCode()))) {
										Object[] decodedError = new Object[1];
										decodeString("", 11 - (ViewConfiguration.getLongPressTimeout() >> 16), decodedError);
										throw new WTALowException(((String) decodedError[0]).intern());
									}
								} else {
									throw new WTAHighException(ReturnCodeSDK.INVALID_PIN);
								}
								break;
							}
							case 3:
								// The value must be a positive Integer; zero, negative values,
								// null and other types all give INVALID_TIMER. For example, 30000
								// is stored as timerValue and appended to the event, while -5 is
								// rejected.
								if (parametersType.getValue() instanceof Integer) {
									rotationSeed = (stateIndex + 51) % 128;
									if ((Integer) parametersType.getValue() > 0) {
										stateIndex = (rotationSeed + 33) % 128;
										if ((Integer) parametersType.getValue() <= Integer.MAX_VALUE) {
											timerValue = (Integer) parametersType.getValue();
											Object[] decoded = new Object[1];
											decodeIntArrayString(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 14, decoded);
											event.appendMessage(((String) decoded[0]).intern() + timerValue);
										} else {
											throw new WTAHighException(ReturnCodeSDK.INVALID_TIMER);
										}
									} else {
										throw new WTAHighException(ReturnCodeSDK.INVALID_TIMER);
									}
								} else {
									throw new WTAHighException(ReturnCodeSDK.INVALID_TIMER);
								}
								break;
							default: {
								// Unknown keys are logged with the key appended and do not stop
								// the check.
								Object[] decoded = new Object[1];
								decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22, decoded);
								event.appendMessage(((String) decoded[0]).intern() + parametersType.getKey());
								stateIndex = (rotationSeed + 125) % 128;
								break;
							}
						}
					}
				}
				// This check runs after the loop, so a retry entry and a PIN entry fail with
				// MULTIPLE_KEY in either order. For example, with [retry, pin], retry is true
				// after the first entry and isPinPresent after the second. By then both values
				// have already gone through registerPin.
				if (retry) {
					rotationSeed = (stateIndex + 53) % 128;
					if (isPinPresent) {
						throw new WTAHighException(ReturnCodeSDK.MULTIPLE_KEY);
					}
				}
			}
		} catch (Throwable t) {
			// Any throwable marks the event failed and is rethrown unchanged. The throws clause
			// still holds because only the declared checked exceptions can be thrown inside the
			// try.
			isSuccess = false;
			throw t;
		} finally {
			event.finish(isSuccess);
		}
	}


	/**
	 * Initializes the keys used by the string decoder.
	 */
	public static void initKeys() {
		// Assigns the four key characters and the int table. The static initializer calls it; a
		// later call assigns the same values again.
		secondHalfKey = '\ub62b';
		secondHalfShiftKey = '\u2fb8';
		firstHalfKey = '\ucde4';
		firstHalfShiftKey = '\ucdc0';
		intDecodeTable = new int[]{};
	}

	/**
	 * Decodes a string by running 16 rounds of reflectively resolved operations on each pair of characters.
	 * @param encodedValue The string to be decoded.
	 * @param valueLength Length of the decoded string.
	 * @param decodedValue Array where decoded string is stored.
	 */
	private static void decodeString(String encodedValue, int valueLength, Object[] decodedValue) {
		try {
			char[] decodedCharArray;
			if (encodedValue != null) {
				int nextCounter = counterPrimary + 29;
				rotationCounter = nextCounter % 128;
				if (nextCounter % 2 == 0) {
					decodedCharArray = encodedValue.toCharArray();
					int trap = 48 / 0;
				} else {
					decodedCharArray = encodedValue.toCharArray();
				}
			} else {
				decodedCharArray = null;
			}
			// The state object holds the read offset. The reflective advance step after each pair
			// is what moves it.
			trustPinWithSessionKey decryptionObject = new trustPinWithSessionKey();
			// The output buffer has the same length as the input; only its first valueLength
			// characters become the result.
			char[] decodedArray = new char[decodedCharArray.length];
			decryptionObject.offset = 0;
			char[] tempArray = new char[2];
			Class<Integer> intType = int.class;

			// Characters are processed two at a time, so the input length has to be even; an odd
			// length would read past the end at offset + 1.
			while (decryptionObject.offset < decodedCharArray.length) {
				tempArray[0] = decodedCharArray[decryptionObject.offset];
				tempArray[1] = decodedCharArray[decryptionObject.offset + 1];
				// sum starts at 58224 and drops by 40503 after each of the 16 rounds, as int
				// arithmetic: round 1 uses 58224, round 2 uses 17721 and round 3 uses -22782.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					char second = tempArray[1];
					char first = tempArray[0];
					// Operator precedence groups this as (first + sum) XOR ((first << 4) + k).
					// Here k is the low 16 bits of the key character XORed with the long constant,
					// because the char cast keeps only those bits.
					int mixedFirst = first + sum ^ (first << 4) + (char) (int) (firstHalfKey ^ 0x9354f4b493413655L);
					int shiftedFirst = first >>> 5;
					try {
						Object[] firstArgs = new Object[4];
						firstArgs[3] = (int) firstHalfShiftKey;
						firstArgs[2] = shiftedFirst;
						firstArgs[1] = mixedFirst;
						firstArgs[0] = (int) second;
						HashMap methodCache = ReflectiveLookup.methodCache;
						// The round operation is looked up once by reflection and cached in
						// ReflectiveLookup.methodCache under this id. Both half-rounds use the
						// same id, so after the first lookup every call finds the cached Method.
						Object roundMethod = methodCache.get(-952764825);
						if (roundMethod == null) {
							int classIndex = ViewConfiguration.getWindowTouchSlop() >> 8;
							int nameLength = TextUtils.getCapsMode("", 0, 0) + 22;
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							roundMethod = ((Class) ReflectiveLookup.resolveClass(classIndex, nameLength,
									(char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 34585)))
									.getMethod("", intType, intType, intType, intType);
							methodCache.put(-952764825, roundMethod);
						}
						// The method is invoked with a null receiver, so it has to be static. It
						// takes the second character plus the three mixed ints, and its char
						// result replaces the second element of the pair.
						char newSecond = (Character) ((Method) roundMethod).invoke(null, firstArgs);
						tempArray[1] = newSecond;

						char currentFirst = tempArray[0];
						// The second half-round mixes the new second character with the
						// second-half key pair and feeds the first character. It updates the first
						// element the same way the first half-round updated the second.
						int mixedSecond = newSecond + sum ^ (newSecond << 4) + (char) (int) (secondHalfKey ^ 0x9354f4b493413655L);
						int shiftedSecond = newSecond >>> 5;
						Object[] secondArgs = new Object[4];
						secondArgs[3] = (int) secondHalfShiftKey;
						secondArgs[2] = shiftedSecond;
						secondArgs[1] = mixedSecond;
						secondArgs[0] = (int) currentFirst;
						Object secondRoundMethod = methodCache.get(-952764825);
						if (secondRoundMethod == null) {
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							secondRoundMethod = ((Class) ReflectiveLookup.resolveClass(1
									- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
									22 - (ViewConfiguration.getJumpTapTimeout() >> 16),
									(char) (34585 - (ViewConfiguration.getScrollBarSize() >> 8))))
									.getMethod("", intType, intType, intType, intType);
							methodCache.put(-952764825, secondRoundMethod);
						}
						tempArray[0] = (Character) ((Method) secondRoundMethod).invoke(null, secondArgs);
					} catch (Throwable e) {
						// Method.invoke wraps a failure of the target method in
						// InvocationTargetException. Rethrowing its cause lets callers see the
						// underlying exception, and failures of the call itself are rethrown
						// unchanged.
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					sum -= 40503;
					counterPrimary = (rotationCounter + 69) % 128;
				}
				int offset = decryptionObject.offset;
				// Both updated characters are stored at the pair's own offset, so each output
				// position matches its input position.
				decodedArray[offset] = tempArray[0];
				decodedArray[offset + 1] = tempArray[1];
				// Advances the decoder to the next pair of characters.
				try {
					Object[] advanceArgs = new Object[2];
					advanceArgs[1] = decryptionObject;
					advanceArgs[0] = decryptionObject;
					HashMap methodCache = ReflectiveLookup.methodCache;
					// The advance step is cached under its own id and receives the state object in
					// both argument slots.
					Object advanceMethod = methodCache.get(-858721585);
					if (advanceMethod == null) {
						advanceMethod = ((Class) ReflectiveLookup.resolveClass(TextUtils.getTrimmedLength(""), 22 - Gravity.getAbsoluteGravity(0, 0),
								(char) (34584 - TextUtils.indexOf("", '0', 0))))
								.getMethod("", Object.class, Object.class);
						methodCache.put(-858721585, advanceMethod);
					}
					((Method) advanceMethod).invoke(null, advanceArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// Only the first valueLength characters of the buffer become the string placed in
			// decodedValue[0].
			decodedValue[0] = new String(decodedArray, 0, valueLength);
		} catch (Throwable t) {
			// Any throwable, including checked ones from reflection, leaves through rethrow, so
			// the method needs no throws clause.
			throw rethrow(t);
		}
	}

	/**
	 * Returns the value of the single valid type entry in the list of requests.
	 * @param parametersCallBack The list of `SdkRequest` objects containing the parameters to filter.
	 * @return The value of the type entry if valid; otherwise, null.
	 * @throws WTAHighException If multiple valid type entries are found.
	 */
	private String filterType(List<? extends SdkRequest> parametersCallBack) throws WTAHighException {
		int nextState = rotationSeed + 41;
		stateIndex = nextState % 128;
		String keyValue = null;
		if (nextState % 2 == 0) {
			parametersCallBack.iterator();
			throw null;
		}
		// Only entries whose key equals the decoded type key are considered; all other entries are
		// ignored here.
		for (SdkRequest parametersType : parametersCallBack) {
			int branchState = rotationSeed + 87;
			stateIndex = branchState % 128;
			Object[] decodedType = new Object[1];
			if (branchState % 2 == 0) {
				float fraction = TypedValue.complexToFraction(1, 1.0F, 0.0F);
				decodeString("", (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) * 2, decodedType);
			} else {
				float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				decodeString("", 4 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), decodedType);
			}
			// equals is called on the decoded string, so an entry with a null key is simply
			// skipped instead of throwing.
			if (!((String) decodedType[0]).intern().equals(parametersType.getKey())) {
				continue;
			}
			// An entry with the type key but an invalid value is skipped without error, and it
			// does not count toward MULTIPLE_TYPE. For example, two valid type entries throw on
			// the second one, while one valid and one invalid entry return the valid value.
			if (isValidData(parametersType.getValue())) {
				if (keyValue == null) {
					keyValue = (String) parametersType.getValue();
				} else {
					throw new WTAHighException(ReturnCodeSDK.MULTIPLE_TYPE);
				}
			}
		}
		stateIndex = (rotationSeed + 17) % 128;
		// Returns null when no valid type entry exists; pushActivationData turns that into
		// MISSING_TYPE.
		return keyValue;
	}

    // resolveText and resolveCodedText put the resulting text into the first slot of the output array

    public static void triggerOnActivationError(String errorCode, String errorMessage) {
        // Static, so it can be called without an instance. It works only on the shared callback,
        // timer and flags.
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_ACTIVATION_ERROR);
        // Monitor input data
        StringBuilder inputBuilder = new StringBuilder();
        // The event message is built as a decoded label, the error code, a second decoded label
        // and the error message, in that order.
        int[] codeLabelChars = {};
        int codeLabelKey = 6 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] codeLabelOut = new Object[1];
        resolveCodedText(codeLabelChars, codeLabelKey, codeLabelOut);
        StringBuilder withCode = inputBuilder.append(((String) codeLabelOut[0]).intern()).append(errorCode);
        int[] messageLabelChars = {};
        int messageLabelKey = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] messageLabelOut = new Object[1];
        resolveCodedText(messageLabelChars, messageLabelKey, messageLabelOut);
        monitor.appendMessage(withCode.append(((String) messageLabelOut[0]).intern()).append(errorMessage).toString());
        // The warning code drops the ciphered PIN. A later activate can then accept a new PIN,
        // which checkParameters would otherwise reject with ERROR_TECHNICAL.
        if (ReturnCodeSDK.WARNING_ACTIVATION_FAILURE.getCode().equals(errorCode)) {
            stateIndex = (counterPrimary + 13) % 128;
            seaTrustedPinData = null;
        }
        // The callback is skipped once the timer has fired, so the app is not told about both a
        // timeout and an error for the same activation.
        if (activationCallback != null && !isTimerCallbackReached) {
            // Once this flag is set, the timer task's check fails if the task runs after this
            // point, so it does not report a timeout.
            isErrorCallbackReached = true;
            int tryKey = 9 - TextUtils.indexOf("", "", 0, 0);
            Object[] tryOut = new Object[1];
            resolveText("", tryKey, tryOut);
            monitor.appendMessage(((String) tryOut[0]).intern());
            Timer tempTimer = timer;
            if (tempTimer != null) {
                stateIndex = (counterPrimary + 67) % 128;
                // Timer.cancel discards any scheduled run; a task that is already executing is not
                // interrupted.
                tempTimer.cancel();
            }
            // The callback receives a fresh response that carries only the given code and label.
            final SdkCommonResponse result = new SdkCommonResponse();
            result.setSdkReturnCode(errorCode);
            result.setSdkReturnLabel(errorMessage);
            try {
                activationCallback.onActivationError(result);
                monitor.success();
                return;
            } catch (final Exception e) {
                // An exception thrown by the callback is logged with its message and marks the
                // event failed. It does not reach the caller.
                StringBuilder errorBuilder = new StringBuilder();
                int[] errorLabelChars = {};
                int errorLabelKey = 11 - TextUtils.getCapsMode("", 0, 0);
                Object[] errorLabelOut = new Object[1];
                resolveCodedText(errorLabelChars, errorLabelKey, errorLabelOut);
                monitor.appendMessage(errorBuilder.append(((String) errorLabelOut[0]).intern()).append(e.getMessage()).toString());
                monitor.fail();
                return;
            }
        }
        // With no callback, or after the timer has fired, only a decoded note is logged, and the
        // event still counts as successful.
        int undefinedKey = Gravity.getAbsoluteGravity(0, 0) + 12;
        Object[] undefinedOut = new Object[1];
        resolveText("", undefinedKey, undefinedOut);
        monitor.appendMessage(((String) undefinedOut[0]).intern());
        monitor.success();
    }

    public static void triggerOnActivationSuccess(final List<SdkDataResponse> responseList) {
        int tempIndex = stateIndex + 123;
        counterPrimary = tempIndex % 128;
        MonitorEvent monitor;
        String aggregationKey;
        if (tempIndex % 2 != 0) {
            int[] keyChars = {};
            int keyKey = ViewConfiguration.getMaximumDrawingCacheSize() / 71 + 74;
            Object[] keyOut = new Object[1];
            resolveCodedText(keyChars, keyKey, keyOut);
            aggregationKey = ((String) keyOut[0]).intern();
            monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_ACTIVATION_SUCCESS);
        } else {
            int[] keyChars = {};
            int keyKey = 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] keyOut = new Object[1];
            resolveCodedText(keyChars, keyKey, keyOut);
            aggregationKey = ((String) keyOut[0]).intern();
            monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_ACTIVATION_SUCCESS);
        }
        // Without a callback nothing is aggregated here, so getStatusActivation aggregates the
        // profile state itself on its next OK result.
        if (activationCallback != null) {
            stateIndex = (counterPrimary + 101) % 128;
            // The timer is cancelled before the callback runs, so no timeout run is pending while
            // the callback executes.
            Timer tempTimer = timer;
            if (tempTimer != null) {
                tempTimer.cancel();
            }
            try {
                activationCallback.onActivationSuccess(responseList);
                monitor.success();
            } catch (final Exception e) {
                // A failing callback is logged with its message and the event is marked failed.
                // The aggregation in the finally block still runs.
                StringBuilder errorBuilder = new StringBuilder();
                int[] errorLabelChars = {};
                int errorLabelKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11;
                Object[] errorLabelOut = new Object[1];
                resolveCodedText(errorLabelChars, errorLabelKey, errorLabelOut);
                monitor.appendMessage(errorBuilder.append(((String) errorLabelOut[0]).intern()).append(e.getMessage()).toString());
                monitor.fail();
            } finally {
                // The finally block runs whether or not the callback threw, so every success
                // trigger that has a callback aggregates the profile state once and raises
                // isAggregationDone.
                try {
                    StringBuilder profilesBuilder = new StringBuilder();
                    int profilesLabelKey = 7 - TextUtils.getTrimmedLength("");
                    Object[] profilesLabelOut = new Object[1];
                    resolveText("", profilesLabelKey, profilesLabelOut);
                    monitor.aggregate(aggregationKey,
                            profilesBuilder.append(((String) profilesLabelOut[0]).intern()).append(Business.getInstance().hasProfiles())
                            .toString(), Monitor.Tags.TA.getTag());
                    // getStatusActivation reads and resets this flag and skips its own aggregation
                    // while it is set.
                    isAggregationDone = true;
                } catch (Exception e) {
                    // If hasProfiles or the first aggregation throws, the cause is aggregated
                    // under the same key instead, and the flag is still raised.
                    StringBuilder causeBuilder = new StringBuilder();
                    int causeLabelKey = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] causeLabelOut = new Object[1];
                    resolveText("", causeLabelKey, causeLabelOut);
                    monitor.aggregate(aggregationKey, causeBuilder.append(((String) causeLabelOut[0]).intern()).append(e.getCause()).toString(),
                            Monitor.Tags.TA.getTag());
                    isAggregationDone = true;
                }
            }
            return;
        }
        // Without a callback, only a decoded note is logged and the event succeeds.
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int undefinedKey = 12 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] undefinedOut = new Object[1];
        resolveText("", undefinedKey, undefinedOut);
        monitor.appendMessage(((String) undefinedOut[0]).intern());
        monitor.success();
    }

    public static void triggerOnActivationTimerReached() {
        int tempIndex = counterPrimary + 125;
        stateIndex = tempIndex % 128;
        if (tempIndex % 2 == 0) {
            Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_ACTIVATION_TIMER_REACHED);
            throw null;
        }
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(),
                Monitor.Method.TRIGGER_ON_ACTIVATION_TIMER_REACHED);
        // Everything below needs a callback. Without one, only a decoded note is logged.
        if (activationCallback != null) {
            // The timer is cancelled after the timeout is noted in the event, which discards it
            // for good.
            if (timer != null) {
                int[] timerLabelChars = {};
                int timerLabelKey = 19 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] timerLabelOut = new Object[1];
                resolveCodedText(timerLabelChars, timerLabelKey, timerLabelOut);
                monitor.appendMessage(((String) timerLabelOut[0]).intern());
                timer.cancel();
            }
            // The running activation task is cancelled before the app is told about the timeout.
            if (asyncTaskThread != null) {
                counterPrimary = (stateIndex + 5) % 128;
                int taskLabelKey = 23 - TextUtils.indexOf("", '0');
                Object[] taskLabelOut = new Object[1];
                resolveText("", taskLabelKey, taskLabelOut);
                monitor.appendMessage(((String) taskLabelOut[0]).intern());
                asyncTaskThread.cancel();
            }
            // The callback is told about the timeout. A failure is logged and the event marked
            // failed, but the finally block still clears the state.
            try {
                activationCallback.onActivationTimerReached();
                monitor.success();
            } catch (Exception e) {
                StringBuilder errorBuilder = new StringBuilder();
                int[] errorLabelChars = {};
                int errorLabelKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 11;
                Object[] errorLabelOut = new Object[1];
                resolveCodedText(errorLabelChars, errorLabelKey, errorLabelOut);
                monitor.appendMessage(errorBuilder.append(((String) errorLabelOut[0]).intern()).append(e.getMessage()).toString());
                monitor.fail();
                return;
            } finally {
                // This finally block runs even when the callback throws. Later triggers therefore
                // take the no-callback path, and the next activate has to supply a new callback
                // and timeout.
                activationCallback = null;
                timerValue = null;
            }
            int nextIndex = counterPrimary + 41;
            stateIndex = nextIndex % 128;
            if (nextIndex % 2 == 0) {
                throw null;
            }
            return;
        }
        int undefinedKey = 11 - android.os.Process.getGidForName("");
        Object[] undefinedOut = new Object[1];
        resolveText("", undefinedKey, undefinedOut);
        monitor.appendMessage(((String) undefinedOut[0]).intern());
        monitor.success();
    }

    public static void triggerOnProgressUpdate(final int progress) {
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_PROGRESS_UPDATE);
        // The static field is read once into a local, so the null check and the call use the same
        // callback even if another thread changes the field in between.
        final TAActivationCallback callback = activationCallback;
        if (callback != null) {
            int tempIndex = stateIndex + 103;
            int nextIndex = tempIndex % 128;
            counterPrimary = nextIndex;
            if (tempIndex % 2 != 0) {
                throw null;
            }
            // Repeated values are dropped: after 40 has been delivered, another 40 is skipped
            // while 41 goes through.
            if (progress != currentProgress) {
                nextIndex += 51;
                stateIndex = nextIndex % 128;
                int branch = nextIndex % 2;
                Exception error;
                // The labelled block gives every failure route one shared logging path below it. A
                // callback exception breaks out with the exception held in error.
                updateFailed: {
                    try {
                        if (branch != 0) {
                            callback.onProgressUpdate(progress);
                            // currentProgress is updated only after the callback returns. A value
                            // whose callback threw is therefore offered again on the next call
                            // with the same number.
                            currentProgress = progress;
                            monitor.appendMessage(progress);
                            monitor.success();
                            return;
                        }
                        callback.onProgressUpdate(progress);
                        currentProgress = progress;
                        monitor.appendMessage(progress);
                        monitor.success();
                    } catch (final Exception e) {
                        error = e;
                        break updateFailed;
                    }
                    try {
                        int zeroTemp = 46 / 0;
                        return;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                // The shared failure path logs a decoded label plus the exception message and
                // marks the event failed.
                StringBuilder errorBuilder = new StringBuilder();
                int[] errorLabelChars = {};
                int errorLabelKey = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11;
                Object[] errorLabelOut = new Object[1];
                resolveCodedText(errorLabelChars, errorLabelKey, errorLabelOut);
                monitor.appendMessage(errorBuilder.append(((String) errorLabelOut[0]).intern()).append(error.getMessage()).toString());
                monitor.fail();
            }
            return;
        }
        // Without a callback, only a decoded note is logged and the event succeeds.
        int undefinedKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 12;
        Object[] undefinedOut = new Object[1];
        resolveText("", undefinedKey, undefinedOut);
        monitor.appendMessage(((String) undefinedOut[0]).intern());
        monitor.success();
    }

    public static void triggerOnStatusUpdate(final String status) {
        counterPrimary = (stateIndex + 97) % 128;
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_STATUS_UPDATE);
        // Read once into a local, as in the progress trigger, so the check and the call use the
        // same callback.
        TAActivationCallback callback = activationCallback;
        if (callback != null) {
            stateIndex = (counterPrimary + 49) % 128;
            try {
                // Every status is forwarded and then logged. Unlike progress, there is no
                // filtering of repeated values.
                callback.onStatusUpdate(status);
                monitor.appendMessage(status);
                monitor.success();
                return;
            } catch (final Exception e) {
                // A callback exception is logged with its message and the event fails; the caller
                // does not see it.
                StringBuilder errorBuilder = new StringBuilder();
                int[] errorLabelChars = {};
                int errorLabelKey = Color.alpha(0) + 11;
                Object[] errorLabelOut = new Object[1];
                resolveCodedText(errorLabelChars, errorLabelKey, errorLabelOut);
                monitor.appendMessage(errorBuilder.append(((String) errorLabelOut[0]).intern()).append(e.getMessage()).toString());
                monitor.fail();
                return;
            }
        }
        // Without a callback, only a decoded note is logged and the event succeeds.
        int undefinedKey = -16777204 - Color.rgb(0, 0, 0);
        Object[] undefinedOut = new Object[1];
        resolveText("", undefinedKey, undefinedOut);
        monitor.appendMessage(((String) undefinedOut[0]).intern());
        monitor.success();
    }


	private static int decodeParity;
	private static int decodeCounter = 1;
	/**
	 * Raw subkey values for decipher. Each call resolves every entry through a reflective method,
	 * and the block loop reads indices 0 to 17, so at least 18 entries are needed.
	 */
	private static int[] subkeyTable;
	private static char firstKeyChar;
	private static char secondKeyChar;
	private static char thirdKeyChar;
	private static char fourthKeyChar;
	private static int stateCounter;
	private static int stateToggle;

	private Map<String, List<SEATrustedDataDetail>> formatAndTrustTokenAndOTPData(
			List<? extends SdkRequest> sdkRequests) throws WTALowException,
			WTAHighException {
		// There is no catch here. Any exception propagates after the finally block finishes the
		// event with status false.
		MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(),
				Monitor.Method.FORMAT_AND_TRUST_TOKEN_AND_OTP_DATA);
		boolean status = false;
		try {
			SEAUserData tokenDAVData = null;
			SEAUserData tokenActPinCodeDAVData = null;
			SEAUserData otpDAVData = null;
			SEAUserData otpActCodeDAVData = null;
			// Iterating a null list throws NullPointerException. Entries with a null key are
			// skipped.
			for (SdkRequest currentRequest : sdkRequests) {
				if (currentRequest.getKey() == null)
					continue;
				String key = currentRequest.getKey();
				// Map the request key onto the slot of the data it carries
				int dataIndex = -1;
				// The hash selects a candidate and equals confirms it. A key that matches no
				// decoded name keeps index -1 and reaches the default branch, which only logs it.
				switch (key.hashCode()) {
				case -1861439626: {
					float minVolume = AudioTrack.getMinVolume();
					Object[] decoded = new Object[1];
					decode("", 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), decoded);
					if (key.equals(((String) decoded[0]).intern()))
						dataIndex = 3;
					break;
				}
				case -1210939279: {
					Object[] decoded = new Object[1];
					decipher(new int[] {}, 13 - View.MeasureSpec.getSize(0), decoded);
					if (key.equals(((String) decoded[0]).intern()))
						dataIndex = 0;
					break;
				}
				case 72611657: {
					Object[] decoded = new Object[1];
					decode("", (ViewConfiguration.getLongPressTimeout() >> 16) + 5, decoded);
					if (key.equals(((String) decoded[0]).intern())) {
						stateCounter = (stateToggle + 81) % 128;
						dataIndex = 2;
					}
					break;
				}
				case 884450507: {
					Object[] decoded = new Object[1];
					decode("", 17 - TextUtils.indexOf("", '0'), decoded);
					if (key.equals(((String) decoded[0]).intern()))
						dataIndex = 1;
					break;
				}
				default:
					break;
				}
				switch (dataIndex) {
				case 0:
					// If a key appears twice, the later valid entry replaces the earlier one. An
					// invalid value throws at once, even when a valid one came earlier.
					if (isValidData(currentRequest.getValue())) {
						tokenDAVData = new SEAUserData();
						tokenDAVData.setUserDataName(currentRequest.getKey());
						tokenDAVData.setUserData((String) currentRequest.getValue());
						break;
					} else {
						throw new WTAHighException(
								ReturnCodeSDK.INVALID_TOKEN);
					}
				case 1:
					if (isValidData(currentRequest.getValue())) {
						tokenActPinCodeDAVData = new SEAUserData();
						tokenActPinCodeDAVData.setUserDataName(currentRequest.getKey());
						tokenActPinCodeDAVData.setUserData((String) currentRequest.getValue());
						stateToggle = (stateCounter + 81) % 128;
						break;
					} else {
						throw new WTAHighException(
								ReturnCodeSDK.INVALID_TOKEN_SIGN);
					}
				case 2:
					if (isValidData(currentRequest.getValue())) {
						otpDAVData = new SEAUserData();
						otpDAVData.setUserDataName(currentRequest.getKey());
						otpDAVData.setUserData((String) currentRequest.getValue());
						stateCounter = (stateToggle + 85) % 128;
						break;
					} else {
						throw new WTAHighException(ReturnCodeSDK.INVALID_LOGIN);
					}
				case 3:
					if (isValidData(currentRequest.getValue())) {
						otpActCodeDAVData = new SEAUserData();
						otpActCodeDAVData.setUserDataName(currentRequest.getKey());
						otpActCodeDAVData.setUserData((String) currentRequest.getValue());
						break;
					} else {
						throw new WTAHighException(ReturnCodeSDK.INVALID_ACTIVATION_CODE);
					}
				default:
					Object[] decoded = new Object[1];
					decode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 22, decoded);
					String msg = ((String) decoded[0]).intern() + currentRequest.getKey();
					event.appendMessage(msg);
				}
				
			}
			// All four values are required. The checks run in this fixed order, so a request with
			// none of them reports MISSING_TOKEN first.
			if (tokenDAVData == null)
				throw new WTAHighException(ReturnCodeSDK.MISSING_TOKEN);
			if (tokenActPinCodeDAVData == null)
				throw new WTAHighException(
						ReturnCodeSDK.MISSING_TOKEN_SIGN);
			if (otpDAVData == null)
				throw new WTAHighException(ReturnCodeSDK.MISSING_LOGIN);
			if (otpActCodeDAVData == null)
				throw new WTAHighException(
						ReturnCodeSDK.MISSING_ACTIVATION_CODE);
				
			// The token and its sign value form one group, and the two OTP values the other. Each
			// group is trusted in a single secure element call, token group first.
			List<SEAUserData> tokenDAVUserDataList = new ArrayList<SEAUserData>();
			tokenDAVUserDataList.add(tokenDAVData);
			tokenDAVUserDataList.add(tokenActPinCodeDAVData);
			List<SEAUserData> otpDAVUserDataList = new ArrayList<SEAUserData>();
			otpDAVUserDataList.add(otpDAVData);
			otpDAVUserDataList.add(otpActCodeDAVData);
			// Trust data for each group (create trusted data for each group)
			SEAResponse seaResponseForTrustTokenRelatedData = wrapperSea
					.trustUserData(tokenDAVUserDataList);
			// A non-OK code for the token group throws before the OTP group is sent to the secure
			// element.
			if (!codeErrorGetter.uniformCode(
					seaResponseForTrustTokenRelatedData.getReturnCode()).equals(
					ReturnCodeSDK.OK.getCode())) {
				Object[] decoded = new Object[1];
				decipher(new int[] {}, 13 - (ViewConfiguration.getWindowTouchSlop() >> 8), decoded);
				throw new WTALowException(((String) decoded[0]).intern());
			}
			SEAResponse seaResponseForTrustOTPRelatedData = wrapperSea
					.trustUserData(otpDAVUserDataList);
			if (!codeErrorGetter.uniformCode(
					seaResponseForTrustOTPRelatedData.getReturnCode()).equals(
					ReturnCodeSDK.OK.getCode())) {
				Object[] decoded = new Object[1];
				decipher(new int[] {}, (ViewConfiguration.getTouchSlop() >> 8) + 13, decoded);
				throw new WTALowException(((String) decoded[0]).intern());
			}
			// The map keys are decoded names. prepareActivationByTokenAndCodeRequest looks the
			// lists up by decoding the same two names, so both methods must produce identical
			// strings or the lookup returns null.
			Map<String, List<SEATrustedDataDetail>> trustedDataDetailMap = new HashMap<String, List<SEATrustedDataDetail>>();
			Object[] tokenKey = new Object[1];
			decipher(new int[] {}, (ViewConfiguration.getTouchSlop() >> 8) + 9, tokenKey);
			trustedDataDetailMap.put(
					((String) tokenKey[0]).intern(),
					seaResponseForTrustTokenRelatedData
							.getSeaTrustedDataDetailList());
			Object[] otpKey = new Object[1];
			decode("", TextUtils.indexOf("", '0', 0) + 19, otpKey);
			trustedDataDetailMap.put(
					((String) otpKey[0]).intern(),
					seaResponseForTrustOTPRelatedData
							.getSeaTrustedDataDetailList());
			// status becomes true only on this path, so the finally block reports success only
			// when the map is returned.
			status = true;
			return trustedDataDetailMap;
		} finally {
			event.finish(status);
		}
	}

	/**
	 * Deciphers an obfuscated string, block by block, and stores the result in
	 * {@code out[0]}.
	 */
	private static void decipher(int[] encoded, int length, Object[] out) {
		try {
			// The state object carries the block position and the left and right 32-bit halves
			// between steps.
			BlockCipherState cipher = new BlockCipherState();
			char[] block = new char[4];
			// Each encoded int yields two characters, so the buffer is twice the int count; out[0]
			// later keeps only the first length characters.
			char[] decoded = new char[encoded.length * 2];
			int[] table = subkeyTable;
			Class<Integer> intType = int.class;
			// Resolve the stored subkeys through the cached reflective lookup
			if (table != null) {
				int step = decodeCounter + 69;
				decodeParity = step % 128;
				// Each stored subkey goes through a cached reflective one-int method. Only the
				// length of this resolved copy is used below; the subkeys themselves come from the
				// second pass over subkeyTable.
				int tableLength = table.length;
				int[] resolved = new int[tableLength];
				int start = (step % 2 != 0) ? 1 : 0;
				for (int index = start; index < tableLength; index++) {
					int value;
					try {
						Object[] args = { table[index] };
						HashMap cache = ReflectiveLookup.methodCache;
						Object method = cache.get(-1067231179);
						if (method == null) {
							long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
							int kind = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
							int size = ExpandableListView.getPackedPositionChild(0L) + 23;
							float scrollFriction = ViewConfiguration.getScrollFriction();
							method = ((Class) ReflectiveLookup.loadClass(kind, size,
									(char) (34586 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))))
									.getMethod("", intType);
							cache.put(-1067231179, method);
						}
						value = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable failure) {
						Throwable cause = failure.getCause();
						// The cause of an invocation failure is rethrown when there is one, so
						// callers see the underlying exception.
						throw cause != null ? cause : failure;
					}
					resolved[index] = value;
				}
				table = resolved;
			}
			// The subkey count comes from the resolved table. The rounds read indices 0 to 15 and
			// the output step reads 16 and 17.
			int subkeyCount = table.length;
			int[] subkeys = new int[subkeyCount];
			// The second pass resolves every entry of subkeyTable, and the result is copied into
			// subkeys for the block loop.
			int[] source = subkeyTable;
			if (source != null) {
				int sourceLength = source.length;
				int[] resolved = new int[sourceLength];
				for (int index = 0; index < sourceLength; index++) {
					int value;
					try {
						Object[] args = { source[index] };
						HashMap cache = ReflectiveLookup.methodCache;
						Object method = cache.get(-1067231179);
						if (method == null) {
							int kind = ViewConfiguration.getDoubleTapTimeout() >> 16;
							int size = (ViewConfiguration.getTapTimeout() >> 16) + 22;
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							method = ((Class) ReflectiveLookup.loadClass(kind, size,
									(char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
											+ 34584))).getMethod("", intType);
							cache.put(-1067231179, method);
						}
						value = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable failure) {
						Throwable cause = failure.getCause();
						throw cause != null ? cause : failure;
					}
					resolved[index] = value;
				}
				source = resolved;
			}
			System.arraycopy(source, 0, subkeys, 0, subkeyCount);
			cipher.position = 0;
			// Each pass reads two ints, so the encoded array needs an even length. A single
			// trailing int would read past the end.
			while (cipher.position < encoded.length) {
				decodeCounter = (decodeParity + 55) % 128;
				int position = cipher.position;
				// Each int is split into its high and low 16-bit halves, and left and right are
				// rebuilt from them. For example, 0x12345678 gives 0x1234 and 0x5678, and the
				// rebuilt value is 0x12345678 again.
				int high = encoded[position];
				char first = block[0] = (char) (high >> 16);
				char second = block[1] = (char) high;
				int low = encoded[position + 1];
				char third = block[2] = (char) (low >> 16);
				char fourth = block[3] = (char) low;
				cipher.left = (first << 16) + second;
				cipher.right = (third << 16) + fourth;
				// prepareSubkeys is applied to the subkey array before the rounds of each block
				// and again after the block's output is formed.
				BlockCipherState.prepareSubkeys(subkeys);
				// In each of the 16 rounds, left is XORed with that round's subkey and passed
				// through roundFunction, and the reflective method combines the result with the
				// state. The halves then rotate: right moves into left, and the result into right.
				for (int round = 0; round < 16; round++) {
					int mixed = BlockCipherState.roundFunction(cipher.left ^= subkeys[round]);
					int next;
					try {
						Object[] args = new Object[4];
						args[3] = cipher;
						args[2] = cipher;
						args[1] = mixed;
						args[0] = cipher;
						HashMap cache = ReflectiveLookup.methodCache;
						Object method = cache.get(-2058382972);
						if (method == null) {
							method = ((Class) ReflectiveLookup.loadClass(KeyEvent.keyCodeFromString(""),
									TextUtils.getOffsetBefore("", 0) + 22,
									(char) (34585 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
									.getMethod("", Object.class, intType, Object.class, Object.class);
							cache.put(-2058382972, method);
						}
						next = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable failure) {
						Throwable cause = failure.getCause();
						throw cause != null ? cause : failure;
					}
					cipher.left = cipher.right;
					cipher.right = next;
				}
				// Undo the last swap and apply the two output subkeys
				int left = cipher.left;
				int right = cipher.left = cipher.right;
				cipher.right = left;
				// Subkey 16 is applied to the right output half and subkey 17 to the left output
				// half.
				int outRight = left ^ subkeys[16];
				cipher.right = outRight;
				int outLeft = right ^ subkeys[17];
				cipher.left = outLeft;
				block[0] = (char) (outLeft >>> 16);
				block[1] = (char) outLeft;
				block[2] = (char) (outRight >>> 16);
				block[3] = (char) outRight;
				BlockCipherState.prepareSubkeys(subkeys);
				// position counts ints, and each int gives two characters, so the four characters
				// of a block start at twice the position.
				int offset = cipher.position * 2;
				decoded[offset] = block[0];
				decoded[offset + 1] = block[1];
				decoded[offset + 2] = block[2];
				decoded[offset + 3] = block[3];
				// The loop can only end through this reflective call, which has to move position
				// forward by the two ints just consumed.
				try {
					Object[] args = new Object[2];
					args[1] = cipher;
					args[0] = cipher;
					HashMap cache = ReflectiveLookup.methodCache;
					Object method = cache.get(-1523441706);
					if (method == null) {
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						method = ((Class) ReflectiveLookup.loadClass(
								(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
								21 - ExpandableListView.getPackedPositionChild(0L),
								(char) ((ViewConfiguration.getTouchSlop() >> 8) + 34585)))
								.getMethod("", Object.class, Object.class);
						cache.put(-1523441706, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable failure) {
					Throwable cause = failure.getCause();
					throw cause != null ? cause : failure;
				}
			}
			// Only the first length characters of the buffer become the result string.
			out[0] = new String(decoded, 0, length);
		} catch (Throwable undeclared) {
			// Every throwable, checked or not, leaves through rethrow, so no throws clause is
			// needed.
			throw rethrow(undeclared);
		}
	}

	/**
	 * Builds the token-and-code request. It trusts the four values first, then fills a token part
	 * and an OTP part that share the given seaId and a single terminal information object.
	 */
	private ActivationByTokenAndCodeActionRequest prepareActivationByTokenAndCodeRequest(
			String seaId, List<? extends SdkRequest> sdkRequests)
			throws WTALowException, WTAHighException {
		ActivationByTokenAndCodeActionRequest actionRequest = new ActivationByTokenAndCodeActionRequest();
		ActivationByTokenAndCodeRequestObject activationByTokenAndCodeRequestObject = new ActivationByTokenAndCodeRequestObject();
		WTATokenRequestData wtaTokenRequestData = new WTATokenRequestData();
		OTPRequestData otpRequestData = new OTPRequestData();
		// Validation and trusting run first, so any missing or invalid value throws before
		// terminal information is read.
		Map<String, List<SEATrustedDataDetail>> trustedDetailDataMap = formatAndTrustTokenAndOTPData(sdkRequests);
		// The same terminal information instance is attached to both parts of the request.
		SEATerminalInformation seaTerminalInformation = termInfosWrapper
				.getSeaTerminalInformationWithTRC();
		UserDataActionRequestObject tokenUserDataActionRequestObject = new UserDataActionRequestObject();
		UserDataActionRequestObject otpUserDataActionRequestObject = new UserDataActionRequestObject();

		// Token part of the request
		tokenUserDataActionRequestObject.setSeaId(seaId);
		Object[] tokenType = new Object[1];
		decode("", View.getDefaultSize(0, 0) + 10, tokenType);
		tokenUserDataActionRequestObject.setType(((String) tokenType[0]).intern());
		Object[] tokenKey = new Object[1];
		decipher(new int[] {}, View.combineMeasuredStates(0, 0) + 9, tokenKey);
		// The lookup key has to decode to the same string formatAndTrustTokenAndOTPData used as
		// the map key. Otherwise get returns null and this part carries no trusted data.
		tokenUserDataActionRequestObject
				.setSeaTrustedUserDataList(
						trustedDetailDataMap.get(((String) tokenKey[0]).intern()));
		tokenUserDataActionRequestObject
				.setSeaTerminalInformation(seaTerminalInformation);

		// OTP part of the request
		otpUserDataActionRequestObject.setSeaId(seaId);
		// The OTP part gets its own decoded type and is looked up in the map by the second decoded
		// key.
		Object[] otpType = new Object[1];
		decipher(new int[] {}, 9 - TextUtils.indexOf("", "", 0), otpType);
		otpUserDataActionRequestObject.setType(((String) otpType[0]).intern());
		Object[] otpKey = new Object[1];
		decode("", MotionEvent.axisFromString("") + 19, otpKey);
		otpUserDataActionRequestObject
				.setSeaTrustedUserDataList(
						trustedDetailDataMap.get(((String) otpKey[0]).intern()));
		otpUserDataActionRequestObject
				.setSeaTerminalInformation(seaTerminalInformation);

		wtaTokenRequestData.setUserData(tokenUserDataActionRequestObject);
		otpRequestData.setUserData(otpUserDataActionRequestObject);

		activationByTokenAndCodeRequestObject.setWtaToken(wtaTokenRequestData);
		activationByTokenAndCodeRequestObject.setOtp(otpRequestData);
		actionRequest.setRequestObject(activationByTokenAndCodeRequestObject);

		int step = stateCounter + 47;
		stateToggle = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return actionRequest;
	}
    /**
     * This method transform a list of Sdk Request into a list of sea user data.
     *
     * @param type         the type of the request
     * @param requests     list of sdk request
     * @param seaId        the sea id
     * @return a user data action request object with a type, a sea id, a sea trusted user data list
     * @throws WTALowException when there is a low exception
     */
    private UserDataActionRequest prepareClassicUserDataActionRequest(String type, String seaId, List<? extends SdkRequest> requests) throws WTALowException, WTAHighException {
        // methodSuccess turns true only right before the return, so every exception finishes the
        // event as failed.
        MonitorEvent methodEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.PREPARE_CLASSIC_USER_DATA_ACTION_REQUEST);

        boolean methodSuccess = false;
        // Each accepted value is appended here in request order, and the whole list is trusted in
        // one call. A repeated key adds both entries, while the local variable keeps only the
        // later one.
        ArrayList<SEAUserData> userDataList = new ArrayList<>();
        try {
            SEAUserData login = null;
            SEAUserData profile = null;
            SEAUserData device = null;
            SEAUserData token = null;
            SEAUserData tokenSign = null;
            SEAUserData activationCode = null;
            SEAUserData jetonCa = null;
            SEAUserData otp = null;
            SEAUserData qrCode = null;

            // The type strings are decoded at runtime, so the type is matched by hash first
            int typeIndex = -1;
            // A type that matches none of the decoded names keeps -1 and ends in INVALID_TYPE.
            // pushActivationData never passes a null type, because filterType's null result is
            // turned into MISSING_TYPE first.
            switch (type.hashCode()) {
                case -2065291678: {
                    Object[] decoded = new Object[1];
                    decodeFromString("", 10 - Color.green(0), decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        typeIndex = 2;
                    }
                    break;
                }
                case -1452585471: {
                    Object[] decoded = new Object[1];
                    decodeFromInts(new int[]{}, 9 - (ViewConfiguration.getWindowTouchSlop() >> 8), decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        typeIndex = 0;
                    }
                    break;
                }
                case -1108501708: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Object[] decoded = new Object[1];
                    decodeFromInts(new int[]{}, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8, decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        typeIndex = 1;
                    }
                    break;
                }
                case 790598537: {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Object[] decoded = new Object[1];
                    decodeFromInts(new int[]{}, 13 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), decoded);
                    if (type.equals(((String) decoded[0]).intern())) {
                        // Shared static counters, updated along the way
                        stateIndex = (counterPrimary + 1) % 128;
                        typeIndex = 3;
                    }
                    break;
                }
                default:
                    break;
            }
            switch (typeIndex) {
                // Types 2 and 3 share one path. Only the token and its sign value are read here,
                // and both are required.
                case 2:
                case 3:
                        for (SdkRequest request : requests) {
                            int next = counterPrimary + 71;
                            stateIndex = next % 128;
                            if (next % 2 == 0) {
                                request.getKey();
                                throw null;
                            }
                            if (request.getKey() != null) {
                                String key = request.getKey();
                                int keyIndex = -1;
                                switch (key.hashCode()) {
                                    case -1210939279: {
                                        Object[] decoded = new Object[1];
                                        decodeFromInts(new int[]{}, TextUtils.indexOf("", "", 0) + 13, decoded);
                                        if (key.equals(((String) decoded[0]).intern())) {
                                            keyIndex = 1;
                                        }
                                        break;
                                    }
                                    case 884450507: {
                                        Object[] decoded = new Object[1];
                                        decodeFromString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18, decoded);
                                        if (key.equals(((String) decoded[0]).intern())) {
                                            stateIndex = (counterPrimary + 71) % 128;
                                            keyIndex = 0;
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                switch (keyIndex) {
                                    // A valid value is stored and listed; an invalid one ends the
                                    // whole request with the matching INVALID code.
                                    case 0 :{ if(isValidData(request.getValue())){
                                        tokenSign = new SEAUserData(); 
                                        tokenSign.setUserDataName(request.getKey());
                                        tokenSign.setUserData((String) request.getValue());
                                        userDataList.add(tokenSign);
                                    }
                                    else { 
                                    	throw new WTAHighException(ReturnCodeSDK.INVALID_TOKEN_SIGN); 
                                    	}
                                    };
                                    break;
                                    case 1 :{ if(isValidData(request.getValue())){
                                        token = new SEAUserData(); 
                                        token.setUserDataName(request.getKey());
                                        token.setUserData((String) request.getValue());
                                        userDataList.add(token);
                                    }
                                    else { 
                                    	throw new WTAHighException(ReturnCodeSDK.INVALID_TOKEN); 
                                    	}
                                    };
                                    break;
                                    default: {
                                    Object[] decoded = new Object[1];
                                    // Keys not used by this type are logged with the key name and
                                    // otherwise ignored.
                                    decodeFromString("", 70 - AndroidCharacter.getMirror('0'), decoded);
                                    methodEvent.appendMessage(((String) decoded[0]).intern() + request.getKey());
                                    }
                                }
                            }
                        }
                        // tokenSign is checked first, so a request with neither value reports
                        // MISSING_TOKEN_SIGN.
                        if (tokenSign == null) {
                            throw new WTAHighException(ReturnCodeSDK.MISSING_TOKEN_SIGN);
                        }
                        if (token == null) {
                            throw new WTAHighException(ReturnCodeSDK.MISSING_TOKEN);
                        }
                    break;
                // Type 1 accepts login, activation code, OTP, QR code and jetonCa entries. The
                // checks after the loop decide which combinations pass.
                case 1:
                    for (SdkRequest request : requests) {
                        if (request.getKey() != null) {
                            String key = request.getKey();
                            int keyIndex = -1;
                            switch (key.hashCode()) {
                                case -1861439626: {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", 16 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        keyIndex = 1;
                                    }
                                    break;
                                }
                                case -587585563: {
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", 8 - ExpandableListView.getPackedPositionGroup(0L), decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        int next = counterPrimary + 69;
                                        stateIndex = next % 128;
                                        keyIndex = next % 2 == 0 ? 5 : 4;
                                    }
                                    break;
                                }
                                case 78603: {
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", 2 - TextUtils.indexOf("", '0', 0), decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        keyIndex = 2;
                                    }
                                    break;
                                }
                                case 72611657: {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4, decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        counterPrimary = (stateIndex + 1) % 128;
                                        keyIndex = 0;
                                    }
                                    break;
                                }
                                case 1310753099: {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7, decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        int next = counterPrimary + 109;
                                        stateIndex = next % 128;
                                        keyIndex = next % 2 != 0 ? 3 : 5;
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            switch (keyIndex) {
                                case 0 :{ if(isValidData(request.getValue())){
                                    login = new SEAUserData(); 
                                    login.setUserDataName(request.getKey());
                                    login.setUserData((String) request.getValue());
                                    userDataList.add(login);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_LOGIN); 
                                	}
                                // After a valid login is accepted, a decoded note is appended to
                                // the event. The value itself is not appended.
                                Object[] decoded = new Object[1];
                                decodeFromInts(new int[]{}, 16 - (android.os.Process.myTid() >> 22), decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern());
                                };
                                break;
                                case 1 :{ if(isValidData(request.getValue())){
                                    activationCode = new SEAUserData(); 
                                    activationCode.setUserDataName(request.getKey());
                                    activationCode.setUserData((String) request.getValue());
                                    userDataList.add(activationCode);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_ACTIVATION_CODE); 
                                	}
                                Object[] decoded = new Object[1];
                                decodeFromString("", Color.green(0) + 26, decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern());
                                };
                                break;
                                case 2 :{ if(isValidData(request.getValue())){
                                    otp = new SEAUserData(); 
                                    otp.setUserDataName(request.getKey());
                                    otp.setUserData((String) request.getValue());
                                    userDataList.add(otp);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_OTP); 
                                	}
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Object[] decoded = new Object[1];
                                decodeFromInts(new int[]{}, 15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern());
                                };
                                break;
                                case 3 :{ if(isValidData(request.getValue())){
                                    qrCode = new SEAUserData(); 
                                    qrCode.setUserDataName(request.getKey());
                                    qrCode.setUserData((String) request.getValue());
                                    userDataList.add(qrCode);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_QR_CODE); 
                                	}
                                Object[] decoded = new Object[1];
                                decodeFromInts(new int[]{}, 17 - View.getDefaultSize(0, 0), decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern());
                                };
                                break;
                                case 4 :{ if(isValidData(request.getValue())){
                                    jetonCa = new SEAUserData(); 
                                    jetonCa.setUserDataName(request.getKey());
                                    jetonCa.setUserData((String) request.getValue());
                                    userDataList.add(jetonCa);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_JETON_CA); 
                                	}
                                Object[] decoded = new Object[1];
                                decodeFromString("", (android.os.Process.myTid() >> 22) + 19, decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern());
                                };
                                break;
                                default: {
                                Object[] decoded = new Object[1];
                                decodeFromString("", ExpandableListView.getPackedPositionGroup(0L) + 22, decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern() + request.getKey());
                                }
                            }
                        }
                    }
                    // A login needs an activation code or a jetonCa. For example, login plus OTP
                    // fails here with MISSING_ACTIVATION_CODE before the MULTIPLE_CODE checks run,
                    // while login, activation code and OTP pass this check and fail at the
                    // login-with-OTP check below.
                    if (login != null) {
                        int next = stateIndex + 75;
                        counterPrimary = next % 128;
                        if (next % 2 != 0) {
                            int quotient = 63 / 0;
                        }
                        if (activationCode == null && jetonCa == null) {
                            throw new WTAHighException(ReturnCodeSDK.MISSING_ACTIVATION_CODE);
                        }
                    }
                    // A QR code may not be combined with a login or an OTP. A QR code alone
                    // passes.
                    if ((qrCode != null && login != null) || (qrCode != null && otp != null)) {
                        throw new WTAHighException(ReturnCodeSDK.MULTIPLE_CODE);
                    }
                    if (login != null) {
                        int next = counterPrimary + 33;
                        stateIndex = next % 128;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        // A login together with an OTP is refused. If type 1 has no matching
                        // entries at all, none of these checks fires and an empty list is trusted.
                        if (otp != null) {
                            throw new WTAHighException(ReturnCodeSDK.MULTIPLE_CODE);
                        }
                    }
                    break;
                // Type 0 accepts profile, device, token and token sign entries.
                case 0:
                    for (SdkRequest request : requests) {
                        stateIndex = (counterPrimary + 109) % 128;
                        if (request.getKey() != null) {
                            String key = request.getKey();
                            int keyIndex = -1;
                            switch (key.hashCode()) {
                                case -724425855: {
                                    Object[] decoded = new Object[1];
                                    decodeFromInts(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 12, decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        keyIndex = 0;
                                    }
                                    break;
                                }
                                case -197964888: {
                                    Object[] decoded = new Object[1];
                                    decodeFromInts(new int[]{}, 16 - TextUtils.indexOf("", '0', 0, 0), decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        keyIndex = 3;
                                    }
                                    break;
                                }
                                case 639442644: {
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", 11 - TextUtils.getTrimmedLength(""), decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        keyIndex = 1;
                                    }
                                    break;
                                }
                                case 1613216496: {
                                    Object[] decoded = new Object[1];
                                    decodeFromString("", TextUtils.indexOf("", '0', 0) + 9, decoded);
                                    if (key.equals(((String) decoded[0]).intern())) {
                                        int next = counterPrimary + 75;
                                        stateIndex = next % 128;
                                        keyIndex = next % 2 == 0 ? 5 : 2;
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            switch (keyIndex) {
                                case 0 :{ if(isValidData(request.getValue())){
                                    profile = new SEAUserData(); 
                                    profile.setUserDataName(request.getKey());
                                    profile.setUserData((String) request.getValue());
                                    userDataList.add(profile);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_PROFILE_NAME); 
                                	}
                                };
                                break;
                                case 1 :{if(isValidData(request.getValue())){
                                    device = new SEAUserData(); 
                                    device.setUserDataName(request.getKey());
                                    device.setUserData((String) request.getValue());
                                    userDataList.add(device);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_DEVICE_NAME); 
                                	}
                                };
                                break;
                                case 2 :{ if(isValidData(request.getValue())){
                                    token = new SEAUserData(); 
                                    token.setUserDataName(request.getKey());
                                    token.setUserData((String) request.getValue());
                                    userDataList.add(token);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_TOKEN); 
                                	}
                                };
                                break;
                                case 3 :{ if(isValidData(request.getValue())){
                                    tokenSign = new SEAUserData(); 
                                    tokenSign.setUserDataName(request.getKey());
                                    tokenSign.setUserData((String) request.getValue());
                                    userDataList.add(tokenSign);
                                }
                                else { 
                                	throw new WTAHighException(ReturnCodeSDK.INVALID_TOKEN_SIGN); 
                                	}
                                };
                                break;
                                default: {
                                Object[] decoded = new Object[1];
                                decodeFromString("", (android.os.Process.myPid() >> 22) + 22, decoded);
                                methodEvent.appendMessage(((String) decoded[0]).intern() + request.getKey());
                                }
                            }
                        }
                    }
                    // The token and its sign value must come together, and at least one of
                    // profile, device or token must be present. For example, a device entry alone
                    // passes, while a token sign entry alone fails with MISSING_TOKEN.
                    if (tokenSign != null && token == null) {
                        throw new WTAHighException(ReturnCodeSDK.MISSING_TOKEN);
                    }
                    if (token != null && tokenSign == null) {
                        throw new WTAHighException(ReturnCodeSDK.MISSING_TOKEN_SIGN);
                    }
                    if (profile == null && device == null && token == null) {
                        throw new WTAHighException(ReturnCodeSDK.MISSING_DATA);
                    }
                    break;
                default:
                    throw new WTAHighException(ReturnCodeSDK.INVALID_TYPE);
            }
            UserDataActionRequest userDataActionRequest = new UserDataActionRequest();
            UserDataActionRequestObject userDataActionRequestObject = new UserDataActionRequestObject();
            // The request carries the caller's type string unchanged. The trusted list is filled
            // after the secure element call that follows.
            userDataActionRequestObject.setType(type);

            //We ask the sea to trust the user data
            SEAResponse seaResponse = wrapperSea.trustUserData(userDataList);

            // Checking SEA return value
            if (!codeErrorGetter.uniformCode(seaResponse.getReturnCode()).equals(ReturnCodeSDK.OK.getCode())){
                // Reached when the secure element refuses to trust the list; the decoded label
                // becomes the low-level exception message.
                Object[] decoded = new Object[1];
                decodeFromInts(new int[]{}, 13 - TextUtils.indexOf("", "", 0), decoded);
                throw new WTALowException(((String) decoded[0]).intern());
            }
            // Terminal information is read only after the data has been trusted. A null result
            // throws a WTALowException, which the caller maps to ERROR_TECHNICAL.
            SEATerminalInformation seaTerminalInformation = termInfosWrapper.getSeaTerminalInformationWithTRC();
            if (seaTerminalInformation == null){
                Object[] decoded = new Object[1];
                decodeFromString("", 24 - android.os.Process.getGidForName(""), decoded);
                throw new WTALowException(((String) decoded[0]).intern());
            }
            // seaId is the caller's value; pushActivationData passes the result of
            // business.hasProfiles.
            userDataActionRequestObject.setSeaId(seaId);
            userDataActionRequestObject.setSeaTrustedUserDataList(seaResponse.getSeaTrustedDataDetailList());
            userDataActionRequestObject.setSeaTerminalInformation(seaTerminalInformation);
            userDataActionRequest.setUserDataAction(userDataActionRequestObject);
            methodSuccess = true;
            return userDataActionRequest;
        } finally {
            methodEvent.finish(methodSuccess);
        }
    }

    private static char keyChar;
    private static int flowState;
    private static int flowStep;

    /**
     * Starts the activation.
     *
     * @param loginParams (in) : parameters checked before the activation starts
     * @return SdkCommonResponse object which describe the returned code of the method as below:
     * * sdkReturnCode: return code of the processing
     * * sdkReturnLabel: message of return code
     * * sdkTriggeredDetectorList: list of triggered detections, set when an integrity violation is raised
     * * compromissionReport: id of compromission report, set when an integrity violation is raised
     */
    public SdkCommonResponse activate(List<? extends SdkRequest> loginParams) {
        // texts decoded at runtime
        Object[] infoHolder = new Object[1];
        decodeString("", 5 - TextUtils.indexOf("", '0', 0, 0), infoHolder);
        final String information = ((String) infoHolder[0]).intern();
        Object[] tagHolder = new Object[1];
        decodeIntArray(new int[]{-2061331800, -1838069920}, -TextUtils.indexOf("", '0'), tagHolder);
        final String resultTag = ((String) tagHolder[0]).intern();
        final MonitorEvent sequence = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.ACTIVATE);
        final SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
        boolean nativeProcessIsOn = false;
        // nativeProcessIsOn turns true only just before the task starts, and it is handed to
        // ErrorReporter in the finally block.
        try {
            // The result of hasProfiles is not used here; only an exception it throws changes the
            // flow, and the catch blocks below map it.
            business.checkAvailability(Monitor.Method.ACTIVATE);
            business.hasProfiles();
            // Besides validating, the check can register the PIN and set the callback, retry flag
            // and timeout, all before the activation starts.
            checkParameters(loginParams);
            //reset all callback flags
            isSuccessCallbackReached = false;
            isTimerCallbackReached = false;
            isErrorCallbackReached = false;
            //if a timeout is expected, a TimerTask is started to control it
            if ((activationCallback != null) && (timerValue != null) && (timerValue != 0)) {
                Object[] messageHolder = new Object[1];
                decodeString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 23, messageHolder);
                sequence.appendMessage(((String) messageHolder[0]).intern());
                timer = new Timer();
                // schedule with a delay runs the task once, on the Timer's own thread, after
                // timerValue milliseconds.
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // The timer reports a timeout only if neither success nor error was
                        // flagged first. It raises its own flag before calling the trigger, so
                        // triggerOnActivationError skips its callback afterwards.
                        if (!isSuccessCallbackReached && !isErrorCallbackReached) {
                            isTimerCallbackReached = true;
                            triggerOnActivationTimerReached();
                        }
                    }
                }, timerValue);
            }
            // A PIN from this call is ciphered now. Without one, a PIN ciphered earlier by
            // registerPin stays in use, and an empty SEATrustedData is sent when none exists.
            if (seaPin != null)
                seaTrustedPinData = wrapperSea.cipherPin(seaPin);
            //default value when no ciphered pin is available
            if (seaTrustedPinData == null)
                seaTrustedPinData = new SEATrustedData();
            // OK here only means the task was started. The outcome reaches the app later through
            // the trigger methods and getStatusActivation.
            sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
            sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
            nativeProcessIsOn = true;
            // now proceeds activation
            asyncTaskThread = new AsyncTaskActivation(taService);
            // The task receives this instance as well, and checkState reads the instance fields it
            // reports.
            asyncTaskThread.execute(wrapperSea, configurationData.getUrlServer(), seaTrustedPinData, termInfosWrapper, business, this, retry);
        } catch (final AlreadyInUseException alreadyInUseException) {
            sdkCommonResponse.setSdkReturnCode(alreadyInUseException.getCode().getCode());
            sdkCommonResponse.setSdkReturnLabel(alreadyInUseException.getLabel());
        } catch (final IntegrityException integrityException) {
            // Integrity failures also carry the triggered detector list and the violation report
            // id from the business object.
            sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
            sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
            sdkCommonResponse.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
            sdkCommonResponse.setCompromissionReportId(business.getLastViolationReportId());
        } catch (final WTAHighException wtah) {
            sdkCommonResponse.setSdkReturnCode(wtah.getraison().getCode());
            sdkCommonResponse.setSdkReturnLabel(wtah.getraison().getLabel());
        } catch (final Exception exception) {
            sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            sequence.appendMessage(exception.getMessage());
        } finally {
            // The business object is released on every path, and the monitoring information and
            // result report follow in the same finally block.
            business.release(sdkCommonResponse);

            sequence.sendInformation(sdkCommonResponse.getSdkReturnCode(),
                    sdkCommonResponse.getSdkReturnLabel(), Monitor.Method.ACTIVATE.getName(), information,
                    business.getCurrentIdentifierForDiagtool());

            ErrorReporter.reportResult(sdkCommonResponse, new StringBuilder(), resultTag, sequence, nativeProcessIsOn);
        }

        return sdkCommonResponse;
    }

    /**
     * Cancels the activation.
     *
     * @return SdkCommonResponse object which describe the returned code of the method as below:
     * * sdkReturnCode: return code of the processing
     * * sdkReturnLabel: message of return code
     */
    public SdkCommonResponse cancelActivation() {
        final MonitorEvent sequence = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.CANCEL_ACTIVATION);
        final SdkCommonResponse response = new SdkCommonResponse();
        boolean nativeProcessIsOn = false;
        try {
            business.checkAvailability(Monitor.Method.CANCEL_ACTIVATION);
            // The current status decides the outcome: no profile gives NO_PROFILES, an activated
            // profile gives PROFILE_ACTIVATED, and only the remaining states go on to cancel.
            Business.Status status = business.getCurrentStatus();
			if (Business.Status.UNKNOWN.equals(status) || Business.Status.NOT_REGISTERED.equals(status)) {
				response.setSdkReturnCode(ReturnCodeSDK.NO_PROFILES.getCode());
				response.setSdkReturnLabel(ReturnCodeSDK.NO_PROFILES.getLabel());
			} else if (Business.Status.REGISTERED.equals(status)) {
				response.setSdkReturnCode(ReturnCodeSDK.PROFILE_ACTIVATED.getCode());
				response.setSdkReturnLabel(ReturnCodeSDK.PROFILE_ACTIVATED.getLabel());
			} else {
				// This branch calls notifyAction on the static configuration, so setConfiguration
				// must have run before.
				Object[] actionHolder = new Object[1];
				decodeString("", 18 - (ViewConfiguration.getLongPressTimeout() >> 16), actionHolder);
				configuration.notifyAction(((String) actionHolder[0]).intern(), null, response);
				//try to uninstall secrets
				if (wrapperSea.uninstallSecrets()) {
					//cancel the running activation task
					if (asyncTaskThread != null) {
						// The task is cancelled only after the secure element secrets are removed.
						// If removal fails, the task is not cancelled and the WTALowException
						// below yields ERROR_TECHNICAL.
						asyncTaskThread.cancel();
					}
					response.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
					response.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
					nativeProcessIsOn = true;
				} else {
					Object[] messageHolder = new Object[1];
					decodeIntArray(new int[]{}, 15 - ImageFormat.getBitsPerPixel(0), messageHolder);
					throw new WTALowException(((String) messageHolder[0]).intern());
				}
			}
        } catch (final AlreadyInUseException alreadyInUseException) {
            // The catch list has no general Exception branch, so any other runtime exception
            // leaves the method after the business release and skips the monitoring below.
            response.setSdkReturnCode(alreadyInUseException.getCode().getCode());
            response.setSdkReturnLabel(alreadyInUseException.getLabel());
        } catch (final WTALowException tal) {
            response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            sequence.appendMessage(tal.getMethodeLow());
        } catch (final IntegrityException ie) {
            response.setSdkReturnCode(ie.getReturnCodeSDK().getCode());
            response.setSdkReturnLabel(ie.getReturnCodeSDK().getLabel());
            response.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
            response.setCompromissionReportId(business.getLastViolationReportId());
        } catch (final ConfigurationException cfe) {
            response.setSdkReturnCode(ReturnCodeSDK.SDK_INIT_FAILED.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());
        } finally {
            //release the business instance
            business.release(response);
        }

        // texts decoded at runtime
        Object[] infoHolder = new Object[1];
        // The information and report below run after the finally block, so they are sent only when
        // the method completes normally.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decodeString("", (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5, infoHolder);
        sequence.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.CANCEL_ACTIVATION.getName(),
                ((String) infoHolder[0]).intern(), business.getCurrentIdentifierForDiagtool());

        StringBuilder builder = new StringBuilder().append(response.getSdkReturnCode());
        Object[] tagHolder = new Object[1];
        decodeIntArray(new int[]{-2061331800, -1838069920}, View.resolveSizeAndState(0, 0, 0) + 1, tagHolder);
        ErrorReporter.reportLabeledResult((String) tagHolder[0], builder, response, sequence, nativeProcessIsOn);

        return response;
    }
    private static int flowSeed;

    /**
     * Builds the status response from the instance state without calling checkAvailability;
     * getStatusActivation wraps it with that check.
     */
    public SdkCommonResponse checkState() {
        final MonitorEvent event = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.CHECK_STATE);
        SdkCommonResponse response = new SdkCommonResponse();
        boolean completed = false;
        try {
            final ArrayList<SdkDataResponse> responseData = new ArrayList<>();
            final List<SEAClearData> testAuthent = this.responseTestAuthent;
            // Test data is returned only when progress is exactly 100. The task is then cancelled
            // and the ciphered PIN dropped, which assumes activate has already started a task.
            if (null != testAuthent) {
                int seed = flowSeed;
                flowState = (seed + 23) % 128;
                if (progress == 100) {
                    seed += 83;
                    flowState = seed % 128;
                    for (final SEAClearData data : testAuthent) {
                        final SdkDataResponse rep = new SdkDataResponse();
                        rep.setKey(data.getKey());
                        rep.setValue(data.getValue());
                        responseData.add(rep);
                        flowSeed = (flowState + 29) % 128;
                    }

                    asyncTaskThread.cancel();
                    seaTrustedPinData = null;
                }
            }

            // Either failure status also cancels the task and drops the ciphered PIN, whatever the
            // progress.
            boolean activationFailed = ReturnCodeSDK.ERROR_ACTIVATION_FAILURE.equals(this.statusActivation);
            if (!activationFailed) {
                flowSeed = (flowState + 121) % 128;
                activationFailed = ReturnCodeSDK.WARNING_ACTIVATION_FAILURE.equals(this.statusActivation);
            }
            if (activationFailed) {
                asyncTaskThread.cancel();
                seaTrustedPinData = null;
            }

            // A progress entry is always appended last. For example, progress 100 with two clear
            // data items gives three entries: the two items, then the progress value "100".
            final SdkDataResponse resp = new SdkDataResponse();
            float complexValue = TypedValue.complexToFloat(0);
            int keyLength = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 5;
            Object[] progressKey = new Object[1];
            decodeString("", keyLength, progressKey);
            resp.setKey(((String) progressKey[0]).intern());
            resp.setValue(Long.toString(progress));
            responseData.add(resp);
            response.setSdkDataResponseList(responseData);

            // The return code is the code of statusActivation. The label is that status's label
            // unless tau02 is 1.
            final ReturnCodeSDK status = this.statusActivation;
            response.setSdkReturnCode(status.getCode());
            if (tau02 == 1) {
                int labelLength = (android.os.Process.myPid() >> 22) + 24;
                Object[] label = new Object[1];
                decodeString("", labelLength, label);
                response.setSdkReturnLabel(((String) label[0]).intern());
            } else {
                response.setSdkReturnLabel(status.getLabel());
                flowSeed = (flowState + 15) % 128;
            }
            completed = true;
        } finally {
            // If an exception escapes, the event is finished as failed and the exception
            // propagates. Otherwise it is finished as successful after the block.
            if (!completed) {
                event.finish(false);
            }
        }
        event.finish(true);
        return response;
    }

    /**
     * @return the getChallengeKeyActionResponseObject
     */
    public GetChallengeKeyActionResponseObject getGetChallengeKeyActionResponseObject() {
        int seed = flowSeed + 73;
        flowState = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return getChallengeKeyActionResponseObject;
    }

    public SdkCommonResponse getStatusActivation() {
        int originLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
        Object[] originHolder = new Object[1];
        decodeString("", originLength, originHolder);
        final String origin = ((String) originHolder[0]).intern();

        int[] closingData = {-2061331800, -1838069920};
        int closingLength = Color.blue(0) + 1;
        Object[] closingHolder = new Object[1];
        decodeInts(closingData, closingLength, closingHolder);
        final String functionUsed = ((String) closingHolder[0]).intern();

        final String tag = Monitor.Tags.TA.getTag();
        final Monitor.Method methodToSend = Monitor.Method.GET_STATUS_ACTIVATION;
        final MonitorEvent event = Monitor.createEvent(tag, methodToSend);

        SdkCommonResponse response = new SdkCommonResponse();
        String profiles = null;
        boolean succeeded = false;
        // On success, the response object is replaced by the one checkState builds. When an
        // exception is caught, the original empty response gets the mapped code.
        try {
            business.checkAvailability(methodToSend);
            profiles = business.hasProfiles();
            response = checkState();
            succeeded = true;

        } catch (final AlreadyInUseException ataf) {
            response.setSdkReturnCode(ataf.getCode().getCode());
            response.setSdkReturnLabel(ataf.getLabel());

        } catch (final IntegrityException ie) {
            response.setSdkReturnCode(ie.getReturnCodeSDK().getCode());
            response.setSdkReturnLabel(ie.getReturnCodeSDK().getLabel());
            response.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
            response.setCompromissionReportId(business.getLastViolationReportId());

        } catch (final ConfigurationException ce) {
            response.setSdkReturnCode(ReturnCodeSDK.SDK_INIT_FAILED.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());

        } catch (final WTAHighException e) {
            response.setSdkReturnCode(e.getraison().getCode());
            response.setSdkReturnLabel(e.getraison().getLabel());
            if (asyncTaskThread != null) {
                flowSeed = (flowState + 97) % 128;
            }

        } catch (final Exception e) {
            event.appendMessage(e.getMessage());
            response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
        } finally {
            business.release(response);
            // The origin comes from the running task when there is one, otherwise from the decoded
            // default.
            final AsyncTaskActivation activationTask = asyncTaskThread;
            String originAsync = activationTask != null ? activationTask.getOrigin() : origin;
            event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.GET_STATUS_ACTIVATION.getName(), originAsync, business.getCurrentIdentifierForDiagtool());
            StringBuilder sBuilder = new StringBuilder();
            ErrorReporter.report(response, sBuilder, functionUsed, event, succeeded);
        }

        // On an OK result, the profile state is aggregated unless triggerOnActivationSuccess
        // already did it. In that case the flag is reset and the response returned at once.
        if (ReturnCodeSDK.OK.getCode().equals(response.getSdkReturnCode())) {
            int seed = flowSeed + 99;
            flowState = seed % 128;
            if (seed % 2 != 0) {
                boolean aggregationDone = isAggregationDone;
                int trap = 97 / 0;
                if (aggregationDone) {
                    isAggregationDone = false;
                    return response;
                }
            } else if (isAggregationDone) {
                isAggregationDone = false;
                return response;
            }

            int[] aggregationData = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int aggregationLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9;
            Object[] aggregationHolder = new Object[1];
            decodeInts(aggregationData, aggregationLength, aggregationHolder);
            String aggregationFunction = ((String) aggregationHolder[0]).intern();
            StringBuilder builder = new StringBuilder();
            int prefixLength = (android.os.Process.myPid() >> 22) + 7;
            Object[] prefixHolder = new Object[1];
            decodeString("", prefixLength, prefixHolder);
            event.aggregate(aggregationFunction, StringDecoder.compose((String) prefixHolder[0], profiles, builder), Monitor.Tags.TA.getTag());
        }
        // Reset on every path, so the next call aggregates again unless another success trigger
        // runs first.
        isAggregationDone = false;
        return response;
    }
    private static int[] decodedValues;

    public SdkCommonResponse initActivation(final List<? extends SdkRequest> userDatas) {
        final MonitorEvent event =
                Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.INIT_ACTIVATION);
        // Decoded strings are returned through a one-element array.
        Object[] methodLabelOut = new Object[1];
        decodeFromString("", View.combineMeasuredStates(0, 0) + 6, methodLabelOut);
        String methodLabel = ((String) methodLabelOut[0]).intern();
        final SdkCommonResponse response;

        InitEnrollementActionRequest iearl;

        InitEnrollmentActionRequestObject iear;

        GetDynamicKeyboardActionRequest gdkal;

        GetDynamicKeyboardActionRequestObject gdkar;

        // The per-run state is reset before anything else, even when checkAvailability then fails.
        progress = 0;
        statusActivation = ReturnCodeSDK.DOWNLOAD_CONF_SDK_IN_PROGRESS;
        responseTestAuthent = null;
        seaTrustedPinData = null;
        boolean result = false;
        InitEnrollmentActionResponse iearsl = null;

        SEAResponse reinitres = null;
        response = new SdkCommonResponse();
        iearl = new InitEnrollementActionRequest();
        iear =  new InitEnrollmentActionRequestObject();
        gdkal = new GetDynamicKeyboardActionRequest();
        gdkar =  new GetDynamicKeyboardActionRequestObject();
        try {

            String appName = null;

            business.checkAvailability(Monitor.Method.INIT_ACTIVATION);
            // Init enrolment.
            reinitres = wrapperSea.initEnrolment();
            // The secure element must accept initEnrolment. Otherwise the final else branch throws
            // a WTALowException, which maps to ERROR_TECHNICAL.
            if (codeErrorGetter.uniformCode(reinitres.getReturnCode()).equals(ReturnCodeSDK.OK.getCode())){
                SEAResponse enrolmentresponse = null;

                ArrayList<SEAUserData> lautd = new ArrayList<>();
                if (userDatas != null) {
                    for (SdkRequest sr : userDatas) {
                        // Only SdkDataRequest entries are read; all other request types are
                        // ignored. The entry whose key equals the decoded name is taken as the
                        // application name and kept out of the trusted list.
                        if (sr instanceof SdkDataRequest) {
                            Object[] keyOut = new Object[1];
                            decodeFromInts(new int[]{}, View.combineMeasuredStates(0, 0) + 7, keyOut);
                            if (!((String) keyOut[0]).intern().equals(((SdkDataRequest) sr).getKey())) {
                                final SEAUserData cd = new SEAUserData();
                                cd.setUserData((String) ((SdkDataRequest) sr).getValue());
                                cd.setUserDataName(((SdkDataRequest) sr).getKey());
                                lautd.add(cd);
                                Object[] labelOut = new Object[1];
                                decodeFromString("", 10, labelOut);
                                event.appendMessage(((String) labelOut[0]).intern() + cd.getUserDataName());
                            } else {

                                appName = (String) ((SdkDataRequest) sr).getValue();
                                // An invalid application name ends the call with INVALID_APPNAME.
                                // A valid one is formatted by the business object and logged.
                                if (AppNameUtils.isValidAppName(appName)) {
                                    appName = business.formatAppName(appName);
                                    Object[] labelOut = new Object[1];
                                    decodeFromInts(new int[]{1448421518, -1772331412, 1813163558, -1797879157, -1344875240, 2138957385}, 9, labelOut);
                                    event.appendMessage(((String) labelOut[0]).intern() + appName);
                                } else {
                                    throw new WTAHighException(ReturnCodeSDK.INVALID_APPNAME);
                                }
                            }
                        }
                    }
                    // With a non-null request list, trustUserData runs even when no entries were
                    // collected. With a null list the trusted list on the request stays unset.
                    enrolmentresponse =  wrapperSea.trustUserData(lautd);
                }
                if (enrolmentresponse != null) {
                    // Check the trusted user data response.
                    if (codeErrorGetter.uniformCode(enrolmentresponse.getReturnCode()).equals(ReturnCodeSDK.OK.getCode())) {
                        // The trusted user data goes on the enrolment request; a refusal from the
                        // secure element throws below.
                        iear.setSeaTrustedUserDataList(enrolmentresponse.getSeaTrustedDataDetailList());
                    } else {
                        Object[] errorOut = new Object[1];
                        decodeFromInts(new int[]{1357203905, 1530134806, 1038614828, 138669630, -1096303490, -1420985135, 66741658, 317854854}, 13 - ExpandableListView.getPackedPositionType(0L), errorOut);
                        throw new WTALowException(((String) errorOut[0]).intern());
                    }
                }

                SEATerminalInformation termInfos = null;
                termInfos = termInfosWrapper.getSeaTerminalInformationWithTRC();
                // Terminal information is required for the enrolment request. A null value throws
                // a WTALowException.
                if (termInfos == null) {
                    Object[] errorOut = new Object[1];
                    decodeFromString("", -16777191 - Color.rgb(0, 0, 0), errorOut);
                    throw new WTALowException(((String) errorOut[0]).intern());
                }

                // Without an application name from the caller, the name comes from business.safe.
                // The application ident is replaced only when the caller gave a name.
                String termAppName = appName == null ? business.safe.getAppName() : appName;

                termInfos.setAppName(termAppName);
                termInfos.setAppIdent(appName != null ? business.getAppIdent(appName) : termInfos.getAppIdent());

                // The trusted session key from the initEnrolment response is sent along with the
                // terminal information.
                iear.setSeaTrustedSessionKey(reinitres.getSeatrustedData());
                iear.setSeaTerminalInformations(termInfos);
                iearl.setInitEnrolmentAction(iear);
                // Init Enrolment Action.(SEA ID and challenges)
                try {
                    // A null body is turned into an IOException, so both network failures and
                    // empty answers restore the identifier through recoverCurrentIdentifier and
                    // yield ERROR_NETWORK.
                    iearsl = (InitEnrollmentActionResponse)
                        taService.getApi().initEnrolmentAction(iearl).execute().body();
                    if (iearsl == null) {
                        Object[] errorOut = new Object[1];
                        decodeFromInts(new int[] {198524388, 646951817, -2042391369, -1319391415, -510807922, 1641455474, -1191430635, -1445924316}, 16 + View.MeasureSpec.getSize(0), errorOut);
                        throw new IOException(((String) errorOut[0]).intern());
                    }
                } catch (IOException e) {
                        business.recoverCurrentIdentifier();
                        throw new  WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
                }
                InitEnrollmentActionResponseObject iearo = iearsl.getresponse();
                // A server code other than OK also restores the identifier, then throws a
                // WTAServerException that the catch maps through ServerCodeMap.
                if (!codeErrorGetter.uniformCode(iearo.getReturnCode()).equals(CodeErrorServer.OK.getValue())) {
                    business.recoverCurrentIdentifier();
                    Object[] errorOut = new Object[1];
                    decodeFromInts(new int[] {268930719, -1333742547, -1645345296, -10834520, 1405027389, 1413088393, -317610855, -1450239323, -1833389016, -1892217180}, -16777197 - Color.rgb(0, 0, 0), errorOut);
                    throw new WTAServerException(iearo.getReturnCode(), ((String) errorOut[0]).intern(), iearo.getReturnLabel());
                }
                // Send SeaId and challenges to the SEA.
                SEAResponse sresp = wrapperSea.setConfig(iearo.getSeaId(),
                        iearo.getRandomId(),
                        iearo.getPlainTextScriptTRCLevel2(),
                        appName);
                // The server's seaId, random id and script reach the secure element through
                // setConfig, with the application name or null. A non-OK code from setConfig
                // throws a WTALowException.
                if (!codeErrorGetter.uniformCode(sresp.getReturnCode()).equals(ReturnCodeSDK.OK.getCode())) {
                    Object[] errorOut = new Object[1];
                    decodeFromInts(new int[] {-1304895386, 1786617888, -177468598, 763896142, 1657202311, -1884913986}, 8 - ImageFormat.getBitsPerPixel(0), errorOut);
                    throw new WTALowException(((String) errorOut[0]).intern());
                }
                String seaId = wrapperSea.getCurrentIdentifier();
                // The identifier is read back from the wrapper. A null value stops the call with a
                // WTALowException.
                if (seaId == null) {
                    Object[] errorOut = new Object[1];
                    decodeFromString("", 21 + TextUtils.lastIndexOf("", '0'), errorOut);
                    throw new WTALowException(((String) errorOut[0]).intern());
                }
                Object[] seaIdLabelOut = new Object[1];
                decodeFromString("", 7 - Color.red(0), seaIdLabelOut);
                event.appendMessage(((String) seaIdLabelOut[0]).intern() + seaId);

                // Preparation of Get Dynamic Keyboard
                // request.
                SEATerminalInformation termInfosofPin = termInfosWrapper.getSeaTerminalInformationWithTRC();
                // A second terminal information read is used for the keyboard request; a null
                // value throws as well.
                if (termInfosofPin == null) {
                    Object[] errorOut = new Object[1];
                    decodeFromString("", 25 + View.MeasureSpec.getSize(0), errorOut);
                    throw new WTALowException(((String) errorOut[0]).intern());
                }

                gdkar.setSeaId(seaId);
                gdkar.setSeaTerminalInformation(termInfosofPin);
                gdkal.setGetDynamicKeyboardAction(gdkar);
                // If PIN is supported, get the dynamic keyboard.
                if (configurationData.isSupportedPin()) {
                    // This block runs only when PINs are supported. Unlike the enrolment call, a
                    // network failure here does not call recoverCurrentIdentifier before giving
                    // ERROR_NETWORK.
                    GetDynamicKeyboardActionResponse gdkr = null;

                    try {
                        gdkr = (GetDynamicKeyboardActionResponse) taService.getApi().getDynamicKeyboard(gdkal).execute().body();

                        if (gdkr == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Object[] errorOut = new Object[1];
                            decodeFromInts(new int[] {198524388, 646951817, -2042391369, -1319391415, -510807922, 1641455474, -1191430635, -1445924316}, 15 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), errorOut);
                            throw new IOException(((String) errorOut[0]).intern());
                        }
                    }
                    catch (IOException ioex){
                        throw new WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
                    }

                    GetDynamicKeyboardActionResponseObject gdkro = gdkr.getResponse();
                    // On an OK code, the keyboard position value becomes the only data entry of
                    // the response. Any other code throws a WTAServerException.
                    if(codeErrorGetter.uniformCode(gdkro.getReturnCode()).equals(ReturnCodeSDK.OK.getCode())){
                            ArrayList<SdkDataResponse> sdkdatas = new ArrayList<>();
                            SdkDataResponse sdr = new SdkDataResponse();
                            Object[] keyOut = new Object[1];
                            decodeFromInts(new int[]{1077017082, -1606859398, -845596140, 581311830, -1840952302, -2112784158}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11, keyOut);
                            sdr.setKey(((String) keyOut[0]).intern());
                            sdr.setValue(gdkro.getPositionCVD());
                            sdkdatas.add(sdr);
                            response.setSdkDataResponseList(sdkdatas);
                    }
                    else {
                        Object[] errorOut = new Object[1];
                        decodeFromInts(new int[]{-1286982187, -1950070565, 472299072, -1862403173, 569122406, -1019930085, -1607373241, 2145276296, 1763955305, -2037108047, -845596140, 581311830}, 24 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), errorOut);
                        throw new WTAServerException(gdkro.getReturnCode(), ((String) errorOut[0]).intern(), gdkro.getReturnLabel());
                    }
                }

                // OK and result true are reached only at the end of the success path.
                response.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
                response.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
                result = true;
            }
            else {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] errorOut = new Object[1];
                decodeFromInts(new int[]{1232442457, -697892058, -1645345296, -10834520, 1405027389, 1413088393, -2124409534, -1663652580}, 13 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), errorOut);
                throw new WTALowException(((String) errorOut[0]).intern());
            }

        }
        catch (final AlreadyInUseException e) {
            response.setSdkReturnCode(e.getCode().getCode());
            response.setSdkReturnLabel(e.getLabel());
        } catch (final IntegrityException e) {
            response.setSdkReturnCode(e.getReturnCodeSDK().getCode());
            response.setSdkReturnLabel(e.getReturnCodeSDK().getLabel());
            response.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
            response.setCompromissionReportId(business.getLastViolationReportId());
        } catch (final WTALowException e) {
            response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            event.appendMessage(e.getMethodeLow());
        } catch (final WTAHighException e) {
            response.setSdkReturnCode(e.getraison().getCode());
            response.setSdkReturnLabel(e.getraison().getLabel());
            Object[] separatorOut = new Object[1];
            decodeFromInts(new int[]{-1344875240, 2138957385}, 1 + TextUtils.getCapsMode("", 0, 0), separatorOut);
            event.appendMessage(""+e.getraison().getCode()+ ((String) separatorOut[0]).intern() + e.getraison().getLabel());
        } catch (final WTAServerException e) {
            // Server errors are mapped to an SDK code and label, and the method label used for
            // monitoring is replaced.
            response.setSdkReturnCodeAndLabel(ServerCodeMap.get(e.uniformCode()));
            Object[] labelOut = new Object[1];
            decodeFromString("", 9 + View.MeasureSpec.getSize(0), labelOut);
            methodLabel = ((String) labelOut[0]).intern();
            event.appendMessage(e.getMessage());
        } catch (final ConfigurationException e) {
            response.setSdkReturnCode(ReturnCodeSDK.SDK_INIT_FAILED.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());
        } catch (final Exception e) {
            response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            event.appendMessage(e.getMessage());
        } finally {
            // Released on every path before the monitoring information is sent.
            business.release(response);
        }
        event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.INIT_ACTIVATION.getName(), methodLabel, business.getCurrentIdentifierForDiagtool());
        StringBuilder resultBuilder = new StringBuilder().append(response.getSdkReturnCode());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] resultOut = new Object[1];
        decodeFromInts(new int[]{-2061331800, -1838069920}, elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, resultOut);
        ErrorReporter.reportResult((String) resultOut[0], resultBuilder, response, event, result);
        return response;
    }

    private static int[] decodeTable;
    private static char decodeSeed;

    /**
     * Sends the activation data to the server and maps each outcome to the returned response.
     */
    public SdkCommonResponse pushActivationData(List<? extends SdkRequest> activationDataList) {
        // The outer try passes every throwable through rethrow, so checked exceptions leave
        // without a throws clause.
        try {
            String tag = Monitor.Tags.TA.getTag();
            Monitor.Method monitorMethod = Monitor.Method.PUSH_ACTIVATION_DATA;
            MonitorEvent monitorEvent = Monitor.createEvent(tag, monitorMethod);

            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int methodKey = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] decodedMethod = new Object[1];
            decodeString("", methodKey, decodedMethod);
            String METHODE = ((String) decodedMethod[0]).intern();

            SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();

            boolean succeeded = false;
            UserDataActionResponseObject reponse = null;
            try {
                business.checkAvailability(monitorMethod);
                String hasProfilesString = business.hasProfiles();
                // A null or empty list gives MISSING_REQUEST_LIST, and a list without a valid type
                // entry gives MISSING_TYPE.
                if (activationDataList != null) {
                    stateIndex = (counterPrimary + 103) % 128;
                    if (!activationDataList.isEmpty()) {
                        String type = filterType(activationDataList);
                        if (type != null) {
                            int[] prefixData = {};
                            int prefixKey = 5 - MotionEvent.axisFromString("");
                            Object[] decodedPrefix = new Object[1];
                            decodeIntArray(prefixData, prefixKey, decodedPrefix);
                            monitorEvent.appendMessage(new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(type).toString());

                            int activationMethodKey = 14 - Color.red(0);
                            Object[] decodedActivationMethod = new Object[1];
                            decodeString("", activationMethodKey, decodedActivationMethod);
                            String activationMethod = ((String) decodedActivationMethod[0]).intern();
                            UserDataActionResponse apiResponse;
                            // A type equal to the decoded activation method takes the
                            // token-and-code path. Every other type goes to the classic builder,
                            // which rejects unknown types with INVALID_TYPE.
                            if (type.equals(activationMethod)) {
                                // The value returned by hasProfiles is used as the seaId in both
                                // request builders.
                                ActivationByTokenAndCodeActionRequest apiActivationRequest = prepareActivationByTokenAndCodeRequest(hasProfilesString, activationDataList);
                                try {
                                    apiResponse = taService.getApi().ActivationByTokenAndCodeAction(apiActivationRequest).execute().body();
                                    // A null body is turned into an IOException, so an empty
                                    // answer and a network failure both give ERROR_NETWORK.
                                    if (apiResponse == null) {
                                        int[] nullIoErrorData = {};
                                        int nullIoErrorKey = 16 - TextUtils.indexOf("", "");
                                        Object[] decodedNullIoError = new Object[1];
                                        decodeIntArray(nullIoErrorData, nullIoErrorKey, decodedNullIoError);
                                        throw new IOException(((String) decodedNullIoError[0]).intern());
                                    }
                                } catch (IOException e) {
                                    throw new WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
                                }
                            } else {
                                UserDataActionRequest classicRequest = prepareClassicUserDataActionRequest(type, hasProfilesString, activationDataList);
                                try {
                                    apiResponse = taService.getApi().userDataAction(classicRequest).execute().body();
                                    if (apiResponse == null) {
                                        int[] nullIoErrorData = {};
                                        int nullIoErrorKey = 16 - View.MeasureSpec.getSize(0);
                                        Object[] decodedNullIoError = new Object[1];
                                        decodeIntArray(nullIoErrorData, nullIoErrorKey, decodedNullIoError);
                                        throw new IOException(((String) decodedNullIoError[0]).intern());
                                    }
                                } catch (IOException e) {
                                    throw new WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
                                }
                            }
                            // reponse is assigned only here. The WTAServerException catch can read
                            // it because that exception is thrown only after this line.
                            reponse = apiResponse.getResponse();

                            if (codeErrorGetter.uniformCode(reponse.getReturnCode()).equals(CodeErrorServer.OK.getValue())) {
                                // Only entries with a non-null value are copied. A null or empty
                                // return list leaves the data list of the response unset.
                                if (reponse.getSeaUserDataReturnList() != null) {
                                    stateIndex = (counterPrimary + 101) % 128;
                                    if (reponse.getSeaUserDataReturnList().size() != 0) {
                                        ArrayList<SdkDataResponse> listDataReturn = new ArrayList<>();
                                        for (SEAUserDataReturn seaUserData : reponse.getSeaUserDataReturnList()) {
                                            if (seaUserData.getValue() != null) {
                                                SdkDataResponse sdkDataReturn = new SdkDataResponse();
                                                sdkDataReturn.setKey(seaUserData.getKey());
                                                sdkDataReturn.setValue(seaUserData.getValue());
                                                listDataReturn.add(sdkDataReturn);
                                            }
                                        }
                                        sdkCommonResponse.setSdkDataResponseList(listDataReturn);
                                    }
                                }
                                sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
                                sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
                                succeeded = true;
                            } else {
                                // A non-OK server code throws a WTAServerException, and the
                                // matching catch below still copies any returned data.
                                String returnCode = reponse.getReturnCode();
                                int serverMethodKey = (byte) KeyEvent.getModifierMetaStateMask() + 15;
                                Object[] decodedServerMethod = new Object[1];
                                decodeString("", serverMethodKey, decodedServerMethod);
                                String serverMethod = ((String) decodedServerMethod[0]).intern();
                                throw new WTAServerException(returnCode, serverMethod, reponse.getReturnLabel());
                            }
                        } else {
                            throw new WTAHighException(ReturnCodeSDK.MISSING_TYPE);
                        }
                    } else {
                        throw new WTAHighException(ReturnCodeSDK.MISSING_REQUEST_LIST);
                    }
                } else {
                    throw new WTAHighException(ReturnCodeSDK.MISSING_REQUEST_LIST);
                }
            } catch (AlreadyInUseException ex) {
                sdkCommonResponse.setSdkReturnCode(ex.getCode().getCode());
                sdkCommonResponse.setSdkReturnLabel(ex.getLabel());
            } catch (IntegrityException ex) {
                sdkCommonResponse.setSdkReturnCode(ex.getReturnCodeSDK().getCode());
                sdkCommonResponse.setSdkReturnLabel(ex.getReturnCodeSDK().getLabel());
                sdkCommonResponse.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
                sdkCommonResponse.setCompromissionReportId(business.getLastViolationReportId());
            } catch (WTALowException ex) {
                sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
                sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
                monitorEvent.appendMessage(ex.getMethodeLow());
            } catch (WTAHighException ex) {
                sdkCommonResponse.setSdkReturnCode(ex.getraison().getCode());
                sdkCommonResponse.setSdkReturnLabel(ex.getraison().getLabel());
            } catch (WTAServerException ex) {
                // The server's return data is copied here too, so the caller receives it together
                // with the mapped error code.
                if (reponse.getSeaUserDataReturnList() != null && reponse.getSeaUserDataReturnList().size() != 0) {
                    ArrayList<SdkDataResponse> listDataReturn = new ArrayList<>();
                    for (SEAUserDataReturn seaUserDataReturn : reponse.getSeaUserDataReturnList()) {
                        if (seaUserDataReturn.getValue() != null) {
                            SdkDataResponse dataResponse = new SdkDataResponse();
                            dataResponse.setKey(seaUserDataReturn.getKey());
                            dataResponse.setValue(seaUserDataReturn.getValue());
                            listDataReturn.add(dataResponse);
                        }
                    }
                    sdkCommonResponse.setSdkDataResponseList(listDataReturn);
                }
                sdkCommonResponse.setSdkReturnCodeAndLabel(ServerCodeMap.get(ex.uniformCode()));
                // WARN_ALREADY_ENROL counts as success for the report, while the returned code
                // stays the warning.
                if (sdkCommonResponse.getSdkReturnCode().equals(ReturnCodeSDK.WARN_ALREADY_ENROL.getCode())) {
                    counterPrimary = (stateIndex + 93) % 128;
                    succeeded = true;
                } else {
                    succeeded = false;
                }
                int serverErrorMethodKey = 9 - KeyEvent.keyCodeFromString("");
                Object[] decodedServerErrorMethod = new Object[1];
                decodeString("", serverErrorMethodKey, decodedServerErrorMethod);
                METHODE = ((String) decodedServerErrorMethod[0]).intern();
            } catch (ConfigurationException ex) {
                sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.SDK_INIT_FAILED.getCode());
                sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());
            } catch (Exception ex) {
                // reponse is null-checked because this catch also covers failures thrown before it
                // was assigned.
                if (reponse != null && reponse.getSeaUserDataReturnList() != null && reponse.getSeaUserDataReturnList().size() != 0) {
                    ArrayList<SdkDataResponse> listDataReturn = new ArrayList<>();
                    for (SEAUserDataReturn seaUserDataReturn : reponse.getSeaUserDataReturnList()) {
                        if (seaUserDataReturn.getValue() != null) {
                            SdkDataResponse dataResponse = new SdkDataResponse();
                            dataResponse.setKey(seaUserDataReturn.getKey());
                            dataResponse.setValue(seaUserDataReturn.getValue());
                            listDataReturn.add(dataResponse);
                        }
                    }
                    sdkCommonResponse.setSdkDataResponseList(listDataReturn);
                }
                sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
                sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
                monitorEvent.appendMessage(ex.getMessage());
            } finally {
                // Released on every path; monitoring and reporting follow after the finally block.
                business.release(sdkCommonResponse);
            }

            monitorEvent.sendInformation(
                    sdkCommonResponse.getSdkReturnCode(),
                    sdkCommonResponse.getSdkReturnLabel(),
                    Monitor.Method.PUSH_ACTIVATION_DATA.getName(),
                    METHODE,
                    business.getCurrentIdentifierForDiagtool()
            );

            StringBuilder resultBuilder = new StringBuilder().append(sdkCommonResponse.getSdkReturnCode());
            int[] resultData = {-2061331800, -1838069920};
            int resultKey = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] decodedResult = new Object[1];
            decodeIntArray(resultData, resultKey, decodedResult);
            ErrorReporter.reportResult((String) decodedResult[0], resultBuilder, sdkCommonResponse, monitorEvent, succeeded);
            return sdkCommonResponse;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    // control-flow counters, updated on every call
    private static int flowCounter;

    /**
     * Registers the PIN given in the request list.
     * @param requestList the requests holding the PIN
     * @return the SDK response
     */
    public SdkCommonResponse registerPin(List<? extends SdkRequest> requestList) {
        SdkCommonResponse sdkCommonResponse;
        SEAResponse seaResponse;
        SEAPinData seaPinData;
        RegisterPinActionRequestObject registerPinActionRequestObject;

        RegisterPinActionRequest registerPinActionRequest;
        RegisterPinActionResponse registerPinActionResponse;
        String pin = null;
        boolean registered = false;
        MonitorEvent monitorEvent;
        String labelMethod;

        monitorEvent = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.REGISTER_PIN);
        // strings are stored encoded and decoded on use
        Object[] decodedLabel = new Object[1];
        decodeText("", (KeyEvent.getMaxKeyCode() >> 16) + 6, decodedLabel);
        labelMethod = ((String) decodedLabel[0]).intern();
        sdkCommonResponse = new SdkCommonResponse();
        registerPinActionRequest = new RegisterPinActionRequest();
        registerPinActionRequestObject = new RegisterPinActionRequestObject();
        try {
            business.checkAvailability(Monitor.Method.REGISTER_PIN);

            // The value returned by hasProfiles becomes the seaId of the PIN request.
            String seaId = business.hasProfiles();

            // A null or empty list gives MISSING_REQUEST_LIST before any entry is read.
            if (requestList != null && !requestList.isEmpty()) {
                seaPinData = new SEAPinData();
                for (SdkRequest sdkPinRequest : requestList) {
                    String key = sdkPinRequest.getKey();
                    Object[] decodedKey = new Object[1];
                    decodeIntArray(new int[]{1296355284, -992402219}, ExpandableListView.getPackedPositionType(0L) + 3, decodedKey);
                    // key.equals is called on the request key, so a null key throws
                    // NullPointerException, which the general catch maps to ERROR_TECHNICAL. When
                    // several PIN entries appear, the last valid one wins, but any invalid one
                    // throws INVALID_PIN.
                    if (key.equals(((String) decodedKey[0]).intern())) {
                        int branch = flowState + 35;
                        flowCounter = branch % 128;
                        if (branch % 2 != 0) {
                            isValidData(sdkPinRequest.getValue());
                            throw null;
                        }
                        if (isValidData(sdkPinRequest.getValue())) {
                            pin = (String) sdkPinRequest.getValue();
                        } else {
                            throw new WTAHighException(ReturnCodeSDK.INVALID_PIN);
                        }
                    }
                }
            } else {
                throw new WTAHighException(ReturnCodeSDK.MISSING_REQUEST_LIST);
            }
            // A list without a PIN entry gives MISSING_PIN.
            if (pin != null) {
                seaPinData.setPin(pin);
                Object[] decodedPinLabel = new Object[1];
                decodeText("", 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6), decodedPinLabel);
                monitorEvent.appendMessage(((String) decodedPinLabel[0]).intern());
                // The PIN is registered with the secure element before the server is contacted. A
                // non-OK code throws a WTALowException.
                seaResponse = wrapperSea.registerPin(seaPinData);
                if (codeErrorGetter.uniformCode(seaResponse.getReturnCode()).equals(ReturnCodeSDK.OK.getCode())) {
                    // This path uses getSeaTerminalInformation rather than the WithTRC variant
                    // that the other requests use. A null value throws a WTALowException.
                    SEATerminalInformation seaTerminalInformation = termInfosWrapper.getSeaTerminalInformation();
                    if (seaTerminalInformation != null) {
                        registerPinActionRequestObject.setSeaId(seaId);
                        registerPinActionRequestObject.setSeaTrustedPin(seaResponse.getSeatrustedData());
                        registerPinActionRequestObject.setSeaTerminalInformation(seaTerminalInformation);

                        registerPinActionRequest.setRegisterPinAction(registerPinActionRequestObject);

                        try {
                            registerPinActionResponse = taService.getApi().registerPinAction(registerPinActionRequest).execute().body();
                            // A null body is turned into an IOException, so it gives ERROR_NETWORK
                            // like a network failure.
                            if (registerPinActionResponse == null) {
                                Object[] decodedMessage = new Object[1];
                                decodeIntArray(new int[]{198524388, 646951817, -2042391369, -1319391415,
                                        -510807922, 1641455474, -1191430635, -1445924316},
                                        16 - View.combineMeasuredStates(0, 0), decodedMessage);
                                throw new IOException(((String) decodedMessage[0]).intern());
                            }
                        } catch (IOException e) {
                            throw new WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
                        }

                        int branch = flowState + 95;
                        flowCounter = branch % 128;
                        CommonServerResponse commonServerResponse = registerPinActionResponse.getResponse();
                        if (branch % 2 != 0) {
                            codeErrorGetter.uniformCode(commonServerResponse.getReturnCode()).equals(CodeErrorServer.OK.getValue());
                            throw null;
                        }
                        // A non-OK server code throws a WTAServerException, which the catch maps
                        // through ServerCodeMap.
                        if (!codeErrorGetter.uniformCode(commonServerResponse.getReturnCode()).equals(CodeErrorServer.OK.getValue())) {
                            String returnCode = commonServerResponse.getReturnCode();
                            Object[] decodedServerLabel = new Object[1];
                            decodeText("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 17, decodedServerLabel);
                            throw new WTAServerException(returnCode, ((String) decodedServerLabel[0]).intern(),
                                    commonServerResponse.getReturnLabel());
                        }

                        //storage TrustedData sent by SEA
                        seaTrustedPinData = wrapperSea.cipherPin(seaPinData);
                        // By this point the ciphered PIN is stored in the static
                        // seaTrustedPinData. activate uses it when no new PIN is given, and
                        // checkParameters refuses another PIN while it is set.
                        sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
                        sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
                        registered = true;
                    } else {
                        Object[] decodedMessage = new Object[1];
                        decodeText("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 25, decodedMessage);
                        throw new WTALowException(((String) decodedMessage[0]).intern());
                    }
                } else {
                    Object[] decodedMessage = new Object[1];
                    decodeText("", 11 - TextUtils.indexOf("", ""), decodedMessage);
                    throw new WTALowException(((String) decodedMessage[0]).intern());
                }
            } else {
                throw new WTAHighException(ReturnCodeSDK.MISSING_PIN);
            }
        } catch (AlreadyInUseException e) {
            sdkCommonResponse.setSdkReturnCode(e.getCode().getCode());
            sdkCommonResponse.setSdkReturnLabel(e.getLabel());
        } catch (IntegrityException e) {
            sdkCommonResponse.setSdkReturnCode(e.getReturnCodeSDK().getCode());
            sdkCommonResponse.setSdkReturnLabel(e.getReturnCodeSDK().getLabel());
            sdkCommonResponse.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
            sdkCommonResponse.setCompromissionReportId(business.getLastViolationReportId());
        } catch (WTALowException e) {
            sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            monitorEvent.appendMessage(e.getMethodeLow());
        } catch (WTAHighException e) {
            sdkCommonResponse.setSdkReturnCode(e.getraison().getCode());
            sdkCommonResponse.setSdkReturnLabel(e.getraison().getLabel());
        } catch (WTAServerException e) {
            // The server code is mapped to an SDK code and label, and the monitoring label is
            // replaced.
            sdkCommonResponse.setSdkReturnCodeAndLabel(ServerCodeMap.get(e.uniformCode()));
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] decodedServerMethod = new Object[1];
            decodeText("", 10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), decodedServerMethod);
            labelMethod = ((String) decodedServerMethod[0]).intern();
        } catch (ConfigurationException e) {
            sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.SDK_INIT_FAILED.getCode());
            sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());
        } catch (Exception e) {
            sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            monitorEvent.appendMessage(e.getMessage());
        } finally {
            business.release(sdkCommonResponse);
        }
        monitorEvent.sendInformation(sdkCommonResponse.getSdkReturnCode(), sdkCommonResponse.getSdkReturnLabel(), Monitor.Method.REGISTER_PIN.getName(), labelMethod, business.getCurrentIdentifierForDiagtool());
        StringBuilder returnCodeBuilder = new StringBuilder().append(sdkCommonResponse.getSdkReturnCode());
        Object[] decodedReportLabel = new Object[1];
        decodeIntArray(new int[]{-2061331800, -1838069920}, View.resolveSize(0, 0) + 1, decodedReportLabel);
        ErrorReporter.report((String) decodedReportLabel[0], returnCodeBuilder, sdkCommonResponse, monitorEvent, registered);
        return sdkCommonResponse;
    }

    //{GETTER & SETTER}
    public void setConfiguration(Configuration configuration) {
        int state = flowState = (flowCounter + 45) % 128;
        // The field is static, so the new configuration applies to every instance;
        // cancelActivation reads it.
        Enrollment.configuration = configuration;
        flowCounter = (state + 31) % 128;
    }

    public void setGetChallengeKeyActionResponseObject(GetChallengeKeyActionResponseObject getChallengeKeyActionResponseObject) {
        int branch = flowCounter + 55;
        int state = branch % 128;
        flowState = state;
        if (branch % 2 == 0) {
            this.getChallengeKeyActionResponseObject = getChallengeKeyActionResponseObject;
            throw null;
        }
        this.getChallengeKeyActionResponseObject = getChallengeKeyActionResponseObject;
        state += 9;
        flowCounter = state % 128;
    }

    public void setProgress(int progress) {
        int branch = flowCounter + 27;
        int state = branch % 128;
        flowState = state;
        if (branch % 2 == 0) {
            // checkState reports this value, and only exactly 100 releases the test authentication
            // data.
            this.progress = progress;
            int quotient = 48 / 0;
        } else {
            this.progress = progress;
        }
        state += 117;
        flowCounter = state % 128;
    }

    public void setResponseTestAuthent(List<SEAClearData> responseTestAuthent) {
        int counter = flowCounter;
        // The list is stored as given; checkState iterates it once progress is 100.
        this.responseTestAuthent = responseTestAuthent;
        flowState = (counter + 89) % 128;
    }

    public void setStatusActivation(ReturnCodeSDK statusActivation) {
        int counter = flowCounter;
        // checkState returns this as the SDK return code, and the two activation failure values
        // make it cancel the task.
        this.statusActivation = statusActivation;
        flowState = (counter + 39) % 128;
    }

    public void setTau02(int tau02) {
        int state = flowState;
        // A value of 1 makes checkState return a decoded label instead of the status label.
        this.tau02 = tau02;
        flowCounter = (state + 115) % 128;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown
        // unchanged. The RuntimeException return type lets callers write throw rethrow(t) so the
        // compiler treats that statement as ending the path.
        throw (T) thrown;
    }
}
