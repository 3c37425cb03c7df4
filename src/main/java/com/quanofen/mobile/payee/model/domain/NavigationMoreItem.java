/*
 * Immutable entry of a navigation menu: its NavigationMoreId plus two ints for the title and the
 * icon.
 */
package com.quanofen.mobile.payee.model.domain;

import com.quanofen.mobile.payee.viewModel.connected.NavigationMoreId;

public final class NavigationMoreItem {
    public static final int $stable = 0;

    private final int iconId;

    private final NavigationMoreId id;

    private final int title;

    /**
     * The arguments come in the order id, title, icon, which differs from the field order;
     * swapping the two ints still compiles but shows the wrong ones.
     */
    public NavigationMoreItem(NavigationMoreId id, int title, int iconId) {
        this.id = id;
        this.title = title;
        this.iconId = iconId;
    }

    public final int getIconId() {
        return iconId;
    }

    public final NavigationMoreId getId() {
        return id;
    }

    public final int getTitle() {
        return title;
    }
}
