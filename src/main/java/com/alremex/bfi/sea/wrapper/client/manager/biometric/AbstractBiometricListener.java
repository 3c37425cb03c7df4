/*
 * Runs a BiometricPrompt session and turns its outcomes into SdkCommonResponse objects for an
 * IFingerprintCallback. startListening checks a permission whose name comes from decodeString,
 * fills the prompt texts from an optional configuration with fallback defaults, then builds,
 * validates and starts the prompt with a CryptoObject on the UI thread. The prompt's callbacks set
 * a ReturnCodeSDK on a fresh response and forward it, and subclasses supply the response for
 * errors through onError. stopListening and onCanceled end a session, and onCanceled also drops
 * the callback. Static counters are shared by all instances without synchronization.
 */
package com.alremex.bfi.sea.wrapper.client.manager.biometric;

import androidx.core.content.ContextCompat;

import androidx.core.os.CancellationSignal;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import reporting.ErrorReporter;

import com.strings.cipher.DecipherState;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.sea.wrapper.client.manager.IAbstractListener;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.BiometricPromptConfiguration;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricPrompt.AuthenticationResult;
import androidx.biometric.BiometricPrompt.CryptoObject;
import androidx.biometric.BiometricPrompt.PromptInfo;

import unnamed.ReflectiveLookup;

public abstract class AbstractBiometricListener extends BiometricPrompt.AuthenticationCallback implements IAbstractListener {
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int decodeKey = 1847235168;
    private static int flowCounter = 1;
    private static int flowState;

    /**
     * Created on the UI thread inside startListening, so it can still be null just after
     * startListening returns.
     */
    protected BiometricPrompt biometricPrompt;


    /**
     * Replaced on each startListening call and cleared by stopListening.
     */
    protected CancellationSignal cancellationSignal;


    protected PromptInfo promptInfo;

    /**
     * May be null, and every use checks for that; onCanceled sets it to null.
     */
    protected IFingerprintCallback callback;

    /***
     * android context
     */
    protected Context context;

    /**
     * Told to finish fingerprint listening before any error is reported.
     */
    protected Wrapper wrapperSea;

    public AbstractBiometricListener (
            final Context context,
            final IFingerprintCallback callback,
            final Wrapper wrapperSea
    ) {
        super();
        this.context = context;
        this.callback = callback;
        this.wrapperSea = wrapperSea;
    }

    /**
     * Decodes the first length characters of source into captures[0]. Each character is offset by
     * restoreDelta and passed through a helper with decodeKey. The result is then rotated left by
     * rotation when positive, and reversed when reverse is set. The source must have at least
     * length characters, and rotation must not exceed length.
     */
    private static void decodeString(int rotation, int length, String source, boolean reverse, final int restoreDelta, final Object[] captures) {
        try {
            decodeSeed = (decodeCounter + 91) % 128;

            char[] base;
            if (source != null) {
                base = source.toCharArray();
                decodeSeed = (decodeCounter + 25) % 128;
            } else {
                base = null;
            }

            DecipherState algorithm = new DecipherState();
            char[] chars = new char[length];
            algorithm.position = 0;
            // This loop never changes algorithm.position itself; it ends only because the step
            // helper advances it.
            while (algorithm.position < length) {
                int position = algorithm.position;
                try {
                    // The raw source character is also kept in algorithm.value before the shifted
                    // value is written.
                    char shifted = chars[position] = (char) (restoreDelta + (algorithm.value = base[position]));
                    // The per-character steps run in helpers that are resolved by reflection and cached
                    Object[] charArgs = {(int) shifted, decodeKey};
                    HashMap methods = ReflectiveLookup.methodCache;
                    Object charMethod = methods.get(-794744913);
                    if (charMethod == null) {
                        Class owner = (Class) ReflectiveLookup.resolveClass(android.os.Process.myPid() >> 22, 22 - Color.blue(0),
                                (char) (34584 - MotionEvent.axisFromString("")));
                        charMethod = owner.getMethod("", int.class, int.class);
                        methods.put(-794744913, charMethod);
                    }
                    // The helper's result replaces the shifted character in place.
                    chars[position] = (Character) ((Method) charMethod).invoke(null, charArgs);
                    Object[] stepArgs = {algorithm, algorithm};
                    Object stepMethod = methods.get(536291828);
                    if (stepMethod == null) {
                        stepMethod = ((Class) ReflectiveLookup.resolveClass(Color.red(0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22,
                                (char) (34584 - TextUtils.indexOf("", '0')))).getMethod("", Object.class, Object.class);
                        methods.put(536291828, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable throwable) {
                    // Unwraps exceptions thrown inside the reflectively invoked helpers
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // Left rotation by offset: with length 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                algorithm.offset = rotation;
                char[] cache = new char[length];
                System.arraycopy(chars, 0, cache, 0, length);
                // Copying from a snapshot avoids overwriting characters that are still to be
                // moved.
                System.arraycopy(cache, 0, chars, length - algorithm.offset, algorithm.offset);
                System.arraycopy(cache, algorithm.offset, chars, 0, length - algorithm.offset);
            }
            if (reverse) {
                char[] cache = new char[length];
                algorithm.position = 0;
                while (algorithm.position < length) {
                    int position = algorithm.position;
                    // Position p takes the character at length - p - 1, so "abc" becomes "cba";
                    // position again advances only inside the step helper.
                    cache[position] = chars[length - position - 1];
                    try {
                        Object[] stepArgs = {algorithm, algorithm};
                        HashMap methods = ReflectiveLookup.methodCache;
                        Object stepMethod = methods.get(536291828);
                        if (stepMethod == null) {
                            stepMethod = ((Class) ReflectiveLookup.resolveClass(KeyEvent.normalizeMetaState(0),
                                    22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 34586)))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(536291828, stepMethod);
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                }
                chars = cache;
            }
            // The finished string is handed back through captures[0].
            final String nativeString = new String(chars);
            int limit = decodeSeed + 119;
            decodeCounter = limit % 128;
            if (limit % 2 != 0) {
                throw null;
            } else {
                captures[0] = nativeString;
            }
        } catch (Throwable pp) {
            throw rethrow(pp);
        }
    }

    /**
     * The cast to T is erased, so any throwable passes out unchecked and unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
        throw (T) paramThrowable;
    }

    @Override
    public void onAuthenticationError(
            int errorCode,
            CharSequence errString
    ) {
        // Listening is finished before the outcome is reported.
        wrapperSea.finishFingerprintListening();

        SdkCommonResponse responseSDKCommon = new SdkCommonResponse();

        // 13 is BiometricPrompt.ERROR_NEGATIVE_BUTTON: the user pressed the prompt's negative
        // button. This is reported as a cancellation through onAuthenticationFinish, not as an
        // error.
        if (errorCode == 13) {
            int check = flowCounter + 31;
            flowState = check % 128;
            ErrorReporter.applyReturnCode(
                    ReturnCodeSDK.AF_07_AUTHENT_CANCELED, responseSDKCommon);
            if (check % 2 != 0) {
                int unreachable = 87 / 0;
            }
            if (callback == null) {
                return;
            }
            callback.onAuthenticationFinish(responseSDKCommon);
            return;
        }

        // Every other code is mapped by the subclass from the message alone, so errString must not
        // be null.
        responseSDKCommon = onError(errString.toString());

        if (callback != null) {
            callback.onAuthenticationError(responseSDKCommon);
            flowCounter = (flowState + 11) % 128;
        }
    }

    /**
     * BiometricPrompt calls this for a rejected attempt, such as an unrecognized fingerprint,
     * while the prompt stays open. It may therefore fire several times per session.
     */
    @Override
    public void onAuthenticationFailed() {
        SdkCommonResponse responseSDKCommon = new SdkCommonResponse();
        ErrorReporter.applyReturnCode(ReturnCodeSDK.AF_04_FINGERPRINT_AUTHENTICATION_FAILED, responseSDKCommon);
        if (callback != null) {
            flowState = (flowCounter + 49) % 128;
            callback.onAuthenticationFailed(responseSDKCommon);
            flowCounter = (flowState + 73) % 128;
        }
    }

    @Override
    public void onAuthenticationSucceeded(final AuthenticationResult result) {
        // The AuthenticationResult, including any unlocked CryptoObject, is not passed on; the
        // callback only receives an OK response.
        SdkCommonResponse responseSDK = new SdkCommonResponse();
        ErrorReporter.applyReturnCode(ReturnCodeSDK.OK, responseSDK);
        if (callback != null) {
            flowState = (flowCounter + 3) % 128;
            callback.onAuthenticationSucceeded(responseSDK);
        }

        int check = flowState + 53;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            int unreachable = 55 / 0;
        }
    }

    /**
     * The authentication is canceled by the SDK's caller: the callback learns it once (as for the
     * prompt's cancel button) and gets no later report of this prompt.
     */
    @Override
    public void onCanceled() {
        SdkCommonResponse responseSDKCommon = new SdkCommonResponse();
        ErrorReporter.applyReturnCode(ReturnCodeSDK.AF_07_AUTHENT_CANCELED, responseSDKCommon);
        if (callback != null) {
            callback.onAuthenticationFinish(responseSDKCommon);
            // Each handler checks callback for null, so clearing it here is what silences later
            // reports of this prompt.
            callback = null;
        }
    }

    /** The response reported to the callback for an authentication error. */
    protected abstract SdkCommonResponse onError(String errorMessage);

    /**
     * Returns null without starting anything when the permission is not granted, otherwise this.
     * The prompt is built and started later on the UI thread, so the IllegalArgumentExceptions
     * below are thrown there rather than to the caller. Each call creates a new prompt and
     * executor.
     */
    public AbstractBiometricListener startListening(
            final FragmentActivity activity,
            final CryptoObject cryptoObject,
            final BiometricPromptConfiguration biometricPromptConfiguration
    ) {
        // New cancellation signal for this session
        cancellationSignal = new CancellationSignal();

        // Abort when the permission check fails
        Context context = this.context;
        flowState = (flowCounter + 13) % 128;
        // The decoding parameters are derived from platform values at run time.
        int rotation = 1 - (ViewConfiguration.getTouchSlop() >> 8);
        int length = 32 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int delta = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 137;
        Object[] permission = new Object[1];
        decodeString(rotation, length, "", false, delta, permission);
        int canAuthenticate = ContextCompat.checkSelfPermission(context, ((String) permission[0]).intern());
        // checkSelfPermission returns PackageManager.PERMISSION_GRANTED, which is 0, when the
        // permission is held.
        if (canAuthenticate != 0) {
            flowCounter = (flowState + 23) % 128;
            return null;
        }

        // Create new BiometricPrompt session
        // Default values for promptInfo
        Executor executor = Executors.newSingleThreadExecutor();

        // These defaults are used when no configuration is given or a field is null or empty.
        String finalTitle = this.context.getResources().getString(androidx.biometric.R.string.abc_searchview_description_submit);
        String finalSubtitle = "";
        String finalDescription = "";
        String finalNegativeButton = this.context.getResources().getString(android.R.string.cancel);

        if (biometricPromptConfiguration != null) {

            String title = biometricPromptConfiguration.getTitle();
            String subtitle = biometricPromptConfiguration.getSubtitle();
            String description = biometricPromptConfiguration.getDescription();
            String negativeButton = biometricPromptConfiguration.getNegativeButton();
            // Verify value for title
            if (title != null && !title.isEmpty()) {
                finalTitle = title;
            }

            // Verify value for subtitle
            if (subtitle != null && !subtitle.isEmpty()) {
                finalSubtitle = subtitle;
            }

            // Verify value for description
            if (description != null) {
                flowCounter = (flowState + 23) % 128;
                // An empty description keeps the default, which is itself empty.
                if (!description.isEmpty()) {
                    finalDescription = description;
                }
            }

            // Verify value for negativeButton
            if (negativeButton != null && !negativeButton.isEmpty()) {
                finalNegativeButton = negativeButton;
            }
        }

        // The anonymous Runnable can only capture effectively final locals, and the originals are
        // reassigned above.
        final String finalTitle1 = finalTitle;
        final String finalSubtitle1 = finalSubtitle;
        final String finalDescription1 = finalDescription;
        final String finalNegativeButton1 = finalNegativeButton;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PromptInfo.Builder builder = new PromptInfo.Builder();
                builder.setTitle(finalTitle1);
                builder.setSubtitle(finalSubtitle1);
                builder.setDescription(finalDescription1);
                builder.setNegativeButtonText(finalNegativeButton1);
                promptInfo = builder.build();
                // The prompt reports every outcome back to this listener.
                biometricPrompt = new BiometricPrompt(activity, executor, AbstractBiometricListener.this);
                if (promptInfo == null) {
                    throw new IllegalArgumentException("PromptInfo cannot be null.");
                }
                if (cryptoObject == null) {
                    throw new IllegalArgumentException("CryptoObject cannot be null.");
                }
                // No authenticator types set: use the default set
                int authenticators = promptInfo.getAllowedAuthenticators();
                if (authenticators == 0) {
                    authenticators = 15;
                }
                // 255 is BIOMETRIC_WEAK. With the default, 15 & 0xff is 15, so the check passes.
                if ((authenticators & 0xff) == 255) {
                    throw new IllegalArgumentException("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
                }
                // DEVICE_CREDENTIAL combined with a CryptoObject is only accepted from API 30 on.
                if (Build.VERSION.SDK_INT < 30 && (authenticators & BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0) {
                    throw new IllegalArgumentException("Crypto-based authentication is not supported for device credential prior to API 30.");
                }
                biometricPrompt.authenticate(promptInfo, cryptoObject);
                // The start is reported only after authenticate has been called, and only if a
                // callback is still set.
                if (callback != null) {
                    callback.onAuthenticationStart();
                }
            }
        });

        return this;
    }

    @Override
    public void stopListening() {
        flowState = (flowCounter + 83) % 128;
        // Cancel the running session
        if (cancellationSignal != null) {
            // Cancelling before nulling ensures a stored signal is cancelled exactly once.
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        // The prompt takes no signal: it is cancelled itself
        cancelAuthentication();
        flowState = (flowCounter + 65) % 128;
    }

    /**
     * Does nothing until the UI-thread task in startListening has created the prompt.
     */
    public void cancelAuthentication() {
        if (biometricPrompt != null) {
            flowCounter = (flowState + 57) % 128;
            biometricPrompt.cancelAuthentication();
            flowCounter = (flowState + 81) % 128;
        }
    }
}
