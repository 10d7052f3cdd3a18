/*
 * Base ripple theme with one fixed alpha: the ripple color is the current LocalContentColor read
 * from the composition, and each ripple state uses the alpha passed to the constructor. Subclasses
 * only choose that alpha; SoftAlpha passes 0.27, so pressed, focused, hovered and dragged ripples
 * all use 0.27.
 */
package com.privomex.pie.theme;

import androidx.compose.material.ContentColorKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

public abstract class PieRippleTheme$AlphaRippleTheme extends JavaRippleTheme {
    public final float alpha;

    public PieRippleTheme$AlphaRippleTheme(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final long defaultColor_WaAFU9c(Composer composer, int changed) {
        DynamicProvidableCompositionLocal local = (DynamicProvidableCompositionLocal) ContentColorKt.getLocalContentColor();
        // consume yields a boxed Color; PieRippleJava.unbox turns it into the packed long this
        // method returns.
        return PieRippleJava.unbox((Color) ((ComposerImpl) composer).consume(local));
    }

    @Override
    public final RippleAlpha rippleAlpha(Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // The replaceable group wraps the RippleAlpha creation; start and end must stay paired or
        // the composer's group stack goes out of balance.
        impl.startReplaceableGroup(961502996);
        float f = this.alpha;
        RippleAlpha rippleAlpha = new RippleAlpha(f, f, f, f);
        impl.endReplaceableGroup();
        return rippleAlpha;
    }
}
