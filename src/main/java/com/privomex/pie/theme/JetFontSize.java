package com.privomex.pie.theme;

import coil.util._GifUtils;

/**
 * Each line height is larger than its text size: +4 at 12, +6 at 14, and +8 from 16 upward (for
 * example 32 with 40).
 */
public abstract class JetFontSize {
    public static final FontSize Size12 = new FontSize(_GifUtils.getSp(12), _GifUtils.getSp(16));
    public static final FontSize Size14 = new FontSize(_GifUtils.getSp(14), _GifUtils.getSp(20));
    public static final FontSize Size16 = new FontSize(_GifUtils.getSp(16), _GifUtils.getSp(24));
    public static final FontSize Size20 = new FontSize(_GifUtils.getSp(20), _GifUtils.getSp(28));
    public static final FontSize Size24 = new FontSize(_GifUtils.getSp(24), _GifUtils.getSp(32));
    public static final FontSize Size28 = new FontSize(_GifUtils.getSp(28), _GifUtils.getSp(36));
    public static final FontSize Size32 = new FontSize(_GifUtils.getSp(32), _GifUtils.getSp(40));

    static {
        // The results of these two calls are discarded; nothing in this class keeps them.
        _GifUtils.getSp(48);
        _GifUtils.getSp(56);
    }
}
