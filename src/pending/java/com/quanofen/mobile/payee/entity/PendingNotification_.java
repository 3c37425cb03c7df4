/*
 * Describes the PendingNotification entity to ObjectBox: static fields built once at class load
 * hold a cursor factory, an id getter and four property descriptors, and each overridden method
 * returns one of these shared objects rather than building a new one.
 */
package com.quanofen.mobile.payee.entity;

import pendingnotification.PendingNotificationCursorFactory;
import com.quanofen.mobile.payee.common.data.network.datasource.RemoteUserManagementDataSource;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Entity metadata for PendingNotification. A single shared INSTANCE holds the property
 * descriptors.
 */
public final class PendingNotification_ implements EntityInfo<PendingNotification> {
    public static final PendingNotificationCursorFactory cursorFactory =
            new PendingNotificationCursorFactory(13);

    public static final RemoteUserManagementDataSource idGetter =
            new RemoteUserManagementDataSource(13);

    /**
     * Created before the static block runs, which works because the implicit constructor reads
     * none of the static fields.
     */
    public static final PendingNotification_ INSTANCE = new PendingNotification_();

    public static final Property<PendingNotification> transactionId;

    public static final Property<PendingNotification> customerId;

    public static final Property<PendingNotification> notificationId;

    public static final Property<PendingNotification>[] properties;

    static {
        // The first descriptor gets only number 1 and no name, unlike the other three, and is
        // reachable only through the array.
        Property<PendingNotification> property = new Property<>(1);
        transactionId = new Property<>(2, "transactionId");
        customerId = new Property<>(3, "customerId");
        notificationId = new Property<>(4, "notificationId");
        // Array order follows the numbers 1 to 4 given to each Property.
        properties = new Property[]{property, transactionId, customerId, notificationId};
    }

    @Override
    public final Class<PendingNotification> getEntityClass() {
        return PendingNotification.class;
    }

    /**
     * Entity name, matching the class simple name.
     */
    @Override
    public final String g() {
        return "PendingNotification";
    }

    @Override
    public final Na.a_2 n() {
        return cursorFactory;
    }

    @Override
    public final Property<PendingNotification>[] getAllProperties() {
        // The shared array itself is returned, so writing into it changes it for every caller.
        return properties;
    }
}
