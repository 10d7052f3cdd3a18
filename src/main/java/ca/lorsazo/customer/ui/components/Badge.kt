/*
 * Builds GradientDrawable backgrounds from the shape data classes. Rectangles get a fill, a stroke
 * and either one uniform corner radius or separate left and right radii. Circles become filled
 * ovals of a fixed size.
 */
package ca.lorsazo.customer.ui.components

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

fun RoundRectangle.toDrawable(): Drawable {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    shape.cornerRadius = cornerRadius.toFloat()
    shape.setColor(fillColor)
    shape.setStroke(strokeWidth, strokeColor)
    return shape
}

fun RfoRectangle.toDrawable(): Drawable {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    // Corner pairs run top-left, top-right, bottom-right, bottom-left, so left 8 and right 0
    // rounds only the left side.
    shape.cornerRadii = intArrayOf(
        leftCornerRadius,
        leftCornerRadius,
        rightCornerRadius,
        rightCornerRadius,
        rightCornerRadius,
        rightCornerRadius,
        leftCornerRadius,
        leftCornerRadius
    ).map { it.toFloat() }.toFloatArray()
    shape.setColor(fillColor)
    shape.setStroke(strokeWidth, strokeColor)
    return shape
}

fun Circle.toDrawable(): Drawable {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.OVAL
    // Sets the intrinsic width and height to size; circles get no stroke.
    shape.setSize(size, size)
    shape.setColor(fillColor)
    return shape
}
