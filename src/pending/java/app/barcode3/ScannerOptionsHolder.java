/*
 * EventSource that packages the current client options and the client type into a RequestHolder.
 */
package app.barcode3;

import common.Variant;

public final class ScannerOptionsHolder implements EventSource {

  public ClientConfig options;

  public ScannerOptionsHolder() {}

  public ScannerOptionsHolder(ClientConfig options)
  {
    this.options = options;
  }

  @Override
  public final RequestHolder build() {
    ClientConfig analyticsOptions = this.options;
    RequestAttributesBuilder eventLog = new RequestAttributesBuilder();
    // Client type comes from Variant.isThick at build time, not from the options.
    eventLog.clientType = Variant.isThick() ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
    // Wraps a new holder, so the event keeps the options reference read at build time even if
    // options is later reassigned.
    ScannerOptionsHolder holder = new ScannerOptionsHolder();
    holder.options = analyticsOptions;
    eventLog.scannerOptionsHolder = new ScannerOptionsWrapper(holder);
    return new RequestHolder(eventLog, 0);
  }
}
