package com.alremex.bfi.sea.protocol.common;

/**
 * Proof of the mobile returned by the server after an authentication or refusal.
 */
public class SEAProofMobile {
}
