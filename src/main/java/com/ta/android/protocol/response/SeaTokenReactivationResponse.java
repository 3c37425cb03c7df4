package com.ta.android.protocol.response;

import com.google.gson.annotations.SerializedName;

/**
 * <p> Response sent back after for SeaToken Reactivation. </p>
 */
public class SeaTokenReactivationResponse extends FOMOBV2Response
{
    /** Number of devices linked. */
    @SerializedName( "nb_devices" )
    private Integer nbDevices;
    
    /**
     * get number of devices.
     *
     * @return number of devices
     */
    public Integer getNbDevices()
    {
        // Boxed so that a missing "nb_devices" stays null. Auto-unboxing into an int throws
        // NullPointerException in that case.
        return this.nbDevices;
    }
    
    /**
     * set number of devices.
     *
     * @param nbDevices - number of devices
     */
    public void setNbDevices( final Integer nbDevices )
    {
        this.nbDevices = nbDevices;
    }
}
