/*
 * Semantics keys that tag a divider's orientation and variant; on merge, each key keeps the
 * parent's value over the child's.
 */
package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class DividerSemantics {
    public static final SemanticsPropertyKey Orientation = new SemanticsPropertyKey("divider-orientation", (parent, child) -> parent);
    public static final SemanticsPropertyKey Variant = new SemanticsPropertyKey("divider-variant", (parent, child) -> parent);
}
