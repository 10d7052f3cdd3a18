/*
 * Semantics key that tags a toast's variant; merging keeps the parent's value.
 */
package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class ToastSemantics {
    public static final SemanticsPropertyKey Variant = new SemanticsPropertyKey("toast-variant", (parent, child) -> parent);
}
