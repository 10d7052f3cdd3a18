package com.privomex.pie.theme;

/**
 * Spacing steps in ascending order. spacingNone gives an explicit 0 where a Spacing object is
 * required.
 */
public final class JetSpacings {
    public static final JetSpacings INSTANCE = new JetSpacings();
    public final Spacing spacingA = new Spacing(4);
    public final Spacing spacingB = new Spacing(8);
    public final Spacing spacingC = new Spacing(12);
    public final Spacing spacingD = new Spacing(16);
    public final Spacing spacingE = new Spacing(24);
    public final Spacing spacingF = new Spacing(32);
    public final Spacing spacingH = new Spacing(56);
    public final Spacing spacingNone = new Spacing(0);
}
