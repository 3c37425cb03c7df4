/*
 * Holds the client config read from a ScannerOptionsHolder at construction.
 */
package app.barcode3;

public final class ConfigHolder {
    public final ClientConfig config;

    public ConfigHolder(ScannerOptionsHolder holder) {
        this.config = holder.config;
    }
}
