/*
 * Property reference for one mutable extension property, toastVariant on
 * SemanticsPropertyReceiver, typed ToastVariant, holding its name and getter signature.
 */
package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class ToastSemanticsKt {
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ToastSemanticsKt.class, "toastVariant",
            "getToastVariant(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/ToastVariant;",
            1))};

    static {
        // Reading ToastSemantics.Variant makes sure ToastSemantics is initialized while this class
        // initializes.
        SemanticsPropertyKey key = ToastSemantics.Variant;
    }
}
