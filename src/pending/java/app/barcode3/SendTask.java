/*
 * Runnable that fills in event metadata for a pending request and hands the request to the owner's
 * sender. run attaches the callback to the request payload, picks a locale, and builds an
 * EventDataBuilder from owner fields, the system locale tags and the tag string. It stores that
 * builder on the request before it sends. The locale list lives in a static field on
 * BarcodeModelManager, guarded by that class's monitor, so the first run computes it and later
 * runs reuse it.
 */
package app.barcode3;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.Locale;

import base.Checks;
import base.TextFormat;
import localization.ConfigurationLocales;
import localization.LocaleListWrapper;
import text.TextFormats;

public final class SendTask implements Runnable {
    public final BarcodeModelManager owner;
    public final RequestHolder request;
    public final ResponseCallback callback;
    public final String tag;

    public SendTask(BarcodeModelManager owner, RequestHolder request, ResponseCallback callback, String tag) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
        this.tag = tag;
    }

    public final void run() {
        BarcodeModelManager owner = this.owner;
        RequestHolder request = this.request;
        ResponseCallback callback = this.callback;
        String tag = this.tag;
        RequestPayload payload = request.payload;
        // The callback is set on the payload first, so it goes out with the request.
        payload.callback = callback;
        EventData eventData = payload.eventData;
        int index = 0;
        String localeValue;
        if (eventData != null) {
            int level = ModelConstants.LEVEL;
            localeValue = eventData.locale;
            // A non-null, non-empty event locale is kept; missing event data, a null locale or an
            // empty string all fall back to "NA".
            if ((localeValue != null && !localeValue.isEmpty() ? 0 : 1) == 0) {
                Checks.checkNotEmpty(localeValue);
            } else {
                localeValue = "NA";
            }
        } else {
            localeValue = "NA";
        }
        EventDataBuilder builder = new EventDataBuilder();
        builder.appId = owner.appId;
        builder.appVersion = owner.appVersion;
        ArrayReadOnlyList locales;
        // The system locale tags are computed once and cached for all later events
        synchronized (BarcodeModelManager.class) {
            locales = BarcodeModelManager.cachedLocales;
            if (locales == null) {
                LocaleListWrapper systemLocales = ConfigurationLocales.getLocales(Resources.getSystem().getConfiguration());
                // Starts with room for four tags and grows only when more locales follow.
                Object[] tags = new Object[4];
                int count = 0;
                while (index < systemLocales.locales.size()) {
                    Locale systemLocale = systemLocales.locales.get(index);
                    TextFormat format = TextFormats.DEFAULT;
                    String languageTag = systemLocale.toLanguageTag();
                    int newCount = count + 1;
                    int length = tags.length;
                    // Grow the array by about half when it is full
                    if (length < newCount) {
                        // Example: a full array of length 4 taking a fifth tag gives 4 + 2 + 1 = 7
                        // slots.
                        int newLength = length + (length >> 1) + 1;
                        // Fallback when that growth is still short: double the highest power of
                        // two not above newCount - 1, e.g. newCount 9 gives 8 + 8 = 16.
                        if (newLength < newCount) {
                            int highestOneBit = Integer.highestOneBit(newCount - 1);
                            newLength = highestOneBit + highestOneBit;
                        }
                        // An overflowing sum turns negative, so the size is clamped to
                        // Integer.MAX_VALUE.
                        if (newLength < 0) {
                            newLength = Integer.MAX_VALUE;
                        }
                        tags = Arrays.copyOf(tags, newLength);
                    }
                    tags[count] = languageTag;
                    index++;
                    count = newCount;
                }
                ListCursor emptyCursor = ReadOnlyList.EMPTY_CURSOR;
                // With no locales, the shared empty list is used; otherwise count goes with the
                // array because the array may have unused trailing slots.
                locales = count == 0 ? ArrayReadOnlyList.EMPTY : new ArrayReadOnlyList(count, tags);
                // Written inside the lock, so other runs read either null or the finished list.
                BarcodeModelManager.cachedLocales = locales;
            }
        }
        builder.localeList = locales;
        builder.sampled = Boolean.TRUE;
        builder.locale = localeValue;
        builder.sessionId = tag;
        // An explicit device model override wins; otherwise the provider is asked on every run.
        builder.deviceModel = owner.deviceModelOverride.isPresent() ? (String) owner.deviceModelOverride.get() : owner.deviceModelProvider.provide();
        // Evaluates to 10; masking with 0x7fffffff only clears the sign bit, so positive values
        // are unchanged.
        builder.durationMs = Integer.valueOf(10).intValue() & 0x7fffffff;
        builder.eventCount = owner.eventCount;
        request.eventBuilder = builder;
        // Send comes last, after the builder is attached, so the sender gets the request with its
        // event data.
        owner.sender.send(request);
    }
}
