// Stand-in for ObjectBox (io.objectbox:objectbox-java): its native library has no Linux Arm build (no io.objectbox:objectbox-linux-arm64).
// Replaces io.objectbox.Transaction: a write is staged by the cursor and committed to the store
// file here.
package io.objectbox;

public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public void commit() {
        store.save();
    }
}
