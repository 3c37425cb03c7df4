/*
 * Closed set of biometric prompt outcomes: shared instances for success and cancel, and a Failure
 * value carrying the message to show; Failure compares by its message, so equal texts give equal
 * results.
 */
package app.ui.dialogs;

import com.alremex.bfi.wta.high.client.ClientHelper;

public abstract class BiometricResult {

    public static final class Canceled extends BiometricResult {
        /**
         * One shared instance, so callers can compare by identity.
         */
        public static final Canceled instance = new Canceled();
    }

    public static final class Failure extends BiometricResult {
        public final String errorMsg;

        public Failure(String str) {
            this.errorMsg = str;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Error(errorMsg=");
            // Produces text such as Error(errorMsg=Sensor locked); the label reads Error, not
            // Failure.
            return ClientHelper.appendCharAndGet(sb, this.errorMsg, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.errorMsg, ((Failure) obj).errorMsg);
        }

        @Override
        public final int hashCode() {
            return this.errorMsg.hashCode();
        }
    }

    public static final class Success extends BiometricResult {
        public static final Success instance = new Success();
    }
}
