/*
 * Drives a fingerprint authentication factor through its whole life: checking device support,
 * creating a key pair and registering its public key with a server, moving the local status from
 * INITIALISED to REGISTERED, starting a biometric prompt for authentication or for a signed
 * unregistration, and removing keys locally and on the server. The public operations open a
 * Monitor event, turn failures into a code and label on an SdkCommonResponse instead of throwing,
 * and then finish or mark the event. Local keys and status sit behind the inherited wrapperSea,
 * keyed by an identifier, while server calls go through taService or network and are judged by
 * codeErrorGetter.uniformCode. initRegisterFingerprint stores INITIALISED, registerFingerprint
 * needs that value to store REGISTERED, and the authentication and unregister paths compare
 * against REGISTERED. String literals are built at run time by the two private static decoders,
 * which read the key fields that initKeys sets in the static block.
 */
package com.alremex.bfi.wta.high.client;

import androidx.core.content.ContextCompat;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import reporting.ErrorReporter;

import com.crypto.strings.decipher;
import com.crypto.strings.getCipher;
import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.protocol.common.SEAResponse;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.sea.wrapper.client.manager.BiometricPromptCompat;
import com.alremex.bfi.sea.wrapper.client.manager.IAbstractListener;
import com.alremex.bfi.sea.wrapper.filtered.Filtered;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorServer;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.codeError.ServerCodeMap;
import com.alremex.bfi.wta.protocol.common.BiometricPromptConfiguration;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.alremex.bfi.wta.protocol.exceptions.WTAServerException;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.DeleteAuthenticationFactorRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.InitAuthenticationActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.RegisterAFActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.UnregisterAFActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.containers.DeleteAuthenticationFactorRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitAuthenticationActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RegisterAFActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UnregisterAFActionRequest;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.InitAuthenticationActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.RegisterAFActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.containers.AuthenticationFactorResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.InitAuthenticationActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.RegisterAFActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.UnregisterAFActionResponse;
import com.ta.android.business.Business;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.ta.android.network.Network;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import androidx.biometric.BiometricManager;

import unnamed.ReflectiveLookup;

/**
 * Entry point for fingerprint management.
 */
public class FingerprintManagement extends Client {

	/**
	 * Holds the last string decoded at the start of the constructor, initAuthentication,
	 * cancelInitAuthentication or initRegisterFingerprint, or in their server-error handlers;
	 * getOrigin returns it.
	 */
	private String origin;
	/**
	 * Read by both unregisterFingerprint methods: the prompt variant hands it to the signature
	 * listener, and the String variant sends its request through network.getTaService() instead of
	 * the inherited taService.
	 */
	private final Network network;
	/**
	 * Created once from the constructor's context; isFingerprintAvailable reports
	 * AF_01_NOT_AVAILABLE when it is null.
	 */
	private BiometricManager biometricManager;
	/**
	 * isFingerprintAvailable calls isKeyguardSecure on it after the biometric checks, so it must
	 * be non-null by the time that check is reached.
	 */
	private KeyguardManager keyguardManager;
	/**
	 * Null from construction until initRegisterFingerprint gets an OK from the server, after which
	 * it holds a fresh object.
	 */
	private RegisterAFActionResponseObject registerAFActionResponseObject;
	/**
	 * Decoded once in the static block; unregisterFingerprint(String) sends it as the reason when
	 * the caller passes a null message.
	 */
	private static final String UNREGISTER_REASON;
	/**
	 * Decoded once in the static block and set as the requester of each delete request built by
	 * deleteFingerprintSDKAndServer.
	 */
	private static final String REQUESTER;
	/**
	 * Decoded once in the static block and passed as the delete reason by the handlers that answer
	 * AF_10_INVALID_BIOMETRIC_KEYS.
	 */
	private static final String REASON;

	/**
	 * The fields wrapperSea, business, termInfosWrapper, taService, codeErrorGetter and context
	 * used by the methods below are not declared in this class and come from Client.
	 */
	public FingerprintManagement(Wrapper inWrapper, Context inContext,Network inNetwork) {

		super(inWrapper, inContext);
		final Object[] originHolder = new Object[1];
		// Each decoder writes its result into slot 0 of a one-element Object array, so every use
		// allocates a holder and casts slot 0 back to String; intern returns the canonical
		// instance of that text.
		decryptWithKeys(-1 - ImageFormat.getBitsPerPixel(0), (char) (22206 - ExpandableListView.getPackedPositionType(0L)), "", "\0\0\0\0", "", originHolder);
		origin = ((String) originHolder[0]).intern();
		biometricManager = BiometricManager.from(inContext);
		final Object[] serviceHolder = new Object[1];
		decryptTea(new int[]{}, 8 - TextUtils.getOffsetBefore("", 0), serviceHolder);
		// getSystemService returns null for a name it does not know, so the keyguard check in
		// isFingerprintAvailable depends on this decoded value naming the keyguard service.
		keyguardManager = (KeyguardManager)inContext.getSystemService(((String) serviceHolder[0]).intern());
		// Starts cleared; only a server OK in initRegisterFingerprint replaces it.
		registerAFActionResponseObject =null;
		network = inNetwork;

	}

	/**
	 * Starts a fingerprint authentication.
	 * @param inFragment host of the biometric prompt
	 * @param inCallback callback notified of the result, may be null
	 * @param inMessage authentication context sent to the server
	 * @param biometricPromptConfig configuration of the biometric prompt
	 * @return A response code.
	 * May return:
	 * <ul>
	 *    <li>{@link ReturnCodeSDK#OK}</li>
	 *    <li>Any code details in {@link ReturnCodeSDK}</li>
	 * </ul>
	 */
	public SdkCommonResponse initAuthentication(final FragmentActivity inFragment,
												final IFingerprintCallback inCallback,
												final String inMessage,
												final BiometricPromptConfiguration biometricPromptConfig) {

		// On each handled exit the event is finished exactly once: with true on the success path,
		// and with hasCloseAppDisplayed in each handler.
		final MonitorEvent event =  Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.INIT_AUTHENTICATION);
		final Object[] originHolder = new Object[1];
		// origin is reset at the start of each attempt, so a value left by an earlier server error
		// does not survive into a new call.
		decryptWithKeys(Color.red(0), (char) (22205 - TextUtils.indexOf("", '0', 0)), "", "\0\0\0\0", "", originHolder);
		origin = ((String) originHolder[0]).intern();

		String returnCode = null;
		String returnLabel = null;
		final SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
		final InitAuthenticationActionRequest initAuthenticationActionRequest = new InitAuthenticationActionRequest();
		final InitAuthenticationActionRequestObject  initAuthenticationActionRequestObject = new InitAuthenticationActionRequestObject();
		// Never set to true in this method, so each handler below finishes the event with false.
		boolean hasCloseAppDisplayed = false;


		try {
			// The identifier is taken from business here; the same seaId is used for the status
			// lookup, the request and the prompt.
			final String seaId = business.getCurrentIdentifier();
			final String fngPrtStatus = wrapperSea.getFingerprintStatus(seaId);

			// Putting the constant first makes a null status compare as not equal, so it is
			// reported as AF_03_NOT_REGISTERED rather than failing.
			if (!Business.Status.REGISTERED.toString().equals(fngPrtStatus)) {

				throw new WTAHighException(ReturnCodeSDK.AF_03_NOT_REGISTERED);
			}

			// Terminal information is required for the request; a null result becomes a
			// WTALowException and so reaches the caller as ERROR_TECHNICAL.
			final SEATerminalInformation seaTermInfos = termInfosWrapper.getSeaTerminalInformation() ;
			if (seaTermInfos == null){
				final Object[] errorHolder = new Object[1];
				decryptWithKeys(TextUtils.indexOf("", "", 0) + 1477955391, (char) ExpandableListView.getPackedPositionGroup(0L), "", "\0\0\0\0", "", errorHolder);
				throw new WTALowException(((String) errorHolder[0]).intern());
			}
			// The clear-data list carries two pairs: a decoded action key with a decoded value,
			// and a decoded context key paired with the caller's inMessage.
			final ArrayList<SEAClearData> seataClearDataList = new ArrayList<SEAClearData>();
			final Object[] actionKeyHolder = new Object[1];
			decryptWithKeys(ViewConfiguration.getScrollDefaultDelay() >> 16, (char) (TextUtils.getOffsetAfter("", 0) + 49969), "", "\0\0\0\0", "", actionKeyHolder);
			final String actionKey = ((String) actionKeyHolder[0]).intern();
			final Object[] actionValueHolder = new Object[1];
			decryptWithKeys(1978545462 - (android.os.Process.myTid() >> 22), (char) (TextUtils.indexOf("", '0') + 1), "", "\0\0\0\0", "", actionValueHolder);
			seataClearDataList.add(new SEAClearData(actionKey, ((String) actionValueHolder[0]).intern()));
			final Object[] contextKeyHolder = new Object[1];
			decryptTea(new int[]{967305294, 893833690, -853054850, 821236668, -1275965286, 597691108, -1069563582, 1075990447},
					13 - TextUtils.getOffsetBefore("", 0), contextKeyHolder);
			// inMessage is placed in the request unchanged, without any check on its content.
			seataClearDataList.add(new SEAClearData(((String) contextKeyHolder[0]).intern(), inMessage));
			initAuthenticationActionRequestObject.setSeaId(seaId);
			initAuthenticationActionRequestObject.setSeaTerminalInformation(seaTermInfos);
			final Object[] typeHolder = new Object[1];
			decryptTea(new int[]{502860422, -605962014}, 2 - (ViewConfiguration.getPressedStateDuration() >> 16), typeHolder);
			initAuthenticationActionRequestObject.setType(((String) typeHolder[0]).intern());
			initAuthenticationActionRequestObject.setSeaClearDataList(seataClearDataList);

			initAuthenticationActionRequest.setInitAuthenticationAction(initAuthenticationActionRequestObject);

			InitAuthenticationActionResponse initAuthenticationActionResponse = null;
			try {
				// A missing body is turned into an IOException so that it lands in the same
				// handler as a transport failure and is reported as ERROR_NETWORK.
				initAuthenticationActionResponse = (InitAuthenticationActionResponse) taService.getApi().initAuthenticationAction(initAuthenticationActionRequest).execute().body();

				if (initAuthenticationActionResponse == null) {
					final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					final Object[] messageHolder = new Object[1];
					decryptWithKeys(ViewConfiguration.getWindowTouchSlop() >> 8, (char) (2048 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), "", "\0\0\0\0", "", messageHolder);
					throw new IOException(((String) messageHolder[0]).intern());
				}
			}
			catch(final IOException exception) {
				throw new WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
			}

			String encryptedPayload = null;

			// The server object is read only after the body check above, so a response without a
			// body never reaches this line.
			final InitAuthenticationActionResponseObject initAuthenticationActionResponseObject = initAuthenticationActionResponse.getResponse();
			returnCode = initAuthenticationActionResponseObject.getReturnCode();

			// Only a uniform code equal to the server OK value goes on; any other code is rethrown
			// as a WTAServerException carrying the server's label.
			if (codeErrorGetter.uniformCode(returnCode).equals(CodeErrorServer.OK.getValue())) {

				// A null list leaves encryptedPayload null, which the check after this branch
				// reports as a technical error.
				if (initAuthenticationActionResponseObject.getSeaUserDataReturnList() != null) {
					final Iterator<SEAUserDataReturn> seaUserDataReturnIterator = initAuthenticationActionResponseObject.getSeaUserDataReturnList().iterator();
					// Every entry is compared and the loop does not stop at a match, so if two
					// entries carry the wanted key the later value wins; the key is decoded again
					// on each pass.
					while(seaUserDataReturnIterator.hasNext()) {
						final SEAUserDataReturn seaUserDataReturn = seaUserDataReturnIterator.next();
						final Object[] dataKeyHolder = new Object[1];
						decryptTea(new int[]{-102047141, 99165724, -1086296611, 1330470851, 1608122614, -1804391313, -1009880751, 471939263, -1079892353, -702503580},
								17 - TextUtils.getOffsetBefore("", 0), dataKeyHolder);
						if (((String) dataKeyHolder[0]).intern().equals(seaUserDataReturn.getKey())) {
							encryptedPayload = seaUserDataReturn.getValue();
						}
					}
				}
			}
			else {
				returnCode = initAuthenticationActionResponseObject.getReturnCode();
				returnLabel = initAuthenticationActionResponseObject.getReturnLabel();

				final double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				final Object[] errorHolder = new Object[1];
				decryptTea(new int[]{-326017195, 678430121, -351899588, 125635041, 1502701147, -1508863119, -1567069320, 664459152, -1043959755, 970610147, -549220757, 792493613},
						24 - (quarterSeconds > 0.0 ? 1 : quarterSeconds == 0.0 ? 0 : -1), errorHolder);
				// The WTAServerException handler maps the uniform form of this code through
				// ServerCodeMap instead of handing the raw server code to the caller.
				throw new WTAServerException(returnCode, ((String) errorHolder[0]).intern(), returnLabel);
			}

			// Reached on a server OK whose list had no entry under the wanted key; without that
			// payload no listener can be built.
			if (encryptedPayload == null) {
				final Object[] errorHolder = new Object[1];
				decryptTea(new int[]{1034525866, -1043346187, -1086296611, 1330470851, 1561739531, -1461928910, 82447513, -1048859611, 1290643936, 322012908, 1031492953, 1762350881, -43159158, 211532713, 1846278551, -1881267351},
						28 - TextUtils.lastIndexOf("", '0', 0, 0), errorHolder);
				throw new WTALowException(((String) errorHolder[0]).intern());
			}

			// With a null callback no prompt is started, yet the method still reports OK once the
			// server step has passed.
			if (inCallback != null) {

				// The listener gets the payload fetched from the server together with the
				// callback, so the biometric outcome reaches the caller through inCallback, while
				// the returned response only tells whether the prompt was started.
				final IAbstractListener initAuthenticationListener = BiometricPromptCompat.listenerDecryption(context, inCallback,wrapperSea,encryptedPayload);
				// A false return from startListeningFingerprint is reported as
				// AF_09_ALREADY_LISTENING.
				if ( !wrapperSea.startListeningFingerprint(inFragment, seaId, initAuthenticationListener,biometricPromptConfig)) {

					throw new WTAHighException(ReturnCodeSDK.AF_09_ALREADY_LISTENING);
				} 
			}

			sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
			sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
			event.finish(true);
			return sdkCommonResponse;
		}
		catch (final WTAHighException wtaHighException) {

			// getraison supplies the SDK code whose code and label are copied to the response and
			// joined, with a decoded separator, into the event message.
			sdkCommonResponse.setSdkReturnCode(wtaHighException.getraison().getCode());
			sdkCommonResponse.setSdkReturnLabel(wtaHighException.getraison().getLabel());
			final Object[] separatorHolder = new Object[1];
			// k holds two ints, so the decoder produces four chars, and Color.red(0) is 0, making
			// N equal to 1: only the first char is kept as the separator.
			decryptTea(new int[]{-1781354904, -279220449}, 1 - Color.red(0), separatorHolder);
			event.appendMessage(wtaHighException.getraison().getCode() + ((String) separatorHolder[0]).intern() + wtaHighException.getraison().getLabel());
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;		
		}
		catch (final WTAServerException wtaServerException) {

			// ServerCodeMap turns the uniform server code into the SDK code and label pair that
			// the caller sees.
			sdkCommonResponse.setSdkReturnCodeAndLabel(ServerCodeMap.get(wtaServerException.uniformCode()));
			final Object[] serverOriginHolder = new Object[1];
			decryptWithKeys((android.os.Process.myPid() >> 22) + 213894710, (char) KeyEvent.keyCodeFromString(""), "", "\0\0\0\0", "", serverOriginHolder);
			// origin is replaced by a different decoded string here, so getOrigin after a server
			// failure differs from its value after a successful call.
			origin = ((String) serverOriginHolder[0]).intern();
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;
		}
		catch (final IntegrityException integrityException) {

			sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
			sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
			// The integrity error's own SDK code is returned, and its message is kept on the
			// event.
			event.appendMessage(integrityException.getMessage());
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;
		}
		catch (final WTALowException wtaLowException) {

			sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
			sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
			// getMethodeLow feeds the event message only; the caller sees ERROR_TECHNICAL without
			// details.
			event.appendMessage(wtaLowException.getMethodeLow());
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;
		}
		catch (final ConfigurationException configurationException) {

			// A ConfigurationException removes the local keys and status and asks the server to
			// delete the factor before AF_10_INVALID_BIOMETRIC_KEYS is returned; exceptions inside
			// that cleanup are absorbed there, so this handler still returns its code.
			deleteFingerprintSDKAndServer(REASON);
			ErrorReporter.applyReturnCode(ReturnCodeSDK.AF_10_INVALID_BIOMETRIC_KEYS, sdkCommonResponse);
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;
		}
	}

	/**
	 * Unregisters the fingerprint after a signature confirmed by the user.
	 * @param inFragment host of the biometric prompt
	 * @param inCallback callback notified of the result, may be null
	 * @param inMessage message passed to the signature listener
	 * @param biometricPromptConfig configuration of the biometric prompt
	 * @return A response code.
	 * May return:
	 * <ul>
	 *    <li>{@link ReturnCodeSDK#OK}</li>
	 *    <li>Any code details in {@link ReturnCodeSDK}</li>
	 * </ul>
	 */
	public SdkCommonResponse unregisterFingerprint(final FragmentActivity inFragment,
			final IFingerprintCallback inCallback,
			final String inMessage,
			final BiometricPromptConfiguration biometricPromptConfig) {
		// This variant contacts no server itself; it checks the local state and starts a prompt
		// whose signature listener receives network and inMessage for the work done after the user
		// confirms.
		final MonitorEvent event =  Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.UNREGISTER_FINGERPRINT);
		// Never set to true here, so each handler finishes the event with false and only the path
		// that leaves the try normally reaches finish(true).
		boolean hasCloseAppDisplayed = false;

		final SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();

		try {
			// The status comes from business as an enum here, whereas initAuthentication reads a
			// string from wrapperSea.
			final Business.Status fingerPrintStatus = business.getFingerprintStatus();
			if (!fingerPrintStatus.equals(Business.Status.REGISTERED)) {

				throw new WTAHighException(ReturnCodeSDK.AF_03_NOT_REGISTERED);
			}

			// Unlike initAuthentication, the identifier comes from wrapperSea rather than from
			// business.
			final String seaId = wrapperSea.getCurrentIdentifier();

			// A failed version check stops the flow with AF_01_NOT_AVAILABLE before any prompt is
			// shown.
			if ( !business.checkFingerprintVersion() ) {
				throw new WTAHighException(ReturnCodeSDK.AF_01_NOT_AVAILABLE);
			}
			// A null callback skips the prompt entirely and the method still returns OK, so no
			// listener runs in that case.
			if (inCallback != null) {

				final IAbstractListener unregisterFingerprintListener =  BiometricPromptCompat.listenerSignature(context, inCallback,wrapperSea,network,inMessage);
				if ( !wrapperSea.startListeningFingerprint(inFragment, seaId, unregisterFingerprintListener,biometricPromptConfig)) {
					throw new WTAHighException(ReturnCodeSDK.AF_09_ALREADY_LISTENING);
				}
			}
			// The handlers return early, so only this success path falls through to finish(true)
			// after the try.
			sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
			sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
		}
		catch (final WTAHighException wtaHighException) {

			sdkCommonResponse.setSdkReturnCode(wtaHighException.getraison().getCode());
			sdkCommonResponse.setSdkReturnLabel(wtaHighException.getraison().getLabel());
			final Object[] separatorHolder = new Object[1];
			// getEdgeSlop() >> 16 is 0 for any slop below 65536, which leaves N at 1 and keeps one
			// char of the four produced from the two ints.
			decryptTea(new int[]{-1781354904, -279220449}, 1 - (ViewConfiguration.getEdgeSlop() >> 16), separatorHolder);
			event.appendMessage(wtaHighException.getraison().getCode()+((String) separatorHolder[0]).intern()+wtaHighException.getraison().getLabel());
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;
		} catch (final IntegrityException integrityException) {

			sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
			sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
			// Unlike initAuthentication, nothing from the integrity error is added to the event
			// here.
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;
		}  catch (final WTALowException wtaLowException) {
			ErrorReporter.applyReturnCode(ReturnCodeSDK.ERROR_TECHNICAL, sdkCommonResponse);
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;
		}
		catch (final ConfigurationException configurationException) {

			// Same cleanup as in initAuthentication: local and server deletion, then
			// AF_10_INVALID_BIOMETRIC_KEYS.
			deleteFingerprintSDKAndServer(REASON);
			ErrorReporter.applyReturnCode(ReturnCodeSDK.AF_10_INVALID_BIOMETRIC_KEYS, sdkCommonResponse);
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;
		}

		event.finish(true);
		return sdkCommonResponse;
	}

	/**
	 * Sets the static values both decoders read; the static block calls it before decoding any
	 * constant, and calling it again restores the same values.
	 */
	public static void initKeys(){
		keyLong = 6948101527046479456L;
		keyInt = -1225499040;
		keyChar = '\u4dce';
		keyInts = new int[]{};
	}

	/* Decodes an obfuscated string: s is the data, s1 the table, s2 the key; the result goes to args[0]. */
	private static void decryptWithKeys(int i, char c, String s, String s1, String s2, Object[] args) {
		// Any failure, including one raised inside a helper, leaves through sneakyThrow with its
		// original type, so callers need no throws clause.
		try {
			final char[] keySource = s2 != null ? s2.toCharArray() : null;
			final char[] tableSource = s1 != null ? s1.toCharArray() : null;
			final char[] data = s != null ? s.toCharArray() : null;
			final decipher state = new decipher();
			// The table must hold at least three chars because table[2] is adjusted, and the key
			// must hold at least four because it is read at position % 4 once the data reaches
			// that index.
			final int keyLength = keySource.length;
			final char[] key = new char[keyLength];
			final int tableLength = tableSource.length;
			final char[] table = new char[tableLength];
			// Working on copies keeps the caller's strings as they were while key and table are
			// rewritten inside the loop.
			System.arraycopy(keySource, 0, key, 0, keyLength);
			System.arraycopy(tableSource, 0, table, 0, tableLength);
			key[0] ^= c;
			table[2] += (char) i;
			final int dataLength = data.length;
			final char[] result = new char[dataLength];
			// state.position is both the loop counter and an input to the helpers; it is advanced
			// only after the char at that position has been written.
			state.position = 0;
			while (state.position < dataLength) {
				try {
					// Each helper is looked up once and stored under a fixed integer id in the
					// shared ReflectiveLookup.cache, so later chars and later calls skip the class
					// loading and getMethod.
					final HashMap cache = ReflectiveLookup.cache;
					Object firstIndexMethod = cache.get(-1219513214);
					if (firstIndexMethod == null) {
						firstIndexMethod = ((Class) ReflectiveLookup.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
								21 - TextUtils.lastIndexOf("", '0'),
								(char) (34585 - (KeyEvent.getMaxKeyCode() >> 16)))).getMethod("", Object.class);
						cache.put(-1219513214, firstIndexMethod);
					}
					// The first helper derives from the state the index used to read the table;
					// the second helper derives the index that selects which key and table slots
					// are rewritten.
					final int firstIndex = (Integer) ((Method) firstIndexMethod).invoke(null, new Object[]{state});
					Object secondIndexMethod = cache.get(-1642215040);
					if (secondIndexMethod == null) {
						final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						secondIndexMethod = ((Class) ReflectiveLookup.loadClass(Color.red(0),
								(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22,
								(char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 34586)))
								.getMethod("", Object.class);
						cache.put(-1642215040, secondIndexMethod);
					}
					final int secondIndex = (Integer) ((Method) secondIndexMethod).invoke(null, new Object[]{state});
					// The key is read at position % 4, so it repeats every four output chars; this
					// product and table[firstIndex] go to the mix helper, which updates the state.
					final int mixed = key[state.position % 4] * 32718;
					final char tableChar = table[firstIndex];
					Object mixMethod = cache.get(1609870369);
					if (mixMethod == null) {
						final double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						mixMethod = ((Class) ReflectiveLookup.loadClass(View.combineMeasuredStates(0, 0),
								22 - TextUtils.getOffsetBefore("", 0),
								(char) ((quarterSeconds > 0.0 ? 1 : quarterSeconds == 0.0 ? 0 : -1) + 34585)))
								.getMethod("", Object.class, int.class, int.class);
						cache.put(1609870369, mixMethod);
					}
					((Method) mixMethod).invoke(null, new Object[]{state, mixed, (int) tableChar});
					final int mixedSecond = key[secondIndex] * 32718;
					final char tableCharSecond = table[firstIndex];
					Object charMethod = cache.get(-1682248594);
					if (charMethod == null) {
						final float maxVolume = AudioTrack.getMaxVolume();
						charMethod = ((Class) ReflectiveLookup.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
								22 - TextUtils.getOffsetAfter("", 0),
								(char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 34585)))
								.getMethod("", int.class, int.class);
						cache.put(-1682248594, charMethod);
					}
					// The char helper's result replaces table[secondIndex], and state.current then
					// replaces key[secondIndex], so later positions see an updated key and table.
					final char tableValue = (Character) ((Method) charMethod).invoke(null, new Object[]{mixedSecond, (int) tableCharSecond});
					table[secondIndex] = tableValue;
					final char current = key[secondIndex] = state.current;
					final int position = state.position;
					// keyLong, keyInt and keyChar are each XORed with the same 64-bit constant
					// before joining the XOR, and the whole expression is narrowed to char, so
					// only its low 16 bits reach the result.
					result[position] = (char) (int) (current ^ data[position] ^ (keyLong ^ 0x606c9d86b6f45e60L)
							^ (int) (keyInt ^ 0x606c9d86b6f45e60L)
							^ (char) (int) (keyChar ^ 0x606c9d86b6f45e60L));
					state.position = position + 1;
				} catch (final Throwable throwable) {
					// Method.invoke wraps a helper's exception in an InvocationTargetException, so
					// the cause is rethrown when present to surface the helper's own exception.
					final Throwable cause = throwable.getCause();
					if (cause != null) {
						throw cause;
					}
					throw throwable;
				}
			}
			// The string is stored only after all chars are produced; on failure args[0] keeps
			// whatever it held before.
			args[0] = new String(result);
		} catch (final Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/* Decodes an obfuscated string from the 32-bit blocks in k, keeping the first N characters in args[0]. */
	private static void decryptTea(int[] k, int N, Object[] args) {
		try {
			final getCipher state = new getCipher();
			final char[] block = new char[4];
			// Two output chars per int of k: the two-int blocks used for the separator and
			// requester give four chars.
			final char[] output = new char[k.length * 2];
			// keyInts is passed element by element through a cached helper; the resulting array
			// has the same length as keyInts and sets the size of subkeys.
			int[] keys = keyInts;
			if (keys != null) {
				final int length = keys.length;
				final int[] transformed = new int[length];
				for (int l = 0; l < length; l++) {
					try {
						final HashMap cache = ReflectiveLookup.cache;
						Object keyMethod = cache.get(-1067231179);
						if (keyMethod == null) {
							final float complexValue = TypedValue.complexToFloat(0);
							final float complexValueSecond = TypedValue.complexToFloat(0);
							keyMethod = ((Class) ReflectiveLookup.loadClass(Color.red(0),
									(complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 22,
									(char) (34585 - (complexValueSecond > 0.0F ? 1 : complexValueSecond == 0.0F ? 0 : -1))))
									.getMethod("", int.class);
							cache.put(-1067231179, keyMethod);
						}
						transformed[l] = (Integer) ((Method) keyMethod).invoke(null, new Object[]{keys[l]});
					} catch (final Throwable throwable) {
						final Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
				}
				keys = transformed;
			}
			final int length = keys.length;
			final int[] subkeys = new int[length];
			// subkeys are filled from a second pass of keyInts through the same helper; both loops
			// share one cache id, so the helper loaded by whichever loop runs first is reused by
			// the other.
			int[] copy = keyInts;
			if (copy != null) {
				final int copyLength = copy.length;
				final int[] transformed = new int[copyLength];
				for (int l = 0; l < copyLength; l++) {
					try {
						final HashMap cache = ReflectiveLookup.cache;
						Object keyMethod = cache.get(-1067231179);
						if (keyMethod == null) {
							final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							keyMethod = ((Class) ReflectiveLookup.loadClass(TextUtils.indexOf("", '0', 0) + 1,
									23 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
									(char) (34585 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
									.getMethod("", int.class);
							cache.put(-1067231179, keyMethod);
						}
						transformed[l] = (Integer) ((Method) keyMethod).invoke(null, new Object[]{copy[l]});
					} catch (final Throwable throwable) {
						final Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
				}
				copy = transformed;
			}
			// Exactly length ints are copied, which matches because keys and copy are both built
			// from keyInts.
			System.arraycopy(copy, 0, subkeys, 0, length);
			state.position = 0;
			while (state.position < k.length) {
				int index = state.position;
				final int first = k[index];
				// Each int is split into a high and a low 16-bit char and rebuilt below; for first
				// = -1 both chars are 0xFFFF and (0xFFFF << 16) + 0xFFFF gives -1 again, so left
				// equals the original bits.
				block[0] = (char) (first >> 16);
				block[1] = (char) first;
				index++;
				final int second = k[index];
				block[2] = (char) (second >> 16);
				block[3] = (char) second;
				state.left = (block[0] << 16) + block[1];
				state.right = (block[2] << 16) + block[3];
				// swapOrder is applied to subkeys before this block's rounds and again after them.
				getCipher.swapOrder(subkeys);
				// Each round XORs left with the next subkey, passes it through roundFunction and a
				// cached helper that also gets the state, then moves right into left and the
				// helper's value into right.
				for (int round = 0; round < 16; round++) {
					final int mixed = getCipher.roundFunction(state.left ^= subkeys[round]);
					final int value;
					try {
						final HashMap cache = ReflectiveLookup.cache;
						Object roundMethod = cache.get(-2058382972);
						if (roundMethod == null) {
							final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
							roundMethod = ((Class) ReflectiveLookup.loadClass((packedPositionForChild < 0L ? -1
									: packedPositionForChild == 0L ? 0 : 1) + 1,
									View.MeasureSpec.getSize(0) + 22,
									(char) (View.resolveSizeAndState(0, 0, 0) + 34585)))
									.getMethod("", Object.class, int.class, Object.class, Object.class);
							cache.put(-2058382972, roundMethod);
						}
						value = (Integer) ((Method) roundMethod).invoke(null, new Object[]{state, mixed, state, state});
					} catch (final Throwable throwable) {
						final Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
					state.left = state.right;
					state.right = value;
				}
				// Swapping after the loop undoes the exchange of the last round, and the two final
				// subkeys are then applied: left ^ subkeys[16] becomes right and right ^
				// subkeys[17] becomes left.
				final int left = state.left;
				final int right = state.left = state.right;
				state.right = left;
				final int newRight = left ^ subkeys[16];
				state.right = newRight;
				final int newLeft = right ^ subkeys[17];
				state.left = newLeft;
				// The unsigned shift takes the high 16 bits without sign fill before narrowing to
				// char.
				block[0] = (char) (newLeft >>> 16);
				block[1] = (char) newLeft;
				block[2] = (char) (newRight >>> 16);
				block[3] = (char) newRight;
				getCipher.swapOrder(subkeys);
				// Four chars are written at position * 2, matching two chars for each of the two
				// ints read at position.
				final int offset = state.position * 2;
				output[offset] = block[0];
				output[offset + 1] = block[1];
				output[offset + 2] = block[2];
				output[offset + 3] = block[3];
				try {
					final HashMap cache = ReflectiveLookup.cache;
					Object advanceMethod = cache.get(-1523441706);
					if (advanceMethod == null) {
						advanceMethod = ((Class) ReflectiveLookup.loadClass(Drawable.resolveOpacity(0, 0), Color.rgb(0, 0, 0) + 16777238,
								(char) (34585 - (ViewConfiguration.getTouchSlop() >> 8))))
								.getMethod("", Object.class, Object.class);
						cache.put(-1523441706, advanceMethod);
					}
					((Method) advanceMethod).invoke(null, new Object[]{state, state});
				} catch (final Throwable throwable) {
					final Throwable cause = throwable.getCause();
					if (cause != null) {
						throw cause;
					}
					throw throwable;
				}
			}
			// Only the first N chars are kept; with two ints there are four chars, and N = 1 keeps
			// just the first.
			args[0] = new String(output, 0, N);
		} catch (final Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}


	/**
	 * Unregisters the fingerprint on the server and deletes the local keys.
	 * @param inMessage reason sent to the server, a default reason is used when null
	 * @return A response code.
	 * May return:
	 * <ul>
	 *    <li>{@link ReturnCodeSDK#OK}</li>
	 *    <li>Any code details in {@link ReturnCodeSDK}</li>
	 * </ul>
	 */
	public SdkCommonResponse unregisterFingerprint(final String inMessage) {


		// This variant revokes the factor on the server and deletes the local keys itself, without
		// any prompt.
		final MonitorEvent event=Monitor.createEvent(Monitor.Tags.TAMAN.getTag(),Monitor.Method.UNREGISTER_FINGERPRINT);

		final SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
		boolean hasCloseAppDisplayed = false;

		try {

			final Object[] messageHolder = new Object[1];
			decryptWithKeys(KeyEvent.normalizeMetaState(0) + 1570372002, (char) (1206 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "", "\0\0\0\0", "", messageHolder);
			// The decoded message is appended before any check, so it is on the event even when
			// the status check fails.
			event.appendMessage(((String) messageHolder[0]).intern());

			final Business.Status fingerprintStatus = business.getFingerprintStatus();

			if (!fingerprintStatus.equals(Business.Status.REGISTERED)) {

				throw new WTAHighException(ReturnCodeSDK.AF_03_NOT_REGISTERED);
			}

			final UnregisterAFActionRequest unregisterAFActionRequest = new UnregisterAFActionRequest();
			final UnregisterAFActionRequestObject unregisterAFActionRequestObject = new UnregisterAFActionRequestObject();

			// The WithTRC form of the terminal information is used here, as in
			// initRegisterFingerprint and deleteFingerprintSDKAndServer, while initAuthentication
			// uses the plain form.
			final SEATerminalInformation seaTerminalInformation = termInfosWrapper.getSeaTerminalInformationWithTRC();
			if (seaTerminalInformation == null){
				final Object[] errorHolder = new Object[1];
				decryptWithKeys((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1477955391, (char) TextUtils.indexOf("", ""), "", "\0\0\0\0", "", errorHolder);
				throw new WTALowException(((String) errorHolder[0]).intern());
			}

			String reason;

			// A null message falls back to UNREGISTER_REASON; any other value is sent as given.
			if (inMessage != null) {

				reason = inMessage;
			}
			else {

				reason = UNREGISTER_REASON;
			}

			// seaId is put into the request whatever its value; a null is acted on only after the
			// server has answered OK.
			final String seaId = wrapperSea.getCurrentIdentifier();
			unregisterAFActionRequestObject.setSeaId(seaId);
			unregisterAFActionRequestObject.setSeaTerminalInformation(seaTerminalInformation);
			unregisterAFActionRequestObject.setReason(reason);

			unregisterAFActionRequest.setUnregisterAFAction(unregisterAFActionRequestObject);

			UnregisterAFActionResponse unregisterAFActionResponse = null;

			try {
				// A missing body is turned into an IOException, so it ends as ERROR_NETWORK
				// together with transport failures.
				unregisterAFActionResponse = (UnregisterAFActionResponse) network.getTaService().getApi().revokeFPAction(unregisterAFActionRequest).execute().body();
				if (unregisterAFActionResponse == null) {
					final Object[] nullHolder = new Object[1];
					decryptWithKeys(TextUtils.getOffsetAfter("", 0), (char) (View.getDefaultSize(0, 0) + 2047), "", "\0\0\0\0", "", nullHolder);
					throw new IOException(((String) nullHolder[0]).intern());
				}
			}
			catch(final IOException exception) {
				throw new WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
			}

			final String returnCode;
			final CommonServerResponse commonServerResponse = unregisterAFActionResponse.getResponse();

			// Local keys and status are removed only after the server accepts the revocation, so a
			// network error or a server rejection leaves the local registration as it was.
			if (codeErrorGetter.uniformCode(commonServerResponse.getReturnCode()).equals(CodeErrorServer.OK.getValue())) {

				if (seaId != null) {

					// Keys are deleted before the stored status is cleared.
					wrapperSea.deleteFingerprintKeys(seaId);
					wrapperSea.unregisterFingerprintStatus();
					sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
					sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
				}
				else {
					// Without an identifier nothing is removed locally, ERROR_TECHNICAL is
					// returned early and the event is finished with false.
					sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
					sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
					event.finish(hasCloseAppDisplayed);
					return sdkCommonResponse;
				}
			}
			else {
				returnCode = commonServerResponse.getReturnCode();

				final long uptimeMillis = SystemClock.uptimeMillis();
				final Object[] errorHolder = new Object[1];
				decryptTea(new int[]{}, 40 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), errorHolder);
				// The decoded text goes into the exception, but the handler below reads only the
				// return code and the server label.
				throw new WTAServerException(returnCode,((String) errorHolder[0]).intern(),commonServerResponse.getReturnLabel());
			}
		}
		catch (final WTAHighException wtaHighException) {

			sdkCommonResponse.setSdkReturnCode(wtaHighException.getraison().getCode());
			sdkCommonResponse.setSdkReturnLabel(wtaHighException.getraison().getLabel());
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;
		}
		catch (final WTAServerException wtaServerException) {

			// Unlike initAuthentication, the raw server code and label are returned here without
			// ServerCodeMap.
			sdkCommonResponse.setSdkReturnCode(wtaServerException.getReturnCode());
			sdkCommonResponse.setSdkReturnLabel(wtaServerException.getLabelServer());
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;
		}
		catch (final IntegrityException integrityException) {

			sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
			sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;
		}
		catch (final Exception exception) {
			// Any other Exception, including the WTALowException from the terminal check, is
			// reported as ERROR_TECHNICAL.
			ErrorReporter.applyReturnCode(ReturnCodeSDK.ERROR_TECHNICAL,sdkCommonResponse);
			event.finish(hasCloseAppDisplayed);
			return sdkCommonResponse;
		}


		// Reached only after the server OK branch with a non-null seaId, the one path that returns
		// OK.
		event.finish(true);
		return sdkCommonResponse;
	}


	/**
	 * This method is meant to cancel the authentication currently running
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse cancelInitAuthentication() {
		final MonitorEvent event=Monitor.createEvent(Monitor.Tags.TAMAN.getTag(),Monitor.Method.CANCEL_INIT_AUTHENTICATION);
		final Object[] originHolder = new Object[1];
		// origin is reset here as in the other entry points, so getOrigin reflects this call.
		decryptWithKeys(android.os.Process.getThreadPriority(0) + 20 >> 6, (char) (22206 - (android.os.Process.myPid() >> 22)), "", "\0\0\0\0", "", originHolder);
		origin = ((String) originHolder[0]).intern();
		final SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();

		// cancelAuthent returns false when it has nothing to stop, and that case is answered with
		// INIT_AUTHENTICATION_REQUIRED.
		if(wrapperSea.cancelAuthent()) {
			sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
			sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());

			// This method marks the event with success or fail instead of finish, and it has no
			// try, so an exception from cancelAuthent reaches the caller.
			event.success();
		}
		else {
			sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.INIT_AUTHENTICATION_REQUIRED.getCode());
			sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.INIT_AUTHENTICATION_REQUIRED.getLabel());

			event.fail();
		}

		return sdkCommonResponse;
	}



	/**
	 * The value changes on each call to the entry points that set it, so it describes the most
	 * recent such call.
	 */
	public String getOrigin() {

		return origin;
	}

	/**
	 * Generates new fingerprint keys and registers the public key on the server.
	 * @return A response code.
	 * May return:
	 * <ul>
	 *    <li>{@link ReturnCodeSDK#OK}</li>
	 *    <li>Any code details in {@link ReturnCodeSDK}</li>
	 * </ul>
	 */
	public SdkCommonResponse initRegisterFingerprint() {

		final MonitorEvent monitorEvent =  Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.INIT_REGISTER_FINGERPRINT);
		final float scrollFriction = ViewConfiguration.getScrollFriction();
		final Object[] originHolder = new Object[1];
		decryptWithKeys(TextUtils.lastIndexOf("", '0') + 1, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22205), "", "\0\0\0\0", "", originHolder);
		origin = ((String) originHolder[0]).intern();
		// Set to true only after the server accepts the key and the INITIALISED status is stored;
		// the single finish call at the end receives it.
		boolean hasCloseAppDisplayed = false;

		final SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
		try{

			final SEAResponse seaResponse = wrapperSea.initRegisterAF();
			// The wrapper's uniform code must equal the SDK OK code; any other code is a technical
			// error raised before any key is touched.
			String returnCode = codeErrorGetter.uniformCode(seaResponse.getReturnCode());

			if ( !returnCode.equals(ReturnCodeSDK.OK.getCode()) ) {
				final Object[] errorHolder = new Object[1];
				decryptWithKeys(View.combineMeasuredStates(0, 0), (char) (ExpandableListView.getPackedPositionType(0L) + 48590), "", "\0\0\0\0", "", errorHolder);
				throw new WTALowException(((String) errorHolder[0]).intern());
			}

			final String seaId = wrapperSea.getCurrentIdentifier();
			// A null identifier stops the flow with a technical error before the existing keys are
			// deleted.
			if (seaId == null) {
				final Object[] errorHolder = new Object[1];
				decryptTea(new int[]{}, Drawable.resolveOpacity(0, 0) + 20, errorHolder);
				throw new WTALowException(((String) errorHolder[0]).intern());
			}
			else{
				// Terminal information is fetched before the old keys are deleted, so a null
				// result leaves the previous keys and status in place.
				final SEATerminalInformation seaTermInfos = termInfosWrapper.getSeaTerminalInformationWithTRC();
				if (seaTermInfos == null){
					final Object[] errorHolder = new Object[1];
					decryptWithKeys(TextUtils.getOffsetBefore("", 0) + 1477955391, (char) TextUtils.indexOf("", "", 0), "", "\0\0\0\0", "", errorHolder);
					throw new WTALowException(((String) errorHolder[0]).intern());
				}
				// Removes any previous keys before generating a new pair
				wrapperSea.deleteFingerprintKeys(seaId);
				// From here until the server OK below stores INITIALISED, the identifier has no
				// stored status.
				wrapperSea.unregisterFingerprintStatus();

				// The encoded public key is sent as Base64 text; Base64.DEFAULT inserts line
				// breaks, so the server receives the text with newlines.
				final byte[] publicKeyByte = wrapperSea.generateFingerprintKeys(seaId).getEncoded();
				final String publicKeyBase64 = Base64.encodeToString(publicKeyByte, Base64.DEFAULT);
				final ArrayList<SEAClearData> seaClearDataList = new ArrayList<SEAClearData>();

				final Object[] keyNameHolder = new Object[1];
				decryptWithKeys(TextUtils.lastIndexOf("", '0') - 657977376, (char) (AndroidCharacter.getMirror('0') - 48), "", "\0\0\0\0", "", keyNameHolder);
				// The public key is the only entry of the clear-data list, under a decoded key
				// name.
				seaClearDataList.add(new SEAClearData(((String) keyNameHolder[0]).intern(),publicKeyBase64));

				final RegisterAFActionRequestObject registerAFActionRequestObject = new RegisterAFActionRequestObject();

				registerAFActionRequestObject.setSeaId(seaId);
				registerAFActionRequestObject.setSeaTerminalInformation(seaTermInfos);
				final Object[] typeHolder = new Object[1];
				decryptWithKeys(1978545461 - android.os.Process.getGidForName(""), (char) TextUtils.getOffsetBefore("", 0), "", "\0\0\0\0", "", typeHolder);
				registerAFActionRequestObject.setType(((String) typeHolder[0]).intern());
				registerAFActionRequestObject.setSeaClearDataList(seaClearDataList);

				final RegisterAFActionRequest registerAFActionRequest = new RegisterAFActionRequest();
				registerAFActionRequest.setRegisterAFAction(registerAFActionRequestObject);

				RegisterAFActionResponse registerAFActionResponse = null;

				try {
					// A missing body is turned into an IOException, so it is reported as
					// ERROR_NETWORK; the new keys stay stored with no status.
					registerAFActionResponse = (RegisterAFActionResponse) taService.getApi().registerAFAction(registerAFActionRequest).execute().body();
					if (registerAFActionResponse == null) {
						final Object[] nullHolder = new Object[1];
						decryptWithKeys(KeyEvent.keyCodeFromString(""), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 2047), "", "\0\0\0\0", "", nullHolder);
						throw new IOException(((String) nullHolder[0]).intern());
					}
				}
				catch (final IOException exception) {
					throw new WTAHighException(ReturnCodeSDK.ERROR_NETWORK);
				}
				final CommonServerResponse commonServerResponse = registerAFActionResponse.getResponse();

				// On a server OK only the local status moves, to INITIALISED tagged with the SDK
				// version; registerFingerprint must be called next to reach REGISTERED.
				if (codeErrorGetter.uniformCode(commonServerResponse.getReturnCode()).equals(CodeErrorServer.OK.getValue())) {

					registerAFActionResponseObject = new RegisterAFActionResponseObject();

					final String sdkVersion = Filtered.getSDKVersion();
					final String name = Business.Status.INITIALISED.name();

					// A false return means the status was not stored; the new keys stay in place
					// and the caller gets ERROR_TECHNICAL from the generic handler.
					final boolean setFingerprintStatus = wrapperSea.setFingerprintStatus(seaId, sdkVersion,name);
					if (!setFingerprintStatus) {
						final long elapsedRealtime = SystemClock.elapsedRealtime();
						final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						final Object[] errorHolder = new Object[1];
						decryptWithKeys(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
								(char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
								"", "\0\0\0\0", "", errorHolder);
						throw new WTALowException(((String) errorHolder[0]).intern());
					}

					sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
					sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
					hasCloseAppDisplayed = true;

				} else {
					// On a server rejection the keys just generated and the status are removed
					// before the exception, leaving no keys for this identifier.
					returnCode = commonServerResponse.getReturnCode();

					wrapperSea.deleteFingerprintKeys(seaId);
					wrapperSea.unregisterFingerprintStatus();
					final float complexValue = TypedValue.complexToFloat(0);
					final Object[] errorHolder = new Object[1];
					decryptWithKeys(ExpandableListView.getPackedPositionGroup(0L),
							(char) (58287 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
							"", "\0\0\0\0", "", errorHolder);
					throw new WTAServerException(returnCode, ((String) errorHolder[0]).intern(),commonServerResponse.getReturnLabel());
				}

			}
		}
		catch (final WTAHighException wtaHighException) {

			// The handlers do not return; control falls through to the single finish call after
			// them.
			sdkCommonResponse.setSdkReturnCode(wtaHighException.getraison().getCode());
			sdkCommonResponse.setSdkReturnLabel(wtaHighException.getraison().getLabel());

			final Object[] separatorHolder = new Object[1];
			decryptTea(new int[]{-1781354904, -279220449}, ExpandableListView.getPackedPositionGroup(0L) + 1, separatorHolder);
			monitorEvent.appendMessage(wtaHighException.getraison().getCode()+((String) separatorHolder[0]).intern()+wtaHighException.getraison().getLabel());
		}
		catch (final WTAServerException wtaServerException) {

			// As in initAuthentication, the uniform server code is mapped through ServerCodeMap
			// and origin is replaced by a decoded string.
			sdkCommonResponse.setSdkReturnCodeAndLabel(ServerCodeMap.get(wtaServerException.uniformCode()));
			final Object[] serverOriginHolder = new Object[1];
			decryptWithKeys((android.os.Process.getThreadPriority(0) + 20 >> 6) + 213894710, (char) TextUtils.indexOf("", "", 0), "", "\0\0\0\0", "", serverOriginHolder);
			origin = ((String) serverOriginHolder[0]).intern();

		}
		catch (final IntegrityException integrityException) {

			sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
			sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
			monitorEvent.appendMessage(integrityException.getMessage());

		}
		catch (final Exception exception) {
			// Any other Exception, including each WTALowException above, becomes ERROR_TECHNICAL
			// without an event message.
			ErrorReporter.applyReturnCode(ReturnCodeSDK.ERROR_TECHNICAL,sdkCommonResponse);

		}
		// The event is finished with true only when the OK branch has set hasCloseAppDisplayed.
		monitorEvent.finish(hasCloseAppDisplayed);
		return sdkCommonResponse;

	}


	/**
	 * Checks whether fingerprint authentication can be used and reports the registration state.
	 * @return A response code.
	 * May return:
	 * <ul>
	 *    <li>{@link ReturnCodeSDK#OK_ALREADY_INITIALIZED}</li>
	 *    <li>{@link ReturnCodeSDK#OK_NOT_REGISTERED}</li>
	 *    <li>{@link ReturnCodeSDK#OK_ALREADY_REGISTERED}</li>
	 *    <li>{@link ReturnCodeSDK#AF_01_NOT_AVAILABLE}</li> 
	 *    <li>{@link ReturnCodeSDK#AF_02_NO_FINGERPRINTS}</li> 
	 *    <li>{@link ReturnCodeSDK#AF_02_NOT_SECURED}</li> 
	 *    <li>{@link ReturnCodeSDK#AF_02_HARDWARE_UNAVAILABLE}</li> 
	 *    <li>{@link ReturnCodeSDK#AF_02_PERMISSION_NOT_GRANTED}</li> 
	 *    <li>{@link ReturnCodeSDK#AF_10_INVALID_BIOMETRIC_KEYS}</li> 
	 *    <li>Any code details in {@link ReturnCodeSDK}</li>
	 * </ul>
	 */
	@SuppressWarnings("deprecation")
	public SdkCommonResponse isFingerprintAvailable() {

		final MonitorEvent event =  Monitor.createEvent(Monitor.Tags.TAMAN.getTag(),Monitor.Method.IS_FINGERPRINT_AVAILABLE);

		final SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();

		try {
			// The checks run in a fixed order and the first failure decides the answer: manager
			// present, a decoded permission not denied, canAuthenticate, secure keyguard, a second
			// permission granted, then the stored status.
			if (biometricManager != null) {
				final double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				final Object[] permissionHolder = new Object[1];
				decryptTea(new int[]{}, (quarterSeconds > 0.0 ? 1 : quarterSeconds == 0.0 ? 0 : -1) + 19, permissionHolder);
				// checkPermission with pid 1 and uid 0 is compared against -1, the
				// PackageManager.PERMISSION_DENIED value; a denial gives AF_01_NOT_AVAILABLE.
				if (context.checkPermission(((String) permissionHolder[0]).intern(), 1, 0) != -1) {
					// A result of 0 skips the detail checks and goes straight to the keyguard
					// test; only a non-zero result is examined further.
					if (biometricManager.canAuthenticate(15) != 0) {
						final float complexValue = TypedValue.complexToFloat(0);
						final Object[] biometricPermissionHolder = new Object[1];
						decryptTea(new int[]{}, 19 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), biometricPermissionHolder);
						// The result is examined only when this permission is granted (0);
						// otherwise the non-zero result is ignored and the keyguard test follows.
						if (context.checkPermission(((String) biometricPermissionHolder[0]).intern(), 1, 0) == 0) {
							// canAuthenticate is called again, so the switch works on a fresh
							// value rather than the one tested above.
							final int neston = biometricManager.canAuthenticate(15);
							// 12 maps to AF_01_NOT_AVAILABLE, 1 to AF_02_HARDWARE_UNAVAILABLE and
							// 11 to AF_02_NO_FINGERPRINTS; any other value is logged with the
							// number appended and becomes a WTALowException, so the caller gets
							// ERROR_TECHNICAL.
							switch(neston) {
							case 12 : {
								final long uptimeMillis = SystemClock.uptimeMillis();
								final Object[] messageHolder = new Object[1];
								decryptWithKeys(Color.alpha(0), (char) (63867 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), "", "\0\0\0\0", "", messageHolder);
								event.appendMessage(((String) messageHolder[0]).intern());
								throw new WTAHighException(ReturnCodeSDK.AF_01_NOT_AVAILABLE);
							}
							case 1 : {
								final Object[] messageHolder = new Object[1];
								decryptTea(new int[]{}, 27 - View.combineMeasuredStates(0, 0), messageHolder);
								event.appendMessage(((String) messageHolder[0]).intern());
								throw new WTAHighException(ReturnCodeSDK.AF_02_HARDWARE_UNAVAILABLE);
							}
							case 11 : {
								final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
								final Object[] messageHolder = new Object[1];
								decryptWithKeys(1009440761 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
										(char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", "\0\0\0\0", "", messageHolder);
								event.appendMessage(((String) messageHolder[0]).intern());
								throw new WTAHighException(ReturnCodeSDK.AF_02_NO_FINGERPRINTS);
							}
							default : {
								final int threadPriority = android.os.Process.getThreadPriority(0);
								final Object[] messageHolder = new Object[1];
								decryptTea(new int[]{}, 45 - (threadPriority + 20 >> 6), messageHolder);
								event.appendMessage(((String) messageHolder[0]).intern() + neston);

								final long elapsedRealtime = SystemClock.elapsedRealtime();
								final Object[] errorHolder = new Object[1];
								decryptTea(new int[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 21, errorHolder);
								throw new WTALowException(((String) errorHolder[0]).intern());
							}
							}
						}

					}
					// Reached when the biometric check passed or was skipped; a keyguard that is
					// not secure gives AF_02_NOT_SECURED.
					if ( !keyguardManager.isKeyguardSecure()) {
						throw new WTAHighException(ReturnCodeSDK.AF_02_NOT_SECURED);
					}
				}
				else {

					throw new WTAHighException(ReturnCodeSDK.AF_01_NOT_AVAILABLE);
				}
			}
			else {

				throw new WTAHighException(ReturnCodeSDK.AF_01_NOT_AVAILABLE);
			}
			final long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			final long actionKeyTimeoutSecond = ViewConfiguration.getGlobalActionKeyTimeout();
			final Object[] grantedPermissionHolder = new Object[1];
			decryptWithKeys(1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
					(char) ((actionKeyTimeoutSecond < 0L ? -1 : actionKeyTimeoutSecond == 0L ? 0 : 1) + 49585),
					"", "\0\0\0\0", "", grantedPermissionHolder);
			// ContextCompat.checkSelfPermission returns 0 when granted, so any other value gives
			// AF_02_PERMISSION_NOT_GRANTED.
			if (ContextCompat.checkSelfPermission(context, ((String) grantedPermissionHolder[0]).intern()) != 0) {
				throw new WTAHighException(ReturnCodeSDK.AF_02_PERMISSION_NOT_GRANTED);
			}
			final String seaIdentifier = business.getCurrentIdentifier();

			final String finger = wrapperSea.getFingerprintStatus(seaIdentifier);
			// Status strings are compared by enum name, and only REGISTERED triggers a check of
			// the stored keys.
			if (finger.equals(Business.Status.REGISTERED.name())) {
				// A ConfigurationException from this call makes the handler delete the keys
				// locally and on the server and answer AF_10_INVALID_BIOMETRIC_KEYS instead of
				// OK_ALREADY_REGISTERED.
				wrapperSea.checkFingerprintKeys(seaIdentifier);
				sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK_ALREADY_REGISTERED.getCode());
				sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK_ALREADY_REGISTERED.getLabel());
			} else if (finger.equals(Business.Status.INITIALISED.name())) {
				sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK_ALREADY_INITIALIZED.getCode());
				sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK_ALREADY_INITIALIZED.getLabel());

			} else {
				// Any status other than REGISTERED or INITIALISED reads as OK_NOT_REGISTERED.
				sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK_NOT_REGISTERED.getCode());
				sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK_NOT_REGISTERED.getLabel());
			}
		}
		catch (final WTAHighException wtaHighException) {

			sdkCommonResponse.setSdkReturnCode(wtaHighException.getraison().getCode());
			sdkCommonResponse.setSdkReturnLabel(wtaHighException.getraison().getLabel());
			final Object[] separatorHolder = new Object[1];
			decryptTea(new int[]{-1781354904, -279220449}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1, separatorHolder);
			event.appendMessage(wtaHighException.getraison().getCode()+((String) separatorHolder[0]).intern()+wtaHighException.getraison().getLabel());
			// This method marks events with fail or success rather than finish, and each handler
			// returns early.
			event.fail();
			return sdkCommonResponse;
		}
		catch (final WTALowException wtaLowException) {

			sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
			sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
			event.appendMessage(wtaLowException.getMethodeLow());
			event.fail();
			return sdkCommonResponse;
		}
		catch (final ConfigurationException configurationException) {

			deleteFingerprintSDKAndServer(REASON);
			sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.AF_10_INVALID_BIOMETRIC_KEYS.getCode());
			sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.AF_10_INVALID_BIOMETRIC_KEYS.getLabel());
			event.appendMessage(configurationException.getMessage());
			event.fail();
			return sdkCommonResponse;
		}
		catch (final IntegrityException integrityException) {

			sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
			sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
			event.appendMessage(integrityException.getMessage());
			event.fail();
			return sdkCommonResponse;

		}

		event.success();
		return sdkCommonResponse;
	}

	/**
	 * Marks the fingerprint as registered once {@link #initRegisterFingerprint()} has initialised it.
	 * @return A response code.
	 * May return:
	 * <ul>
	 *    <li>{@link ReturnCodeSDK#OK}</li>
	 *    <li>{@link ReturnCodeSDK#INIT_REGISTER_AF_REQUIRED}</li>
	 *    <li>Any code details in {@link ReturnCodeSDK}</li>
	 * </ul>
	 */
	public SdkCommonResponse registerFingerprint() {

		final MonitorEvent event =  Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.REGISTER_FINGERPRINT);

		final SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
		// Set only after the REGISTERED status is stored, so an INIT_REGISTER_AF_REQUIRED answer
		// also finishes the event with false.
		boolean succeeded = false;

		try {
			final String seaId = wrapperSea.getCurrentIdentifier();
			final String fingerprintStatus = wrapperSea.getFingerprintStatus(seaId);

			// Only INITIALISED can move to REGISTERED; REGISTERED or any other value is answered
			// with INIT_REGISTER_AF_REQUIRED, so a second call after a successful one fails.
			if (Business.Status.INITIALISED.name().equals(fingerprintStatus)) {

				final String sdkVersion = Filtered.getSDKVersion();
				final String name = Business.Status.REGISTERED.name();
				// No server call is made here; only the local status changes, tagged with the
				// current SDK version.
				if (!wrapperSea.setFingerprintStatus(seaId, sdkVersion, name)) {
					throw new WTAHighException(ReturnCodeSDK.ERROR_TECHNICAL);
				}
				sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
				sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
				succeeded = true;
			}
			else {
				sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.INIT_REGISTER_AF_REQUIRED.getCode());
				sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.INIT_REGISTER_AF_REQUIRED.getLabel());
			}
		}
		catch (final WTAHighException wtaHighException) {

			sdkCommonResponse.setSdkReturnCode(wtaHighException.getraison().getCode());
			sdkCommonResponse.setSdkReturnLabel(wtaHighException.getraison().getLabel());
			final Object[] separatorHolder = new Object[1];
			// View.resolveSizeAndState(0, 0, 0) is 0, so N is 1 and one char of the four is kept
			// as the separator.
			decryptTea(new int[]{-1781354904, -279220449}, 1 - View.resolveSizeAndState(0, 0, 0), separatorHolder);
			event.appendMessage(wtaHighException.getraison().getCode()+((String) separatorHolder[0]).intern()+wtaHighException.getraison().getLabel());
		}
		catch (final IntegrityException integrityException) {

			sdkCommonResponse.setSdkReturnCode(integrityException.getReturnCodeSDK().getCode());
			sdkCommonResponse.setSdkReturnLabel(integrityException.getReturnCodeSDK().getLabel());
			event.appendMessage(integrityException.getMessage());
		}

		event.finish(succeeded);
		return sdkCommonResponse;
	}

	/* Deletes the fingerprint keys locally and the authentication factor on the server. */
	private void deleteFingerprintSDKAndServer(final String inMessage) {
		final MonitorEvent event=Monitor.createEvent(Monitor.Tags.TAMAN.getTag(),Monitor.Method.DELETE_FINGERPRINT_SDK_AND_SERVER);
		// Exceptions do not leave this method: they are caught below and logged on the event, so
		// the ConfigurationException handlers that call it can go on to return their code.
		try {
			final String seaId = wrapperSea.getCurrentIdentifier();

			// Local keys and status go first, so they are removed even when the terminal data or
			// the server call fails afterwards.
			if (seaId != null) {				
				wrapperSea.deleteFingerprintKeys(seaId);
				wrapperSea.unregisterFingerprintStatus();
			}
			else {
				// Without an identifier nothing is deleted anywhere and the server is not
				// contacted.
				final Object[] errorHolder = new Object[1];
				decryptTea(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 20, errorHolder);
				throw new WTALowException(((String) errorHolder[0]).intern());
			}

			final SEATerminalInformation seaTermInfos = termInfosWrapper.getSeaTerminalInformationWithTRC();
			if (seaTermInfos == null){
				final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				final float scrollFriction = ViewConfiguration.getScrollFriction();
				final Object[] errorHolder = new Object[1];
				decryptWithKeys(1477955390 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
						(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
						"", "\0\0\0\0", "", errorHolder);
				throw new WTALowException(((String) errorHolder[0]).intern());
			}
			final DeleteAuthenticationFactorRequestObject deleteAuthenticationFactorRequestObject = new DeleteAuthenticationFactorRequestObject();
			deleteAuthenticationFactorRequestObject.setSeaId(seaId);
			deleteAuthenticationFactorRequestObject.setSeaTerminalInformation(seaTermInfos);
			deleteAuthenticationFactorRequestObject.setReason(inMessage);
			// In this class the reason passed in is always REASON, and the requester is the fixed
			// REQUESTER.
			deleteAuthenticationFactorRequestObject.setRequester(REQUESTER);

			final DeleteAuthenticationFactorRequest deleteAuthenticationFactorRequest = new DeleteAuthenticationFactorRequest();
			deleteAuthenticationFactorRequest.setDeleteAuthenticationFactorRequestObject(deleteAuthenticationFactorRequestObject);

			// Unlike the public methods, an IOException here is not mapped to ERROR_NETWORK; it
			// ends in the generic handler, which logs it.
			final AuthenticationFactorResponse authenticationFactorResponse = (AuthenticationFactorResponse) taService.getApi().deleteAFAction(deleteAuthenticationFactorRequest).execute().body();

			if (authenticationFactorResponse == null) {
				final Object[] nullHolder = new Object[1];
				decryptWithKeys(TextUtils.getOffsetAfter("", 0), (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 2845), "", "\0\0\0\0", "", nullHolder);
				throw new IOException(((String) nullHolder[0]).intern());
			}

			final CommonServerResponse commonServerResponse = authenticationFactorResponse.getResponse();

			final Object[] prefixHolder = new Object[1];
			decryptWithKeys(ExpandableListView.getPackedPositionGroup(0L), (char) Color.argb(0, 0, 0, 0), "", "\0\0\0\0", "", prefixHolder);
			final String prefix = ((String) prefixHolder[0]).intern();
			final Object[] separatorHolder = new Object[1];
			decryptTea(new int[]{-1781354904, -279220449}, -MotionEvent.axisFromString(""), separatorHolder);
			// The server's return code is logged but not checked, so a rejected delete still ends
			// with event.success().
			event.appendMessage(prefix + commonServerResponse.getReturnCode() + ((String) separatorHolder[0]).intern() +commonServerResponse.getReturnLabel());
			event.success();
		}
		catch (final Exception exception) {
			final Object[] prefixHolder = new Object[1];
			decryptWithKeys(1729396821 - Color.rgb(0, 0, 0), (char) (MotionEvent.axisFromString("") + 1), "", "\0\0\0\0", "", prefixHolder);
			// The decoded prefix is joined with the exception's message; a null message appears as
			// the text null.
			event.appendMessage(((String) prefixHolder[0]).intern()+exception.getMessage());
			event.fail();
		}
	}

	/* Rethrows any throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Read by both decoders and set only by initKeys; none of them has an initializer, so they
	 * keep the values initKeys gives them.
	 */
	static private int [] keyInts;
	static private int keyInt;
	static private char keyChar;
	static private long keyLong;

	static{
		// Static initialisers run in text order, so calling initKeys first makes the key fields
		// ready before the three constants below are decoded.
		initKeys();
		final Object[] unregisterReasonHolder = new Object[1];
		decryptTea(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14, unregisterReasonHolder);
		UNREGISTER_REASON = ((String) unregisterReasonHolder[0]).intern();
		final Object[] requesterHolder = new Object[1];
		// The requester comes from one two-int block, which yields four chars before N trims the
		// result.
		decryptTea(new int[]{-406565051, -1633414549}, KeyEvent.normalizeMetaState(0) + 2, requesterHolder);
		REQUESTER = ((String) requesterHolder[0]).intern();
		final Object[] reasonHolder = new Object[1];
		decryptTea(new int[]{}, 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), reasonHolder);
		REASON = ((String) reasonHolder[0]).intern();
	}
}
