package com.alremex.bfi.sea.protocol.common;

/**
 * Authentication data of a fingerprint authentication.
 */
public class SEAFingerprintAuthData extends SEAPlainAuthData {
}
