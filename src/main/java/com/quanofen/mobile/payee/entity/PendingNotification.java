/*
 * Database entity that links a transaction id and a customer id to a notification id; ObjectBox
 * stores it through PendingNotificationCursor, whose put writes the assigned id back into the
 * object.
 */
package com.quanofen.mobile.payee.entity;

import io.objectbox.annotation.Entity;

@Entity
public class PendingNotification {
    /**
     * 0 means the entity is not stored yet; put replaces it with the id the store assigns.
     */
    private long id;
    private String transactionId;
    private String customerId;
    /**
     * Boxed so that it can be null; a null value is left out of the stored row.
     */
    private Integer notificationId;

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final Integer getNotificationId() {
        return notificationId;
    }

    public final void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }
}
