/*
 * Icon with an id, an optional content description and a tint stored as a packed long color; all
 * three take part in equality, hashing and its text form.
 */
package com.privomex.pie.components;

import androidx.compose.ui.graphics.Color;

import bo.app.l0$$ExternalSyntheticOutline0;

import kotlin.ULong;
import kotlin.jvm.internal.Intrinsics;

public final class Icon$Tinted implements Icon {

    public final String contentDescription;
    public final int id;
    public final long tint;

    /**
     * Parameter order is id, tint, description, while the fields are declared id, description,
     * tint, so callers must pass the long tint second.
     */
    public Icon$Tinted(int i, long j, String str) {
        this.id = i;
        this.contentDescription = str;
        this.tint = j;
    }

    @Override
    public final String getContentDescription() {
        return this.contentDescription;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final long getTint_0d7_KjU() {
        return this.tint;
    }

    @Override
    public final int hashCode() {
        int i;
        // Standard 31-multiplier chain in which a null description counts as 0. Example: id 2 with
        // no description gives (2 * 31 + 0) * 31 = 1922, to which the tint's hash is added.
        int i2 = this.id * 31;
        String str = this.contentDescription;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i3 = (i2 + i) * 31;
        int i4 = Color.$r8$clinit;
        return ULong.hashCode_impl(this.tint) + i3;
    }

    @Override
    public final String toString() {
        // The tint is rendered through Color's own formatting rather than as the raw long.
        String string = Color.toString_impl(this.tint);
        return l0$$ExternalSyntheticOutline0.m(new StringBuilder("Tinted(id=").append(this.id)
                .append(", contentDescription="), this.contentDescription, ", tint=", string, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Icon$Tinted)) {
            return false;
        }
        Icon$Tinted icon$Tinted = (Icon$Tinted) obj;
        if (this.id != icon$Tinted.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentDescription, icon$Tinted.contentDescription)) {
            return false;
        }
        // Tints are compared through Color's equality on the packed value.
        return Color.equals_impl0(this.tint, icon$Tinted.tint);
    }
}
