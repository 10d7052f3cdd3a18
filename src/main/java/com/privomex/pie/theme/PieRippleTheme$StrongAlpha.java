/*
 * Shared alpha ripple theme using 0.4 for every ripple state, above SoftAlpha's 0.27.
 */
package com.privomex.pie.theme;

public final class PieRippleTheme$StrongAlpha extends PieRippleTheme$AlphaRippleTheme {
    public static final PieRippleTheme$StrongAlpha INSTANCE = new PieRippleTheme$StrongAlpha();

    public PieRippleTheme$StrongAlpha() {
        super(0.4f);
    }
}
