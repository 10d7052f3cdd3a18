/*
 * Semantics keys that tag an icon button's size and variant; on merge, each key keeps the parent's
 * value over the child's.
 */
package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class IconButtonSemantics {
    public static final SemanticsPropertyKey Size = new SemanticsPropertyKey("iconButton-size", (parent, child) -> parent);
    public static final SemanticsPropertyKey Variant = new SemanticsPropertyKey("iconButton-variant", (parent, child) -> parent);
}
