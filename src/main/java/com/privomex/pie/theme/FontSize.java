/*
 * Immutable pair of packed TextUnit longs, a text size and its line height, used by JetFontSize.
 * equals, hashCode and toString pass each long to TextUnit's static helpers, so values compare and
 * print as units, for example FontSize(textSize=12.0.sp, lineHeight=16.0.sp).
 */
package com.privomex.pie.theme;

import androidx.compose.ui.unit.TextUnit;

public final class FontSize {
    public final long textSize;
    public final long lineHeight;

    public FontSize(long textSize, long lineHeight) {
        this.textSize = textSize;
        this.lineHeight = lineHeight;
    }

    @Override
    public final String toString() {
        return "FontSize(textSize=" + TextUnit.toString_impl(this.textSize) + ", lineHeight=" + TextUnit.toString_impl(this.lineHeight) + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontSize)) {
            return false;
        }
        FontSize fontSize = (FontSize) other;
        // A textSize mismatch returns false before lineHeight is compared.
        if (!TextUnit.equals_impl0(this.textSize, fontSize.textSize)) {
            return false;
        }
        if (TextUnit.equals_impl0(this.lineHeight, fontSize.lineHeight)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the 31 multiplier, so swapping size and line height usually changes the hash.
        return (TextUnit.hashCode_impl(this.textSize) * 31) + TextUnit.hashCode_impl(this.lineHeight);
    }
}
