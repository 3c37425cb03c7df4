/*
 * Defines the one supported secure-channel suite, which bundles a key exchange suite with key
 * derivation, encryption, signature and hash algorithm identifiers, and maps a numeric id back to
 * it. fromId is the reverse of getId: id 1 resolves to the single constant, and any other id
 * raises NotSupportedSecureChannelSuiteException carrying the id as text.
 */
package com.talnora.fpl.ita.secu.bw.client.channel;

import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.NotSupportedSecureChannelSuiteException;
import com.talnora.fpl.ita.secu.bw.client.channel.ke.KeyExchangeSuite;
import com.talnora.fpl.ita.secu.bw.client.crypto.algo.AlgorithmIdentifier;

public enum  SecureChannelSuite {



    /**
     * Arguments are positional in the constructor's order (derivation, encryption, signature, then
     * hash), not in the order the fields are declared.
     */
    BW__FAST__KDF2__AES_CBC_PKCS7__HMAC__SHA256(
            KeyExchangeSuite.FAST,
            AlgorithmIdentifier.KDF2_SHA_256,
            AlgorithmIdentifier.AES_CBC_PKCS7PADDING_256,
            AlgorithmIdentifier.HMAC_SHA_256,
            AlgorithmIdentifier.SHA_256
    );

    private final KeyExchangeSuite keyExchangeSuite;
    /**
     * Every constant gets id 1 from this initializer and the constructor never sets it, so getId
     * always returns 1, the value fromId maps back.
     */
    private int id = 1;
    private AlgorithmIdentifier derivationKeyAlgorithm;
    private AlgorithmIdentifier hashAlgorithm;
    private AlgorithmIdentifier signatureAlgorithm;
    private AlgorithmIdentifier encryptionAlgorithm;

    SecureChannelSuite(
                       KeyExchangeSuite keyExchangeSuite,
                       AlgorithmIdentifier derivationKeyAlgorithm,
                       AlgorithmIdentifier encryptionAlgorithm,
                       AlgorithmIdentifier signatureAlgorithm,
                       AlgorithmIdentifier hashAlgorithm
     ) {
        this.keyExchangeSuite = keyExchangeSuite;
        this.derivationKeyAlgorithm = derivationKeyAlgorithm;
        this.hashAlgorithm = hashAlgorithm;
        this.signatureAlgorithm = signatureAlgorithm;
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    public static SecureChannelSuite fromId(int id) throws NotSupportedSecureChannelSuiteException {
        switch (id) {
            case 1:
                return BW__FAST__KDF2__AES_CBC_PKCS7__HMAC__SHA256;
            default:
                // For example, fromId(2) passes the text "2" to the exception.
                throw new NotSupportedSecureChannelSuiteException(String.valueOf(id));
        }
    }

    public final AlgorithmIdentifier getDerivationKeyAlgorithm() {
        return derivationKeyAlgorithm;
    }

    public final AlgorithmIdentifier getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    public final AlgorithmIdentifier getHashAlgorithm() {
        return hashAlgorithm;
    }

    public final int getId() {
        return id;
    }

    public final AlgorithmIdentifier getSignatureAlgorithm() {
        return signatureAlgorithm;
    }
}
