/*
 * Rebuilds a padding Rect with a fixed left value and an added top offset; e.g. left 16, top 20
 * turn (5, 10, 8, 12) into (16, 30, 8, 12).
 */
package ca.lorsazo.customer.features.pickup.ui

import android.graphics.Rect

import kotlin.jvm.functions.Function1

internal class PickupMapViewModelImplSetupMapSubscriptions3(
        private val mapPaddingLeft: Int,
        private val mapPaddingTop: Int
) : Function1<Rect, Rect> {
    override fun invoke(padding: Rect) = Rect(
            mapPaddingLeft,
            padding.top + mapPaddingTop,
            padding.right,
            padding.bottom
    )
}
