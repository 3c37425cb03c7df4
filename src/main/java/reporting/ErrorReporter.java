package reporting;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.ta.android.monitoring.MonitorEvent;

/**
 * Shared helpers of the SDK that report a failure or a result to a monitoring event, set a return
 * code on a response, and end a message being built.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    /** Logs the error's message on the event and marks the event as failed. */
    public static void report(Throwable error, MonitorEvent event) {
        event.appendMessage(error != null ? error.getMessage() : null);
        event.fail();
    }

    /** Ends the event with "code + separator + label" of the response. */
    public static void report(String separator, StringBuilder builder, SdkCommonResponse response,
            MonitorEvent event, boolean success) {
        event.finish(success, builder.append(separator).append(response.getSdkReturnLabel()).toString());
    }

    /** Ends the event with the return code and label of the response (builder starts empty). */
    public static void report(SdkCommonResponse response, StringBuilder builder, String separator,
            MonitorEvent event, boolean success) {
        event.finish(success, builder.append(response.getSdkReturnCode()).append(separator)
                .append(response.getSdkReturnLabel()).toString());
    }

    public static void reportResult(String separator, StringBuilder builder, SdkCommonResponse response,
            MonitorEvent event, boolean success) {
        report(separator, builder, response, event, success);
    }

    public static void reportResult(SdkCommonResponse response, StringBuilder builder, String separator,
            MonitorEvent event, boolean success) {
        report(response, builder, separator, event, success);
    }

    public static void reportLabeledResult(String separator, StringBuilder builder, SdkCommonResponse response,
            MonitorEvent event, boolean success) {
        report(separator, builder, response, event, success);
    }

    /** Sets the code and label of the given return code on the response. */
    public static void applyReturnCode(ReturnCodeSDK code, SdkCommonResponse response) {
        response.setSdkReturnCode(code.getCode());
        response.setSdkReturnLabel(code.getLabel());
    }

    public static String compose(String suffix, StringBuilder builder) {
        return builder.append(suffix).toString();
    }

    public static String appendAndBuild(String suffix, StringBuilder builder) {
        return builder.append(suffix).toString();
    }

    public static String appendAndGet(String suffix, StringBuilder builder) {
        return builder.append(suffix).toString();
    }
}
