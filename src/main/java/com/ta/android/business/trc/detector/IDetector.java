package com.ta.android.business.trc.detector;

/**
 * A detector of the terminal report: reads one value of the device.
 */
public interface IDetector {

    String getValue();
}
