package com.ta.android.protocol.response.object;

import com.google.gson.annotations.SerializedName;

/**
 * The Class AuthenticationFactorPINChallenge.
 */
public class AuthenticationFactorPINChallenge extends AuthenticationFactorChallenge
{
    
    /** The dvk positions. */
    @SerializedName("dvk_positions")
    private String dvkPositions;
    
    /**
     * Gets the dvk positions.
     *
     * @return dvkPositions
     */
    public String getDvkPositions()
    {
        // Returned as the raw string from "dvk_positions". Nothing here parses or validates it, so
        // callers interpret its format.
        return dvkPositions;
    }
    
    /**
     * Sets the dvk positions.
     *
     * @param dvkPositions Dvk Positions
     */
    public void setDvkPositions( final String dvkPositions )
    {
        this.dvkPositions = dvkPositions;
    }
    
}
