/*
 * Maps each supported algorithm to a one-byte identifier and back. The constructor narrows each
 * int code to a byte, getAlgoFromID searches the constants for a matching byte, and getFullName
 * builds a display string from a looked-up name followed by the numeric id. getFullName also
 * rewrites the shared SessionManager.flowState counter around the name lookup.
 */
package com.talnora.fpl.ita.secu.bw.client.crypto.algo;

import session.SessionManager;

import unnamed.StringTable;

public enum AlgorithmIdentifier {
    ALGO_NULL(0x00),
    AES_256(0x03),
    AES_CBC_NOPADDING_256(0x06),
    AES_CBC_PKCS5PADDING_256(0x07),
    ARQC_AES_CMAC(0x08),
    ARQC_43_128(0x0D),
    ARQC_43(0x0E),
    ARQC_14_128(0x0F),
    ARQC_14(0x10),
    SHA_256(0x11),
    @Deprecated
    SHA_1(0x12),
    SHA_512(0x13),
    RSA_2048(0x14),
    AES_CBC_PKCS7PADDING_256(0x15),
    RSA_4096(0x16),
    HMAC_SHA_256(0x18),
    KDF2_SHA_256(0x19),
    RSA_OAEP_SHA_256_2048(0x1B),
    RSA_OAEP_SHA_256_4096(0x1C),
    RSA_SHA256_2048(0x1D),
    KEYSTORE_ECDSA_P256(0x20),
    KEYSTORE_ECDSA_P384(0x21),
    KEYSTORE_ECDSA_P521(0x22),
    @Deprecated
    KEYSTORE_RSA_1024(0x23),
    KEYSTORE_RSA_2048(0x24),
    KEYSTORE_RSA_3072(0x25),
    KEYSTORE_RSA_4096(0x26),
    PBKDF2_HMAC_SHA_256(0x27),
    PBKDF2_HMAC_SHA_512(0x28),
    HMAC_SHA_512(0x2A),
    KDF2_SHA_512(0x2B),
    RSA_OAEP_SHA_512_2048(0x2C),
    RSA_OAEP_SHA_512_4096(0x2D);

    private final byte id;

    AlgorithmIdentifier(int id) {
        // The cast keeps the low eight bits; every code listed here is at most 0x2D, so each id
        // stays positive and distinct.
        this.id = (byte) id;
    }

    /**
     * Linear scan over values(); ids are unique, so at most one constant matches, and an unlisted
     * byte such as 0x01 returns null rather than throwing.
     */
    public static AlgorithmIdentifier getAlgoFromID(byte id) {
        for (AlgorithmIdentifier algo : values()) {
            if (algo.getId() == id) {
                return algo;
            }
        }

        return null;
    }

    public final String getFullName() {
        StringBuilder sb = new StringBuilder();
        byte algoId = getId();
        int seed = SessionManager.flowSeed;
        // flowState is set from flowSeed before and after the lookup, e.g. seed 50 gives 53 and
        // then 11, both kept in 0..127 by the modulo.
        SessionManager.flowState = (seed + 3) % 128;
        String name = StringTable.lookup(algoId, 1L, 1L, true, true);
        SessionManager.flowState = (seed + 89) % 128;
        sb.append(name);
        sb.append("");
        // Appends the id as a signed decimal, so SHA_256 (0x11) contributes "17" before the
        // closing parenthesis.
        sb.append(getId());
        sb.append(')');

        return sb.toString();
    }

    public final byte getId() {
        return id;
    }

}
