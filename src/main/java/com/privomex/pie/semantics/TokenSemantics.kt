package com.privomex.pie.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle

/**
 * Semantics keys carrying the design tokens a component was drawn with, for tests to read.
 */
object TokenSemantics {
    val ColorToken = SemanticsPropertyKey<Color>("token-color")
    val TypographyToken = SemanticsPropertyKey<TextStyle>("token-typography")
    val IconToken = SemanticsPropertyKey<Int>("token-icon")
}

var SemanticsPropertyReceiver.colorToken: Color by TokenSemantics.ColorToken
var SemanticsPropertyReceiver.iconToken: Int by TokenSemantics.IconToken
var SemanticsPropertyReceiver.typographyToken: TextStyle by TokenSemantics.TypographyToken

/**
 * With every argument null, the block writes nothing and only adds an empty semantics node.
 */
fun Modifier.tokenSemantics(
    colorToken: Color? = null,
    iconToken: Int? = null,
    typographyToken: TextStyle? = null,
): Modifier {

    // mergeDescendants = false keeps these tokens on this node, so child semantics are not folded
    // into it.
    return semantics(mergeDescendants = false) {
        // Only the tokens that were passed are written to the semantics
        colorToken?.let { this.colorToken = it }
        iconToken?.let { this.iconToken = it }
        typographyToken?.let { this.typographyToken = it }
    }
}
