package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.unit.Density$_CC;

import kotlin.reflect.KProperty;

public abstract class SpinnerSemanticsKt {
    /**
     * Property entries for spinnerSize and spinnerVariant. Their order and getter signatures must
     * match the declared properties.
     */
    public static final KProperty[] $$delegatedProperties = {Density$_CC.m(SpinnerSemanticsKt.class, "spinnerSize",
            "getSpinnerSize(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/SpinnerSize;",
            1),
            Density$_CC.m(SpinnerSemanticsKt.class, "spinnerVariant",
            "getSpinnerVariant(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/SpinnerVariant;",
            1)};

    static {
        // Reading a key initializes SpinnerSemantics together with this class.
        SemanticsPropertyKey key = SpinnerSemantics.Size;
    }
}
