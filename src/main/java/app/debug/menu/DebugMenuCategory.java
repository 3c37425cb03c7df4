/*
 * Holds one debug menu category: an id, a title and a list of DebugMenuItem entries. Gson fills it
 * under the keys fixed below, and callers read it through the DebugMenuEntry getters. Equality and
 * hashing use all three fields, so two categories match only when their ids, titles and item lists
 * are all equal.
 */
package app.debug.menu;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * A menu category holding its items. The SerializedName annotations fix the serialized keys as id, title
 * and items, so renaming a field leaves the key unchanged.
 */
public final class DebugMenuCategory implements DebugMenuEntry {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("items")
    private List<DebugMenuItem> items;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DebugMenuCategory)) return false;
        DebugMenuCategory debugMenuCategory = (DebugMenuCategory) o;
        return this.id == debugMenuCategory.id &&
                Intrinsics.areEqual(this.title, debugMenuCategory.title) &&
                Intrinsics.areEqual(this.items, debugMenuCategory.items);
    }

    @Override
    public final int hashCode() {
        // The hash is the items hash plus 31 times (title hash plus 31 times id). For example, id
        // 1, title "a" (hash 97) and an empty list (hash 1) give 1 + (97 + 31) * 31 = 3969.
        return this.items.hashCode() + (this.title.hashCode() + this.id * 31) * 31;
    }

    @Override
    public final String toString() {
        int i = this.id;
        String str = this.title;
        List<DebugMenuItem> list = this.items;
        StringBuilder sb = new StringBuilder();
        sb.append("DebugMenuCategory(id=");
        sb.append(i);
        sb.append(", title=");
        sb.append(str);
        sb.append(", items=");
        sb.append(list);
        sb.append(')');
        return sb.toString();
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
