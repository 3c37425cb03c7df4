/*
 * Describes one transaction context: the context text and its id, the transaction's date, id and
 * type as strings, and a list of key/value meta entries. Each value is bound to its JSON key by
 * SerializedName.
 */
package com.alremex.bfi.wta.protocol.common;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SdkContext {

	@SerializedName("context")
	private String context;

	@SerializedName("contextId")
	private String contextId;

	/**
	 * Holds SdkMetaContext key/value pairs; it is null when the JSON omits the list and empty when
	 * the JSON sends an empty array.
	 */
	@SerializedName("sdkMetaContextList")
	private ArrayList<SdkMetaContext> sdkMetaContextList;

	/**
	 * The date is kept as raw text; nothing here parses it or checks its format.
	 */
	@SerializedName("transactionDate")
	private String transactionDate;

	@SerializedName("transactionId")
	private String transactionId;

	@SerializedName("transactionType")
	private String transactionType;

	public String getContext() {
		return context;
	}

	public String getContextId() {
		return contextId;
	}

	public ArrayList<SdkMetaContext> getSdkMetaContextList() {
		return sdkMetaContextList;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	/**
	 * Stores the caller's list itself, so later edits to that list show up here.
	 */
	public void setSdkMetaContextList(ArrayList<SdkMetaContext> sdkMetaContextList) {
		this.sdkMetaContextList = sdkMetaContextList;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
}
