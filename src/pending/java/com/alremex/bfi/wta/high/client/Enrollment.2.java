package com.alremex.bfi.wta.high.client;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.security.cipher.BlockCipherState;
import com.alremex.bfi.sea.protocol.common.SEAResponse;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedDataDetail;
import com.alremex.bfi.sea.protocol.common.SEAUserData;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.ActivationByTokenAndCodeRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.OTPRequestData;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.UserDataActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.WTATokenRequestData;
import com.alremex.bfi.wta.protocol.request.OOB.containers.ActivationByTokenAndCodeActionRequest;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ReflectiveLookup;

public class Enrollment extends Client {
	private static int decodeParity;
	private static int decodeCounter = 1;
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
		MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(),
				Monitor.Method.FORMAT_AND_TRUST_TOKEN_AND_OTP_DATA);
		boolean status = false;
		try {
			SEAUserData tokenDAVData = null;
			SEAUserData tokenActPinCodeDAVData = null;
			SEAUserData otpDAVData = null;
			SEAUserData otpActCodeDAVData = null;
			for (SdkRequest currentRequest : sdkRequests) {
				if (currentRequest.getKey() == null)
					continue;
				String key = currentRequest.getKey();
				// Map the request key onto the slot of the data it carries
				int dataIndex = -1;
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
				
			List<SEAUserData> tokenDAVUserDataList = new ArrayList<SEAUserData>();
			tokenDAVUserDataList.add(tokenDAVData);
			tokenDAVUserDataList.add(tokenActPinCodeDAVData);
			List<SEAUserData> otpDAVUserDataList = new ArrayList<SEAUserData>();
			otpDAVUserDataList.add(otpDAVData);
			otpDAVUserDataList.add(otpActCodeDAVData);
			// Trust data for each group (create trusted data for each group)
			SEAResponse seaResponseForTrustTokenRelatedData = wrapperSea
					.trustUserData(tokenDAVUserDataList);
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
			BlockCipherState cipher = new BlockCipherState();
			char[] block = new char[4];
			char[] decoded = new char[encoded.length * 2];
			int[] table = subkeyTable;
			Class<Integer> intType = int.class;
			// Resolve the stored subkeys through the cached reflective lookup
			if (table != null) {
				int step = decodeCounter + 69;
				decodeParity = step % 128;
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
						throw cause != null ? cause : failure;
					}
					resolved[index] = value;
				}
				table = resolved;
			}
			int subkeyCount = table.length;
			int[] subkeys = new int[subkeyCount];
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
			while (cipher.position < encoded.length) {
				decodeCounter = (decodeParity + 55) % 128;
				int position = cipher.position;
				int high = encoded[position];
				char first = block[0] = (char) (high >> 16);
				char second = block[1] = (char) high;
				int low = encoded[position + 1];
				char third = block[2] = (char) (low >> 16);
				char fourth = block[3] = (char) low;
				cipher.left = (first << 16) + second;
				cipher.right = (third << 16) + fourth;
				BlockCipherState.prepareSubkeys(subkeys);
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
				int outRight = left ^ subkeys[16];
				cipher.right = outRight;
				int outLeft = right ^ subkeys[17];
				cipher.left = outLeft;
				block[0] = (char) (outLeft >>> 16);
				block[1] = (char) outLeft;
				block[2] = (char) (outRight >>> 16);
				block[3] = (char) outRight;
				BlockCipherState.prepareSubkeys(subkeys);
				int offset = cipher.position * 2;
				decoded[offset] = block[0];
				decoded[offset + 1] = block[1];
				decoded[offset + 2] = block[2];
				decoded[offset + 3] = block[3];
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
			out[0] = new String(decoded, 0, length);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private ActivationByTokenAndCodeActionRequest prepareActivationByTokenAndCodeRequest(
			String seaId, List<? extends SdkRequest> sdkRequests)
			throws WTALowException, WTAHighException {
		ActivationByTokenAndCodeActionRequest actionRequest = new ActivationByTokenAndCodeActionRequest();
		ActivationByTokenAndCodeRequestObject activationByTokenAndCodeRequestObject = new ActivationByTokenAndCodeRequestObject();
		WTATokenRequestData wtaTokenRequestData = new WTATokenRequestData();
		OTPRequestData otpRequestData = new OTPRequestData();
		Map<String, List<SEATrustedDataDetail>> trustedDetailDataMap = formatAndTrustTokenAndOTPData(sdkRequests);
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
		tokenUserDataActionRequestObject
				.setSeaTrustedUserDataList(
						trustedDetailDataMap.get(((String) tokenKey[0]).intern()));
		tokenUserDataActionRequestObject
				.setSeaTerminalInformation(seaTerminalInformation);

		// OTP part of the request
		otpUserDataActionRequestObject.setSeaId(seaId);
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
}
