package com.alremex.bfi.sea.protocol.common;

/**
 * Base of the authentication data handed to the wrapper (PIN or fingerprint).
 */
public class SEAPlainAuthData {
}
