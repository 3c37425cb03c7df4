package com.alremex.bfi.sea.protocol.common;

/**
 * Authentication context sent by the server (challenge); held and passed on as received.
 */
public class SEAAuthContext {
}
