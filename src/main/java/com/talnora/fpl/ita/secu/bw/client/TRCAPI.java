package com.talnora.fpl.ita.secu.bw.client;

import blackwhite.wrapper.PanicReporter;

import com.alremex.ta.security.blackandwhite.handler.IDSPanicHandler;

/**
 * Entry point of the TRC part of the BlackWhite API (panic handling).
 */
public final class TRCAPI {

    public static final TRCAPI instance = new TRCAPI();

    public static int flowCounter;

    public static int flowState = 1;

    private TRCAPI() {
    }

    /**
     * Called by BlackWhiteAPI once the native library is initialized. The TRC setup is done by the
     * native library, which is not part of this build: nothing is done here.
     */
    public static void initialize() {
    }

    /**
     * Hands the panic handler to the native layer.
     *
     * @param panicHandler in charge of directing and handling the panic threat
     */
    public static void setPanicHandler(IDSPanicHandler panicHandler) {
        PanicReporter.reportPanic(panicHandler);
    }
}
