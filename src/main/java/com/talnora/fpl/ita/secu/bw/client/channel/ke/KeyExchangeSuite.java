package com.talnora.fpl.ita.secu.bw.client.channel.ke;

/**
 * Key exchange of a secure channel suite (SecureChannelSuite): the fast handshake, the only one the
 * suites name.
 */
public enum KeyExchangeSuite {
    FAST
}
