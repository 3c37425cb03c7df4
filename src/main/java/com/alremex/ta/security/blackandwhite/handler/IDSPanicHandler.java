package com.alremex.ta.security.blackandwhite.handler;

import com.ta.android.business.Business;

/**
 * Handler given to the intrusion detection layer (TRCAPI.setPanicHandler): when it panics
 * (hostile environment detected), the TA safe of the business layer is cleared.
 */
public class IDSPanicHandler {

    private final Business business;

    public IDSPanicHandler(Business business) {
        this.business = business;
    }

    /** Called on a panic of the intrusion detection layer. */
    public void onPanic() {
        if (business != null) {
            business.clearTASafe();
        }
    }
}
