package com.quanofen.mobile.payee.model;

import yd.SerializedName;

/**
 * Each serialized name equals its constant name, and renaming a constant keeps the JSON form.
 */
public enum TaTokenType {

    @SerializedName("ENROLMENT")
    ENROLMENT,

    @SerializedName("GET_PROFILES")
    GET_PROFILES
}
