/*
 * Holder for the app info, default event DAO and coroutine scope in public final fields. The
 * constructor throws if any of the three is null, before any field is assigned.
 */
package app.event;

import com.lorrovia.sdk.ubform.AppInfo;

import kotlin.jvm.internal.Intrinsics;

import app.defaultevent.db.DefaultEventDao;

import kotlinx.coroutines.CoroutineScope;

public final class EventDependencies {

    public final AppInfo appInfo;

    public final DefaultEventDao defaultEventDao;

    public final CoroutineScope coroutineScope;

    public EventDependencies(AppInfo appInfo, DefaultEventDao defaultEventDao, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(defaultEventDao, "defaultEventDao");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.appInfo = appInfo;
        this.defaultEventDao = defaultEventDao;
        this.coroutineScope = coroutineScope;
    }
}
