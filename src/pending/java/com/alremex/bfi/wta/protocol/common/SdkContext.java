package com.alremex.bfi.wta.protocol.common;

import java.util.ArrayList;

import yd.c_2;

public class SdkContext {

	@c_2("context")
	private String context;

	@c_2("contextId")
	private String contextId;

	@c_2("sdkMetaContextList")
	private ArrayList<SdkMetaContext> sdkMetaContextList;

	@c_2("transactionDate")
	private String transactionDate;

	@c_2("transactionId")
	private String transactionId;

	@c_2("transactionType")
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
