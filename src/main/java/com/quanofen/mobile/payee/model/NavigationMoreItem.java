/*
 * Immutable entry pairing a ConnectedSection identifier with a title and an int icon id. The
 * section and the title are checked for null at construction, while the icon id is stored as
 * given, with no range check.
 */
package com.quanofen.mobile.payee.model;

import app.coroutines.ConnectedSection;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationMoreItem {

    public static final int $stable = 0;
    private final int iconId;
    private final ConnectedSection id;
    private final String title;

    public NavigationMoreItem(ConnectedSection id, String title, int iconId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");

        this.id = id;
        this.title = title;
        this.iconId = iconId;
    }

    public final int getIconId() {
        return iconId;
    }

    public final ConnectedSection getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }
}
