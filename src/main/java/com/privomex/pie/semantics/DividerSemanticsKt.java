/*
 * Property references for two mutable extension properties on SemanticsPropertyReceiver,
 * dividerOrientation and dividerVariant, typed DividerOrientation and DividerVariant.
 */
package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class DividerSemanticsKt {
    /**
     * Entries run orientation then variant, each holding the property name and its getter's JVM
     * signature.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(DividerSemanticsKt.class,
            "dividerOrientation",
            "getDividerOrientation(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/DividerOrientation;",
            1)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DividerSemanticsKt.class, "dividerVariant",
            "getDividerVariant(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/DividerVariant;",
            1))};

    static {
        // Reading DividerSemantics.Orientation makes sure DividerSemantics is initialized while
        // this class initializes.
        SemanticsPropertyKey key = DividerSemantics.Orientation;
    }
}
