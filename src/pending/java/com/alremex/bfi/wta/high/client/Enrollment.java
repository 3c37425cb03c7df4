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

/**
 * API to User Enrollment
 *
 */
@SuppressWarnings("SpellCheckingInspection")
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
	// Rolling counters that select between equivalent code paths
	private static int counterPrimary;
	private static int stateIndex = 1;
	private static int rotationSeed;
	private static int rotationCounter = 1;
	private static char secondHalfKey;
	private static char secondHalfShiftKey;
	private static char firstHalfKey;
	private static char firstHalfShiftKey;
	private static char cursor;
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

    // resolveText and resolveCodedText put the resulting text into the first slot of the output array

    public static void triggerOnActivationError(String errorCode, String errorMessage) {
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_ACTIVATION_ERROR);
        // Monitor input data
        StringBuilder inputBuilder = new StringBuilder();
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
        if (ReturnCodeSDK.WARNING_ACTIVATION_FAILURE.getCode().equals(errorCode)) {
            stateIndex = (counterPrimary + 13) % 128;
            seaTrustedPinData = null;
        }
        if (activationCallback != null && !isTimerCallbackReached) {
            isErrorCallbackReached = true;
            int tryKey = 9 - TextUtils.indexOf("", "", 0, 0);
            Object[] tryOut = new Object[1];
            resolveText("", tryKey, tryOut);
            monitor.appendMessage(((String) tryOut[0]).intern());
            Timer tempTimer = timer;
            if (tempTimer != null) {
                stateIndex = (counterPrimary + 67) % 128;
                tempTimer.cancel();
            }
            final SdkCommonResponse result = new SdkCommonResponse();
            result.setSdkReturnCode(errorCode);
            result.setSdkReturnLabel(errorMessage);
            try {
                activationCallback.onActivationError(result);
                monitor.success();
                return;
            } catch (final Exception e) {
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
        if (activationCallback != null) {
            stateIndex = (counterPrimary + 101) % 128;
            Timer tempTimer = timer;
            if (tempTimer != null) {
                tempTimer.cancel();
            }
            try {
                activationCallback.onActivationSuccess(responseList);
                monitor.success();
            } catch (final Exception e) {
                StringBuilder errorBuilder = new StringBuilder();
                int[] errorLabelChars = {};
                int errorLabelKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11;
                Object[] errorLabelOut = new Object[1];
                resolveCodedText(errorLabelChars, errorLabelKey, errorLabelOut);
                monitor.appendMessage(errorBuilder.append(((String) errorLabelOut[0]).intern()).append(e.getMessage()).toString());
                monitor.fail();
            } finally {
                try {
                    StringBuilder profilesBuilder = new StringBuilder();
                    int profilesLabelKey = 7 - TextUtils.getTrimmedLength("");
                    Object[] profilesLabelOut = new Object[1];
                    resolveText("", profilesLabelKey, profilesLabelOut);
                    monitor.aggregate(aggregationKey,
                            profilesBuilder.append(((String) profilesLabelOut[0]).intern()).append(Business.getInstance().hasProfiles())
                            .toString(), Monitor.Tags.TA.getTag());
                    isAggregationDone = true;
                } catch (Exception e) {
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
        if (activationCallback != null) {
            if (timer != null) {
                int[] timerLabelChars = {};
                int timerLabelKey = 19 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] timerLabelOut = new Object[1];
                resolveCodedText(timerLabelChars, timerLabelKey, timerLabelOut);
                monitor.appendMessage(((String) timerLabelOut[0]).intern());
                timer.cancel();
            }
            if (asyncTaskThread != null) {
                counterPrimary = (stateIndex + 5) % 128;
                int taskLabelKey = 23 - TextUtils.indexOf("", '0');
                Object[] taskLabelOut = new Object[1];
                resolveText("", taskLabelKey, taskLabelOut);
                monitor.appendMessage(((String) taskLabelOut[0]).intern());
                asyncTaskThread.cancel();
            }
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
        final TAActivationCallback callback = activationCallback;
        if (callback != null) {
            int tempIndex = stateIndex + 103;
            int nextIndex = tempIndex % 128;
            counterPrimary = nextIndex;
            if (tempIndex % 2 != 0) {
                throw null;
            }
            if (progress != currentProgress) {
                nextIndex += 51;
                stateIndex = nextIndex % 128;
                int branch = nextIndex % 2;
                Exception error;
                updateFailed: {
                    try {
                        if (branch != 0) {
                            callback.onProgressUpdate(progress);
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
        int undefinedKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 12;
        Object[] undefinedOut = new Object[1];
        resolveText("", undefinedKey, undefinedOut);
        monitor.appendMessage(((String) undefinedOut[0]).intern());
        monitor.success();
    }

    public static void triggerOnStatusUpdate(final String status) {
        counterPrimary = (stateIndex + 97) % 128;
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_STATUS_UPDATE);
        TAActivationCallback callback = activationCallback;
        if (callback != null) {
            stateIndex = (counterPrimary + 49) % 128;
            try {
                callback.onStatusUpdate(status);
                monitor.appendMessage(status);
                monitor.success();
                return;
            } catch (final Exception e) {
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
        int undefinedKey = -16777204 - Color.rgb(0, 0, 0);
        Object[] undefinedOut = new Object[1];
        resolveText("", undefinedKey, undefinedOut);
        monitor.appendMessage(((String) undefinedOut[0]).intern());
        monitor.success();
    }

}
