package com.alremex.bfi.wta.protocol.enums;

/**
 * Authentication factor types the SDK accepts in the "type" entry of a request. The constants
 * are named as the app writes the type ("fingerprint"), since the type is checked with valueOf.
 */
public enum TaAuthenticationFactors {
	fingerprint
}
