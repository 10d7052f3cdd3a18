package com.privomex.pie.utils

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

/**
 * The node that ShadowElement creates and updates: draws the shape's outline in the shadow's colour, moved by its
 * offset and blurred by maskFilter, behind the content.
 */
internal class ShadowNode(
    shadow: Shadow,
    shape: Shape,
) : Modifier.Node(), DrawModifierNode {

    /** Set by ShadowElement.update; the first draw makes one from the shadow's blurRadius. */
    var maskFilter: BlurMaskFilter? = null

    var shadow: Shadow = shadow
        set(value) {
            field = value
            invalidateDraw()
        }

    var shape: Shape = shape
        set(value) {
            field = value
            invalidateDraw()
        }

    override fun ContentDrawScope.draw() {
        val outline = shape.createOutline(size, layoutDirection, this)
        val paint = Paint().apply {
            color = shadow.color
            if (shadow.blurRadius > 0f) {
                asFrameworkPaint().maskFilter = maskFilter ?: BlurMaskFilter(shadow.blurRadius, BlurMaskFilter.Blur.NORMAL)
            }
        }
        translate(shadow.offset.x, shadow.offset.y) {
            drawIntoCanvas { it.drawOutline(outline, paint) }
        }
        drawContent()
    }
}
