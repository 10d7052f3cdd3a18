/*
 * Holds the background, text and icon colors of a toast, compared, hashed and printed by value.
 * The two-argument constructor delegates to the three-argument one, reusing the text color as the
 * icon color.
 */
package com.privomex.pie.components;

public final class ToastColors {
    public final long backgroundColor;
    public final long iconColor;
    public final long textColor;

    public ToastColors(long backgroundColor, long textColor) {
        // The icon takes the text color, so ToastColors(b, t) equals ToastColors(b, t, t).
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
        return this.backgroundColor == toastColors.backgroundColor && this.textColor == toastColors.textColor && this.iconColor == toastColors.iconColor;
    }

    public final int hashCode() {
        // The hash folds in the fields in the order background, text, icon, each time multiplying
        // by 31, the same order that equals compares them.
        int m = (Long.hashCode(this.backgroundColor) * 31 + Long.hashCode(this.textColor)) * 31;
        return Long.hashCode(this.iconColor) + m;
    }

    public final String toString() {
        String color = String.valueOf(ColorBoxing.box(this.backgroundColor));
        String color2 = String.valueOf(ColorBoxing.box(this.textColor));
        String color3 = String.valueOf(ColorBoxing.box(this.iconColor));
        StringBuilder m = new StringBuilder("ToastColors(backgroundColor=");
        m.append(color);
        m.append(", textColor=");
        m.append(color2);
        m.append(", iconColor=");
        m.append(color3);
        m.append(")");
        return m.toString();
    }

    /**
     * This is the only constructor that assigns fields; the two-argument form passes through here.
     */
    public ToastColors(long backgroundColor, long textColor, long iconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
    }
}
