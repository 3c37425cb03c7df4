/*
 * Writes PendingNotification objects into the ObjectBox store. The factory creates a cursor for a
 * transaction's native cursor handle. The static column constants give the property ids used in
 * the native call, and put copies each non-null field into a single collect call, then stores the
 * returned id back into the entity.
 */
package com.quanofen.mobile.payee.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PendingNotificationCursor extends Cursor {
    public static final PendingNotificationEntityInfo.PendingNotificationIdGetter ID_GETTER = PendingNotificationEntityInfo.idGetter;

    public static final int transactionIdColumn;

    public static final int customerIdColumn;
    public static final int notificationIdColumn;

    static {
        // Reading the entity info makes sure it is initialized
        PendingNotificationCursorFactory transactionIdSource = PendingNotificationEntityInfo.pendingNotificationCursorFactory;
        // Each constant must equal the id given to the same property in
        // PendingNotificationEntityInfo (2, 3 and 4); otherwise put writes the value under a
        // different property.
        transactionIdColumn = 2;
        PendingNotificationCursorFactory customerIdSource = PendingNotificationEntityInfo.pendingNotificationCursorFactory;
        customerIdColumn = 3;
        PendingNotificationCursorFactory notificationIdSource = PendingNotificationEntityInfo.pendingNotificationCursorFactory;
        notificationIdColumn = 4;
    }

    public static final class PendingNotificationCursorFactory implements CursorFactory<PendingNotification> {
        @Override
        public final Cursor<PendingNotification> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PendingNotificationCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long getId(Object o) {
        PendingNotification entity = (PendingNotification) o;
        return entity.getId();
    }

    @Override
    public final long put(Object o) {
        PendingNotification entity = (PendingNotification) o;
        String transactionId = entity.getTransactionId();
        // A column id of 0 tells the native call to skip that slot, so a null field is left out
        // rather than stored.
        int __id2 = transactionId != null ? transactionIdColumn : 0;
        String customerId = entity.getCustomerId();
        int __id3 = customerId != null ? customerIdColumn : 0;
        Integer notificationId = entity.getNotificationId();
        // notificationId is unboxed only when its column is set, so a null value causes no
        // NullPointerException; for example, notificationId 7 is passed as 7L in a long slot under
        // column 4.
        int __id4 = notificationId != null ? notificationIdColumn : 0;

        // Flags 3: first and complete put in a single call
        long id = collect313311(this.cursor, entity.getId(), 3,
                __id2, transactionId, __id3, customerId, 0, null, 0, null,
                __id4, __id4 != 0 ? notificationId.intValue() : 0L,
                0, 0L,
                0, 0L,
                0, 0, 0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0);
        // Writing the id back lets a new entity (id 0) learn its assigned id, so a later put
        // updates that row instead of adding another.
        entity.setId(id);
        return id;
    }

    /**
     * Called by PendingNotificationCursorFactory with the transaction and the native cursor handle
     * it receives.
     */
    public PendingNotificationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PendingNotificationEntityInfo.INSTANCE, boxStore);
    }
}
