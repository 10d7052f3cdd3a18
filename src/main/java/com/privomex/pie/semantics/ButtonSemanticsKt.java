/*
 * Describes, as Kotlin property references, three mutable extension properties on
 * SemanticsPropertyReceiver: buttonSize, buttonVariant and buttonWidth, typed ButtonSize,
 * ButtonVariant and ButtonWidth.
 */
package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class ButtonSemanticsKt {
    /**
     * Entries run size, variant, width; each reference holds the property name and its getter's
     * JVM signature.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ButtonSemanticsKt.class, "buttonSize",
            "getButtonSize(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/ButtonSize;",
            1)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ButtonSemanticsKt.class, "buttonVariant",
            "getButtonVariant(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/ButtonVariant;",
            1)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ButtonSemanticsKt.class, "buttonWidth",
            "getButtonWidth(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/ButtonWidth;",
            1))};

    static {
        // Reading ButtonSemantics.Size makes sure ButtonSemantics is initialized while this class
        // initializes.
        SemanticsPropertyKey key = ButtonSemantics.Size;
    }
}
