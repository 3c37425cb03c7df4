/*
 * Serializable holder for a notification's id, title, message and extra values.
 */
package com.quanofen.mobile.payee.services;

import java.io.Serializable;
import java.util.HashMap;

public final class NotificationPaymentData implements Serializable {
  public Integer notificationId;
  public String title;
  public String message;
  public HashMap extras;
}
