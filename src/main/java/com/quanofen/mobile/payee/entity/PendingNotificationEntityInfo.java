/*
 * Describes the PendingNotification entity to ObjectBox: its name, class, property list, id getter
 * and cursor factory. The static fields are created once, when the class loads, and shared by
 * every cursor. PendingNotificationCursor reads pendingNotificationCursorFactory in its static
 * block, which loads this class before the cursor's column constants are set.
 */
package com.quanofen.mobile.payee.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Metadata of the PendingNotification database entity
 */
public final class PendingNotificationEntityInfo implements EntityInfo<PendingNotification> {
    public static final PendingNotificationCursor.PendingNotificationCursorFactory pendingNotificationCursorFactory =
            new PendingNotificationCursor.PendingNotificationCursorFactory();
    public static final PendingNotificationIdGetter idGetter = new PendingNotificationIdGetter();
    /**
     * Static fields initialize in textual order, so INSTANCE exists before the static block below
     * passes it to every Property; moving it after that block would give them null.
     */
    public static final PendingNotificationEntityInfo INSTANCE = new PendingNotificationEntityInfo();

    public static final Property<PendingNotification> transactionIdProperty;
    public static final Property<PendingNotification> customerIdProperty;
    public static final Property<PendingNotification>[] properties;

    static {
        Property id = new Property<>(INSTANCE, 1);
        // The number just before each name matches the column constant in
        // PendingNotificationCursor; for example, transactionId uses 2, which is
        // transactionIdColumn.
        transactionIdProperty = new Property<>(INSTANCE, 1, 2, "transactionId");
        customerIdProperty = new Property<>(INSTANCE, 2, 3, "customerId");
        // The order in this array is the order getAllProperties returns.
        properties = new Property[]{id, transactionIdProperty, customerIdProperty,
                new Property<>(INSTANCE, 3, 4, "notificationId")};
    }

    @Override
    public final IdGetter<PendingNotification> getIdGetter() {
        return idGetter;
    }

    @Override
    public final Property<PendingNotification>[] getAllProperties() {
        return properties;
    }

    @Override
    public final Class<PendingNotification> getEntityClass() {
        return PendingNotification.class;
    }

    @Override
    public final String getEntityName() {
        return "PendingNotification";
    }

    @Override
    public final CursorFactory<PendingNotification> getCursorFactory() {
        return pendingNotificationCursorFactory;
    }

    public static final class PendingNotificationIdGetter implements IdGetter<PendingNotification> {
        @Override
        public long getId(PendingNotification object) {
            return object.getId();
        }
    }
}
