package com.talnora.fpl.ita.secu.bw.client.channel;

/**
 * Secure channel of the BlackWhite API, set up by the native layer for the listener it was opened with.
 */
public class SecureChannel {

    public final ChannelListener listener;

    public SecureChannel(ChannelListener listener) {
        this.listener = listener;
    }
}
