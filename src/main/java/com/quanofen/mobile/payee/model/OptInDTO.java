/*
 * Gson-mapped description of one opt-in choice: a long id, label text, an int order and an
 * OptinType. Gson does not call this constructor when it builds instances, because the class has
 * no no-argument constructor, so the null checks on label and type apply only when the class is
 * built directly in code.
 */
package com.quanofen.mobile.payee.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OptInDTO {

    public static final int $stable = 0;

    @SerializedName("id")
    private final long id;

    @SerializedName("label")
    private final String label;

    @SerializedName("order")
    private final int order;

    @SerializedName("type")
    private final OptinType type;


    public OptInDTO(long id, String label, int order, OptinType type) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(type, "type");

        this.id = id;
        this.label = label;
        this.order = order;
        this.type = type;
    }

    public final long getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final int getOrder() {
        return order;
    }

    public final OptinType getType() {
        return type;
    }
}
