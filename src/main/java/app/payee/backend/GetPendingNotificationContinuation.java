/*
 * Looks up one pending notification in an ObjectBox store as a coroutine body, matching both a
 * transaction id and a customer id. create copies the three captured values onto a new
 * continuation, and invoke runs it at once, so invokeSuspend never suspends and returns its result
 * directly. A missing key or no match yields a new, empty PendingNotification rather than null, so
 * callers always receive an object.
 */
package app.payee.backend;

import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.quanofen.mobile.payee.entity.PendingNotification;
import com.quanofen.mobile.payee.entity.PendingNotificationEntityInfo;

@DebugMetadata(c = "com.quanofen.mobile.payee.data.repository.DataBaseRepository$getPendingNotificationByTransactionId$2", f = "DataBaseRepository.kt", l = {}, m = "invokeSuspend")
public final class GetPendingNotificationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataBaseRepository database;
    public final String secondKey;
    // Matched against the customer id property, not against a transaction field.
    public final String transactionId;

    public GetPendingNotificationContinuation(String transactionId, String secondKey, DataBaseRepository database, Continuation<? super GetPendingNotificationContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.transactionId = transactionId;
        this.secondKey = secondKey;
        this.database = database;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetPendingNotificationContinuation(this.transactionId, secondKey, database, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for the given continuation and runs its body immediately with
        // Unit as the resume value.
        return ((GetPendingNotificationContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both keys must be non-null; if either is null the query is skipped and an empty
        // PendingNotification is returned at the end.
        if (transactionId != null) {
            if (secondKey != null) {
                QueryBuilder<PendingNotification> builder = this.database.getPendingNotificationBox().query();
                Property<PendingNotification> transactionIdProperty = PendingNotificationEntityInfo.transactionIdProperty;
                // Case-sensitive matching means "ab12" and "AB12" are treated as different ids.
                QueryBuilder.StringOrder order = QueryBuilder.StringOrder.CASE_SENSITIVE;
                builder.equal(transactionIdProperty, transactionId, order);
                builder.equal(PendingNotificationEntityInfo.customerIdProperty, secondKey, order);
                Query<PendingNotification> query = builder.build();
                try {
                    if (query.find().isEmpty()) {
                        timber.log.Timber.Forest.d("No pendingNotification found in database for transactionId " + transactionId);
                        return new PendingNotification();
                    }
                    // When several rows match both ids, only the first element of the result list
                    // is returned.
                    PendingNotification notification = query.find().get(0);
                    timber.log.Timber.Forest.d("PendingNotification found in database for transactionId " + transactionId + ": " + notification);
                    Intrinsics.checkNotNullExpressionValue(notification, "result");
                    return notification;
                } finally {
                    query.close();
                }
            }
        }
        return new PendingNotification();
    }
}
