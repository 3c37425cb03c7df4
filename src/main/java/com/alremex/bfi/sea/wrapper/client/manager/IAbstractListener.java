package com.alremex.bfi.sea.wrapper.client.manager;

/**
 * A biometric listener started by {@link Fingerprint}: it can be told that the user canceled the
 * authentication, and be stopped.
 */
public interface IAbstractListener {

    void onCanceled();

    void stopListening();
}
