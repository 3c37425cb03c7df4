package com.alremex.bfi.sea.protocol.common;

/**
 * A context of the server context list.
 */
public class SEAContext {
}
