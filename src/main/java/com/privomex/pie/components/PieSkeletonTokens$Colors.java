package com.privomex.pie.components;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Density$_CC;

import kotlin.ULong;

/**
 * Base and shimmer highlight colours for a skeleton, held as packed Color values.
 */
public final class PieSkeletonTokens$Colors {

    public final long baseColor;

    public final long highlightColor;

    public PieSkeletonTokens$Colors(long baseColor, long highlightColor) {
        this.baseColor = baseColor;
        this.highlightColor = highlightColor;
    }

    /**
     * The hash is 31 * hash(base) + hash(highlight), over the same two fields that equals
     * compares.
     */
    @Override
    public final int hashCode() {
        int raw = ULong.hashCode_impl(this.baseColor) * 31;
        return ULong.hashCode_impl(this.highlightColor) + raw;
    }

    @Override
    public final String toString() {
        return Density$_CC.m("Colors(baseColor=", Color.toString_impl(this.baseColor), ", highlightColor=",
                Color.toString_impl(this.highlightColor), ")");
    }

    /**
     * Equal only when both colours match. The class is final, so instanceof is enough.
     */
    @Override
    public final boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PieSkeletonTokens$Colors)) {
            return false;
        }
        PieSkeletonTokens$Colors skeletontokens_colors = (PieSkeletonTokens$Colors) object;
        if (!Color.equals_impl0(this.baseColor, skeletontokens_colors.baseColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.highlightColor, skeletontokens_colors.highlightColor)) {
            return false;
        }
        return true;
    }
}
