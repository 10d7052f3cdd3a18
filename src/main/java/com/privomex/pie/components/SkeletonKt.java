package com.privomex.pie.components;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.privomex.pie.utils.ExtKt$NO_OP$1;

/**
 * Holds the composition local that supplies the skeleton colours map.
 */
public abstract class SkeletonKt {
    public static final StaticProvidableCompositionLocal LocalSkeletonColorsMap;

    static {
        ExtKt$NO_OP$1 defaultFactory = ExtKt$NO_OP$1.INSTANCE$8;
        // Read without a provider, it falls back to the value from defaultFactory. Because it is
        // static, changing it recomposes everything below the provider.
        LocalSkeletonColorsMap = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
