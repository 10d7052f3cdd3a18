/*
 * Semantics keys for color, typography and icon tokens; they pass no merge policy, so the key's
 * default policy applies when nodes merge.
 */
package com.privomex.pie.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class TokenSemantics {
    public static final SemanticsPropertyKey ColorToken = new SemanticsPropertyKey("token-color");
    public static final SemanticsPropertyKey TypographyToken = new SemanticsPropertyKey("token-typography");
    public static final SemanticsPropertyKey IconToken = new SemanticsPropertyKey("token-icon");
}
