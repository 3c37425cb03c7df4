/*
 * Holds the four texts of a biometric prompt: title, subtitle, description and negative-button
 * label. Gson reads and writes them under the same JSON names through SerializedName.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * 
 * POJO Bean for BiometricPromptConfiguration
 * 
 */

public class BiometricPromptConfiguration {

	
	@SerializedName("title")
	private String title;
	
	@SerializedName("subtitle")
	private String subtitle;
	
	@SerializedName("description")
	private String description;
	
	@SerializedName("negativeButton")
	private String negativeButton;
	
	/**
	 * Stores the four texts as given; none is checked, so null or empty values pass through to
	 * whoever reads them.
	 */
	public BiometricPromptConfiguration(String title, String subtitle, String description, String negativeButton) {
		super();
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.negativeButton = negativeButton;
	}

	/**
	 * Leaves all four texts null until the setters or a Gson parse fill them.
	 */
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
