/*
 * Carries the result of an SDK call: a return code and label, plus optional lists and objects that
 * Gson maps by their SerializedName keys. The optional parts cover authentication factors,
 * terminal information, transactions, triggered detectors, profiles, proof, contexts, app names,
 * storage bytes and data responses. Fields absent from the JSON or never set stay null, so readers
 * must check each one. setSdkReturnCodeAndLabel moves a ReturnCodeSDK value into the two status
 * fields, and ClientHelper reads the label back to finish monitoring events.
 */
package com.alremex.bfi.wta.protocol.common;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 
 * POJO Bean with Common Response
 * 
 */
public class SdkCommonResponse {

	/**
	 * Kept as text; ReturnCodeSDK.getCode() supplies it in that form through
	 * setSdkReturnCodeAndLabel.
	 */
	@SerializedName("sdkReturnCode")
	private String sdkReturnCode;

	@SerializedName("sdkReturnLabel")
	private String sdkReturnLabel;
	
	@SerializedName("compromissionReportId")
	private String compromissionReportId;
	
	@SerializedName("sdkAuthenticationFactorList")
	private List<String> sdkAuthenticationFactorList;
	
	@SerializedName("seaTerminalInformation")
	private SdkTerminalInformation seaTerminalInformation;
	
	/**
	 * This field and the profile, context and data-response lists are declared as ArrayList, so
	 * their setters accept only ArrayList instances.
	 */
	@SerializedName("sdkTransactionInfosList")
	private ArrayList<SdkTransaction> sdkTransactionInfosList;
	
	@SerializedName("sdkTriggeredDetectorList")
	private List<String> sdkTriggeredDetectorList;
	
	@SerializedName("sdkProfileList")
	private ArrayList<SdkProfile> sdkProfileList;
	
	@SerializedName("sdkProof")
	private SdkProof sdkProof;
	
	@SerializedName("sdkContextList")
	private ArrayList<SdkContext> sdkContextList;
	
	@SerializedName("sdkAppNameList")
	private List<SdkAppName> sdkAppNameList;

	/**
	 * Gson writes a byte array as a JSON array of numbers, one per byte, not as a Base64 string.
	 */
	@SerializedName("storageData")
	private byte[] storageData;
	
	@SerializedName("sdkDataResponseList")
	private ArrayList<SdkDataResponse> sdkDataResponseList;
	
	/**
	 * Fills only the code and label; every other field stays null.
	 */
	public SdkCommonResponse(final String sdkReturnCode, final String sdkReturnLabel) {
		super();
		this.sdkReturnCode = sdkReturnCode;
		this.sdkReturnLabel = sdkReturnLabel;
	}
	
	public SdkCommonResponse() {
	}

	/**
	 * Getters hand out the stored references, so changing a returned list changes this response.
	 */
	public String getCompromissionReportId() {
		return compromissionReportId;
	}

	public List<SdkAppName> getSdkAppNameList() {
		return sdkAppNameList;
	}

	public List<String> getSdkAuthenticationFactorList() {
		return sdkAuthenticationFactorList;
	}

	public ArrayList<SdkContext> getSdkContextList() {
		return sdkContextList;
	}

	public ArrayList<SdkDataResponse> getSdkDataResponseList() {
		return sdkDataResponseList;
	}

	public ArrayList<SdkProfile> getSdkProfileList() {
		return sdkProfileList;
	}

	public SdkProof getSdkProof() {
		return sdkProof;
	}

	public String getSdkReturnCode() {
		return sdkReturnCode;
	}

	public String getSdkReturnLabel() {
		return sdkReturnLabel;
	}

	public ArrayList<SdkTransaction> getSdkTransactionInfosList() {
		return sdkTransactionInfosList;
	}

	public List<String> getSdkTriggeredDetectorList() {
		return sdkTriggeredDetectorList;
	}

	public SdkTerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public byte[] getStorageData() {
		return storageData;
	}

	public void setCompromissionReportId(String compromissionReportId) {
		this.compromissionReportId = compromissionReportId;
	}

	public void setSdkAppNameList(List<SdkAppName> sdkAppNameList) {
		this.sdkAppNameList = sdkAppNameList;
	}

	public void setSdkAuthenticationFactorList(List<String> sdkAuthenticationFactorList) {
		this.sdkAuthenticationFactorList = sdkAuthenticationFactorList;
	}

	public void setSdkContextList(ArrayList<SdkContext> sdkContextList) {
		this.sdkContextList = sdkContextList;
	}

	public void setSdkDataResponseList(ArrayList<SdkDataResponse> sdkDataResponseList) {
		this.sdkDataResponseList = sdkDataResponseList;
	}

	public void setSdkProfileList(ArrayList<SdkProfile> sdkProfileList) {
		this.sdkProfileList = sdkProfileList;
	}

	public void setSdkProof(SdkProof sdkProof) {
		this.sdkProof = sdkProof;
	}

	public void setSdkReturnCode(String sdkReturnCode) {
		this.sdkReturnCode = sdkReturnCode;
	}
	
	/**
	 * Sets both status fields from one ReturnCodeSDK so that code and label match; passing
	 * ReturnCodeSDK.OK, for example, copies its code and its label. A null argument throws before
	 * either field changes.
	 */
	public void setSdkReturnCodeAndLabel(final ReturnCodeSDK returnCode) {
		this.setSdkReturnCode(returnCode.getCode());
		this.setSdkReturnLabel(returnCode.getLabel());
	}

	public void setSdkReturnLabel(String sdkReturnLabel) {
		this.sdkReturnLabel = sdkReturnLabel;
	}

	public void setSdkTransactionInfosList(ArrayList<SdkTransaction> transactionInfosList) {
		this.sdkTransactionInfosList = transactionInfosList;
	}

	public void setSdkTriggeredDetectorList(List<String> sdkTriggeredDetectorList) {
		this.sdkTriggeredDetectorList = sdkTriggeredDetectorList;
	}

	public void setSeaTerminalInformation(SdkTerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}

	public void setStorageData(byte[] storageData) {
		this.storageData = storageData;
	}

}
