package com.ta.android.protocol.request.object;

import com.ta.android.protocol.enums.CredentialType;

import com.google.gson.annotations.SerializedName;

/**
 * The Class Credential.
 */
public class Credential
{
    
    /** The type. */
    @SerializedName("type")
    private CredentialType type;
    
    /**
     * Gets the type.
     *
     * @return the type
     */
    public CredentialType getType()
    {
        // Sent under the JSON key "type". Subclasses such as WTATokenCredential add their own keys
        // next to it.
        return type;
    }
    
    /**
     * Sets the type.
     *
     * @param type the new type
     */
    public void setType(final CredentialType type)
    {
        this.type = type;
    }
}
