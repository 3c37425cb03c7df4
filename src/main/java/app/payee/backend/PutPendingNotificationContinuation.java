/*
 * Saves a pending notification into the ObjectBox store as a coroutine body that invoke runs
 * immediately without suspending. The result type depends on how the put ends: a boxed Long id on
 * success, Unit when a unique constraint is violated.
 */
package app.payee.backend;

import io.objectbox.exception.UniqueViolationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.quanofen.mobile.payee.entity.PendingNotification;

@DebugMetadata(c = "com.quanofen.mobile.payee.data.repository.DataBaseRepository$putPendingNotification$2", f = "DataBaseRepository.kt", l = {}, m = "invokeSuspend")
public final class PutPendingNotificationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataBaseRepository database;
    public final PendingNotification notification;

    public PutPendingNotificationContinuation(PendingNotification notification, DataBaseRepository database, Continuation<? super PutPendingNotificationContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.notification = notification;
        this.database = database;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PutPendingNotificationContinuation(this.notification, this.database, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PutPendingNotificationContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds either the Long id or Unit, so callers must check its type before using it as an
        // id.
        Object unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            timber.log.Timber.Forest.d("Try to add or update pendingNotification in database: " + notification);
            // ObjectBox put inserts a new object or updates the one with the same id and returns
            // that id, boxed here so it fits the Object result.
            unit = new Long(database.getPendingNotificationBox().put(notification));
        } catch (UniqueViolationException e) {
            timber.log.Timber.Forest.e(e);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
