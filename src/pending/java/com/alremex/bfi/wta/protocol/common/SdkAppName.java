package com.alremex.bfi.wta.protocol.common;

import java.util.List;

import yd.c_2;

public class SdkAppName {

	@c_2("name")
	private String name;

	@c_2("profiles")
	private List<String> profiles;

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
