/*
 * Immutable set of three packed long colors for a toast (background, text and icon), with
 * field-by-field equality and a matching hash.
 */
package com.privomex.pie.components;

public final class PieToastTokens$Colors {

    public final long backgroundColor;

    public final long iconColor;

    public final long textColor;

    /**
     * Arguments come in the order background, text, icon, which differs from the order in which
     * the fields are declared.
     */
    public PieToastTokens$Colors(long backgroundColor, long textColor, long iconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
    }

    /**
     * Uses the text color for the icon as well, so Colors(a, b) equals Colors(a, b, b).
     */
    public PieToastTokens$Colors(long backgroundColor, long textColor) {
        this(backgroundColor, textColor, textColor);
    }

    @Override
    public final int hashCode() {
        // Folds background, text and icon with multiplier 31; for hashes 1, 2 and 3 the result is
        // (31 + 2) * 31 + 3 = 1026.
        int raw = Long.hashCode(this.backgroundColor) * 31;
        int raw2 = (raw + Long.hashCode(this.textColor)) * 31;
        return Long.hashCode(this.iconColor) + raw2;
    }

    @Override
    public final String toString() {
        // Each color is passed through ColorBoxing.box before it is turned into a string, and the
        // parts are joined in the order background, text, icon.
        String str = String.valueOf(ColorBoxing.box(this.backgroundColor));
        String str2 = String.valueOf(ColorBoxing.box(this.textColor));
        String str3 = String.valueOf(ColorBoxing.box(this.iconColor));
        final StringBuilder textHelper = new StringBuilder();
        textHelper.append("Colors(backgroundColor=");
        textHelper.append(str);
        textHelper.append(", textColor=");
        textHelper.append(str2);
        textHelper.append(", iconColor=");
        textHelper.append(str3);
        textHelper.append(")");
        return textHelper.toString();
    }

    @Override
    public final boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PieToastTokens$Colors)) {
            return false;
        }
        PieToastTokens$Colors toasttokens_colors = (PieToastTokens$Colors) object;
        if (this.backgroundColor != toasttokens_colors.backgroundColor) {
            return false;
        }
        if (this.textColor != toasttokens_colors.textColor) {
            return false;
        }
        if (this.iconColor != toasttokens_colors.iconColor) {
            return false;
        }
        return true;
    }
}
