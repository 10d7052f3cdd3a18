/*
 * Named spacing steps built once as Spacing objects from 0, 4, 8, 12, 16, 24, 32 and 56;
 * JetTheme.getSpacings returns a JetSpacings from the composition.
 */
package com.privomex.pie.theme;

public final class JetSpacings {
    public static final JetSpacings INSTANCE = new JetSpacings();
    public static final Spacing spacingA = new Spacing(4);
    public static final Spacing spacingB = new Spacing(8);
    public static final Spacing spacingC = new Spacing(12);
    public static final Spacing spacingD = new Spacing(16);
    public static final Spacing spacingE = new Spacing(24);
    public static final Spacing spacingF = new Spacing(32);
    public static final Spacing spacingH = new Spacing(56);
    public static final Spacing spacingNone = new Spacing(0);
}
