/*
 * Pairs an application name with its list of profile names, mapped to the JSON keys name and
 * profiles.
 */
package com.alremex.bfi.wta.protocol.common;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SdkAppName {

	@SerializedName("name")
	private String name;

	@SerializedName("profiles")
	private List<String> profiles;

	/**
	 * Note the argument order: the profiles list comes first, then the name; the list is kept by
	 * reference, not copied.
	 */
	public SdkAppName(final List<String> profiles, final String name) {
		super();
		this.profiles = profiles;
		this.name = name;
	}

	public SdkAppName() {
	}

	public String getName() {
		return name;
	}

	public List<String> getProfiles() {
		return profiles;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProfiles(List<String> profiles) {
		this.profiles = profiles;
	}
}
