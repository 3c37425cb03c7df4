/*
 * Request that adds, to the inherited terminal information, the list of authentication factor
 * types wanted, serialized by Gson as wanted_authentication_factors.
 */
package com.ta.android.protocol.request;

import com.ta.android.protocol.enums.AuthenticationFactorType;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SeaTokenInitRequest extends FOMOBV2Request {

	/** Properties **/
	@SerializedName("wanted_authentication_factors")
	private List<AuthenticationFactorType> wantedAuthenticationFactors;

	/** Getters **/
	public List<AuthenticationFactorType> getWantedAuthenticationFactors() {
		return wantedAuthenticationFactors;
	}

	/** Setters **/
	public void setWantedAuthenticationFactors(List<AuthenticationFactorType> wantedAuthenticationFactors) {
		this.wantedAuthenticationFactors = wantedAuthenticationFactors;
	}
}
