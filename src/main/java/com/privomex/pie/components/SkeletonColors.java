/*
 * Holds the two colors used to draw a skeleton placeholder, compared and hashed by value.
 */
package com.privomex.pie.components;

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
        return this.baseColor == skeletonColors.baseColor && this.highlightColor == skeletonColors.highlightColor;
    }

    public final int hashCode() {
        // Combines as 31 × hash(baseColor) + hash(highlightColor), so swapping the two colors
        // usually changes the hash.
        return Long.hashCode(this.highlightColor) + (Long.hashCode(this.baseColor) * 31);
    }

    public final String toString() {
        // Both longs are boxed through ColorBoxing.box so they print as colors.
        String color = String.valueOf(ColorBoxing.box(this.baseColor));
        String color2 = String.valueOf(ColorBoxing.box(this.highlightColor));
        StringBuilder sb = new StringBuilder("SkeletonColors(baseColor=");
        sb.append(color);
        sb.append(", highlightColor=");
        sb.append(color2);
        sb.append(")");
        return sb.toString();
    }
}
