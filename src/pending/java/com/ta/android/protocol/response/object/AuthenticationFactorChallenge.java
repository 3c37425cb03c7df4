package com.ta.android.protocol.response.object;

import com.ta.android.protocol.enums.AuthenticationFactorType;

import com.google.gson.annotations.SerializedName;

/**
 * The Class AuthenticationFactorChallenge.
 */
public class AuthenticationFactorChallenge
{
    
    /** The type. */
    @SerializedName("type")
    private AuthenticationFactorType type;
    
    /**
     * Gets the type.
     *
     * @return the type
     */
    public AuthenticationFactorType getType()
    {
        // Read from "type". Subclasses such as AuthenticationFactorPINChallenge add fields, so
        // this is the field to inspect first.
        return type;
    }
    
    /**
     * Sets the type.
     *
     * @param type the new type
     */
    public void setType(final AuthenticationFactorType type)
    {
        this.type = type;
    }
}
