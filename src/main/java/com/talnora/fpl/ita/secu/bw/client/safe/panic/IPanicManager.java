package com.talnora.fpl.ita.secu.bw.client.safe.panic;

/**
 * Handler the native layer calls (through this interface's one method) when it detects a threat while a
 * safe is open.
 */
public interface IPanicManager {

    void onPanic();
}
