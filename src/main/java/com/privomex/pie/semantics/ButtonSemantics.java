/*
 * Semantics keys that tag a button's size, variant and width; when semantics are merged, each key
 * keeps the parent's value and drops the child's.
 */
package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class ButtonSemantics {
    public static final SemanticsPropertyKey Size = new SemanticsPropertyKey("button-size", (parent, child) -> parent);
    public static final SemanticsPropertyKey Variant = new SemanticsPropertyKey("button-variant", (parent, child) -> parent);
    public static final SemanticsPropertyKey Width = new SemanticsPropertyKey("button-width", (parent, child) -> parent);
}
