/*
 * Ripple theme whose color follows LocalContentColor and whose alpha
 * PieRippleJava.defaultRippleAlpha works out from that color and the LocalDarkTheme flag in
 * ThemeKt.
 */
package com.privomex.pie.theme;

import androidx.compose.material.ContentColorKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

public final class PieRippleTheme$Default extends JavaRippleTheme {
    public static final PieRippleTheme$Default INSTANCE = new PieRippleTheme$Default();

    @Override
    public final long defaultColor_WaAFU9c(Composer composer, int changed) {
        DynamicProvidableCompositionLocal local = (DynamicProvidableCompositionLocal) ContentColorKt.getLocalContentColor();
        return PieRippleJava.unbox((Color) ((ComposerImpl) composer).consume(local));
    }

    @Override
    public final RippleAlpha rippleAlpha(Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(989506316);
        // The color comes from defaultColor_WaAFU9c inside the group, with 0 passed as changed.
        long color = defaultColor_WaAFU9c(impl, 0);
        // The dark-theme local yields a Boolean, unboxed with booleanValue before
        // defaultRippleAlpha combines it with the content color.
        RippleAlpha rippleAlpha = PieRippleJava.defaultRippleAlpha(color, impl.consume(ThemeKt.getLocalDarkTheme()).booleanValue());
        impl.endReplaceableGroup();
        return rippleAlpha;
    }
}
