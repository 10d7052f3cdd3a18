/*
 * Composition local for skeleton colors whose default factory throws IllegalStateException, so
 * reading it where no value has been provided fails instead of returning a default.
 */
package com.privomex.pie.components;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

public abstract class SkeletonKt {
    public static final StaticProvidableCompositionLocal LocalSkeletonColorsMap;

    static {
        Function0 defaultFactory = () -> {
            throw new IllegalStateException("No SkeletonColors provided. Did you forget to wrap your screen with `JetTheme{ }` ?");
        };
        LocalSkeletonColorsMap = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
