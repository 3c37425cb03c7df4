package com.ta.android.business;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.ta.security.blackandwhite.BlackAndWhiteAPIManager;
import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.business.protocol.TerminalInformationFactory;
import com.ta.android.business.safe.SafeTA;
import com.ta.android.business.safe.exception.SafeException;
import com.ta.android.monitoring.Monitor;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

/**
 * Business layer of the SDK: one instance (init(Context) once, then getInstance()) holding the
 * TA safe, the security layer's manager and the crypto component. It serialises the SDK calls
 * (checkAvailability / take ... release), runs the integrity check before each call, and reads
 * or sets the current profile and its enrolment and fingerprint statuses.
 */
public class Business {

    /** Status of a profile's enrolment or of its fingerprint registration. */
    public enum Status {
        REGISTERED, INITIALISED, NOT_REGISTERED, UNKNOWN
    }

    /** Biometric hardware a BiometricsException is about. */
    public enum Hardware {
        FINGERPRINT
    }

    /** What getTerminalInformationV1 reports: the terminal only, or with the security report. */
    public enum TerminalInformationMode {
        SIMPLE, WITH_TRC
    }

    /** Length of the key of the SDK's own ciphers. */
    private static final int KEY_LENGTH = 16;

    /** Set while an activation runs in its background task. */
    public static volatile boolean isActivationInProgress = false;

    private static Business instance;

    public SafeTA safe;

    private final Context context;

    private final BlackAndWhiteAPIManager blackAndWhiteAPIManager;

    private final CryptoEngineComponent cec;

    private final TerminalInformationFactory terminalInformationFactory;

    private boolean securityInitialized;

    /** The SDK call running now (null when none) and the thread that runs it. */
    private Monitor.Method methodInUse;

    private Thread methodThread;

    private Business(Context context) {
        this.context = context;
        this.safe = new SafeTA(context);
        this.blackAndWhiteAPIManager = new BlackAndWhiteAPIManager();
        this.cec = new CryptoEngineComponent(blackAndWhiteAPIManager);
        this.terminalInformationFactory = new TerminalInformationFactory(context, safe, cec);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new Business(appContext != null ? appContext : context);
        }
    }

    public static synchronized Business getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    // ------------------------------------------------------------------
    // Serialisation of the SDK calls
    // ------------------------------------------------------------------

    /**
     * Marks the method as the running SDK call; fails when another call runs (ReturnCodeSDK has no
     * code of its own for this: ERROR_TECHNICAL, the label names the refused method).
     */
    public synchronized void take(Monitor.Method method) throws AlreadyInUseException {
        if (methodInUse != null) {
            throw new AlreadyInUseException(methodInUse.getName(), method, ReturnCodeSDK.ERROR_TECHNICAL);
        }
        methodInUse = method;
        methodThread = Thread.currentThread();
    }

    /**
     * take(method), then the start of the security layer (ConfigurationException when it could not
     * start) and its integrity check.
     */
    public void checkAvailability(Monitor.Method method)
            throws AlreadyInUseException, IntegrityException, ConfigurationException {
        take(method);
        checkIntegrity(method);
    }

    /**
     * Ends the running SDK call (the response is the one the call returns); a call refused by
     * take() releases nothing, since the running call is another thread's.
     */
    public synchronized void release(SdkCommonResponse response) {
        if (methodThread == Thread.currentThread()) {
            methodInUse = null;
            methodThread = null;
        }
    }

    private void checkIntegrity(Monitor.Method method) throws IntegrityException, ConfigurationException {
        synchronized (this) {
            if (!securityInitialized) {
                securityInitialized = blackAndWhiteAPIManager.initBWAPI();
            }
            if (!securityInitialized) {
                throw new ConfigurationException(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());
            }
        }
        if (blackAndWhiteAPIManager.checkPanic()) {
            throw new IntegrityException(ReturnCodeSDK.SAFE_FAILED_PANICKED.getLabel(), method,
                    ReturnCodeSDK.SAFE_FAILED_PANICKED);
        }
    }

    // ------------------------------------------------------------------
    // Security report
    // ------------------------------------------------------------------

    /** The detectors the security layer found triggered, as their numbers. */
    public List<String> getFormattedTriggeredDetectorList() {
        List<String> detectors = new ArrayList<>();
        int[] compromises = blackAndWhiteAPIManager.getCompromises();
        if (compromises != null) {
            for (int compromise : compromises) {
                detectors.add(String.valueOf(compromise));
            }
        }
        return detectors;
    }

    /** The terminal report (level 1) sent with the enrolment: the triggered detectors. */
    public List<String> getTRCLevel1Report() {
        return getFormattedTriggeredDetectorList();
    }

    public String getLastViolationReportId() {
        return blackAndWhiteAPIManager.getLastViolationReportId();
    }

    /** True when the safe can no longer be read (clearSafe then empties it). */
    public boolean checkSafeDecryptionFailure(boolean clearSafe) {
        try {
            safe.getCurrentIdentifier();
            safe.getIdentifierList();
            return false;
        } catch (SafeException e) {
            if (clearSafe) {
                clearTASafe();
            }
            return true;
        }
    }

    public void clearTASafe() {
        safe.clear();
    }

    // ------------------------------------------------------------------
    // Keys and terminal information
    // ------------------------------------------------------------------

    /** Key of the SDK's own ciphers, made at random on first use and kept in the safe. */
    public synchronized byte[] getKey() {
        String stored = safe.getKey();
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] key = new byte[KEY_LENGTH];
        new SecureRandom().nextBytes(key);
        safe.setKey(Base64.encodeToString(key, Base64.NO_WRAP));
        return key;
    }

    /** Identifier of the application name (see TerminalInformationFactory.getAppIdent). */
    public String getAppIdent(String appName) {
        return terminalInformationFactory.getAppIdent(appName);
    }

    /** The application name the app gives at enrolment, formatted with the app's signing certificate. */
    public String formatAppName(String appName) throws CertificateException, PackageManager.NameNotFoundException {
        Signature[] signatures = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        if (signatures == null || signatures.length == 0) {
            throw new CertificateException(context.getPackageName());
        }
        return terminalInformationFactory.formatAppName(appName, signatures[0].toByteArray());
    }

    public SEATerminalInformation getTerminalInformationV1(TerminalInformationMode mode) throws IntegrityException {
        SEATerminalInformation information = new SEATerminalInformation();
        String appName;
        try {
            String identifier = safe.getCurrentIdentifier();
            appName = identifier != null ? safe.getAppName(identifier) : null;
        } catch (SafeException e) {
            throw new IntegrityException(e.getMessage(), Monitor.Method.GET_SEA_TERMINAL_INFORMATION,
                    ReturnCodeSDK.TERMINAL_INFORMATION_ERROR);
        }
        if (appName == null) {
            appName = safe.getAppName();
        }
        information.setAppName(appName);
        information.setAppIdent(terminalInformationFactory.getAppIdent());
        if (mode == TerminalInformationMode.WITH_TRC) {
            information.setTrcReport(getTRCLevel1Report());
        }
        return information;
    }

    // ------------------------------------------------------------------
    // Profiles
    // ------------------------------------------------------------------

    public String getCurrentIdentifier() throws IntegrityException {
        try {
            return safe.getCurrentIdentifier();
        } catch (SafeException e) {
            throw new IntegrityException(e.getMessage(), Monitor.Method.GET_IDENTIFIER,
                    ReturnCodeSDK.DECRYPTION_FAILURE);
        }
    }

    public boolean setCurrentIdentifier(String identifier) throws SafeException {
        return safe.setCurrentIdentifier(identifier);
    }

    /** The random id of the current profile (what the diagnostic reports carry), null without profile. */
    public String getCurrentIdentifierForDiagtool() {
        try {
            String identifier = safe.getCurrentIdentifier();
            return identifier != null ? safe.getRandomId(identifier) : null;
        } catch (SafeException e) {
            return null;
        }
    }

    /** The current profile's identifier; fails when no profile exists. */
    public String hasProfiles() throws IntegrityException, com.alremex.bfi.wta.protocol.exceptions.WTAHighException {
        String identifier = getCurrentIdentifier();
        if (identifier == null || identifier.isEmpty()) {
            throw new com.alremex.bfi.wta.protocol.exceptions.WTAHighException(ReturnCodeSDK.NO_PROFILES);
        }
        return identifier;
    }

    /** Makes the first profile left current when the current one is gone (after a failed enrolment). */
    public void recoverCurrentIdentifier() throws IntegrityException {
        try {
            String identifier = safe.getCurrentIdentifier();
            if (identifier != null && safe.getIdentifierList().contains(identifier)) {
                return;
            }
            safe.resetCurrentIdentifier();
            List<String> identifiers = safe.getIdentifierList();
            if (!identifiers.isEmpty()) {
                safe.setCurrentIdentifier(identifiers.get(0));
            }
        } catch (SafeException e) {
            throw new IntegrityException(e.getMessage(), Monitor.Method.SET_CURRENT_IDENTIFIER,
                    ReturnCodeSDK.IDENTIFIER_ERROR);
        }
    }

    // ------------------------------------------------------------------
    // Statuses
    // ------------------------------------------------------------------

    private static Status toStatus(String name) {
        if (name == null) {
            return Status.NOT_REGISTERED;
        }
        try {
            return Status.valueOf(name);
        } catch (IllegalArgumentException e) {
            return Status.UNKNOWN;
        }
    }

    /** Enrolment status of the current profile (NOT_REGISTERED without profile). */
    public Status getCurrentStatus() throws IntegrityException {
        String identifier = getCurrentIdentifier();
        if (identifier == null) {
            return Status.NOT_REGISTERED;
        }
        try {
            return toStatus(safe.getEnrollmentStatus(identifier));
        } catch (SafeException e) {
            throw new IntegrityException(e.getMessage(), Monitor.Method.CHECK_STATE, ReturnCodeSDK.DECRYPTION_FAILURE);
        }
    }

    public boolean setEnrollmentStatus(Status status) throws IntegrityException {
        String identifier = getCurrentIdentifier();
        return identifier != null && safe.setEnrollmentStatus(identifier, status.name(), Monitor.sdkVersion,
                String.valueOf(System.currentTimeMillis()));
    }

    /** Fingerprint status of the current profile (NOT_REGISTERED without profile). */
    public Status getFingerprintStatus() throws IntegrityException {
        String identifier = getCurrentIdentifier();
        if (identifier == null) {
            return Status.NOT_REGISTERED;
        }
        try {
            return toStatus(safe.getFingerprintStatus(identifier));
        } catch (SafeException e) {
            throw new IntegrityException(e.getMessage(), Monitor.Method.CHECK_FINGERPRINT_KEYS,
                    ReturnCodeSDK.DECRYPTION_FAILURE);
        }
    }

    public boolean setFingerprintStatus(Status status) throws IntegrityException {
        String identifier = getCurrentIdentifier();
        return identifier != null && safe.setFingerprintStatus(identifier, status.name(), Monitor.sdkVersion,
                String.valueOf(System.currentTimeMillis()));
    }

    /** True when the fingerprint keys were registered by this SDK version. */
    public boolean checkFingerprintVersion() throws IntegrityException {
        String identifier = getCurrentIdentifier();
        if (identifier == null) {
            return false;
        }
        try {
            return Monitor.sdkVersion.equals(safe.getFingerprintVersion(identifier));
        } catch (SafeException e) {
            throw new IntegrityException(e.getMessage(), Monitor.Method.CHECK_FINGERPRINT_KEYS,
                    ReturnCodeSDK.DECRYPTION_FAILURE);
        }
    }
}
