package auth.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Helpers around the platform {@link FingerprintManager}.
 */
@java.lang.Deprecated()
public final class FingerprintHelper {
    public final Context context;

    public FingerprintHelper(Context context) {
        super();
        this.context = context;
    }

    /**
     * Base type for fingerprint authentication callbacks.
     */
    public static abstract class AuthenticationCallbackBase {
    }

    /**
     * Holder for the crypto object used with fingerprint authentication.
     *
     * <p>Exactly one of the fields is set by each constructor; the others are null.
     */
    public static final class CryptoResult {
        public final Signature signature;
        public final Cipher cipher;
        public final Mac mac;

        /**
         * Passing null leaves all three fields null; both converters then give null.
         */
        public CryptoResult(Signature signature) {
            super();
            this.signature = signature;
            cipher = null;
            mac = null;
        }

        public CryptoResult(Cipher cipher) {
            super();
            this.cipher = cipher;
            signature = null;
            mac = null;
        }

        public CryptoResult(Mac mac) {
            super();
            this.mac = mac;
            cipher = null;
            signature = null;
        }
    }

    /**
     * Static wrappers for {@link FingerprintManager} calls on untyped handles.
     */
    public static final class FingerprintApi {
        /**
         * Returns {@code true} if the fingerprint hardware is detected.
         *
         * @param fp A FingerprintManager handler. See {@link #getFingerprintManager(Context)}.
         */
        public static boolean isHardwareDetected(Object fp) {
            // A null fp, which getFingerprintManager can return, throws NullPointerException; any
            // other type throws ClassCastException.
            return ((FingerprintManager) fp).isHardwareDetected();
        }

        /**
         * Returns {@code true} if user has enrolled at least one fingerprint on device.
         *
         * @param fp A FingerprintManager handler. See {@link #getFingerprintManager(Context)}.
         */
        public static boolean hasEnrolledFingerprints(Object fp) {
            // Same handle rules as isHardwareDetected: null or a non-manager object throws.
            return ((FingerprintManager) fp).hasEnrolledFingerprints();
        }

        /**
         * Returns the {@link FingerprintManager.CryptoObject} of an authentication result, if any.
         *
         * @param obj A {@link FingerprintManager.AuthenticationResult} handler.
         * @return the result's {@link FingerprintManager.CryptoObject}, or {@code null}.
         */
        public static FingerprintManager.CryptoObject getCryptoObject(Object obj) {
            // obj must be a non-null AuthenticationResult; a missing crypto object comes back as
            // null.
            return ((FingerprintManager.AuthenticationResult) obj).getCryptoObject();
        }

        /**
         * Returns the platform {@link FingerprintManager}, or {@code null} when it is not available.
         * On API 23 the fingerprint feature flag is not checked.
         *
         * @param context The context to retrieve the manager from.
         */
        public static FingerprintManager getFingerprintManager(Context context) {
            int sdkInt = Build.VERSION.SDK_INT;
            // && binds tighter than ||, so the feature flag is checked only above 23; below 23 the
            // result is always null.
            if (sdkInt == 23 || sdkInt > 23 && context.getPackageManager().hasSystemFeature("android.hardware.fingerprint")) {
                // getSystemService may still return null here.
                return context.getSystemService(FingerprintManager.class);
            }
            return null;
        }

        /**
         * Request authentication of a crypto object and recognition of a fingerprint.
         *
         * @param obj              A {@link FingerprintManager} handler.
         * @param crypto           A {@link FingerprintManager.CryptoObject} to authenticate
         * @param cancel           An object that can be used to cancel authentication
         * @param flags            Flags passed to the platform call
         * @param callback         A {@link FingerprintManager.AuthenticationCallback} to receive events
         * @param handler          An optional handler for events
         */
        public static void authenticate(Object obj, Object crypto, CancellationSignal cancel, int flags,
                Object callback, Handler handler) {
            ((FingerprintManager) obj)
                    .authenticate((FingerprintManager.CryptoObject) crypto, cancel, flags,
                    (FingerprintManager.AuthenticationCallback) callback, handler);
        }

        /**
         * Converts a {@link CryptoResult} to a framework {@link FingerprintManager.CryptoObject}.
         *
         * @param result The crypto result, may be {@code null}.
         * @return the framework object, or {@code null} if there is nothing to convert.
         */
        public static FingerprintManager.CryptoObject toCryptoObject(CryptoResult result) {
            // Null in gives null out, so callers can pass an absent result straight through.
            if (result == null) {
                return null;
            }
            // Cipher is tried first, then signature, then MAC, mirroring toCryptoResult so a round
            // trip keeps the same kind.
            Cipher cipher = result.cipher;
            if (cipher != null) {
                return new FingerprintManager.CryptoObject(cipher);
            }
            Signature signature = result.signature;
            if (signature != null) {
                return new FingerprintManager.CryptoObject(signature);
            }
            Mac mac = result.mac;
            // Reached only with no cipher or signature; a result whose single field is null gives
            // null.
            return mac != null ? new FingerprintManager.CryptoObject(mac) : null;
        }

        /**
         * Converts a framework {@link FingerprintManager.CryptoObject} to a {@link CryptoResult}.
         *
         * @param obj A {@link FingerprintManager.CryptoObject} handler, may be {@code null}.
         * @return the crypto result, or {@code null} if there is nothing to convert.
         */
        public static CryptoResult toCryptoResult(Object obj) {
            // Casting null succeeds, so the null check below covers a null obj; any other type
            // throws ClassCastException.
            FingerprintManager.CryptoObject cryptoObject = (FingerprintManager.CryptoObject) obj;
            if (cryptoObject == null) {
                return null;
            }
            if (cryptoObject.getCipher() != null) {
                return new CryptoResult(cryptoObject.getCipher());
            }
            if (cryptoObject.getSignature() != null) {
                return new CryptoResult(cryptoObject.getSignature());
            }
            // A crypto object with no cipher, signature or MAC converts to null, not to an empty
            // CryptoResult.
            return cryptoObject.getMac() != null ? new CryptoResult(cryptoObject.getMac()) : null;
        }
    }
}
