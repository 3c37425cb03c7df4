/*
 * Defines result states as nested subclasses: Empty, Idle and Loading are stateless singletons
 * reached through INSTANCE, while NotOk carries an error code. The singletons define no equals, so
 * they are told apart by identity; NotOk instances compare and hash by their code.
 */
package app.payee.coroutines;

import kotlin.jvm.internal.Intrinsics;
import com.alremex.bfi.wta.high.client.ClientHelper;

public abstract class ApiResult {

    public static final class Empty extends ApiResult {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Idle extends ApiResult {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends ApiResult {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class NotOk extends ApiResult {
        public final String errorCode;

        public NotOk(String str) {
            this.errorCode = str;
        }

        @Override
        public final String toString() {
            // Hands the prefix builder, the code and a closing ')' to
            // ClientHelper.appendCharAndGet, whose result is the returned text.
            return ClientHelper.appendCharAndGet(new StringBuilder("NotOk(errorCode="), this.errorCode, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotOk)) {
                return false;
            }
            // Intrinsics.areEqual compares the codes null-safely, so two NotOk built with null
            // codes are equal.
            if (!Intrinsics.areEqual(this.errorCode, ((NotOk) obj).errorCode)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.errorCode.hashCode();
        }
    }
}
