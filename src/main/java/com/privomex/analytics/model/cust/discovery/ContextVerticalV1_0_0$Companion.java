/*
 * Hands out the shared serializer singleton for ContextVerticalV1_0_0.
 */
package com.privomex.analytics.model.cust.discovery;

import kotlinx.serialization.KSerializer;

public final class ContextVerticalV1_0_0$Companion {
    public final KSerializer serializer() {
        return ContextVerticalV1_0_0$$serializer.INSTANCE;
    }
}
