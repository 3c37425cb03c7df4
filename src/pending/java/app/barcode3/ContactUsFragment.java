/*
 * A DataBaseRepository subclass backed by a freshly made CompactHashMap.
 */
package app.barcode3;

public final class ContactUsFragment extends DataBaseRepository {
    public ContactUsFragment() {
        super(new CompactHashMap());
    }
}
