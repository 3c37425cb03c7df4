package com.talnora.fpl.ita.secu.bw.client.channel;

/**
 * Listener of a secure channel opened through BlackWhiteAPI.openSecureChannel.
 */
public interface ChannelListener {
}
