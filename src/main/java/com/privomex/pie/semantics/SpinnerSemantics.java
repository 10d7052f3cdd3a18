/*
 * Semantics keys that tag a spinner's size and variant; on merge, each key keeps the parent's
 * value over the child's.
 */
package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class SpinnerSemantics {
    public static final SemanticsPropertyKey Size = new SemanticsPropertyKey("spinner-size", (parent, child) -> parent);
    public static final SemanticsPropertyKey Variant = new SemanticsPropertyKey("spinner-variant", (parent, child) -> parent);
}
