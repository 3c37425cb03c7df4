package com.alremex.bfi.wta.protocol.common;

import java.util.ArrayList;

import yd.c_2;

public class SdkProof {

	@c_2("proof")
	private String proof;

	@c_2("sdkMetaContextProofList")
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
