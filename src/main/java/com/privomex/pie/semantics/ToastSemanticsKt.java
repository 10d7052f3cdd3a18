package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.unit.Density$_CC;

import kotlin.reflect.KProperty;

public abstract class ToastSemanticsKt {
    /**
     * Single property entry for toastVariant. Its getter signature must match the declared
     * property.
     */
    public static final KProperty[] $$delegatedProperties = {Density$_CC.m(ToastSemanticsKt.class, "toastVariant",
            "getToastVariant(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lcom/privomex/pie/components/ToastVariant;",
            1)};

    static {
        // Reading the key initializes ToastSemantics together with this class.
        SemanticsPropertyKey key = ToastSemantics.Variant;
    }
}
