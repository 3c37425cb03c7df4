/*
 * Package-private checked exception with no message or fields.
 */
package com.quanofen.mobile.payee.common.domain.usecase;

final class SessionException extends Exception {
    public SessionException() {}
}
