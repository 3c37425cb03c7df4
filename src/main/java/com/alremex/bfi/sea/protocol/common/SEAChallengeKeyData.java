/*
 * Bean with the challenge key and its parameters as Base64 strings. Gson maps it field by field,
 * so the JSON keys are challengeKeyInb64 and paramInb64 exactly as spelt.
 */
package com.alremex.bfi.sea.protocol.common;

/**
 * Challenge key and its parameters, both in Base64.
 */
public class SEAChallengeKeyData {

    private String challengeKeyInb64;
    private String paramInb64;

    public String getChallengeKeyInb64() {
        return challengeKeyInb64;
    }

    public void setChallengeKeyInb64(String challengeKeyInb64) {
        this.challengeKeyInb64 = challengeKeyInb64;
    }

    public String getParamInb64() {
        return paramInb64;
    }

    public void setParamInb64(String paramInb64) {
        this.paramInb64 = paramInb64;
    }
}
