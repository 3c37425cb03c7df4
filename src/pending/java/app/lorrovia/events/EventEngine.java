/*
 * Declares the contract of an Engine that serves events: a campaign store, a concurrent event
 * cache, readiness and trigger checks, a per-context flow of EventResult values, and reset.
 */
package app.lorrovia.events;

import android.content.Context;

import campaign.TaApi;

import com.lorrovia.sdk.ubform.eventengine.EventResult;

import core.Engine;

import j$.util.concurrent.ConcurrentHashMap;

public abstract interface EventEngine extends Engine {
    public abstract TaApi getCampaignStore();

    public abstract ConcurrentHashMap getEventCache();

    public abstract boolean isReady();

    public abstract boolean isTriggered(EventResult paramEventResult);

    public abstract kotlinx.coroutines.flow.d_2<EventResult> observeEvents(Context paramContext, String paramString);

    public abstract void reset();
}
