/*
 * Opt-in categories that Gson maps from the wire codes "OPT_IN_1" through "OPT_IN_5" and "CGU"
 * using the @SerializedName values, not the constant names.
 */
package com.quanofen.mobile.payee.model;

import com.google.gson.annotations.SerializedName;

public enum OptinType {

    @SerializedName("OPT_IN_1")
    GOOD_DEALS("OPT_IN_1"),

    @SerializedName("OPT_IN_2")
    NEWS_AND_ADVICE("OPT_IN_2"),

    @SerializedName("OPT_IN_3")
    OFFERS_AND_SOCIAL_ACTION("OPT_IN_3"),

    @SerializedName("OPT_IN_4")
    COMMERCIAL_PARTNERS("OPT_IN_4"),

    @SerializedName("OPT_IN_5")
    SURVEYS("OPT_IN_5"),

    @SerializedName("CGU")
    CGU("CGU");

    OptinType(String value) {
    }

}
