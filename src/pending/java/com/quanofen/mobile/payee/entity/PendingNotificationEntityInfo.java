package com.quanofen.mobile.payee.entity;

import pj.f_2;

/**
 * Metadata of the PendingNotification database entity
 */
public final class PendingNotificationEntityInfo implements pj.c_2<PendingNotification> {
    /**
     * The factory and idGetter are declared before INSTANCE so they exist when the cursor's static
     * block reads them. The properties are built afterwards, once INSTANCE exists.
     */
    public static final PendingNotificationCursor.PendingNotificationCursorFactory pendingNotificationCursorFactory =
            new PendingNotificationCursor.PendingNotificationCursorFactory();
    public static final PendingNotificationIdGetter idGetter = new PendingNotificationIdGetter();
    public static final PendingNotificationEntityInfo INSTANCE = new PendingNotificationEntityInfo();

    public static final f_2<PendingNotification> transactionIdProperty;
    public static final f_2<PendingNotification> customerIdProperty;
    public static final f_2<PendingNotification>[] properties;

    static {
        f_2 id = new f_2<>(INSTANCE, 1);
        // The second numbers (2, 3, 4) are the column constants in PendingNotificationCursor, and
        // changing one means changing both.
        transactionIdProperty = new f_2<>(INSTANCE, 1, 2, "transactionId");
        customerIdProperty = new f_2<>(INSTANCE, 2, 3, "customerId");
        // In each property entry, the first number equals that entry's position in this array.
        properties = new f_2[]{id, transactionIdProperty, customerIdProperty,
                new f_2<>(INSTANCE, 3, 4, "notificationId")};
    }

    @Override
    public final rj.b_2<PendingNotification> F() {
        return idGetter;
    }

    @Override
    public final f_2<PendingNotification>[] K() {
        return properties;
    }

    @Override
    public final Class<PendingNotification> N() {
        return PendingNotification.class;
    }

    @Override
    public final String U() {
        return "PendingNotification";
    }

    @Override
    public final rj.a_2<PendingNotification> X() {
        return pendingNotificationCursorFactory;
    }

    public static final class PendingNotificationIdGetter implements rj.b_2<PendingNotification> {
    }
}
