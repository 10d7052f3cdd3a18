package com.privomex.pie.components;

import androidx.compose.ui.graphics.Color;

import kotlin.ULong;

/**
 * Immutable pair of packed colour values, compared by value.
 */
public final class SkeletonColors {
    public final long baseColor;
    public final long highlightColor;

    public SkeletonColors(long baseColor, long highlightColor) {
        this.baseColor = baseColor;
        this.highlightColor = highlightColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkeletonColors)) {
            return false;
        }
        SkeletonColors skeletonColors = (SkeletonColors) obj;
        return Color.equals_impl0(this.baseColor, skeletonColors.baseColor) && Color.equals_impl0(this.highlightColor, skeletonColors.highlightColor);
    }

    public final int hashCode() {
        int i = Color.$r8$clinit;
        // The hash is hash(base) * 31 + hash(highlight). Swapping the two colours usually changes
        // it, which matches the order-sensitive equals.
        return ULong.hashCode_impl(this.highlightColor) + (ULong.hashCode_impl(this.baseColor) * 31);
    }

    public final String toString() {
        String color = Color.toString_impl(this.baseColor);
        String color2 = Color.toString_impl(this.highlightColor);
        StringBuilder sb = new StringBuilder("SkeletonColors(baseColor=");
        sb.append(color);
        sb.append(", highlightColor=");
        sb.append(color2);
        sb.append(")");
        return sb.toString();
    }
}
