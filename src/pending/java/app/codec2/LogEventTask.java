/*
 * Assembles and sends one log event when run. It stores eventInfo on the EventEnvelope held in
 * builder.b and takes the version name from that envelope's LogEvent. It then fills a new
 * LogEventBuilder from the EventKey's app name, package name, id and sample rate, plus the tag. It
 * attaches a list of system locale tags computed once and shared by all tasks. Finally it puts the
 * LogEventBuilder in builder.c and passes builder to logger.transport.send.
 */
package app.codec2;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.Locale;

public final class LogEventTask implements Runnable {
    public final EventKey logger;
    public final com.google.android.gms.internal.clearcut.a0_2 builder;
    public final EventInfo eventInfo;
    public final String tag;

    @Override
    public final void run() {
        EventKey logger = this.logger;
        com.google.android.gms.internal.clearcut.a0_2 builder = this.builder;
        EventInfo eventInfo = this.eventInfo;
        String tag = this.tag;
        // Throws NullPointerException at once if logger is null, before any other state is
        // changed.
        logger.getClass();
        // builder.b must hold an EventEnvelope, or this cast throws ClassCastException.
        EventEnvelope envelope = (EventEnvelope) builder.b;
        envelope.eventInfo = eventInfo;
        LogEvent logEvent = envelope.logEvent;

        // falls back to "NA" when no version name is set
        String versionName;
        // A missing LogEvent and a null or empty version both end in "NA"; for example "" gives
        // "NA", while "2.1" is kept.
        if (logEvent != null) {
            int mode = StringChecks.mode;
            versionName = logEvent.versionName;
            if (versionName != null && !versionName.isEmpty()) {
                a9.Preconditions.checkNotNull(versionName);
            } else {
                versionName = "NA";
            }
        } else {
            versionName = "NA";
        }

        LogEventBuilder logEventBuilder = new LogEventBuilder();
        logEventBuilder.appName = logger.appName;
        logEventBuilder.packageName = logger.packageName;

        // the language tags of the system locales are collected once and cached
        LocaleClientInfo clientInfo;
        // Locking on EventKey.class makes concurrent runs compute the cache at most once and all
        // read the same object.
        synchronized (EventKey.class) {
            clientInfo = EventKey.cachedClientInfo;
            if (clientInfo == null) {
                m3.LocaleListHolder locales = m3.ConfigurationHelper.getLocales(Resources.getSystem().getConfiguration());
                int index = 0;
                Object[] array = new Object[4];
                for (int i = 0; i < locales.localeList.size(); i++) {
                    Locale locale = locales.localeList.get(i);
                    String langTag = locale.toLanguageTag();
                    // A null tag would throw NullPointerException here, so the array holds only
                    // non-null tags.
                    langTag.getClass();
                    int needed = index + 1;
                    int length = array.length;
                    // The array starts with four slots; for example, a fifth tag (needed 5) grows
                    // it to 4 + 2 + 1 = 7 slots, and an overflowed negative size is clamped to
                    // Integer.MAX_VALUE.
                    if (length < needed) {
                        // grow by about half, or to a power of two when that is not enough
                        int capacity = length + (length >> 1) + 1;
                        if (capacity < needed) {
                            int highestOneBit = Integer.highestOneBit(needed - 1);
                            capacity = highestOneBit + highestOneBit;
                        }
                        if (capacity < 0) {
                            capacity = Integer.MAX_VALUE;
                        }
                        array = Arrays.copyOf(array, capacity);
                    }
                    array[index++] = langTag;
                }
                LocaleKey localeKey = ClientInfo.localeKey;
                // With no locales the shared EMPTY value is used; otherwise the count is passed
                // with the array, which may have unused trailing slots, such as five tags in seven
                // slots.
                clientInfo = index == 0 ? LocaleClientInfo.EMPTY : new LocaleClientInfo(index, array);
                // Once set, this cached value is reused by every later run, even if the system
                // locales change afterwards.
                EventKey.cachedClientInfo = clientInfo;
            }
        }
        logEventBuilder.clientInfo = clientInfo;

        // Every event built here is marked testMode TRUE, while enabled and isDebug stay null.
        logEventBuilder.testMode = Boolean.TRUE;

        logEventBuilder.versionName = versionName;
        logEventBuilder.accountName = tag;
        // A cached id is used when present; otherwise idProvider is asked on each run, and its
        // answer is not stored back here.
        logEventBuilder.deviceId = logger.cachedId.isPresent() ? (String) logger.cachedId.get() : logger.idProvider.get();

        // Masking with Integer.MAX_VALUE clears the sign bit, so the code is never negative; 10 &
        // 0x7fffffff stays 10.
        int code = Integer.valueOf(10).intValue() & Integer.MAX_VALUE;
        logEventBuilder.eventCode = code;
        logEventBuilder.sampleRate = logger.sampleRate;

        // Set before send so that the builder handed on carries the filled LogEventBuilder.
        builder.c = logEventBuilder;

        logger.transport.send(builder);
    }

    /**
     * Only stores the four references; all work happens in run.
     */
    public LogEventTask(EventKey logger, com.google.android.gms.internal.clearcut.a0_2 builder, EventInfo eventInfo, String tag) {
        this.logger = logger;
        this.builder = builder;
        this.eventInfo = eventInfo;
        this.tag = tag;
    }
}
