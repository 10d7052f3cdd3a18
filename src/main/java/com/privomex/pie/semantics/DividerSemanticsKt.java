package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.unit.Density$_CC;

import kotlin.reflect.KProperty;

public abstract class DividerSemanticsKt {
    /**
     * Property entries for dividerOrientation and dividerVariant. Their order and getter
     * signatures must match the declared properties.
     */
    public static final KProperty[] $$delegatedProperties = {Density$_CC.m(DividerSemanticsKt.class,
            "dividerOrientation",
            "getDividerOrientation(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/DividerOrientation;",
            1),
            Density$_CC.m(DividerSemanticsKt.class, "dividerVariant",
            "getDividerVariant(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/DividerVariant;",
            1)};

    static {
        // Reading a key initializes DividerSemantics together with this class.
        SemanticsPropertyKey key = DividerSemantics.Orientation;
    }
}
