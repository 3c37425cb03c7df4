package com.ta.android.protocol.request.object;

import com.ta.android.protocol.enums.SeaTokenPropertyType;

import com.google.gson.annotations.SerializedName;

/**
 * The Class SeaTokenProperty .
 */
public class SeaTokenProperty
{
    /** The type. */
    @SerializedName("type")
    private SeaTokenPropertyType type;
    
    /** The value. */
    @SerializedName("value")
    private String value;
    
    /**
     * Gets the type.
     *
     * @return the type
     */
    public SeaTokenPropertyType getType()
    {
        return this.type;
    }
    
    /**
     * Gets the value.
     *
     * @return the value
     */
    public String getValue()
    {
        return this.value;
    }
    
    /**
     * Sets the type.
     *
     * @param t the new type
     */
    public void setType( final SeaTokenPropertyType t )
    {
        // Pairs with the value under the key "type". Nothing here checks that the type and value
        // agree.
        this.type = t;
    }
    
    /**
     * Sets the value.
     *
     * @param v the new value
     */
    public void setValue( final String v )
    {
        // Stored as given, with no format check. The value stays a plain string whatever the type.
        this.value = v;
    }
}
