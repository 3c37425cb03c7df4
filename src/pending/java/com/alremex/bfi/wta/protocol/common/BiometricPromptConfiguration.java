package com.alremex.bfi.wta.protocol.common;

import yd.c_2;

/**
 * 
 * POJO Bean for BiometricPromptConfiguration
 * 
 */

public class BiometricPromptConfiguration {

	
	@c_2("title")
	private String title;
	
	@c_2("subtitle")
	private String subtitle;
	
	@c_2("description")
	private String description;
	
	@c_2("negativeButton")
	private String negativeButton;
	
	public BiometricPromptConfiguration(String title, String subtitle, String description, String negativeButton) {
		super();
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.negativeButton = negativeButton;
	}

	public BiometricPromptConfiguration() {
	}

	public String getDescription() {
		return description;
	}

	public String getNegativeButton() {
		return negativeButton;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setNegativeButton(String negativeButton) {
		this.negativeButton = negativeButton;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
