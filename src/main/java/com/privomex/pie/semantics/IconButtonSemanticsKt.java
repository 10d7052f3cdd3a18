/*
 * Property references for two mutable extension properties on SemanticsPropertyReceiver,
 * iconButtonSize and iconButtonVariant, typed IconButtonSize and IconButtonVariant.
 */
package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class IconButtonSemanticsKt {
    /**
     * Entries run size then variant, each holding the property name and its getter's JVM
     * signature.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(IconButtonSemanticsKt.class,
            "iconButtonSize",
            "getIconButtonSize(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/IconButtonSize;",
            1)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(IconButtonSemanticsKt.class, "iconButtonVariant",
            "getIconButtonVariant(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/IconButtonVariant;",
            1))};

    static {
        // Reading IconButtonSemantics.Size makes sure IconButtonSemantics is initialized while
        // this class initializes.
        SemanticsPropertyKey key = IconButtonSemantics.Size;
    }
}
