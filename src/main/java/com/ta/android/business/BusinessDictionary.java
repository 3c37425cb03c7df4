/*
 * Holds a constant label for a lock-screen detector and a decimal identifier paired with it.
 */
package com.ta.android.business;

public class BusinessDictionary {
	public static final String LABEL_DETECTOR_LOCK_SCREEN = "DETECTOR_LOCK_SCREEN";
	public static int ID_DECIMAL_DETECTOR_LOCK_SCREEN = 1117446;
	
}
