/*
 * Fixed text-size and line-height pairs in sp, one FontSize per step from 12 to 32 sp, built once
 * at class load.
 */
package com.privomex.pie.theme;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class JetFontSize {
    /**
     * Line height is the size plus 4 sp at 12, 6 sp at 14 and 8 sp from 16 up, for example 24 sp
     * text on 32 sp lines.
     */
    public static final FontSize Size12 = new FontSize(TextUnitKt.getSp(12), TextUnitKt.getSp(16));
    public static final FontSize Size14 = new FontSize(TextUnitKt.getSp(14), TextUnitKt.getSp(20));
    public static final FontSize Size16 = new FontSize(TextUnitKt.getSp(16), TextUnitKt.getSp(24));
    public static final FontSize Size20 = new FontSize(TextUnitKt.getSp(20), TextUnitKt.getSp(28));
    public static final FontSize Size24 = new FontSize(TextUnitKt.getSp(24), TextUnitKt.getSp(32));
    public static final FontSize Size28 = new FontSize(TextUnitKt.getSp(28), TextUnitKt.getSp(36));
    public static final FontSize Size32 = new FontSize(TextUnitKt.getSp(32), TextUnitKt.getSp(40));

    static {
        TextUnitKt.getSp(48);
        TextUnitKt.getSp(56);
    }
}
