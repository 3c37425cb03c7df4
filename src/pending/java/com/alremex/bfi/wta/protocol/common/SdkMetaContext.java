package com.alremex.bfi.wta.protocol.common;

import yd.c_2;

/**
 * 
 * POJO Bean for SDK response
 * 
 */

public class SdkMetaContext {

	@c_2("Key")
	private String Key;
	
	@c_2("Value")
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
