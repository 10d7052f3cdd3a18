/*
 * Property references for two mutable extension properties on SemanticsPropertyReceiver,
 * spinnerSize and spinnerVariant, typed SpinnerSize and SpinnerVariant.
 */
package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class SpinnerSemanticsKt {
    /**
     * Entries run size then variant, each holding the property name and its getter's JVM
     * signature.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SpinnerSemanticsKt.class, "spinnerSize",
            "getSpinnerSize(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/SpinnerSize;",
            1)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SpinnerSemanticsKt.class, "spinnerVariant",
            "getSpinnerVariant(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/SpinnerVariant;",
            1))};

    static {
        // Reading SpinnerSemantics.Size makes sure SpinnerSemantics is initialized while this
        // class initializes.
        SemanticsPropertyKey key = SpinnerSemantics.Size;
    }
}
