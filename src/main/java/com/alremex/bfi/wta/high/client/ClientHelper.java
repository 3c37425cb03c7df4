/*
 * Static helpers that build log text in a StringBuilder owned by the caller, and close a
 * monitoring event with that text.
 */
package com.alremex.bfi.wta.high.client;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.ta.android.monitoring.MonitorEvent;

import java.util.Collections;
import java.util.HashMap;

public final class ClientHelper {
	
	/**
	 * Returns the builder's whole content, so any text already in sb comes before method and the
	 * character.
	 */
	public static String appendCharAndGet(final StringBuilder sb, final String method, final char character) {
		sb.append(method).append(character);
		return sb.toString();
	}
	
	/**
	 * sb keeps growing, so the text passed to finish includes anything appended earlier; a null
	 * sdkResult or monitor throws.
	 */
	public static void appendLabelAndFinish(final String method, final StringBuilder sb, final SdkCommonResponse sdkResult, final MonitorEvent monitorForFunction, final boolean logEndFunction) {
		sb.append(method.intern()).append(sdkResult.getSdkReturnLabel());
		monitorForFunction.finish(logEndFunction, sb.toString());
	}
	
	public static void unmodifiableCopy(final HashMap toMap) {
		Collections.unmodifiableMap(new HashMap(toMap));
	}
	
}
