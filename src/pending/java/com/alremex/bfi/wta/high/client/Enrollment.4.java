package com.alremex.bfi.wta.high.client;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.wta.high.asynctask.AsyncTaskActivation;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.ta.android.business.Business;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import java.util.List;
import java.util.Timer;

@SuppressWarnings("SpellCheckingInspection")
public class Enrollment extends Client {
    // <editor-fold defaultstate="collapsed" desc="Variables">
    // <editor-fold defaultstate="collapsed" desc="Public">
    public static boolean isErrorCallbackReached;
    public static boolean isTimerCallbackReached;
    public static TAActivationCallback activationCallback;
    public static Integer timerValue;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Private">
    private static AsyncTaskActivation asyncTaskThread;
    private static Timer timer;
    private static boolean isAggregationDone;
    private static int currentProgress;
    private static SEATrustedData seaTrustedPinData;
    private static char cursor;
    // Rolling counters that select between equivalent code paths
    private static int counterPrimary;
    private static int stateIndex;
    // </editor-fold>
    // </editor-fold>

    // resolveText and resolveCodedText put the resulting text into the first slot of the output array

    public static void triggerOnActivationError(String errorCode, String errorMessage) {
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_ACTIVATION_ERROR);
        // Monitor input data
        StringBuilder inputBuilder = new StringBuilder();
        int[] codeLabelChars = {};
        int codeLabelKey = 6 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] codeLabelOut = new Object[1];
        resolveCodedText(codeLabelChars, codeLabelKey, codeLabelOut);
        StringBuilder withCode = inputBuilder.append(((String) codeLabelOut[0]).intern()).append(errorCode);
        int[] messageLabelChars = {};
        int messageLabelKey = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] messageLabelOut = new Object[1];
        resolveCodedText(messageLabelChars, messageLabelKey, messageLabelOut);
        monitor.appendMessage(withCode.append(((String) messageLabelOut[0]).intern()).append(errorMessage).toString());
        if (ReturnCodeSDK.WARNING_ACTIVATION_FAILURE.getCode().equals(errorCode)) {
            stateIndex = (counterPrimary + 13) % 128;
            seaTrustedPinData = null;
        }
        if (activationCallback != null && !isTimerCallbackReached) {
            isErrorCallbackReached = true;
            int tryKey = 9 - TextUtils.indexOf("", "", 0, 0);
            Object[] tryOut = new Object[1];
            resolveText("", tryKey, tryOut);
            monitor.appendMessage(((String) tryOut[0]).intern());
            Timer tempTimer = timer;
            if (tempTimer != null) {
                stateIndex = (counterPrimary + 67) % 128;
                tempTimer.cancel();
            }
            final SdkCommonResponse result = new SdkCommonResponse();
            result.setSdkReturnCode(errorCode);
            result.setSdkReturnLabel(errorMessage);
            try {
                activationCallback.onActivationError(result);
                monitor.success();
                return;
            } catch (final Exception e) {
                StringBuilder errorBuilder = new StringBuilder();
                int[] errorLabelChars = {};
                int errorLabelKey = 11 - TextUtils.getCapsMode("", 0, 0);
                Object[] errorLabelOut = new Object[1];
                resolveCodedText(errorLabelChars, errorLabelKey, errorLabelOut);
                monitor.appendMessage(errorBuilder.append(((String) errorLabelOut[0]).intern()).append(e.getMessage()).toString());
                monitor.fail();
                return;
            }
        }
        int undefinedKey = Gravity.getAbsoluteGravity(0, 0) + 12;
        Object[] undefinedOut = new Object[1];
        resolveText("", undefinedKey, undefinedOut);
        monitor.appendMessage(((String) undefinedOut[0]).intern());
        monitor.success();
    }

    public static void triggerOnActivationSuccess(final List<SdkDataResponse> responseList) {
        int tempIndex = stateIndex + 123;
        counterPrimary = tempIndex % 128;
        MonitorEvent monitor;
        String aggregationKey;
        if (tempIndex % 2 != 0) {
            int[] keyChars = {};
            int keyKey = ViewConfiguration.getMaximumDrawingCacheSize() / 71 + 74;
            Object[] keyOut = new Object[1];
            resolveCodedText(keyChars, keyKey, keyOut);
            aggregationKey = ((String) keyOut[0]).intern();
            monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_ACTIVATION_SUCCESS);
        } else {
            int[] keyChars = {};
            int keyKey = 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] keyOut = new Object[1];
            resolveCodedText(keyChars, keyKey, keyOut);
            aggregationKey = ((String) keyOut[0]).intern();
            monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_ACTIVATION_SUCCESS);
        }
        if (activationCallback != null) {
            stateIndex = (counterPrimary + 101) % 128;
            Timer tempTimer = timer;
            if (tempTimer != null) {
                tempTimer.cancel();
            }
            try {
                activationCallback.onActivationSuccess(responseList);
                monitor.success();
            } catch (final Exception e) {
                StringBuilder errorBuilder = new StringBuilder();
                int[] errorLabelChars = {};
                int errorLabelKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11;
                Object[] errorLabelOut = new Object[1];
                resolveCodedText(errorLabelChars, errorLabelKey, errorLabelOut);
                monitor.appendMessage(errorBuilder.append(((String) errorLabelOut[0]).intern()).append(e.getMessage()).toString());
                monitor.fail();
            } finally {
                try {
                    StringBuilder profilesBuilder = new StringBuilder();
                    int profilesLabelKey = 7 - TextUtils.getTrimmedLength("");
                    Object[] profilesLabelOut = new Object[1];
                    resolveText("", profilesLabelKey, profilesLabelOut);
                    monitor.aggregate(aggregationKey,
                            profilesBuilder.append(((String) profilesLabelOut[0]).intern()).append(Business.getInstance().hasProfiles())
                            .toString(), Monitor.Tags.TA.getTag());
                    isAggregationDone = true;
                } catch (Exception e) {
                    StringBuilder causeBuilder = new StringBuilder();
                    int causeLabelKey = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] causeLabelOut = new Object[1];
                    resolveText("", causeLabelKey, causeLabelOut);
                    monitor.aggregate(aggregationKey, causeBuilder.append(((String) causeLabelOut[0]).intern()).append(e.getCause()).toString(),
                            Monitor.Tags.TA.getTag());
                    isAggregationDone = true;
                }
            }
            return;
        }
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int undefinedKey = 12 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] undefinedOut = new Object[1];
        resolveText("", undefinedKey, undefinedOut);
        monitor.appendMessage(((String) undefinedOut[0]).intern());
        monitor.success();
    }

    public static void triggerOnActivationTimerReached() {
        int tempIndex = counterPrimary + 125;
        stateIndex = tempIndex % 128;
        if (tempIndex % 2 == 0) {
            Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_ACTIVATION_TIMER_REACHED);
            throw null;
        }
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(),
                Monitor.Method.TRIGGER_ON_ACTIVATION_TIMER_REACHED);
        if (activationCallback != null) {
            if (timer != null) {
                int[] timerLabelChars = {};
                int timerLabelKey = 19 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] timerLabelOut = new Object[1];
                resolveCodedText(timerLabelChars, timerLabelKey, timerLabelOut);
                monitor.appendMessage(((String) timerLabelOut[0]).intern());
                timer.cancel();
            }
            if (asyncTaskThread != null) {
                counterPrimary = (stateIndex + 5) % 128;
                int taskLabelKey = 23 - TextUtils.indexOf("", '0');
                Object[] taskLabelOut = new Object[1];
                resolveText("", taskLabelKey, taskLabelOut);
                monitor.appendMessage(((String) taskLabelOut[0]).intern());
                asyncTaskThread.cancel();
            }
            try {
                activationCallback.onActivationTimerReached();
                monitor.success();
            } catch (Exception e) {
                StringBuilder errorBuilder = new StringBuilder();
                int[] errorLabelChars = {};
                int errorLabelKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 11;
                Object[] errorLabelOut = new Object[1];
                resolveCodedText(errorLabelChars, errorLabelKey, errorLabelOut);
                monitor.appendMessage(errorBuilder.append(((String) errorLabelOut[0]).intern()).append(e.getMessage()).toString());
                monitor.fail();
                return;
            } finally {
                activationCallback = null;
                timerValue = null;
            }
            int nextIndex = counterPrimary + 41;
            stateIndex = nextIndex % 128;
            if (nextIndex % 2 == 0) {
                throw null;
            }
            return;
        }
        int undefinedKey = 11 - android.os.Process.getGidForName("");
        Object[] undefinedOut = new Object[1];
        resolveText("", undefinedKey, undefinedOut);
        monitor.appendMessage(((String) undefinedOut[0]).intern());
        monitor.success();
    }

    public static void triggerOnProgressUpdate(final int progress) {
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_PROGRESS_UPDATE);
        final TAActivationCallback callback = activationCallback;
        if (callback != null) {
            int tempIndex = stateIndex + 103;
            int nextIndex = tempIndex % 128;
            counterPrimary = nextIndex;
            if (tempIndex % 2 != 0) {
                throw null;
            }
            if (progress != currentProgress) {
                nextIndex += 51;
                stateIndex = nextIndex % 128;
                int branch = nextIndex % 2;
                Exception error;
                updateFailed: {
                    try {
                        if (branch != 0) {
                            callback.onProgressUpdate(progress);
                            currentProgress = progress;
                            monitor.appendMessage(progress);
                            monitor.success();
                            return;
                        }
                        callback.onProgressUpdate(progress);
                        currentProgress = progress;
                        monitor.appendMessage(progress);
                        monitor.success();
                    } catch (final Exception e) {
                        error = e;
                        break updateFailed;
                    }
                    try {
                        int zeroTemp = 46 / 0;
                        return;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                StringBuilder errorBuilder = new StringBuilder();
                int[] errorLabelChars = {};
                int errorLabelKey = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11;
                Object[] errorLabelOut = new Object[1];
                resolveCodedText(errorLabelChars, errorLabelKey, errorLabelOut);
                monitor.appendMessage(errorBuilder.append(((String) errorLabelOut[0]).intern()).append(error.getMessage()).toString());
                monitor.fail();
            }
            return;
        }
        int undefinedKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 12;
        Object[] undefinedOut = new Object[1];
        resolveText("", undefinedKey, undefinedOut);
        monitor.appendMessage(((String) undefinedOut[0]).intern());
        monitor.success();
    }

    public static void triggerOnStatusUpdate(final String status) {
        counterPrimary = (stateIndex + 97) % 128;
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.TRIGGER_ON_STATUS_UPDATE);
        TAActivationCallback callback = activationCallback;
        if (callback != null) {
            stateIndex = (counterPrimary + 49) % 128;
            try {
                callback.onStatusUpdate(status);
                monitor.appendMessage(status);
                monitor.success();
                return;
            } catch (final Exception e) {
                StringBuilder errorBuilder = new StringBuilder();
                int[] errorLabelChars = {};
                int errorLabelKey = Color.alpha(0) + 11;
                Object[] errorLabelOut = new Object[1];
                resolveCodedText(errorLabelChars, errorLabelKey, errorLabelOut);
                monitor.appendMessage(errorBuilder.append(((String) errorLabelOut[0]).intern()).append(e.getMessage()).toString());
                monitor.fail();
                return;
            }
        }
        int undefinedKey = -16777204 - Color.rgb(0, 0, 0);
        Object[] undefinedOut = new Object[1];
        resolveText("", undefinedKey, undefinedOut);
        monitor.appendMessage(((String) undefinedOut[0]).intern());
        monitor.success();
    }

}
