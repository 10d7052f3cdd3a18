package com.privomex.pie.components;

import androidx.compose.ui.Modifier$_CC;
import androidx.compose.ui.graphics.Color;

import kotlin.ULong;

public final class ToastColors {
    public final long backgroundColor;
    public final long iconColor;
    public final long textColor;

    /**
     * The two-argument form reuses the text colour for the icon, so ToastColors(bg, t) equals
     * ToastColors(bg, t, t).
     */
    public ToastColors(long backgroundColor, long textColor) {
        this(backgroundColor, textColor, textColor);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToastColors)) {
            return false;
        }
        ToastColors toastColors = (ToastColors) obj;
        return Color.equals_impl0(this.backgroundColor, toastColors.backgroundColor) && Color.equals_impl0(this.textColor, toastColors.textColor) && Color.equals_impl0(this.iconColor, toastColors.iconColor);
    }

    public final int hashCode() {
        int i = Color.$r8$clinit;
        // Background, text and icon are hashed in the same order that equals compares them.
        int m = Modifier$_CC.m(this.textColor, ULong.hashCode_impl(this.backgroundColor) * 31, 31);
        return ULong.hashCode_impl(this.iconColor) + m;
    }

    public final String toString() {
        String color = Color.toString_impl(this.backgroundColor);
        String color2 = Color.toString_impl(this.textColor);
        String color3 = Color.toString_impl(this.iconColor);
        StringBuilder m = new StringBuilder("ToastColors(backgroundColor=");
        m.append(color);
        m.append(", textColor=");
        m.append(color2);
        m.append(", iconColor=");
        m.append(color3);
        m.append(")");
        return m.toString();
    }

    public ToastColors(long backgroundColor, long textColor, long iconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
    }
}
