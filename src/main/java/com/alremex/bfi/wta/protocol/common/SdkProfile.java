/*
 * Describes one profile as the SDK reports it: alias, device name, pending count, profile name,
 * seaId, status and a list of key/value meta entries. Each value is bound to its JSON key by
 * SerializedName and passed through unchanged as a string or list.
 */
package com.alremex.bfi.wta.protocol.common;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * 
 * POJO Bean for SDK response
 * 
 */
public class SdkProfile {

	@SerializedName("alias")
	private String alias;

	@SerializedName("deviceName")
	private String deviceName;

	/**
	 * A count stored as text, so callers must parse it themselves; a missing or non-numeric value
	 * is not caught here.
	 */
	@SerializedName("nbPendingTrs")
	private String nbPendingTrs;
		
	@SerializedName("profileName")
	private String profileName;

	@SerializedName("sdkMetaContextList")
	private ArrayList<SdkMetaContext> sdkMetaContextList;

	@SerializedName("seaId")
	private String seaId;

	/**
	 * Status is free text; this class enforces no set of allowed values.
	 */
	@SerializedName("status")
	private String status;

	public String getAlias() {
		return alias;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getNbPendingTrs() {
		return nbPendingTrs;
	}

	public String getProfileName() {
		return profileName;
	}

	public ArrayList<SdkMetaContext> getSdkMetaContextList() {
		return sdkMetaContextList;
	}

	public String getSeaId() {
		return seaId;
	}

	public String getStatus() {
		return status;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setNbPendingTrs(String nbPendingTrs) {
		this.nbPendingTrs = nbPendingTrs;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public void setSdkMetaContextList(ArrayList<SdkMetaContext> sdkMetaContextList) {
		this.sdkMetaContextList = sdkMetaContextList;
	}

	public void setSeaId(String seaId) {
		this.seaId = seaId;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
