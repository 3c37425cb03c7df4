/*
 * Pair of strings that Gson fills from the JSON members "key" and "value". A member that is absent
 * leaves its field null.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * Key / value data returned by the SDK calls.
 */
public class SdkDataResponse {

	@SerializedName("key")
	private String key;

	@SerializedName("value")
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
