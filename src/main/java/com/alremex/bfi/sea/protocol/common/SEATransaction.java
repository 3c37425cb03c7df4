package com.alremex.bfi.sea.protocol.common;

/**
 * A transaction of the server transaction list.
 */
public class SEATransaction {
}
