/*
 * Holds the fill, the stroke and one shared corner radius, in pixels, for drawing a rounded
 * rectangle.
 */
package ca.lorsazo.customer.uikit.components

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.Px

data class RoundRectangle(
    @ColorInt val fillColor: Int,
    @Dimension @Px val strokeWidth: Int,
    @ColorInt val strokeColor: Int,
    @Dimension @Px val cornerRadius: Int,
)
