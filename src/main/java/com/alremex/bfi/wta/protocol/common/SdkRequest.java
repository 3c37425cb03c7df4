/*
 * Pairs a string key with a value of type T, and subclasses fix T. Either the two-argument
 * constructor or the setters fill it; the empty constructor leaves both null.
 */
package com.alremex.bfi.wta.protocol.common;

/**
 * Key / value parameter handed to the SDK calls.
 */
public class SdkRequest<T> {

	private String key;

	private T value;

	public SdkRequest(String key, T value) {
		this.key = key;
		this.value = value;
	}

	public SdkRequest() {
	}

	public String getKey() {
		return key;
	}

	public T getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
