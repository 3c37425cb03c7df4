/*
 * Token request kinds that Gson reads and writes as "ENROLMENT" or "GET_PROFILES".
 */
package com.quanofen.mobile.payee.model;

import com.google.gson.annotations.SerializedName;

public enum TaTokenType {

    @SerializedName("ENROLMENT")
    ENROLMENT,

    @SerializedName("GET_PROFILES")
    GET_PROFILES
}
