package com.ta.android.protocol.request.object;

import com.google.gson.annotations.SerializedName;

/**
 * The Class WTATokenCredential.
 */
public class WTATokenCredential extends Credential
{
    
    /** The trusted token. */
    @SerializedName("trusted_token")
    private String trustedToken;
    
    /**
     * Gets the trusted token.
     *
     * @return the trustedToken
     */
    public String getTrustedToken()
    {
        return trustedToken;
    }
    
    /**
     * Sets the trusted token.
     *
     * @param trustedToken the trustedToken to set
     */
    public void setTrustedToken( final String trustedToken )
    {
        // Sent under "trusted_token" next to the inherited "type" key. This setter leaves the type
        // unset, so callers set both.
        this.trustedToken = trustedToken;
    }
}
