/*
 * Key/value entity stored by ObjectBox; PreferencesCursor turns the PrefKeyEnum key into its
 * stored form with PreferenceEntityConverter.
 */
package com.quanofen.mobile.payee.entity;

import io.objectbox.annotation.Entity;

@Entity
public class Preferences {
    private long id;
    public PrefKeyEnum key;
    public String value;

    /**
     * No-argument constructor that the object store can use to create instances when reading.
     */
    public Preferences() {
    }

    public Preferences(PrefKeyEnum key, String value) {
        this.key = key;
        this.value = value;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public final String toString() {
        // A null key or value prints as "null" through string concatenation instead of throwing.
        return "" + key + " -> " + getValue();
    }

    public final String getValue() {
        return value;
    }
}
