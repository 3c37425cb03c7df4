package com.alremex.bfi.sea.protocol.common;

/**
 * A profile of the server profile list.
 */
public class SEAProfil {
}
