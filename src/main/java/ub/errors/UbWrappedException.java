/*
 * Checked wrappers that carry another Throwable as their cause and add no message of their own.
 * UbVersionException also keeps the given app version string, after rejecting a null one.
 */
package ub.errors;

import kotlin.jvm.internal.Intrinsics;

public abstract class UbWrappedException extends Exception {
    public static final class UbCauseWrapper extends UbWrappedException {
        public UbCauseWrapper(Throwable th) {
            super(th);
        }
    }

    public static final class UbThrowableWrapper extends UbWrappedException {
        public UbThrowableWrapper(Throwable th) {
            super(th);
        }
    }

    public static final class UbVersionException extends UbWrappedException {
        public final Object appVersion;

        /**
         * The RuntimeException becomes the cause, and the version is stored typed as Object.
         */
        public UbVersionException(String str, RuntimeException runtimeException) {
            super(runtimeException);
            Intrinsics.checkNotNullParameter(str, "appVersion");
            this.appVersion = str;
        }
    }

    public UbWrappedException(Throwable th) {
        super(th);
    }
}
