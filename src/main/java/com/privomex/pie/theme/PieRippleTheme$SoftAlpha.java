/*
 * Shared alpha ripple theme using 0.27 for every ripple state, below StrongAlpha's 0.4.
 */
package com.privomex.pie.theme;

public final class PieRippleTheme$SoftAlpha extends PieRippleTheme$AlphaRippleTheme {
    public static final PieRippleTheme$SoftAlpha INSTANCE = new PieRippleTheme$SoftAlpha();

    public PieRippleTheme$SoftAlpha() {
        super(0.27f);
    }
}
