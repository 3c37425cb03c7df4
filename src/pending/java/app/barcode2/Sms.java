/*
 * Holds two Address parts, to and from, and five strings as a message object with a shared default
 * instance. The strings start as "", and each Address getter falls back to Address.getInstance()
 * when its part is null. Like Metadata, it has no memoizedIsInitialized field: o reports 1 for
 * operation 0 and returns null from its fallback.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;

public final class Sms extends t1_2 implements b3_2 {
  private static final Sms DEFAULT_INSTANCE;
  private int bitField0;
  private Address to;
  private Address from;
  private String number = "";
  private String subject = "";
  private String body = "";
  private String type = "";
  private String via = "";

  // Answers the message runtime by operation number: initialized state, schema, new instance, builder or default instance.
  @Override
  public final Object o(t1_2 other, int methodId) {
    int methodToInvoke = methodId - 1;
    if (methodToInvoke != 0) {
      if (methodToInvoke != 2) {
        if (methodToInvoke == 3) {
          return new Sms();
        }
        if (methodToInvoke != 4) {
          if (methodToInvoke != 5) {
            return null;
          }
          return DEFAULT_INSTANCE;
        }
        // Operation 4 (methodId 5) returns a new q4_2 as the builder.
        return new q4_2();
      }
      Object[] objArr = {"", "", "", "", "", "", "", ""};
      Sms sms = DEFAULT_INSTANCE;
      return new l3_2(sms, "", objArr);
    }
    // This is a constant 1 whatever the fields hold.
    return (byte) 1;
  }

  public static Sms getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    Sms sms = new Sms();
    DEFAULT_INSTANCE = sms;
    t1_2.m(Sms.class, sms);
  }

  /**
   * Returns the same object as getDefaultInstance; Barcode.getSms calls this one.
   */
  public static Sms defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final Address getFrom() {
    return this.from == null ? Address.getInstance() : this.from;
  }

  public final Address getTo() {
    return this.to == null ? Address.getInstance() : this.to;
  }

  public final String getSubject() {
    return this.subject;
  }

  public final String getBody() {
    return this.body;
  }

  public final String getType() {
    return this.type;
  }

  public final String getVia() {
    return this.via;
  }

  public final String getNumber() {
    return this.number;
  }
}
