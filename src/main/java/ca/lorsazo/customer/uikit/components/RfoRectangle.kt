/*
 * Holds the fill, the stroke, and separate left and right corner radii, in pixels, used to draw a
 * rectangle.
 */
package ca.lorsazo.customer.uikit.components

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.Px

data class RfoRectangle(
    @ColorInt val fillColor: Int,
    @Dimension @Px val strokeWidth: Int,
    @ColorInt val strokeColor: Int,
    @Dimension @Px val rightCornerRadius: Int,
    @Dimension @Px val leftCornerRadius: Int,
)
