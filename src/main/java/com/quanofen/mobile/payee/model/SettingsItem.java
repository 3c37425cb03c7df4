/*
 * Observable data-binding model for one opt-in settings row, built from a BeneficiaryOptInsDTO.
 * Label, opt-in id and OptinType are plain fields. The two booleans, activated and
 * updateInProgress, live in ValueHolder objects, and their setters store the value and then call
 * notifyPropertyChanged with the holder's code so bound views refresh. The static block builds the
 * Kotlin property references for those two properties, and each accessor fetches its reference by
 * index before it touches the holder.
 */
package com.quanofen.mobile.payee.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import androidx.databinding.BaseObservable;

import app.ui.dialog.ValueHolder;

public final class SettingsItem extends BaseObservable {

    public static final int $stable;
    /**
     * Index 0 is activated and index 1 is updateInProgress; the accessors use this order.
     */
    static final KProperty<Object>[] $$delegatedProperties;
    private final ValueHolder activated$delegate;
    private final ValueHolder updateInProgress$delegate;
    private String label;
    private long idOptin;
    private OptinType type;

    // Property references for the delegated "activated" and "updateInProgress" properties
    static {
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl activatedReference = new MutablePropertyReference1Impl(SettingsItem.class, "activated", "getActivated()Z", 0);
        properties[0] = Reflection.mutableProperty1(activatedReference);
        MutablePropertyReference1Impl updateInProgressReference = new MutablePropertyReference1Impl(SettingsItem.class, "updateInProgress", "getUpdateInProgress()Z", 0);
        properties[1] = Reflection.mutableProperty1(updateInProgressReference);
        $$delegatedProperties = properties;
        $stable = 8;
    }

    public final boolean getActivated() {
        ValueHolder valueHolder = this.activated$delegate;
        KProperty<Object> kProperty = $$delegatedProperties[0];
        valueHolder.getClass();
        Intrinsics.checkNotNullParameter(kProperty, "property");
        // The holder value is cast to Boolean and unboxed, so it must hold a non-null Boolean; the
        // constructor seeds it with FALSE.
        return ((Boolean) valueHolder.value).booleanValue();
    }

    public final void setActivated(boolean activated) {
        Boolean boxed = Boolean.valueOf(activated);
        ValueHolder valueHolder = this.activated$delegate;
        KProperty<Object> kProperty = $$delegatedProperties[0];
        valueHolder.getClass();
        Intrinsics.checkNotNullParameter(kProperty, "property");
        Intrinsics.checkNotNullParameter(boxed, "value");
        // The value is stored before the notification, so a view that re-reads the property when
        // notified sees the new state.
        valueHolder.value = boxed;
        notifyPropertyChanged(valueHolder.code);
    }

    public final boolean getUpdateInProgress() {
        ValueHolder valueHolder = this.updateInProgress$delegate;
        KProperty<Object> kProperty = $$delegatedProperties[1];
        valueHolder.getClass();
        Intrinsics.checkNotNullParameter(kProperty, "property");
        return ((Boolean) valueHolder.value).booleanValue();
    }

    public final void setUpdateInProgress(boolean updateInProgress) {
        Boolean boxed = Boolean.valueOf(updateInProgress);
        ValueHolder valueHolder = this.updateInProgress$delegate;
        KProperty<Object> kProperty = $$delegatedProperties[1];
        valueHolder.getClass();
        Intrinsics.checkNotNullParameter(kProperty, "property");
        Intrinsics.checkNotNullParameter(boxed, "value");
        valueHolder.value = boxed;
        // Here the notification uses code 16, which the constructor gave the updateInProgress
        // holder.
        notifyPropertyChanged(valueHolder.code);
    }

    public SettingsItem(BeneficiaryOptInsDTO beneficiaryOptInsDTO) {
        Intrinsics.checkNotNullParameter(beneficiaryOptInsDTO, "beneficiaryOptInsDTO");

        // The numbers are the binding property ids passed to notifyPropertyChanged
        this.activated$delegate = new ValueHolder<>(1, Boolean.FALSE);
        this.updateInProgress$delegate = new ValueHolder<>(16, Boolean.FALSE);
        // These defaults, an empty label, id -1 and SURVEYS, are overwritten from the DTO a few
        // lines below.
        this.label = "";
        this.idOptin = -1L;
        this.type = OptinType.SURVEYS;
        // getOptIn() must return non-null, or this line and the type lookup throw
        // NullPointerException.
        this.label = beneficiaryOptInsDTO.getOptIn().getLabel();
        Boolean consent = beneficiaryOptInsDTO.getConsent();
        // A null consent counts as not activated. The setter also fires a notification for code 1,
        // but no listener can be registered before construction finishes.
        setActivated(consent != null ? consent.booleanValue() : false);
        this.idOptin = beneficiaryOptInsDTO.getId();
        this.type = beneficiaryOptInsDTO.getOptIn().getType();
    }

    public final long getIdOptin() {
        return this.idOptin;
    }

    /**
     * Unlike activated and updateInProgress, changes to the id, the label and the type do not call
     * notifyPropertyChanged, so bound views are not told of them.
     */
    public final void setIdOptin(long idOptin) {
        this.idOptin = idOptin;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }

    public final OptinType getType() {
        return this.type;
    }

    public final void setType(OptinType optinType) {
        Intrinsics.checkNotNullParameter(optinType, "<set-?>");
        this.type = optinType;
    }
}
