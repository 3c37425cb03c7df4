package com.ta.android.protocol.response;

import com.ta.android.protocol.response.object.AuthenticationFactorChallenge;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The Class SeaTokenInitResponse.
 */
public class SeaTokenInitResponse extends FOMOBV2Response
{
    
    /** The enrolment transaction id. */
    @SerializedName("enrolment_transaction_id")
    private String enrolmentTransactionId;
    
    /** The sea token id. */
    @SerializedName("seatoken_id")
    private Integer seaTokenId;
    
    /** The authentication factor authentication challenge list. */
    @SerializedName("authentication_factor_authentication_challenge_list")
    private List<AuthenticationFactorChallenge> authenticationFactorAuthenticationChallengeList;
    
    /**
     * Gets the authentication factor authentication challenge list.
     *
     * @return the authenticationFactorAuthenticationChallengeList
     */
    public List<AuthenticationFactorChallenge> getAuthenticationFactorAuthenticationChallengeList()
    {
        // Elements are typed as the base challenge. Subtypes such as
        // AuthenticationFactorPINChallenge carry extra fields, so check the runtime type before
        // casting.
        return this.authenticationFactorAuthenticationChallengeList;
    }
    
    /**
     * Gets the enrolment transaction id.
     *
     * @return the enrolmentTransactionId
     */
    public String getEnrolmentTransactionId()
    {
        // The field maps to the key "enrolment_transaction_id". The key's spelling must match the
        // wire name exactly or the value stays unset.
        return this.enrolmentTransactionId;
    }
    
    /**
     * Gets the sea token id.
     *
     * @return the seaTokenId
     */
    public Integer getSeaTokenId()
    {
        // Boxed so that a missing "seatoken_id" can stay null. Unboxing it into an int without a
        // null check throws NullPointerException.
        return this.seaTokenId;
    }
    
    /**
     * Sets the authentication factor authentication challenge list.
     *
     * @param authenticationFactorAuthenticationChallengeList the authenticationFactorAuthenticationChallengeList to set
     */
    public void setAuthenticationFactorAuthenticationChallengeList(
            final List<AuthenticationFactorChallenge> authenticationFactorAuthenticationChallengeList )
    {
        this.authenticationFactorAuthenticationChallengeList = authenticationFactorAuthenticationChallengeList;
    }
    
    /**
     * Sets the enrolment transaction id.
     *
     * @param enrolmentTransactionId the enrolmentTransactionId to set
     */
    public void setEnrolmentTransactionId( final String enrolmentTransactionId )
    {
        this.enrolmentTransactionId = enrolmentTransactionId;
    }
    
    /**
     * Sets the sea token id.
     *
     * @param seaTokenId the seaTokenId to set
     */
    public void setSeaTokenId( final Integer seaTokenId )
    {
        this.seaTokenId = seaTokenId;
    }
}
