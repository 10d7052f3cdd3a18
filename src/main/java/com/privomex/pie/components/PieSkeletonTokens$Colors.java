/*
 * Immutable pair of packed long colors for a skeleton placeholder, a base and a highlight, with
 * value equality over both fields so that equal pairs also hash alike.
 */
package com.privomex.pie.components;

public final class PieSkeletonTokens$Colors {

    public final long baseColor;

    public final long highlightColor;

    public PieSkeletonTokens$Colors(long baseColor, long highlightColor) {
        this.baseColor = baseColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the base hash plus the highlight hash; with hashes 1 and 2 the
        // result is 31 + 2 = 33.
        int raw = Long.hashCode(this.baseColor) * 31;
        return Long.hashCode(this.highlightColor) + raw;
    }

    @Override
    public final String toString() {
        return "Colors(baseColor=" + ColorBoxing.box(this.baseColor) + ", highlightColor="
                + ColorBoxing.box(this.highlightColor) + ")";
    }

    @Override
    public final boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        }
        // Any other type, including null, is unequal.
        if (!(object instanceof PieSkeletonTokens$Colors)) {
            return false;
        }
        PieSkeletonTokens$Colors skeletontokens_colors = (PieSkeletonTokens$Colors) object;
        if (this.baseColor != skeletontokens_colors.baseColor) {
            return false;
        }
        if (this.highlightColor != skeletontokens_colors.highlightColor) {
            return false;
        }
        return true;
    }
}
