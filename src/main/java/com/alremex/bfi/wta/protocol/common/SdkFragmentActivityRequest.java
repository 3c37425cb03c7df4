/*
 * Fixes SdkRequest's type parameter to FragmentActivity and passes the label key and activity
 * straight to the superclass constructor.
 */
package com.alremex.bfi.wta.protocol.common;

import androidx.fragment.app.FragmentActivity;

/**
 * 
 * SdkRequest facility class for FragmentActivity
 * 
 */

public class SdkFragmentActivityRequest extends SdkRequest<FragmentActivity> {

	public SdkFragmentActivityRequest(String labelKey, 
			FragmentActivity activity) {
		super(labelKey, activity);
	}

	public SdkFragmentActivityRequest() {
	}
}
