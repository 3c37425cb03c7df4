/*
 * Connects the app to the crypto engine client and the Business safe for enrolment, PIN handling,
 * authentication, profile set-up and fingerprint calls. The constructor builds a
 * CryptoEngineClient from the Business key. Most public methods then do a fixed set of steps. They
 * load the current identifier's stored session key from the safe into that client, call the
 * engine, and fold the outcome into an SEAResponse with a return code and label. They also mark a
 * MonitorEvent as failed when something goes wrong. The session key is created by initEnrolment or
 * initPinChange and stored under an identifier through moveSessionKey (in setConfig or
 * initPinChange); the later cipher, decipher, challenge and PIN-change calls read it back from the
 * safe. Return codes and some messages are produced at run time by decodeString. Fingerprint
 * operations are handed straight to a Fingerprint instance.
 */
package com.alremex.bfi.sea.wrapper.client;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import reporting.ErrorReporter;

import unnamed.DecoderState;
import com.alremex.bfi.sea.cryptoengine.client.CipherKey;
import com.alremex.bfi.sea.cryptoengine.client.CryptoEngineClient;
import com.alremex.bfi.sea.cryptoengine.client.CryptoEngineClientConfig;
import com.alremex.bfi.sea.cryptoengine.client.Platform;
import com.alremex.bfi.sea.cryptoengine.client.Serializer;
import com.alremex.bfi.sea.cryptoengine.common.MissingParameterException;
import com.alremex.bfi.sea.protocol.common.SEAAuthContext;
import com.alremex.bfi.sea.protocol.common.SEAAuthData;
import com.alremex.bfi.sea.protocol.common.SEAFingerprintAuthData;
import com.alremex.bfi.sea.protocol.common.SEAPinData;
import com.alremex.bfi.sea.protocol.common.SEAPlainAuthData;
import com.alremex.bfi.sea.protocol.common.SEAResponse;
import com.alremex.bfi.sea.protocol.common.SEASessionKeyData;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.protocol.common.SEAUserData;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.sea.wrapper.client.manager.Fingerprint;
import com.alremex.bfi.sea.wrapper.client.manager.IAbstractListener;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.BiometricPromptConfiguration;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ta.android.business.Business;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.business.safe.exception.SafeException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.List;

import unnamed.ReflectiveLookup;

/**
 * Contact Wrapper.
 */
public class Wrapper {

    // ------------------------------------------------------------------------
    // Attributes
    // ------------------------------------------------------------------------

    /** Keys of the string decoder */
    private static char secondRoundMask = '\u669c';
    /**
     * These four chars feed the round computations in decodeString: each mask is XORed with a
     * fixed long constant and truncated to char, and each key is passed as the fourth argument of
     * the round method.
     */
    private static char secondRoundKey = '\uae24';
    private static char firstRoundKey = '\u01ef';
    private static char firstRoundMask = '\u46a1';

    /** Android context. */
    private Context mContext;

    /** Client configuration. */
    private CryptoEngineClientConfig clientConfig;

    /** Client cryptoEngine. */
    private CryptoEngineClient cryptoEngineClient = null;

    /** CipherKey built from the business key */
    private CipherKey csk;

    /** TA Android Business */
    private Business business;

    /** GSON used to serialize the authContext */
    private Gson gsonAuthContext;

    /** GSON used to serialize the authData */
    private Gson gsonAuthData;

    /** GSON used to serialize the fingerprint authData */
    private Gson gsonFingerprintAuthData;

    /** terminal report*/
    private List<String> trcReport;

    /** Fingerprint */
    private Fingerprint fingerprint;

    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    private void executeTRC_level_1() {
        // Stores the Business level-1 terminal report in trcReport. initEnrolment, initPinChange,
        // initAuthentication, initRegisterAF and setCurrentIdentifier call this, so it is replaced
        // on each of those calls.
        trcReport = business.getTRCLevel1Report();
    }

    /**
     * Decode an obfuscated string.
     *
     * @param encoded encoded characters
     * @param length  length of the decoded string
     * @param result  receives the decoded string at index 0
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void decodeString(String encoded, int length, Object[] result) {
        // Every failure inside, including unwrapped reflection causes, is rethrown unchanged
        // through sneakyThrow, so callers see the original exception type. A null input leaves
        // input null, so the output allocation throws a NullPointerException, which is rethrown
        // the same way.
        try {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            // state.index is the only cursor through input; the reflective advance call at the end
            // of each pass is the only step that can move it forward.
            DecoderState state = new DecoderState();
            char[] output = new char[input.length];
            state.index = 0;
            char[] block = new char[2];
            Class<Integer> intType = int.class;

            // Characters are processed in pairs, reading index and index+1. An odd-length input
            // makes the read of the second char fail with ArrayIndexOutOfBoundsException on the
            // last block.
            while (state.index < input.length) {
                block[0] = input[state.index];
                block[1] = input[state.index + 1];
                // Each block restarts from the same starting sum. The 16 rounds then lower it by a
                // fixed step, so every block goes through the same sequence of sums.
                int sum = 58224;

                // 16 rounds, each half computed by a reflectively loaded method
                for (int round = 0; round < 16; round++) {
                    try {
                        char left = block[0];
                        // Because + binds tighter than ^, this is (left + sum) ^ ((left << 4) +
                        // c), where c is firstRoundMask XOR the long constant, cut to 16 bits.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundMask ^ 0x9354f4b493413655L);
                        HashMap cache = ReflectiveLookup.cache;
                        // The round method is looked up once, built from a reflectively loaded
                        // class, and kept in the shared ReflectiveLookup cache under a fixed
                        // integer key. Later rounds and later calls then skip the class load.
                        Object roundMethod = cache.get(-952764825);
                        if (roundMethod == null) {
                            roundMethod = ((Class<?>) ReflectiveLookup.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 22,
                                    (char) (34585 - KeyEvent.normalizeMetaState(0))))
                                    .getMethod("", intType, intType, intType, intType);
                            cache.put(-952764825, roundMethod);
                        }
                        // The left half only feeds the mix; the round method returns the new right
                        // half from the old right half, the mix, left >>> 5 and firstRoundKey. The
                        // two halves alternate like a Feistel step.
                        block[1] = (Character) ((Method) roundMethod).invoke(null,
                                new Object[]{(int) block[1], mixed, left >>> 5, (int) firstRoundKey});

                        // The second half-round mirrors the first: the freshly computed right half
                        // now drives the mix for the left half, using secondRoundMask and
                        // secondRoundKey.
                        char right = block[1];
                        mixed = right + sum ^ (right << 4) + (char) (int) (secondRoundMask ^ 0x9354f4b493413655L);
                        // This uses the same cache key as the first half-round, which stored its
                        // method at 151. The lookup therefore returns that method, and the load
                        // branch below runs only if the entry is missing.
                        roundMethod = cache.get(-952764825);
                        if (roundMethod == null) {
                            roundMethod = ((Class<?>) ReflectiveLookup.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                    22 - Color.green(0),
                                    (char) (Gravity.getAbsoluteGravity(0, 0) + 34585)))
                                    .getMethod("", intType, intType, intType, intType);
                            cache.put(-952764825, roundMethod);
                        }
                        block[0] = (Character) ((Method) roundMethod).invoke(null,
                                new Object[]{(int) block[0], mixed, right >>> 5, (int) secondRoundKey});
                    } catch (Throwable t) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; taking getCause rethrows the target's own
                        // exception rather than the wrapper.
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    // The sum is updated only after both halves are done, so both half-rounds of
                    // one round see the same sum.
                    sum -= 40503;
                }

                // The transformed pair goes back to the same positions it was read from, so output
                // lines up with input one to one.
                output[state.index] = block[0];
                output[state.index + 1] = block[1];

                // Move the state to the next block
                try {
                    // The advance method gets the same DecoderState as both of its arguments. The
                    // loop relies on it to move state.index; without that the while condition
                    // would never change.
                    HashMap cache = ReflectiveLookup.cache;
                    Object advanceMethod = cache.get(-858721585);
                    if (advanceMethod == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        advanceMethod = ((Class<?>) ReflectiveLookup.loadClass(TextUtils.getOffsetBefore("", 0),
                                22 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (34586 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-858721585, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{state, state});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
            }

            // Only the first length chars are kept. A length greater than the output size makes
            // the String constructor throw StringIndexOutOfBoundsException, which the catch below
            // rethrows.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wrapper constructor.
     */
    public Wrapper(Context context) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(SEAAuthData.class, new Serializer.AuthDataSerializer());
        builder.disableHtmlEscaping();
        gsonAuthData = builder.create();

        builder = new GsonBuilder();
        builder.registerTypeAdapter(SEAAuthContext.class, new Serializer.AuthContextSerializer());
        builder.disableHtmlEscaping();
        gsonAuthContext = builder.create();

        builder = new GsonBuilder();
        builder.registerTypeAdapter(SEAFingerprintAuthData.class, new Serializer.FingerprintAuthDataSerializer());
        builder.disableHtmlEscaping();
        gsonFingerprintAuthData = builder.create();

        // Init monitoring event
        MonitorEvent monitoringEvent = Monitor.createEvent(Monitor.Tags.TABUS.getTag(), Monitor.Method.WRAPPER);

        // Init android context
        mContext = context.getApplicationContext();

        // Init cryptoEngine configuration
        clientConfig = new CryptoEngineClientConfig();
        // The application context is kept rather than the caller's context, so the wrapper holds
        // no reference to an Activity.
        clientConfig.setContext(mContext.getApplicationContext());
        clientConfig.setPlatform(Platform.Android);

        // Get business
        business = Business.getInstance();

        // Init cipher key
        csk = new CipherKey(business.getKey());

        // Init fingerprint
        fingerprint = new Fingerprint();

        // If the Business key lacks a parameter, cryptoEngineClient stays null and only the
        // monitoring event records it. writeAuthentKey checks for that case; methods with a
        // catch-all Exception handler turn the resulting NullPointerException into a failure code.
        try {
            cryptoEngineClient = new CryptoEngineClient(clientConfig, business.getKey());
            monitoringEvent.success();
        } catch (MissingParameterException e) {
            monitoringEvent.appendMessage(e.getMessage());
            monitoringEvent.fail();
        }
    }

    // ------------------------------------------------------------------------
    // Contact methods
    // ------------------------------------------------------------------------

    /**
     * Launch the procedure to create the first contact with a SEA back office.
     *
     * @return wrapped response
     */
    public SEAResponse initEnrolment() {
        // Enrolment starts a fresh crypto session. It builds a new config carrying the server
        // public key, creates a new client, generates a session key, clears the current identifier
        // and returns that session key wrapped with the public key.
        MonitorEvent monitoringEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.INIT_ENROLMENT, false);
        SEAResponse response = new SEAResponse();
        String messageLabel = "";
        Object[] decoded = new Object[1];
        // View.MeasureSpec.getSize(0) is 0, so the decoded success code is requested with length
        // 1. It remains the return code unless the catch below replaces it.
        decodeString("", 1 - View.MeasureSpec.getSize(0), decoded);
        String messageCode = ((String) decoded[0]).intern();

        try {
            // The safe holds the server public key as Base64 text. NO_WRAP decoding expects it
            // without line breaks, and the bytes are given to the config as a certificate stream.
            byte[] pk = Base64.decode(business.safe.getPublicKey(), Base64.NO_WRAP);
            InputStream trustservPublicKey = new ByteArrayInputStream(pk);
            // clientConfig and cryptoEngineClient are reassigned before later steps can fail, so
            // after an exception both fields may already point at the new objects.
            clientConfig = new CryptoEngineClientConfig();
            clientConfig.setContext(mContext.getApplicationContext());
            clientConfig.setPlatform(Platform.Android);
            clientConfig.setServerCertificate(trustservPublicKey);
            cryptoEngineClient = new CryptoEngineClient(clientConfig, business.getKey());
            // initCertificate runs before trustSessionKeyWithPublicKey, which wraps the key under
            // that server certificate.
            cryptoEngineClient.initCertificate();
            SEASessionKeyData sessionKey = cryptoEngineClient.genSessionKey();
            cryptoEngineClient.setSessionKey(sessionKey);
            // The current identifier is cleared before the response is built; setConfig later
            // creates a profile and makes it current.
            business.safe.resetCurrentIdentifier();
            response.setSeatrustedData(cryptoEngineClient.trustSessionKeyWithPublicKey());
            executeTRC_level_1();
        } catch (Exception e) {
            // Any exception becomes a failure code plus the exception's simple class name as
            // label, for example "SafeException". The session data in the response is left unset.
            monitoringEvent.appendMessage(e.getMessage());
            monitoringEvent.fail();
            Object[] decodedError = new Object[1];
            decodeString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 2, decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }

        response.setReturnCode(messageCode);
        response.setReturnLabel(messageLabel);

        return response;
    }

    /**
     * Cipher the PIN with the session key of the current identifier.
     *
     * @param pin PIN data
     * @return trusted PIN data
     * @throws MissingParameterException error
     */
    public SEATrustedData cipherPin (SEAPinData pin) throws MissingParameterException, IntegrityException {
        // The PIN is sealed with the session key stored for the current identifier, not the key
        // from the last enrolment. Reading from the safe ties the result to whichever profile is
        // current.
        SEATrustedData data = null;

        try {
            String identifier = getCurrentIdentifier();
            String sessionKeyEncrypt = business.safe.getSessionKey(identifier);
            // The stored value is JSON for SEASessionKeyData. A plain Gson is used because no
            // custom adapter is needed for this type.
            SEASessionKeyData sessionKeyData = (SEASessionKeyData) new Gson().fromJson(sessionKeyEncrypt, SEASessionKeyData.class);
            cryptoEngineClient.setSessionKey(sessionKeyData);
            data = cryptoEngineClient.trustPinWithSessionKey (pin, SEAPinData.class.getName());
        } catch (SafeException se) {
            // Only SafeException is turned into IntegrityException with DECRYPTION_FAILURE.
            // MissingParameterException and unchecked exceptions pass to the caller, and
            // registerPin catches them as a generic failure.
            throw new IntegrityException(se.getMessage(), Monitor.Method.CIPHER_PIN, ReturnCodeSDK.DECRYPTION_FAILURE);
        }

        return data;
    }

    /**
     * Check the context with the challenge key and trust the authentication data.
     *
     * @param trustedData trusted context data
     * @param authContext authentication context
     * @param authData    authentication data
     * @return wrapped response
     */
    public SEAResponse authentication(String sessionKey, SEATrustedData trustedData, SEAAuthContext authContext, SEAPlainAuthData authData, String context) {
        // The client checks the context against the stored challenge key first. Only when that
        // check passes is the authentication data sealed; otherwise the call returns a distinct
        // code with no data.
        MonitorEvent monitoringEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.AUTHENTICATION, false);
        SEAResponse ret = new SEAResponse();

        Object[] decoded = new Object[1];
        decodeString("", -android.os.Process.getGidForName(""), decoded);
        String messageCode = ((String) decoded[0]).intern();
        String messageLabel = "";

        try {
            // authContext is serialized with the AuthContext adapter so that the JSON checked here
            // matches the form that adapter produces.
            boolean verifyChallenge = cryptoEngineClient.checkContextWithChallengeKey(business.safe, getCurrentIdentifier(), trustedData, gsonAuthContext.toJson(authContext));
            if(verifyChallenge) {
                // Fingerprint data uses its own serializer and type name. Any other
                // SEAPlainAuthData is labelled with SEAAuthData's class name, so the engine
                // receives one of exactly two type names.
                if (authData instanceof SEAFingerprintAuthData) {
                    ret.setSeatrustedData(cryptoEngineClient.trustAuthentData(getCurrentIdentifier(), gsonFingerprintAuthData.toJson(authData), SEAFingerprintAuthData.class.getName()));
                } else {
                    ret.setSeatrustedData(cryptoEngineClient.trustAuthentData(getCurrentIdentifier(), gsonAuthData.toJson(authData), SEAAuthData.class.getName()));
                }
            } else {
                // A failed challenge check is not an exception: the monitoring event is left as
                // is, and only the return code changes, with the label left empty.
                Object[] decodedError = new Object[1];
                decodeString("", TextUtils.indexOf("", "", 0, 0) + 2, decodedError);
                messageCode = ((String) decodedError[0]).intern();
            }
        } catch(Exception e) {
            // Exceptions from the check or the sealing step are reported to monitoring and give a
            // third code, distinct from the challenge-failure code, with the exception class as
            // label.
            monitoringEvent.appendMessage(e.getMessage());
            monitoringEvent.fail();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Object[] decodedError = new Object[1];
            decodeString("", 3 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }

        ret.setReturnCode(messageCode);
        ret.setReturnLabel(messageLabel);

        return ret;
    }

    /**
     * Decipher the PIN with the session key of the current identifier.
     *
     * @param data trusted PIN data from SEAPinData
     * @return deciphered PIN data
     */
    public SEAPinData decipherPin(SEATrustedData data) throws MissingParameterException, IntegrityException {
        // This mirrors cipherPin: it loads the current identifier's session key into the client
        // and then unwraps the trusted PIN. A SafeException while reading the key becomes an
        // IntegrityException.
        SEAPinData ret = null;

        try {
            String identifier = getCurrentIdentifier();
            String sessionKeyEncrypt = business.safe.getSessionKey(identifier);
            SEASessionKeyData sessionKeyData = (SEASessionKeyData) new Gson().fromJson(sessionKeyEncrypt, SEASessionKeyData.class);
            cryptoEngineClient.setSessionKey(sessionKeyData);
            ret = cryptoEngineClient.untrustPinWithSessionKey(getCurrentIdentifier(), data);
        } catch(SafeException se) {
            throw new IntegrityException(se.getMessage(), Monitor.Method.DECIPHER_PIN, ReturnCodeSDK.DECRYPTION_FAILURE);
        }
        return ret;
    }

    /**
     * Generate the fingerprint keys.
     *
     * @param challengeKey challenge key
     */
    public PublicKey generateFingerprintKeys(String challengeKey) throws WTALowException {
        // The fingerprint calls below pass straight through to the shared Fingerprint instance,
        // with no monitoring and no exception mapping.
        return fingerprint.generateFingerprintKeys(challengeKey);
    }

    /**
     * Cancel the fingerprint authentication.
     */
    public boolean cancelAuthent() {
        return fingerprint.cancelAuthent();
    }

    /**
     * Check the fingerprint keys.
     *
     * @param challengeKey challenge key
     */
    public void checkFingerprintKeys(String challengeKey) throws WTALowException, ConfigurationException {
        fingerprint.checkFingerprintKeys(challengeKey);
    }

    /**
     * Delete the fingerprint keys.
     *
     * @param challengeKey challenge key
     */
    public void deleteFingerprintKeys(String challengeKey) throws WTALowException {
        fingerprint.deleteFingerprintKeys(challengeKey);
    }

    /**
     * Start listening for a fingerprint.
     *
     * @param challengeKey challenge key
     */
    public boolean startListeningFingerprint(FragmentActivity fragmentHost, String challengeKey, IAbstractListener iListener, BiometricPromptConfiguration biometricPromptConf) throws WTALowException, ConfigurationException {
        // fragmentHost is used to host the prompt, and the listener is handed to the Fingerprint
        // instance; the boolean result is that instance's.
        return fingerprint.startListeningFingerprint(fragmentHost, challengeKey, iListener, biometricPromptConf);
    }

    /**
     * Stop listening for a fingerprint.
     */
    public boolean stopListeningFingerprint() {
        return fingerprint.stopListeningFingerprint();
    }

    /**
     * Finish the fingerprint listening.
     */
    public void finishFingerprintListening() {
        fingerprint.finishFingerprintListening();
    }

    /**
     * Get the terminal information.
     *
     * @return response.
     */
    public SEATerminalInformation getSeaTerminalInformation() {
        // The SIMPLE mode is requested. Any exception is passed to ErrorReporter and the method
        // returns null, so callers must handle a null result.
        MonitorEvent monitoringEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_SEA_TERMINAL_INFORMATION, false);
        try {
            return business.getTerminalInformationV1(Business.TerminalInformationMode.SIMPLE);
        } catch (Exception e) {
            ErrorReporter.report(e, monitoringEvent);
        }

        return null;
    }

    /**
     * Get the terminal information.
     *
     * @return response.
     */
    public SEATerminalInformation getSeaTerminalInformationWithTRC() {
        // Same as getSeaTerminalInformation except for the WITH_TRC mode; it also yields null
        // after a reported exception.
        MonitorEvent monitoringEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_SEA_TERMINAL_INFORMATION, false);
        SEATerminalInformation tmp = null;

        try {
            tmp = business.getTerminalInformationV1(Business.TerminalInformationMode.WITH_TRC);
        } catch (Exception e) {
            ErrorReporter.report(e, monitoringEvent);
        }

        return tmp;
    }

    /**
     * First step to change the PIN
     *
     * @return wrapped response
     */
    public SEAResponse initPinChange() throws IntegrityException {
        // PIN change starts a new session like enrolment, but moves the new key under the current
        // identifier instead of clearing it.
        MonitorEvent monitoringEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.INIT_PIN_CHANGE, false);
        SEAResponse response;
        String messageLabel = "";
        String messageCode;
        InputStream trustservPublicKey;

        // A SafeException while reading the public key becomes an IntegrityException for the
        // caller, not an error code. An exception from Base64 decoding is not caught here and goes
        // to the caller unchanged.
        try {
            response = new SEAResponse();
            Object[] decoded = new Object[1];
            // View.combineMeasuredStates(0, 0) is 0, so the success code is requested with length
            // 1.
            decodeString("", View.combineMeasuredStates(0, 0) + 1, decoded);
            messageCode = ((String) decoded[0]).intern();

            byte[] pk = Base64.decode(business.safe.getPublicKey(), Base64.NO_WRAP);
            trustservPublicKey = new ByteArrayInputStream(pk);

            clientConfig = new CryptoEngineClientConfig();
        } catch (SafeException se) {
            throw new IntegrityException(se.getMessage(), Monitor.Method.INIT_PIN_CHANGE, ReturnCodeSDK.DECRYPTION_FAILURE);
        }

        try {
            clientConfig.setServerCertificate(trustservPublicKey);
            clientConfig.setContext(mContext.getApplicationContext());
            clientConfig.setPlatform(Platform.Android);

            // The client is replaced here, so any session key set on the old one is no longer in
            // use after this point.
            cryptoEngineClient = new CryptoEngineClient(clientConfig, business.getKey());

            SEASessionKeyData sessionKey = cryptoEngineClient.genSessionKey();
            cryptoEngineClient.setSessionKey(sessionKey);
            // moveSessionKey stores the new key in the safe under the current identifier before
            // the certificate is set up. Later steps such as newPinChange then read this new key.
            cryptoEngineClient.moveSessionKey(business.safe, getCurrentIdentifier());
            cryptoEngineClient.initCertificate();
            response.setSeatrustedData(cryptoEngineClient.trustSessionKeyWithPublicKey());
            executeTRC_level_1();

        } catch (Exception e) {
            monitoringEvent.appendMessage(e.getMessage());
            monitoringEvent.fail();
            Object[] decodedError = new Object[1];
            decodeString("", ExpandableListView.getPackedPositionGroup(0L) + 2, decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }

        response.setReturnCode(messageCode);
        response.setReturnLabel(messageLabel);

        return response;
    }

    /**
     * Second step to change the PIN
     *
     * @param pin new PIN data
     * @return wrapped response
     */
    public SEAResponse newPinChange(SEAPinData pin, String trustedSessionKey) {
        // Second PIN-change step. It seals the new PIN with the session key that initPinChange
        // moved into the safe for the current identifier.
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.NEW_PIN_CHANGE, false);
        SEAResponse response = new SEAResponse();
        Object[] decoded = new Object[1];
        decodeString("", 1 - (ViewConfiguration.getTouchSlop() >> 8), decoded);
        String messageCode = ((String) decoded[0]).intern();
        String messageLabel = "";

        try {
            // The identifier is read once and used for the session-key lookup, so the key always
            // matches the profile current at this moment.
            String identifier = getCurrentIdentifier();
            String sessionKeyEncrypt = business.safe.getSessionKey(identifier);

            SEASessionKeyData sessionKeyData = (SEASessionKeyData) new Gson().fromJson(sessionKeyEncrypt, SEASessionKeyData.class);
            cryptoEngineClient.setSessionKey(sessionKeyData);

            response.setSeatrustedData(cryptoEngineClient.trustPinWithSessionKey(pin, SEAPinData.class.getName()));
        } catch (Exception e) {
            monitorEvent.appendMessage(e.getMessage());
            monitorEvent.fail();
            Object[] decodedError = new Object[1];
            decodeString("", TextUtils.indexOf("", '0', 0) + 3, decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }

        response.setReturnCode(messageCode);
        response.setReturnLabel(messageLabel);

        return response;
    }

    /**
     * Third step to change the PIN
     *
     * @param trustedData trusted context data
     * @param authContext authentication context
     * @param authData    authentication data
     * @return wrapped response
     */
    public SEAResponse currentPinChange(String trustedPinData, String validator, SEATrustedData trustedData, SEAAuthContext authContext, SEAAuthData authData) {
        // Third PIN-change step. It loads the stored session key first so that the challenge check
        // and the sealing both run under the key created in initPinChange.
        MonitorEvent monitoringEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.CURRENT_PIN_CHANGE, false);
        SEAResponse response = new SEAResponse();

        Object[] decoded = new Object[1];
        decodeString("", View.resolveSize(0, 0) + 1, decoded);
        String messageCode = ((String) decoded[0]).intern();
        String messageLabel = "";

        try {
            String identifier = getCurrentIdentifier();
            String sessionKeyEncrypt = business.safe.getSessionKey(identifier);

            SEASessionKeyData sessionKeyData = (SEASessionKeyData) new Gson().fromJson(sessionKeyEncrypt, SEASessionKeyData.class);
            cryptoEngineClient.setSessionKey(sessionKeyData);

            boolean verifyChallenge = cryptoEngineClient.checkContextWithChallengeKey(business.safe, getCurrentIdentifier(), trustedData, gsonAuthContext.toJson(authContext));

            if (verifyChallenge) {
                // This uses the two-argument trustAuthentData, with no type name, unlike
                // authentication, which passes one.
                response.setSeatrustedData(cryptoEngineClient.trustAuthentData(getCurrentIdentifier(), gsonAuthData.toJson(authData)));
            } else {
                // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the
                // challenge-failure code is requested with length 2.
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] decodedError = new Object[1];
                decodeString("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2, decodedError);
                messageCode = ((String) decodedError[0]).intern();
            }

        } catch (Exception e) {
            monitoringEvent.appendMessage(e.getMessage());
            monitoringEvent.fail();
            Object[] decodedError = new Object[1];
            // MeasureSpec.getSize(0) is 0, giving length 2 here, the same as the challenge-failure
            // request above; only the label differs, being empty there.
            decodeString("", View.MeasureSpec.getSize(0) + 2, decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }

        response.setReturnCode(messageCode);
        response.setReturnLabel(messageLabel);

        return response;
    }

    /**
     * Check the context with the challenge key and trust the authentication data.
     *
     * @param data        trusted context data
     * @param authContext authentication context
     * @param authData    authentication data
     * @return wrapped response
     */
    public SEAResponse testAuthentication(SEATrustedData data, SEAAuthContext authContext, SEAAuthData authData) {
        // Runs the same challenge check and sealing as authentication, but always with
        // gsonAuthData. It uses whatever session key the client already holds, without reloading
        // it from the safe.
        MonitorEvent monitoringEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.TEST_AUTHENTICATION, false);
        SEAResponse response = new SEAResponse();

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] decoded = new Object[1];
        // The length is the sign of the process CPU time, so 1 for any process that has used CPU
        // time.
        decodeString("", elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, decoded);
        String messageCode = ((String) decoded[0]).intern();
        String messageLabel = "";

        try {
            String currentIdentifier = getCurrentIdentifier();

            boolean verifyChallenge = cryptoEngineClient.checkContextWithChallengeKey(business.safe, currentIdentifier, data, gsonAuthContext.toJson(authContext));

            // The branches run in the opposite order to authentication, but the outcome is the
            // same: a distinct code with no data when the challenge does not match.
            if (!verifyChallenge) {
                Object[] decodedError = new Object[1];
                decodeString("", (ViewConfiguration.getScrollBarSize() >> 8) + 2, decodedError);
                messageCode = ((String) decodedError[0]).intern();
            } else {
                response.setSeatrustedData(cryptoEngineClient.trustAuthentData(getCurrentIdentifier(), gsonAuthData.toJson(authData)));
            }
        } catch (Exception e) {
            monitoringEvent.appendMessage(e.getMessage());
            monitoringEvent.fail();
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] decodedError = new Object[1];
            decodeString("", 3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }

        response.setReturnCode(messageCode);
        response.setReturnLabel(messageLabel);

        return response;
    }

    /**
     * Register the PIN
     *
     * @param pin PIN data
     * @return wrapped response
     */
    public SEAResponse registerPin(SEAPinData pin) {
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.REGISTER_PIN, false);
        SEAResponse response = new SEAResponse();

        // elapsedRealtime counts from boot and is positive on a running device, so the sign term
        // gives length 1.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] decoded = new Object[1];
        decodeString("", elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, decoded);
        String messageCode = ((String) decoded[0]).intern();
        String messageLabel = "";

        // cipherPin throws instead of returning a code; this wrapper catches everything, including
        // IntegrityException, and returns it as a failure code and label.
        try {
            // Cipher the PIN
            response.setSeatrustedData(cipherPin(pin));
        } catch (Exception e) {
            monitorEvent.appendMessage(e.getMessage());
            monitorEvent.fail();
            Object[] decodedError = new Object[1];
            decodeString("", 2 - (ViewConfiguration.getLongPressTimeout() >> 16), decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }

        response.setReturnCode(messageCode);
        response.setReturnLabel(messageLabel);

        return response;
    }

    /**
     * Initialise the authentication
     *
     * @return wrapped response
     */
    public SEAResponse initAuthentication() {
        // Only refreshes the level-1 terminal report. The response carries no trusted data, just
        // the code and, on failure, the exception class name.
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.INIT_AUTHENTICATION, false);
        SEAResponse response = new SEAResponse();

        Object[] decoded = new Object[1];
        decodeString("", -MotionEvent.axisFromString(""), decoded);
        String messageCode = ((String) decoded[0]).intern();
        String messageLabel = "";

        try {
            // Run TRC level 1
            executeTRC_level_1();
        } catch (Exception e) {
            monitorEvent.appendMessage(e.getMessage());
            monitorEvent.fail();
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] decodedError = new Object[1];
            decodeString("", 3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }

        response.setReturnCode(messageCode);
        response.setReturnLabel(messageLabel);

        return response;
    }

    /**
     * Trust the user data with the session key
     *
     * @param users user data
     * @return wrapped response
     */
    public SEAResponse trustUserData(List<SEAUserData> users) {
        // Seals each SEAUserData with the session key the client currently holds, typically the
        // one set by initEnrolment. The result is a list placed in the detail field of the
        // response.
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.TRUST_USER_DATA, false);
        SEAResponse response = new SEAResponse();
        Object[] decoded = new Object[1];
        // View.resolveSize(0, 0) is 0, so the success code is requested with length 1.
        decodeString("", View.resolveSize(0, 0) + 1, decoded);
        String messageCode = ((String) decoded[0]).intern();
        String messageLabel = "";

        try {
            response.setSeaTrustedDataDetailList(cryptoEngineClient.trustEnrolmentDataWithSessionKey(users));
        } catch (Exception e) {
            monitorEvent.appendMessage(e.getMessage());
            monitorEvent.fail();
            Object[] decodedError = new Object[1];
            decodeString("", 1 - ImageFormat.getBitsPerPixel(0), decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }

        response.setReturnCode(messageCode);
        response.setReturnLabel(messageLabel);

        return response;
    }

    /**
     * Initialise the registration
     *
     * @return wrapped response
     */
    public SEAResponse initRegisterAF() {

        // Same shape as initAuthentication: it refreshes the terminal report and reports only
        // success or the exception class.
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.INIT_REGISTER_AF, false);
        SEAResponse response = new SEAResponse();

        Object[] decoded = new Object[1];
        decodeString("", 1 - View.combineMeasuredStates(0, 0), decoded);
        String messageCode = ((String) decoded[0]).intern();
        String messageLabel = "";

        try {
            // Run TRC level 1
            executeTRC_level_1();
        } catch (Exception e) {
            monitorEvent.appendMessage(e.getMessage());
            monitorEvent.fail();
            Object[] decodedError = new Object[1];
            decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2, decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }

        response.setReturnCode(messageCode);
        response.setReturnLabel(messageLabel);

        return response;
    }

    /**
     * Create the profile and set it as the current identifier
     *
     * @param authServerCertificate identifier of the profile
     * @param regServerCertificate second profile value
     * @param encryptedProfile third profile value
     * @return wrapped response
     */
    public SEAResponse setConfig(String authServerCertificate, String regServerCertificate, String diversificationModifier, String encryptedProfile) {
        // The profile is keyed by authServerCertificate. After it is saved, that key becomes the
        // current identifier, the enrolment status becomes INITIALISED and the client's session
        // key is moved under it.
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.SET_CONFIG, false);
        SEAResponse response = new SEAResponse();

        Object[] decoded = new Object[1];
        decodeString("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8), decoded);
        String messageCode = ((String) decoded[0]).intern();
        String messageLabel = "";

        try {
            // Only the two certificates are checked; encryptedProfile is passed on as given, even
            // if null.
            if(authServerCertificate != null && regServerCertificate != null) {
                // Save wrapper configuration
                business.safe.createProfile(authServerCertificate, regServerCertificate, encryptedProfile);
                // Set a default identifier
                business.setCurrentIdentifier(authServerCertificate);
                // Set status to initialised
                business.setEnrollmentStatus(Business.Status.INITIALISED);
                // Move the session key to the identifier
                cryptoEngineClient.moveSessionKey(business.safe, authServerCertificate);
            } else {
                // Throwing here sends a missing certificate down the normal failure path. The
                // label becomes "NullPointerException" and the monitoring message is null.
                throw new NullPointerException();
            }
        } catch (Exception e) {
            monitorEvent.appendMessage(e.getMessage());
            monitorEvent.fail();
            Object[] decodedError = new Object[1];
            decodeString("", 1 - MotionEvent.axisFromString(""), decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }

        response.setReturnCode(messageCode);
        response.setReturnLabel(messageLabel);

        return response;
    }

    /**
     * Return the wrapper status
     *
     * @return boolean true if the wrapped is registered
     */
    public Boolean getCurrentStatus() throws IntegrityException {
        // True only for REGISTERED. Every other status, and a null status, gives false.
        Business.Status status = business.getCurrentStatus();
        return Business.Status.REGISTERED.equals(status);
    }

    /**
     * Runs only the challenge check of the authentication flow. Any exception is reported and
     * gives false, so a false result does not separate a mismatch from an error.
     */
    public Boolean verifiyContext(SEATrustedData trustedData, SEAAuthContext authContext) {
        boolean ret = false;

        MonitorEvent monitoringEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.VERIFY_CONTEXT, false);

        try {
            ret = cryptoEngineClient.checkContextWithChallengeKey(business.safe, getCurrentIdentifier(), trustedData, gsonAuthContext.toJson(authContext));
        } catch (Exception e) {
            ErrorReporter.report(e, monitoringEvent);
        }

        return ret;
    }

    /**
     * Delete from the files the private identifiers informations of the current SafeProfile.
     *
     * @return boolean true if the secrets were removed, false if there is no current identifier
     */
    public Boolean uninstallSecrets() throws IntegrityException {
        // Deletes the current profile and its two per-identifier files, then makes the first
        // remaining identifier current, if there is one. It returns false without changes when no
        // identifier is current.
        MonitorEvent monitoringEvent = Monitor.createEvent(Monitor.Tags.TABUS.getTag(), Monitor.Method.UNINSTALL_SECRETS);
        try {
            String currentIdentifier = getCurrentIdentifier();
            if (currentIdentifier != null) {
                business.safe.removeProfile(currentIdentifier);
                Object[] decoded = new Object[1];
                decodeString("", 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), decoded);
                // Each file name is the identifier, a decoded separator and a fixed name from
                // CryptoEngineClientConfig. deleteFile's boolean result is ignored, so a missing
                // file does not stop the uninstall.
                mContext.deleteFile(currentIdentifier + ((String) decoded[0]).intern() + CryptoEngineClientConfig.getWhiteBoxTablesFileName());
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                decoded = new Object[1];
                decodeString("", currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1, decoded);
                mContext.deleteFile(currentIdentifier + ((String) decoded[0]).intern() + CryptoEngineClientConfig.getChallengeKeyFileName());
                // The current identifier is cleared before a replacement is chosen, so with no
                // profiles left the wrapper ends with no current identifier.
                business.safe.resetCurrentIdentifier();

                List<String> identifiers = business.safe.getIdentifierList();
                if (!identifiers.isEmpty()) {
                    // The replacement is the first entry of getIdentifierList, so which profile
                    // becomes current depends on that list's order.
                    String identifier = identifiers.get(0);
                    business.safe.setCurrentIdentifier(identifier);
                }

                // Remove fingerprint status
                unregisterFingerprintStatus();

                monitoringEvent.success();
                return true;
            } else {
                Object[] decoded = new Object[1];
                // With no current identifier, a decoded message is logged, the event fails, and
                // false is returned without touching any file.
                decodeString("", (ViewConfiguration.getTapTimeout() >> 16) + 16, decoded);
                monitoringEvent.appendMessage(((String) decoded[0]).intern());
                monitoringEvent.fail();
                return false;
            }
        } catch (SafeException se) {
            // A SafeException during removal marks the event failed and becomes an
            // IntegrityException. Deletions made before the exception are not undone.
            monitoringEvent.fail();
            throw new IntegrityException(se.getMessage(), Monitor.Method.UNINSTALL_SECRETS, ReturnCodeSDK.DECRYPTION_FAILURE);
        }
    }

    /**
     * Set the current identifier
     *
     * @param identifier String - identifier
     * @return Boolean true for success, false else
     */
    public Boolean setCurrentIdentifier(String identifier) throws IntegrityException {
        // Returns false if Business rejects the identifier, or if a stored session key is present
        // but parses to null. If no key is stored at all, it returns true and leaves the client's
        // key unchanged.
        boolean res = false;

        try {
            res = business.setCurrentIdentifier(identifier);

            if (res) {
                // The terminal report is refreshed only after a successful switch.
                executeTRC_level_1();

                String sessionKeyEncrypt = business.safe.getSessionKey(identifier);
                if (sessionKeyEncrypt != null) {
                    SEASessionKeyData sessionKeyData = (SEASessionKeyData) new Gson().fromJson(sessionKeyEncrypt, SEASessionKeyData.class);
                    if (sessionKeyData != null) {
                        cryptoEngineClient.setSessionKey(sessionKeyData);
                    } else {
                        // Business has already switched identifiers at this point, so a false
                        // result here does not undo the switch.
                        res = false;
                    }
                }
            }
        } catch (SafeException se) {
            throw new IntegrityException(se.getMessage(), Monitor.Method.SET_CURRENT_IDENTIFIER, ReturnCodeSDK.DECRYPTION_FAILURE);
        }

        return res;
    }

    /**
     * Return the current identifier
     *
     * @return String the current identifier
     */
    public String getCurrentIdentifier() throws IntegrityException {
        return business.getCurrentIdentifier();
    }

    /**
     * Return the identifiers
     *
     * @return List<String> the identifier list
     */
    public List<String> getIdentifiers() throws IntegrityException {
        try {
            // Unlike getIdentifierList, used in uninstallSecrets, this variant is the one given to
            // callers. SafeException becomes IntegrityException.
            return business.safe.getIdentifierListWithRandomId();
        } catch(SafeException se) {
            throw new IntegrityException(se.getMessage(), Monitor.Method.GET_IDENTIFIER, ReturnCodeSDK.DECRYPTION_FAILURE);
        }
    }

    /**
     * Return the fingerprint status
     *
     * @return fingerprint status
     */
    public String getFingerprintStatus(String identifier) throws IntegrityException {
        // The identifier argument is not consulted; the status comes from Business as a whole, as
        // an enum name such as "REGISTERED".
        return business.getFingerprintStatus().name();
    }

    /**
     * Set the fingerprint status
     *
     * @param currentStatus name of the status to set, UNKNOWN if invalid
     * @return status
     */
    public boolean setFingerprintStatus(String identifier, String fingerprintState, String currentStatus) throws IntegrityException {
        Business.Status fingerprintStatus;
        try {
            // Enum valueOf is case-sensitive and exact. "registered" or a null value both end up
            // as UNKNOWN instead of throwing.
            fingerprintStatus = Business.Status.valueOf(currentStatus);
        } catch (IllegalArgumentException | NullPointerException e) {
            fingerprintStatus = Business.Status.UNKNOWN;
        }

        return business.setFingerprintStatus(fingerprintStatus);
    }

    /**
     * unregister fingerprint status
     */
    public void unregisterFingerprintStatus() throws IntegrityException {
        // Used by uninstallSecrets and open to callers; it always writes NOT_REGISTERED.
        business.setFingerprintStatus(Business.Status.NOT_REGISTERED);
    }

    /**
     * Writes the authentication tables for the current identifier
     */
    public SEAResponse writeAuthentKey(InputStream publicKey) {
        // Writes the engine tables for the current identifier from the given key stream. A missing
        // client or identifier gives a logged message and a failure code with a decoded label
        // instead of an exception.
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.WRITE_AUTHENT_KEY, false);
        Object[] decoded = new Object[1];
        // View.getDefaultSize(0, 0) is 0, so the success code is requested with length 1.
        decodeString("", View.getDefaultSize(0, 0) + 1, decoded);
        String messageCode = ((String) decoded[0]).intern();
        String messageLabel = "";

        SEAResponse response = new SEAResponse();
        try {
            String identifier = getCurrentIdentifier();

            // If both the client and the identifier are missing, the client-null branch runs, so
            // that case reports as a missing client.
            if(cryptoEngineClient != null && identifier != null) {
                cryptoEngineClient.writeTablesAndroid(identifier, publicKey);
            } else if (cryptoEngineClient == null) {
                decoded = new Object[1];
                decodeString("", 24 - (ViewConfiguration.getTapTimeout() >> 16), decoded);
                monitorEvent.appendMessage(((String) decoded[0]).intern());
                monitorEvent.fail();
                // elapsedRealtime is positive, so this requests length 3 - 1 = 2 for the failure
                // code.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                decoded = new Object[1];
                decodeString("", 3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), decoded);
                messageCode = ((String) decoded[0]).intern();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                decoded = new Object[1];
                decodeString("", 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), decoded);
                messageLabel = ((String) decoded[0]).intern();
            } else {
                decoded = new Object[1];
                decodeString("", 11 - TextUtils.indexOf("", "", 0, 0), decoded);
                monitorEvent.appendMessage(((String) decoded[0]).intern());
                monitorEvent.fail();
                // uptimeMillis is positive, so the identifier-missing failure code is also
                // requested with length 2, and the two branches differ only in their message and
                // label.
                long uptimeMillis = SystemClock.uptimeMillis();
                decoded = new Object[1];
                decodeString("", 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), decoded);
                messageCode = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeString("", 9 - (byte) KeyEvent.getModifierMetaStateMask(), decoded);
                messageLabel = ((String) decoded[0]).intern();
            }

        } catch (Exception e) {
            monitorEvent.appendMessage(e.getMessage());
            monitorEvent.fail();
            Object[] decodedError = new Object[1];
            // Exceptions thrown while writing the tables use the usual handling: the monitoring
            // message, a failure code and the exception class as label.
            decodeString("", 1 - TextUtils.lastIndexOf("", '0', 0), decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }

        response.setReturnCode(messageCode);
        response.setReturnLabel(messageLabel);

        return response;
    }

    /**
     * Writes a challenge key for the current identifier
     */
    public SEAResponse writeChallengeKey(SEATrustedData trustedData) {
        // Loads the current identifier's session key into the client, then unwraps the trusted
        // challenge key and stores it in the safe for that identifier. The later context checks
        // use that stored challenge key.
        MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.WRITE_CHALLENGE_KEY, false);
        SEAResponse response = new SEAResponse();
        Object[] decoded = new Object[1];
        // View.resolveSizeAndState(0, 0, 0) is 0, so the success code is requested with length 1.
        decodeString("", 1 - View.resolveSizeAndState(0, 0, 0), decoded);
        String messageCode = ((String) decoded[0]).intern();
        String messageLabel = "";

        try {
            String identifier = getCurrentIdentifier();
            String sessionKeyEncrypt = business.safe.getSessionKey(identifier);
            SEASessionKeyData sessionKeyData = (SEASessionKeyData) new Gson().fromJson(sessionKeyEncrypt, SEASessionKeyData.class);
            cryptoEngineClient.setSessionKey(sessionKeyData);
            cryptoEngineClient.untrustChallengeKeyWithSessionKey(business.safe, identifier, trustedData);

        } catch (Exception e) {
            monitorEvent.appendMessage(e.getMessage());
            monitorEvent.fail();
            Object[] decodedError = new Object[1];
            decodeString("", 2 - (KeyEvent.getMaxKeyCode() >> 16), decodedError);
            messageCode = ((String) decodedError[0]).intern();
            messageLabel = e.getClass().getSimpleName();
        }
        response.setReturnCode(messageCode);
        response.setReturnLabel(messageLabel);

        return response;
    }

    /**
     * Derive a key for the current identifier.
     *
     * @return derived key
     */
    public byte[] deriveKey(byte[] salt) throws NoSuchAlgorithmException, IntegrityException {
        // The safe, the current identifier and the salt are all passed to the engine, so the
        // derived key depends on which profile is current. No session key is loaded first.
        return cryptoEngineClient.deriveKey (business.safe, getCurrentIdentifier(), salt);
    }

    /**
     * Rethrow any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast to T into a cast to Throwable, so checked exceptions are
        // rethrown without being declared. The RuntimeException return type only lets callers
        // write throw sneakyThrow(t); the method never returns normally.
        throw (T) thrown;
    }
}
