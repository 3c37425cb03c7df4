/*
 * Holds one debug menu entry with an id and a title, filled by Gson under the keys id and title.
 * Equality compares both fields.
 */
package app.debug.menu;

import com.alremex.bfi.wta.high.client.ClientHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DebugMenuItem implements DebugMenuEntry {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DebugMenuItem)) return false;
        DebugMenuItem debugMenuItem = (DebugMenuItem) o;
        return this.id == debugMenuItem.id &&
                Intrinsics.areEqual(this.title, debugMenuItem.title);
    }

    @Override
    public final int hashCode() {
        // The hash is the title hash plus 31 times id. For example, id 2 with title "a" (hash 97)
        // gives 97 + 62 = 159.
        return this.title.hashCode() + (this.id * 31);
    }

    @Override
    public final String toString() {
        int i = this.id;
        String str = this.title;
        StringBuilder sb = new StringBuilder();
        sb.append("DebugMenuItem(id=");
        sb.append(i);
        sb.append(", title=");
        // ClientHelper.appendCharAndGet receives the builder, the title and the closing ')' and
        // returns the final text.
        return ClientHelper.appendCharAndGet(sb, str, ')');
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }
}
