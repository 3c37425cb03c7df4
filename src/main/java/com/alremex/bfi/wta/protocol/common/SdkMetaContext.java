/*
 * A single key/value string pair, mapped to the capitalised JSON keys Key and Value, and used in
 * the context, profile and proof lists.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * 
 * POJO Bean for SDK response
 * 
 */

public class SdkMetaContext {

	@SerializedName("Key")
	private String Key;
	
	@SerializedName("Value")
	private String Value;

	public String getKey() {
		return Key;
	}

	public String getValue() {
		return Value;
	}

	public void setKey(String key) {
		Key = key;
	}

	public void setValue(String value) {
		Value = value;
	}
}
