package com.alremex.bfi.wta.protocol.common;

import java.util.ArrayList;

import yd.c_2;

/**
 * 
 * POJO Bean for SDK response
 * 
 */
public class SdkProfile {

	@c_2("alias")
	private String alias;

	@c_2("deviceName")
	private String deviceName;

	@c_2("")
	private String nbPendingTrs;
		
	@c_2("profileName")
	private String profileName;

	@c_2("sdkMetaContextList")
	private ArrayList<SdkMetaContext> sdkMetaContextList;

	@c_2("seaId")
	private String seaId;

	@c_2("status")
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
