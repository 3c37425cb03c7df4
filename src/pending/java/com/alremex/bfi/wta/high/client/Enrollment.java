package com.alremex.bfi.wta.high.client;

import android.content.Context;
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
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetChallengeKeyActionResponseObject;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import unnamed.ReflectiveLookup;

/**
 * API to User Enrollment
 *
 */
public class Enrollment extends Client {
	public GetChallengeKeyActionResponseObject getChallengeKeyActionResponseObject;
	private int tau02;
	private Boolean retry = false;
	private SEAPinData seaPin = null;
	private int progress = 0;
	private ReturnCodeSDK statusActivation = ReturnCodeSDK.DOWNLOAD_CONF_SDK_IN_PROGRESS;
	private List<SEAClearData> responseTestAuthent = null;

	// Progression
	public static Integer timerValue = null;
	private static int currentProgress = -1;
	public static boolean isSuccessCallbackReached = false;
	public static boolean isErrorCallbackReached = false;
	public static boolean isTimerCallbackReached = false;
	public static TAActivationCallback activationCallback = null;
	private static Timer timer;
	private static Wrapper wrapperLowLevel;
	private static boolean isAggregationDone;
	private static SEATrustedData seaTrustedPinData = null;
	private static AsyncTaskActivation asyncTaskThread;
	private static Configuration configuration;
	private static int counterPrimary;
	private static int stateIndex = 1;
	private static int rotationSeed;
	private static int rotationCounter = 1;
	private static char secondHalfKey;
	private static char secondHalfShiftKey;
	private static char firstHalfKey;
	private static char firstHalfShiftKey;
	private static int[] intDecodeTable;

	static {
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
		MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.CHECK_PARAMETERS);
		boolean isSuccess = true;

		try {
			boolean isPinPresent = false;
			retry = false;
			seaPin = null;

			if (parametersCallBack != null) {
				for (SdkRequest parametersType : parametersCallBack) {

					if (parametersType.getKey() != null) {
						String key = parametersType.getKey();

						// Maps the key to its parameter kind; -1 when the key is unknown.
						int parameterIndex = -1;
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

						switch (parameterIndex) {
							case 2:
								if (parametersType.getValue() instanceof TAActivationCallback) {
									activationCallback = (TAActivationCallback) parametersType.getValue();
								} else {
									throw new WTAHighException(ReturnCodeSDK.INVALID_ACTIVATION_CALLBACK);
								}
								break;
							case 0: {
								retry = true;
								Object[] decoded = new Object[1];
								decodeIntArrayString(new int[]{}, TextUtils.indexOf("", '0') + 12, decoded);
								event.appendMessage(((String) decoded[0]).intern());
							}
							// falls through: the value is handled as a PIN
							case 1: {
								Object[] decodedPinKey = new Object[1];
								decodeIntArrayString(new int[]{1296355284, -992402219}, 3 - (ViewConfiguration.getScrollBarSize() >> 8), decodedPinKey);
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

								if (!configurationData.isSupportedPin()) {
									throw new WTAHighException(ReturnCodeSDK.UNEXPECTED_PIN);
								}

								if (seaTrustedPinData != null) {
									throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
								}

								if (isValidData(parametersType.getValue())) {
									seaPin = new SEAPinData();
									seaPin.setPin((String) parametersType.getValue());
									double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									Object[] decodedPrefix = new Object[1];
									decodeString("", 5 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), decodedPrefix);
									// The PIN itself is kept out of the monitoring message.
									event.appendMessage(((String) decodedPrefix[0]).intern());
									SEAResponse resultRegisterPin = this.wrapperSea.registerPin(seaPin);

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
								Object[] decoded = new Object[1];
								decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22, decoded);
								event.appendMessage(((String) decoded[0]).intern() + parametersType.getKey());
								stateIndex = (rotationSeed + 125) % 128;
								break;
							}
						}
					}
				}
				if (retry) {
					rotationSeed = (stateIndex + 53) % 128;
					if (isPinPresent) {
						throw new WTAHighException(ReturnCodeSDK.MULTIPLE_KEY);
					}
				}
			}
		} catch (Throwable t) {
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
			trustPinWithSessionKey decryptionObject = new trustPinWithSessionKey();
			char[] decodedArray = new char[decodedCharArray.length];
			decryptionObject.offset = 0;
			char[] tempArray = new char[2];
			Class<Integer> intType = int.class;

			while (decryptionObject.offset < decodedCharArray.length) {
				tempArray[0] = decodedCharArray[decryptionObject.offset];
				tempArray[1] = decodedCharArray[decryptionObject.offset + 1];
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					char second = tempArray[1];
					char first = tempArray[0];
					int mixedFirst = first + sum ^ (first << 4) + (char) (int) (firstHalfKey ^ 0x9354f4b493413655L);
					int shiftedFirst = first >>> 5;
					try {
						Object[] firstArgs = new Object[4];
						firstArgs[3] = (int) firstHalfShiftKey;
						firstArgs[2] = shiftedFirst;
						firstArgs[1] = mixedFirst;
						firstArgs[0] = (int) second;
						HashMap methodCache = ReflectiveLookup.methodCache;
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
						char newSecond = (Character) ((Method) roundMethod).invoke(null, firstArgs);
						tempArray[1] = newSecond;

						char currentFirst = tempArray[0];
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
				decodedArray[offset] = tempArray[0];
				decodedArray[offset + 1] = tempArray[1];
				// Advances the decoder to the next pair of characters.
				try {
					Object[] advanceArgs = new Object[2];
					advanceArgs[1] = decryptionObject;
					advanceArgs[0] = decryptionObject;
					HashMap methodCache = ReflectiveLookup.methodCache;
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
			decodedValue[0] = new String(decodedArray, 0, valueLength);
		} catch (Throwable t) {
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
			if (!((String) decodedType[0]).intern().equals(parametersType.getKey())) {
				continue;
			}
			if (isValidData(parametersType.getValue())) {
				if (keyValue == null) {
					keyValue = (String) parametersType.getValue();
				} else {
					throw new WTAHighException(ReturnCodeSDK.MULTIPLE_TYPE);
				}
			}
		}
		stateIndex = (rotationSeed + 17) % 128;
		return keyValue;
	}

}
