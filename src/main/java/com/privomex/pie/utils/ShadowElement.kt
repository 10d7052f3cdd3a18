package com.privomex.pie.utils

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Carries one shadow and shape into a ShadowNode. Because this is a data class, equality covers
 * shadow, shape and inspectorInfo, which lets Compose keep the existing node and call update only
 * when one of these changes.
 */
internal data class ShadowElement(
    val shadow: Shadow,
    val shape: Shape,
    val inspectorInfo: InspectorInfo.() -> Unit = {}
) : ModifierNodeElement<ShadowNode>() {

    override fun create(): ShadowNode = ShadowNode(shadow = shadow, shape = shape)

    override fun update(node: ShadowNode) {
        node.shadow = shadow
        // node.shadow is read after it is reassigned, so the blur filter is rebuilt from the new
        // shadow's blurRadius.
        node.maskFilter = BlurMaskFilter(node.shadow.blurRadius, BlurMaskFilter.Blur.NORMAL)
        node.shape = shape
    }
}
