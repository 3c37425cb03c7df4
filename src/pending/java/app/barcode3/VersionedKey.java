/*
 * Map key made of a CacheKey and an Integer version, taken from a ValueHolder's first and second
 * slots.
 */
package app.barcode3;

import java.util.Arrays;

import base.ObjectsUtil;
import holder.ValueHolder;

public final class VersionedKey {

    public final CacheKey key;
    public final Integer version;

    public VersionedKey(ValueHolder holder) {
        this.key = (CacheKey) holder.first;
        this.version = (Integer) holder.second;
    }

    public final int hashCode() {
        // Hashes key and version plus two constant null slots, matching the two null comparisons
        // in equals; Arrays.hashCode counts a null key or version as 0.
        return Arrays.hashCode(new Object[]{this.key, this.version, null, null});
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VersionedKey)) {
            return false;
        }
        VersionedKey other = (VersionedKey) obj;
        return ObjectsUtil.equal(this.key, other.key) && ObjectsUtil.equal(this.version, other.version) && ObjectsUtil.equal(null, null) && ObjectsUtil.equal(null, null);
    }
}
