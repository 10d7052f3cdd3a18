/*
 * Icon identified only by its integer id. It reports no content description and an unspecified
 * tint, and its equality, hashing and Decorative(id=...) text depend on the id alone, so two
 * instances with the same id are interchangeable.
 */
package com.privomex.pie.components;

import androidx.compose.ui.Modifier$_CC;
import androidx.compose.ui.graphics.Color;

public final class Icon$Decorative implements Icon {

    public final int id;

    public Icon$Decorative(int i) {
        this.id = i;
    }

    @Override
    public final String getContentDescription() {
        return null;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final long getTint_0d7_KjU() {
        return Color.Unspecified;
    }

    @Override
    public final int hashCode() {
        // Returning the id keeps hashCode consistent with equals, which compares only the id.
        return this.id;
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m(new StringBuilder("Decorative(id="), this.id, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Icon$Decorative)) {
            return false;
        }
        if (this.id != ((Icon$Decorative) obj).id) {
            return false;
        }
        return true;
    }
}
