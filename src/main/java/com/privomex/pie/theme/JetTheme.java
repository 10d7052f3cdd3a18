/*
 * Reads the current theme values during composition: each getter consumes one static composition
 * local from ThemeKt through the given Composer and casts the result to the expected type. The
 * composer is cast to ComposerImpl, so any other Composer implementation throws
 * ClassCastException; call these only while composing.
 */
package com.privomex.pie.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class JetTheme {
    public static final JetTheme INSTANCE = new JetTheme();

    public static JetColors getColors(Composer composer) {
        StaticProvidableCompositionLocal local = ThemeKt.LocalJetColors;
        return (JetColors) ((ComposerImpl) composer).consume(local);
    }

    public static JetTypography getTypography(Composer composer) {
        StaticProvidableCompositionLocal local = ThemeKt.LocalJetTypography;
        return (JetTypography) ((ComposerImpl) composer).consume(local);
    }

    public static JetSpacings getSpacings(Composer composer) {
        StaticProvidableCompositionLocal local = ThemeKt.LocalJetSpacings;
        return (JetSpacings) ((ComposerImpl) composer).consume(local);
    }
}
