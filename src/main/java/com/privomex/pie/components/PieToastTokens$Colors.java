package com.privomex.pie.components;

import androidx.compose.ui.Modifier$_CC;
import androidx.compose.ui.graphics.Color;

import kotlin.ULong;

/**
 * Background, text and icon colours for a toast, held as packed Color values.
 */
public final class PieToastTokens$Colors {

    public final long backgroundColor;

    public final long iconColor;

    public final long textColor;

    /**
     * Arguments go in the order background, text, icon, which is not the field declaration order,
     * so take care when passing them by position.
     */
    public PieToastTokens$Colors(long backgroundColor, long textColor, long iconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
    }

    /**
     * Without an icon colour, the icon reuses the text colour.
     */
    public PieToastTokens$Colors(long backgroundColor, long textColor) {
        this(backgroundColor, textColor, textColor);
    }

    /**
     * Folds the fields in the order background, text, icon, the same three that equals compares.
     */
    @Override
    public final int hashCode() {
        int raw = ULong.hashCode_impl(this.backgroundColor) * 31;
        int raw2 = Modifier$_CC.m(this.textColor, raw, 31);
        return ULong.hashCode_impl(this.iconColor) + raw2;
    }

    @Override
    public final String toString() {
        String str = Color.toString_impl(this.backgroundColor);
        String str2 = Color.toString_impl(this.textColor);
        String str3 = Color.toString_impl(this.iconColor);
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

    /**
     * Equal only when all three colours match.
     */
    @Override
    public final boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PieToastTokens$Colors)) {
            return false;
        }
        PieToastTokens$Colors toasttokens_colors = (PieToastTokens$Colors) object;
        if (!Color.equals_impl0(this.backgroundColor, toasttokens_colors.backgroundColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.textColor, toasttokens_colors.textColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.iconColor, toasttokens_colors.iconColor)) {
            return false;
        }
        return true;
    }
}
