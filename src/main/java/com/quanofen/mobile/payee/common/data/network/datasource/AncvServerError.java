/*
 * Exception that carries a server error's integer code and raw body text, compared by value so two
 * instances with the same code and body are equal.
 */
package com.quanofen.mobile.payee.common.data.network.datasource;

import java.util.Objects;

public final class AncvServerError extends Exception {
    public final int code;
    public final String bodyError;

    public AncvServerError(int code, String bodyError) {
        // No message or cause is passed, so getMessage returns null; the toString below is what
        // shows the code and body.
        super();
        this.code = code;
        this.bodyError = bodyError;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AncvServerError)) {
            return false;
        }
        AncvServerError other = (AncvServerError) o;
        if (code != other.code) {
            return false;
        }
        return Objects.equals(bodyError, other.bodyError);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(code) * 31;
        return Objects.hashCode(bodyError) + result;
    }

    @Override
    public final String toString() {
        return "AncvServerError(code=" + code + ", bodyError=" + bodyError + ")";
    }
}
