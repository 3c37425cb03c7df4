package com.alremex.bfi.wta.high.client;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;

import java.util.List;

/**
 * Callback given by the application (as a request value) to follow an activation:
 * Enrollment.triggerOn* call it from the activation task.
 */
public interface TAActivationCallback {

	/**
	 * Steps of a profile activation, sent by name through onStatusUpdate.
	 */
	enum ProfileActivationStatus {
		DOWNLOAD_CONF_SDK_IN_PROGRESS,
		INSTALLATION_CONF_IN_PROGRESS,
		ACTIVATION_FINISHED
	}

	void onActivationError(SdkCommonResponse sdkCommonResponse);

	void onActivationSuccess(List<SdkDataResponse> sdkDataResponseList);

	void onActivationTimerReached();

	void onProgressUpdate(int progress);

	void onStatusUpdate(String status);
}
