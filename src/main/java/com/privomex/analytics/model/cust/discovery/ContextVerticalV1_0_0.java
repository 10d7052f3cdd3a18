/*
 * Immutable context record carrying a vertical's name and position, either of which may be null,
 * tagged with a fixed schema identifier; equality, hashing and the text form all use both fields.
 */
package com.privomex.analytics.model.cust.discovery;

import com.privomex.analytics.model.base.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ContextVerticalV1_0_0 implements Context {

    public static final ContextVerticalV1_0_0$Companion Companion = new ContextVerticalV1_0_0$Companion();
    public final String name;
    public final Integer position;

    /**
     * Used by the deserializer: seen1 is its bitmask of decoded elements, and anything other than
     * both low bits set raises a missing-field exception before any field is assigned.
     */
    public ContextVerticalV1_0_0(int seen1, Integer num, String str) {
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, ContextVerticalV1_0_0$$serializer.descriptor);
            throw null;
        }
        this.name = str;
        this.position = num;
    }

    /**
     * Direct constructor for callers; no presence check, and nulls are accepted.
     */
    public ContextVerticalV1_0_0(String str, Integer num) {
        this.name = str;
        this.position = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextVerticalV1_0_0)) {
            return false;
        }
        ContextVerticalV1_0_0 contextVerticalV1_0_0 = (ContextVerticalV1_0_0) obj;
        if (!Intrinsics.areEqual(this.name, contextVerticalV1_0_0.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.position, contextVerticalV1_0_0.position);
    }

    @Override
    public final String getSchema() {
        return "iglu:jet.cust.discovery/cx_vertical/jsonschema/1-0-0";
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int i = 0;
        // Null fields hash as 0. Example: name null and position 5 give 0 * 31 + 5 = 5.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.position;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ContextVerticalV1_0_0(name=" + this.name + ", position=" + this.position + ")";
    }
}
