/*
 * Holds a proof string together with its own list of key/value meta entries, under the JSON keys
 * proof and sdkMetaContextProofList.
 */
package com.alremex.bfi.wta.protocol.common;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SdkProof {

	@SerializedName("proof")
	private String proof;

	@SerializedName("sdkMetaContextProofList")
	private ArrayList<SdkMetaContext> sdkMetaContextProofList;

	public String getProof() {
		return proof;
	}

	public ArrayList<SdkMetaContext> getSdkMetaContextProofList() {
		return sdkMetaContextProofList;
	}

	public void setProof(String proof) {
		this.proof = proof;
	}

	public void setSdkMetaContextProofList(ArrayList<SdkMetaContext> sdkMetaContextProofList) {
		this.sdkMetaContextProofList = sdkMetaContextProofList;
	}
}
