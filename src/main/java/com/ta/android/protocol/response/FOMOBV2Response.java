package com.ta.android.protocol.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The Class FOMOBV2Response.
 */
public class FOMOBV2Response
{
    
    /** The return code. */
    @SerializedName("return_code")
    private String returnCode;
    
    /** The return label. */
    @SerializedName("return_label")
    private String returnLabel;
    
    /** The error message. */
    @SerializedName("error_message")
    private String errorMessage;
    
    /** The validation errors. */
    @SerializedName("validation_errors")
    private List<String> validationErrors;
    
    /**
     * getErrorMessage.
     *
     * @return errorMessage
     */
    public String getErrorMessage()
    {
        // May be null even when other fields are set, because each field is filled on its own from
        // its own key.
        return this.errorMessage;
    }
    
    /**
     * Gets the return code.
     *
     * @return the returnCode
     */
    public String getReturnCode()
    {
        // Kept as the string received under "return_code". The shown code gives no meaning to
        // particular values.
        return returnCode;
    }
    
    /**
     * Gets the return label.
     *
     * @return the returnLabel
     */
    public String getReturnLabel()
    {
        return returnLabel;
    }
    
    /**
     * Gets the validation errors.
     *
     * @return the validationErrors
     */
    public List<String> getValidationErrors()
    {
        // Null until set. The list is returned as held and not copied, so changes made through it
        // affect this response.
        return validationErrors;
    }
    
    /**
     * Sets the error message.
     *
     * @param m the new error message
     */
    public void setErrorMessage( final String m )
    {
        this.errorMessage = m;
    }
    
    /**
     * Sets the return code.
     *
     * @param returnCode the returnCode to set
     */
    public void setReturnCode( final String returnCode )
    {
        this.returnCode = returnCode;
    }
    
    /**
     * Sets the return label.
     *
     * @param returnLabel the returnLabel to set
     */
    public void setReturnLabel( final String returnLabel )
    {
        this.returnLabel = returnLabel;
    }
    
    /**
     * Sets the validation errors.
     *
     * @param validationErrors the validationErrors to set
     */
    public void setValidationErrors( final List<String> validationErrors )
    {
        this.validationErrors = validationErrors;
    }
}
