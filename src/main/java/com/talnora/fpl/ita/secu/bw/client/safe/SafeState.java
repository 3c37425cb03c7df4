package com.talnora.fpl.ita.secu.bw.client.safe;

/**
 * States of a safe (SafeAPI.getState()).
 */
public enum SafeState {
    NOT_READY,
    INITIALIZED,
    READY,
    BLOCKED,
    EXPIRED,
    ERROR
}
